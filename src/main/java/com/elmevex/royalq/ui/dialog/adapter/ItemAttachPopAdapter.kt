/*
 * Feeds a popup list of strings to a RecyclerView and reports taps to listener with the row's
 * position and text. Every row uses the image layout when iconIds has any entry, and the text
 * layout otherwise. In both layouts a divider view is shown below every row except the last.
 */
package com.elmevex.royalq.ui.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmevex.royalq.databinding.ItemPopAttachImageBinding
import com.elmevex.royalq.databinding.ItemPopAttachTextBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import ext.onClick

class ItemAttachPopAdapter(val mContext: Context,val list: ArrayList<String>,val iconIds: ArrayList<Int>?,val listener: OnItemClickListener) : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {}

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = list[position]
        if (holder is ImageViewHolder) {
            val v = holder.binding as ItemPopAttachImageBinding
            bindImageItem(v, item,position)
        } else if (holder is TextViewHolder) {
            val v = holder.binding as ItemPopAttachTextBinding
            bindTextItem(v,item,position)
        }

        // The position and text reported are the ones captured when this row was bound.
        holder.itemView.onClick {
            listener.onItemClick(position,item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Type 1 is returned by getItemViewType only when iconIds is non-empty.
        return if (viewType == 1) {
            val v = ItemPopAttachImageBinding.inflate(LayoutInflater.from(mContext),parent,false)
            ImageViewHolder(v)
        } else {
            val v = ItemPopAttachTextBinding.inflate(LayoutInflater.from(mContext),parent,false)
            TextViewHolder(v)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // One type for the whole list, chosen by iconIds alone, not per position.
        return if (iconIds.isNullOrEmpty()) 0 else 1
    }

    fun bindImageItem(v: ItemPopAttachImageBinding,text: String,position: Int){
        v.attachText.text = text
        // iconIds is non-null here because image rows exist only when it is non-empty. Rows past
        // its end get no setImageResource call: with 3 labels and 2 icons, row 2 sets no image.
        if (position < iconIds!!.size) {
            v.attachImage.setImageResource(iconIds[position])
        }
        // With 3 items, rows 0 and 1 show the divider and row 2 hides it.
        if (position < list.size-1){
            v.attachView.visibility = View.VISIBLE
        }else{
            v.attachView.visibility = View.GONE
        }
    }

    fun bindTextItem(v: ItemPopAttachTextBinding,text: String,position: Int){
        v.attachText.text = text
        if (position < list.size-1){
            v.attachView.visibility = View.VISIBLE
        }else{
            v.attachView.visibility = View.GONE
        }
    }

    /**
     * The two holder classes let onBindViewHolder tell which binding type a holder carries.
     */
    inner class ImageViewHolder(v: ViewBinding): BaseViewHolder(v)
    inner class TextViewHolder(v: ViewBinding): BaseViewHolder(v)

    interface OnItemClickListener{
        fun onItemClick(postiion: Int, text : String)
    }


}
