/*
 * A bottom-anchored dialog that shows a title, a close icon and a list of ItemCheck entries,
 * passing the starting selection to the list adapter. The binding is inflated and set as content
 * during construction. onCreate then pins the window to the bottom at full width and wires up the
 * list and the close click. Tapping an item dismisses the dialog and hands that item to the
 * callback. As a lifecycle observer it closes itself on ON_DESTROY, but only once a caller
 * registers it with an owner.
 */
package com.elmevex.royalq.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.DensityUtil
import app.util.ScreenMetrics
import ext.onClick
import com.elmevex.royalq.databinding.DialogBottomCheckBinding
import com.elmevex.royalq.ui.dialog.adapter.BottomCheckAdapter
import com.elmevex.royalq.ui.dialog.model.ItemCheck

class BottomCheckDialog(
    private val mContext: Context,
    private val title: String,
    private val selection: Int,
    private val list: ArrayList<ItemCheck>,
    private val callback: (ItemCheck) -> Unit
) : Dialog(mContext, 2131951907), LifecycleEventObserver {

    /**
     * Inflated at construction so the init block can set it as content before onCreate, and so
     * initView and initClick always find their views.
     */
    private var binding: DialogBottomCheckBinding = DialogBottomCheckBinding.inflate(LayoutInflater.from(mContext))
    private var adapter: BottomCheckAdapter? = null

    init {
        setContentView(binding.root)
    }

    private fun initView() {

        binding.textView.text = title

        // Limit the list so the dialog fits below the system bars and the title bar
        val maxViewHeight = ScreenMetrics.getScreenHeight(mContext) -
                ScreenMetrics.getStatusBarHeight(window, mContext) -
                ScreenMetrics.getNavigationBarHeight(mContext) -
                mContext.resources.getDimensionPixelSize(2131166055) -
                DensityUtil.dpToPx(68F)
        // The height budget is screen height minus all four deductions. For example, a 2400px
        // screen with deductions totalling 554px caps the list at 1846px. The status-bar lookup
        // takes the window, so this call belongs in onCreate, after the window exists.
        binding.recyclerView.setMaxHeight(maxViewHeight)

        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)

        adapter = BottomCheckAdapter(mContext, list, selection)
        binding.recyclerView.adapter = adapter
        // Because dismiss runs first, the dialog has already been asked to close by the time the
        // callback receives the tapped item.
        adapter!!.setOnItemClickListener { _, bottomCheck ->
            dismiss()
            callback.invoke(bottomCheck)
        }
    }

    private fun initClick() {
        binding.ivClose.onClick {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The attributes are copied out, changed, and then written back, and only the write-back
        // applies them. If there is no window, nothing changes.
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        initView()
        initClick()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The isShowing check keeps a destroy event from dismissing a dialog that was never shown
        // or is already closed.
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }
}
