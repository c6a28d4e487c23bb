package com.elmevex.royalq.ui.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ext.onClick

/**
 * 与VB绑定的RecyclerViewAdapter基类
 *
 *
 * @param VB
 * @param T
 * @property mContext 父级类的引用
 * @property mList
 */
abstract class BaseAdapter<VB : ViewBinding, T>(var mContext: Context, var mList: ArrayList<T>) :
    RecyclerView.Adapter<BaseViewHolder>() {


    private var itemClickListener: ((Int, T) -> Unit)? = null
    private var itemLongClickListener: ((Int, T) -> Unit)? = null

    /**
     * 创建ViewBinding对象
     *
     * @param parent 传入父容器对象
     * @param viewType
     * @return
     */
    abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

    /**
     * 绑定数据到UI上
     *
     * @param holder 基本视图层对象
     * @param item 数据列表的其中一条
     * @param position 传入第几条的索引值
     */
    abstract fun bindItem(holder: BaseViewHolder, item: T, position: Int)

    /**
     * 设置点击子控件的点击行为
     *
     * @param itemClick
     */
    fun setOnItemClickListener(itemClick: (Int, T) -> Unit) {
        this.itemClickListener = itemClick
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A click reads the holder's current position; the long press uses the position captured
        // when the item is bound, which is stale if items are inserted or removed without a rebind.
        holder.itemView.onClick {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                itemClickListener?.invoke(currentPosition, mList[currentPosition])
            }
        }
        holder.itemView.setOnLongClickListener {
            // Returns true, so a long press is always consumed even when no listener is set, and
            // no click follows it.
            itemLongClickListener?.invoke(position, mList[position])
            true
        }
        // 引入ViewHolder、数据以及对应数据集的position在实际的ViewBinding中进行绑定
        bindItem(holder, mList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // 创建对应的ViewBinding
        val binding = createBinding(parent, viewType)
        // 将创建好的ViewBinding交给BaseViewHolder构造
        return BaseViewHolder(binding)
    }

    /**
     * Reads mList directly; callers that change the list must notify the adapter themselves.
     */
    override fun getItemCount() = this.mList.size
}
