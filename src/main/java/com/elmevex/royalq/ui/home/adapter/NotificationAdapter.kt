/*
 * Shows a list of notifications in two row layouts. A row whose item has needShowTime set gets the
 * layout with a time label, and every other row gets a plain message layout. getItemViewType picks
 * the type from the item, and onCreateViewHolder inflates the matching binding inside
 * TimeViewHolder or ViewHolder. onBindViewHolder then dispatches on that holder class. Both bind
 * methods read list directly, so list must not change without notifying the adapter.
 */
package com.elmevex.royalq.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util.DateUtils
import com.elmevex.royalq.databinding.ItemNotificationBinding
import com.elmevex.royalq.databinding.ItemNotificationTimeBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.home.model.Notification

class NotificationAdapter(private val mContext: Context, val list: ArrayList<Notification>) : RecyclerView.Adapter<BaseViewHolder>() {

    fun bindItem(binding: ItemNotificationBinding, notification: Notification, position: Int) {
        binding.tvMessage.text = notification.content
        // The divider is shown only on the final row; with 4 items only position 3 gets it, and
        // every other row hides it.
        if(position == list.size - 1) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
    }
    
    fun bindTimeItem(binding: ItemNotificationTimeBinding, notification: Notification, position: Int) {
        // The creation time is turned into display text by DateUtils.getShowTime, using the
        // adapter's context.
        binding.tvTime.text = DateUtils.getShowTime(mContext, notification.created, false)
        binding.tvMessage.text = notification.content
        if(position == list.size - 1) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val notification = list[position]
        when (holder) {
            is TimeViewHolder -> {
                // The cast holds because onCreateViewHolder only ever builds a TimeViewHolder
                // around an ItemNotificationTimeBinding.
                bindTimeItem(holder.binding as ItemNotificationTimeBinding, notification, position)
            }
            is ViewHolder -> {
                bindItem(holder.binding as ItemNotificationBinding, notification, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val holder = when(viewType) {
            MSG_TYPE_NOTIFI_TIME -> TimeViewHolder(ItemNotificationTimeBinding.inflate(inflater, parent, false))
            else -> ViewHolder(ItemNotificationBinding.inflate(inflater, parent, false))
        }
        return holder
    }

    override fun getItemCount() = list.size

    /**
     * RecyclerView asks for this before creating a holder, so the item's needShowTime flag decides
     * which layout its row is inflated with.
     */
    override fun getItemViewType(position: Int): Int {
        val notification: Notification = list[position]
        return if(notification.needShowTime) MSG_TYPE_NOTIFI_TIME else MSG_TYPE_NOTIFI
    }

    inner class ViewHolder(v: ViewBinding) : BaseViewHolder(v)

    inner class TimeViewHolder(v: ViewBinding) : BaseViewHolder(v)

    companion object {
        private const val MSG_TYPE_NOTIFI = 0
        private const val MSG_TYPE_NOTIFI_TIME = 1
    }
}
