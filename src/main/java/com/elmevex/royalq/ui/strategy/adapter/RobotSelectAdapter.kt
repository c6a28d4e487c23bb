/*
 * Shows a list of strategy robots as selectable rows and can add one extra "build" row after them.
 * It keeps one selected row in selectedPosition, where -1 means none. A tap on a robot row redraws
 * the old and new rows and then notifies the SelectListener. setSelection changes the selection
 * from code without notifying the listener, and getSelectedRobot reads it back.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemRobotSelectBinding
import com.elmevex.royalq.databinding.ItemRobotSelectBuildBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.StrategyRobot
import ext.onClick

class RobotSelectAdapter(
    private val mContext: Context,
    private val showBuild: Boolean,      // 是否显示“构建”入口
    private val list: List<StrategyRobot>,
    val listener: SelectListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Index into list of the highlighted row, or -1 when nothing is selected; onBindViewHolder
     * compares it with each position to pick the row background.
     */
    var selectedPosition: Int = -1

    /**
     * Called only after a user tap changes the selection; setSelection does not call it.
     */
    interface SelectListener {
        fun onSelectionChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return if (viewType == 1) {
            // 构建入口
            BuildViewHolder(ItemRobotSelectBuildBinding.inflate(inflater, parent, false))
        } else {
            ViewHolder(ItemRobotSelectBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the row just past the robots gets the build type. With showBuild false,
        // getItemCount stops at list.size, so this index is never asked for.
        return if (position == list.size) 1 else 0
    }

    override fun getItemCount(): Int {
        // With three robots and showBuild true there are four rows, and row 3 is the build entry.
        return if (showBuild) list.size + 1 else list.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The build row has nothing to bind; list[position] would be out of range for it.
        if (holder is ViewHolder) {
            val binding = holder.binding as ItemRobotSelectBinding
            convert(binding, list[position], position)
        }
    }

    fun convert(binding: ItemRobotSelectBinding, robot: StrategyRobot, position: Int) {
        // 根据 asset 和 strategy 显示名称和状态
        when {
            // Branches are checked in order, and grid2 matches for any asset. An asset/strategy
            // pair that matches no branch sets neither text here.
            robot.asset == "spot" && robot.strategy == "martin" -> {
                binding.tvName.text = mContext.getString(R.string.key_strategy_spot_martin)
                binding.tvMessage.text = mContext.getString(R.string.key_strategy_spot_martin_desc)
            }
            robot.strategy == "grid2" -> {
                binding.tvName.text = mContext.getString(R.string.key_strategy_grid)
                binding.tvMessage.text = mContext.getString(R.string.key_strategy_grid_desc)
            }
            robot.asset == "ufutures" && robot.strategy == "martin" -> {
                binding.tvName.text = mContext.getString(R.string.key_strategy_futures_martin)
                binding.tvMessage.text = mContext.getString(R.string.key_strategy_futures_martin_short)
            }
            robot.asset == "ufutures" && robot.strategy == "hedgedgrid" -> {
                binding.tvName.text = mContext.getString(R.string.type_futures)
                binding.tvMessage.text = mContext.getString(R.string.key_hedge_grid)
            }
        }
        // 选中状态背景
        if (selectedPosition == position) {
            binding.contentLayout.setBackgroundResource(
                R.drawable.plus_robot_selected_background
            )
        } else {
            binding.contentLayout.setBackgroundResource(
                R.drawable.plus_robot_unselected_background
            )
        }
        // 点击切换选中
        binding.contentLayout.onClick {
            // position is captured at bind time, and notifyItemChanged rebinds the row with a
            // fresh handler. Tapping the row that is already selected does nothing.
            if (selectedPosition == position) return@onClick
            val preselect = selectedPosition
            selectedPosition = position
            // Redraws the old row first so only one row shows the selected background; from -1
            // there is no old row.
            if (preselect != -1) notifyItemChanged(preselect)
            notifyItemChanged(position)
            listener.onSelectionChanged()
        }
    }

    /** 获取当前选中的机器人，若没有选中则返回 null */
    fun getSelectedRobot(): StrategyRobot? {
        // Returns null both for -1 and for an index past the list, such as the build row or a
        // stale index after the list shrinks.
        return if (selectedPosition in list.indices) list[selectedPosition] else null
    }

    /** 设置选中位置，传入 -1 表示清除选中 */
    fun setSelection(position: Int) {
        val preselect = selectedPosition
        selectedPosition = position
        // With preselect at -1 there is no previous row to redraw.
        if (preselect != -1) notifyItemChanged(preselect)
        // Passing -1 only clears the old highlight, and the listener is not notified.
        if (position != -1) notifyItemChanged(position)
    }

    inner class ViewHolder(v: ItemRobotSelectBinding) : BaseViewHolder(v)

    inner class BuildViewHolder(v: ItemRobotSelectBuildBinding) : BaseViewHolder(v) {
        init {
            // Clipping to the background outline gives the blur the same shape as the background;
            // setupWith blurs layoutContainer with radius 3.
            v.blurView.outlineProvider = ViewOutlineProvider.BACKGROUND
            v.blurView.clipToOutline = true
            v.blurView.setupWith(v.layoutContainer).setBlurRadius(3f)
        }
    }

}
