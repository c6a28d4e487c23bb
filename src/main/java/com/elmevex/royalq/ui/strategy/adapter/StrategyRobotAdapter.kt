/*
 * Shows strategy robots grouped by asset. A title row starts each run of robots with the same
 * asset, normal rows follow it, and one build row comes after the last robot. getItemViewType
 * picks each row's kind from the list contents, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder fills title and normal rows through the two binding extensions. Those
 * extensions map asset and strategy to an icon, a name and a description, and pass the row's robot
 * to the listener on click.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.RecyclerView

import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemStrategyRobotBinding
import com.elmevex.royalq.databinding.ItemStrategyRobotBuildBinding
import com.elmevex.royalq.databinding.ItemStrategyRobotTitleBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.StrategyRobot

import java.text.SimpleDateFormat
import java.util.Locale

import ext.onClick

/**
 * mContext inflates the rows and resolves strings. list is read by index on every type query and
 * bind, so it must match what the adapter was last told about.
 */
class StrategyRobotAdapter(
    val mContext: Context,
    val list: ArrayList<StrategyRobot>,
    val listener: OnRobotClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Receives the robot behind a clicked title or normal row. The build row has no click wiring
     * here.
     */
    interface OnRobotClickListener {
        fun onRobotClick(robot: StrategyRobot)
    }

    companion object {
        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_TITLE = 1
        private const val VIEW_TYPE_BUILD = 2
    }

    private val sdf by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }

    inner class TitleViewHolder(v: ItemStrategyRobotTitleBinding) : BaseViewHolder(v)
    inner class NormalViewHolder(v: ItemStrategyRobotBinding) : BaseViewHolder(v)
    /**
     * The build row is created but never bound, so its content comes from its layout and this init
     * block alone.
     */
    inner class BuildViewHolder(v: ItemStrategyRobotBuildBinding) : BaseViewHolder(v) {

        init {
            v.blurView.apply {
                // Using the background outline with clipping keeps the blur inside the shape of
                // the blur view's background.
                ViewOutlineProvider.BACKGROUND.also { outlineProvider = it }
                setClipToOutline(true)
                // Blurs what lies behind the layout container, with radius 3f.
                setupWith(v.layoutContainer).setBlurRadius(3f)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        // viewType comes from getItemViewType. Any value other than title or build, including
        // VIEW_TYPE_NORMAL, gives a normal row.
        val baseViewHolder = when (viewType) {
            VIEW_TYPE_TITLE -> TitleViewHolder(ItemStrategyRobotTitleBinding.inflate(layoutInflater, parent, false))
            VIEW_TYPE_BUILD -> BuildViewHolder(ItemStrategyRobotBuildBinding.inflate(layoutInflater, parent, false))
            else -> NormalViewHolder(ItemStrategyRobotBinding.inflate(layoutInflater, parent, false))
        }
        return baseViewHolder
    }

    /**
     * Both branches index list by position, which is valid because only the build row sits at
     * position list.size. A BuildViewHolder matches neither branch and is left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            val binding = holder.binding as ItemStrategyRobotTitleBinding
            val robot = list[position]
            binding.bindTitleItem(robot)
        } else if (holder is NormalViewHolder) {
            val binding = holder.binding as ItemStrategyRobotBinding
            val robot = list[position]
            binding.bindNormalItem(robot)
        }
    }

    /**
     * Row 0 is a title when the list has robots, and index list.size is the extra build row.
     */
    override fun getItemViewType(position: Int): Int {
        // With an empty list, position 0 fails this test and equals list.size, so it becomes the
        // build row, the only row since getItemCount is then 1.
        if (position == 0 && list.isNotEmpty()) {
            return VIEW_TYPE_TITLE
        }
        if (position == list.size) {
            return VIEW_TYPE_BUILD
        }
        // Here position is between 1 and list.size - 1, so position - 1 is a valid index. For
        // example, assets spot, spot, ufutures give title, normal, title, and position 3 is build.
        val curRobot = list[position]
        val lastRobot = list[position - 1]
        return if (curRobot.asset == lastRobot.asset) VIEW_TYPE_NORMAL else VIEW_TYPE_TITLE
    }

    override fun getItemCount(): Int {
        // One more than the number of robots for the trailing build row, so an empty list still
        // shows that row.
        return list.size + 1
    }

    private fun ItemStrategyRobotTitleBinding.bindTitleItem(robot: StrategyRobot) {
        // Only "ufutures" gets the futures label; every other asset, including unexpected ones, is
        // labelled spot.
        tvAsset.text = when (robot.asset) {
            "ufutures" -> mContext.getString(R.string.strategy_futures)
            else -> mContext.getString(R.string.strategy_spot)
        }

        when {
            // The branches are tested in order: spot with martin, then grid2 for any asset, then
            // the two ufutures cases. A ufutures robot with grid2 therefore gets the buy grid
            // look.
            robot.asset == "spot" && robot.strategy == "martin" -> {
                ivIcon.setImageResource(R.drawable.ic_robot_martin_buy)
                tvName.text = mContext.getString(R.string.strategy_buy_martin)
                tvMessage.text = mContext.getString(R.string.strategy_buy_martin_desc)

            }

            robot.strategy == "grid2" -> {
                ivIcon.setImageResource(R.drawable.ic_robot_grid_buy)
                tvName.text = mContext.getString(R.string.strategy_buy)
                tvMessage.text = mContext.getString(R.string.strategy_desc_buy)
            }

            robot.asset == "ufutures" && robot.strategy == "martin" -> {
                ivIcon.setImageResource(R.drawable.ic_robot_martin_sell)
                tvName.text = mContext.getString(R.string.strategy_sell_martin)
                tvMessage.text = mContext.getString(R.string.strategy_sell_martin_desc)
            }

            robot.asset == "ufutures" && robot.strategy == "hedgedgrid" -> {
                ivIcon.setImageResource(R.drawable.ic_robot_grid_sell)
                tvName.text = mContext.getString(R.string.strategy_sell)
                tvMessage.text = mContext.getString(R.string.strategy_desc_sell)
            }
        }

        // The click handler is set again on each bind and captures this position's robot, so a
        // recycled row reports the item it now shows.
        layoutContent.onClick {
            listener.onRobotClick(robot)
        }
    }

    private fun ItemStrategyRobotBinding.bindNormalItem(robot: StrategyRobot) {
        // Same matching and order as bindTitleItem, but the description goes into tvMessage
        // because this layout has no asset label.
        when {
            robot.asset == "spot" && robot.strategy == "martin" -> {
                ivIcon.setImageResource(R.drawable.ic_robot_martin_buy)
                tvName.text = mContext.getString(R.string.strategy_buy_martin)
                tvMessage.text = mContext.getString(R.string.strategy_buy_martin_desc)

            }

            robot.strategy == "grid2" -> {
                ivIcon.setImageResource(R.drawable.ic_robot_grid_buy)
                tvName.text = mContext.getString(R.string.strategy_buy)
                tvMessage.text = mContext.getString(R.string.strategy_desc_buy)
            }

            robot.asset == "ufutures" && robot.strategy == "martin" -> {
                ivIcon.setImageResource(R.drawable.ic_robot_martin_sell)
                tvName.text = mContext.getString(R.string.strategy_sell_martin)
                tvMessage.text = mContext.getString(R.string.strategy_sell_martin_desc)
            }

            robot.asset == "ufutures" && robot.strategy == "hedgedgrid" -> {
                ivIcon.setImageResource(R.drawable.ic_robot_grid_sell)
                tvName.text = mContext.getString(R.string.strategy_sell)
                tvMessage.text = mContext.getString(R.string.strategy_desc_sell)
            }
        }

        // Unlike the title row, the whole layout is the click target here, not a content sub-view.
        layout.onClick {
            listener.onRobotClick(robot)
        }
    }
}
