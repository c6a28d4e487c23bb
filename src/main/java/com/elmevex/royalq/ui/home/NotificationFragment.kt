/*
 * Shows a notification list that grows upward. Each batch that arrives is reversed and placed
 * before the items already held, and stopping a scroll at the top asks the view model for the next
 * batch. The fragment owns the list and hands the same instance to NotificationAdapter, so
 * showNotifications edits it in place and then refreshes the adapter. The page, loading and
 * endReached fields gate requests: a new one goes out only when none is pending and the last batch
 * was full.
 */
package com.elmevex.royalq.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import com.elmevex.royalq.databinding.FragmentNotificationBinding
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.home.adapter.NotificationAdapter
import com.elmevex.royalq.ui.home.model.Notification
import com.elmevex.royalq.ui.home.vm.NotificationFragmentViewModel

class NotificationFragment : BaseFragment<NotificationFragmentViewModel, FragmentNotificationBinding>() {

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"

        fun newInstance(type: String): NotificationFragment {
            val fragment = NotificationFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_DATA, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var adapter: NotificationAdapter? = null

    /**
     * An item offset sent to the view model, not a page index: it goes 0, 20, 40 as pageSize is
     * added on each load.
     */
    private var page: Int = 0
    private var endReached: Boolean = false
    private var loading: Boolean = false

    private var type: String? = null

    private val notifications = arrayListOf<Notification>()

    private val pageSize = 20

    @SuppressLint("NotifyDataSetChanged")
    fun showNotifications(list: MutableList<Notification>?) {
        // Clears the pending flag set in initData or the scroll listener, so the next idle scroll
        // at the top may request again.
        this.loading = false
        if (this.page == 0) {
            this.notifications.clear()
        }
        // The incoming order is reversed and the batch goes in front of everything held, e.g. held
        // [x, y] plus list [p, q] gives [q, p, x, y].
        list?.let { this.notifications.addAll(0, list.reversed()) }
        // Show the time only when the item is on another day or more than five minutes after the last shown time
        var sifSameTime: Notification? = null
        this.notifications.forEach { t ->
            if (sifSameTime != null) {
                if (DateUtils.isSameDay(
                        t.created,
                        sifSameTime!!.created
                    ) && (t.created - sifSameTime!!.created) < (5 * 60 * 1000)
                ) {
                    t.needShowTime = false
                    return@forEach
                }
            }
            // needShowTime is set on every item in each pass, so items kept from an earlier
            // pass are flagged afresh.
            t.needShowTime = true
            sifSameTime = t
        }
        adapter?.notifyDataSetChanged()
        // A null or short batch marks the end. A full batch of exactly 20 does not, so one more
        // request is made, and an empty answer to it ends paging.
        if ((list?.size ?: 0) < pageSize) {
            this.endReached = true
        }
        if (this.notifications.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyDataBinding.root.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyDataBinding.root.visibility = View.GONE
            if (this.page == 0) {
                // Only the first load jumps to the last position, and later loads do not scroll.
                binding.recyclerView.scrollToPosition(this.notifications.size - 1)
            }
        }
    }

    override fun createViewModel(): NotificationFragmentViewModel {
        return NotificationFragmentViewModel()
    }

    override fun createBinding(): FragmentNotificationBinding {
        return FragmentNotificationBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initData() {
        this.page = 0
        this.loading = true
        viewModel.getNotificationList(true, page, pageSize, this.type)
    }

    override fun initView() {
        this.type = arguments?.getString(EXTRA_DATA)

        val manager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = manager
        adapter = NotificationAdapter(requireContext(), notifications)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Fires when scrolling stops with the first item fully in view, which is where
                    // older batches get inserted.
                    if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
                        if (!loading && !endReached) {
                            this@NotificationFragment.page += pageSize
                            loading = true
                            viewModel.getNotificationList(
                                false,
                                page,
                                pageSize,
                                this@NotificationFragment.type
                            )
                        }
                    }

                }
            }
        })
    }

    override fun initListener() {

    }
}
