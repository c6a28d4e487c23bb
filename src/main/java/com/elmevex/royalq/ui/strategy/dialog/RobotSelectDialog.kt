/*
 * Shows a bottom dialog that lists the robots for one exchange, asset and symbol, and returns the
 * chosen robot through callback. The layout is inflated and set in init. onCreate then docks the
 * window at the bottom with full width, builds the list and wires the close and confirm buttons.
 * Confirm is enabled by the adapter's selection listener, or right away when the list holds a
 * single robot.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.DialogRobotSelectBinding
import com.elmevex.royalq.ui.strategy.adapter.RobotSelectAdapter
import com.elmevex.royalq.ui.strategy.model.StrategyRobot
import ext.onClick

class RobotSelectDialog(
    private val mContext: Context,
    private val exchange: String,
    private val asset: String,
    private val symbol: String,
    private val callback: (StrategyRobot) -> Unit
) : Dialog(mContext, 2131951907),LifecycleEventObserver {

    private val binding = DialogRobotSelectBinding.inflate(LayoutInflater.from(mContext))

    private var adapter: RobotSelectAdapter? = null

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The attributes object is edited and then assigned back to the window; the assignment
        // makes the window apply the new gravity and size.
        val attributes = window?.attributes
        attributes?.let {
            it.gravity = Gravity.BOTTOM
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = attributes
        setupList()
        bindClicks()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The isShowing check avoids dismissing a dialog that is already closed when the owning
        // lifecycle is destroyed.
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }

    private fun bindClicks() {
        binding.ivClose.onClick {
            dismiss()
        }
        binding.tvConfirm.onClick {
            // If the adapter reports no selected robot, the tap does nothing. Otherwise the dialog
            // closes before the callback receives the robot.
            adapter?.getSelectedRobot()?.let {
                dismiss()
                callback(it)
            }
        }
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        AppDataCenter.getInstance().listRobots(exchange, asset, symbol).let { list ->
            adapter = RobotSelectAdapter(mContext, true, list, object : RobotSelectAdapter.SelectListener {
                override fun onSelectionChanged() {
                    binding.tvConfirm.isEnabled = true
                }
            })
            // With exactly one robot, position 0 is selected up front so the user can confirm at
            // once. With zero or several robots, enabling confirm is left to onSelectionChanged.
            if (list.size == 1) {
                adapter?.selectedPosition = 0
                binding.tvConfirm.isEnabled = true
            }
            binding.recyclerView.adapter = adapter
        }
    }
}
