/*
 * An attach-style XPopup that lists strings, optionally with icon resource ids, and reports the
 * tapped position and string. The list is built in onCreate from the popup's layout. A tap
 * dismisses the popup and then invokes the callback. Once registered with a lifecycle owner, it
 * dismisses itself on ON_DESTROY if it is still showing.
 */
package com.elmevex.royalq.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.AttachPopupView
import com.elmevex.royalq.R
import com.elmevex.royalq.ui.dialog.adapter.ItemAttachPopAdapter
import com.elmevex.royalq.widget.MHRecyclerView

@SuppressLint("ViewConstructor")
class ItemAttachPopup(
    val mContext: Context,
    val list: ArrayList<String>,
    private val iconIds: ArrayList<Int>?,
    private val callback: (Int, String) -> Unit
) : AttachPopupView(mContext), LifecycleEventObserver {

    override fun getImplLayoutId(): Int {
        return 2131493491
    }

    override fun onCreate() {
        super.onCreate()

        // The non-null assertion throws if the layout has no view with this id.
        val recyclerView = findViewById<MHRecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = ItemAttachPopAdapter(mContext, list, iconIds, object : ItemAttachPopAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: String) {
                // The popup is dismissed before the callback runs, so the callback sees a popup
                // that is already closing.
                dismiss()
                callback(position, item)
            }
        })
    }

    /**
     * Only an ON_DESTROY event while the popup is showing triggers a dismiss. Every other event,
     * or destroy when it is hidden, is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (isShow) {
                dismiss()
            }
        }
    }
}
