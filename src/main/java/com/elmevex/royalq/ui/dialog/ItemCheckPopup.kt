/*
 * An attach-style XPopup that lists strings with one row marked as selected, starting at the given
 * selection index. onCreate builds the list and wires its click handler. A tap first moves the
 * adapter's selection mark to the tapped row, then dismisses the popup, then passes the position
 * and string to the callback. Registered with a lifecycle owner, it dismisses itself on ON_DESTROY
 * while showing.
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
import com.elmevex.royalq.ui.dialog.adapter.ItemCheckPopAdapter
import com.elmevex.royalq.widget.MHRecyclerView

@SuppressLint("ViewConstructor")
class ItemCheckPopup(
    val mContext: Context,
    private val list: ArrayList<String>,
    private val selection: Int,
    private val callback: (Int, String) -> Unit
) : AttachPopupView(mContext), LifecycleEventObserver {

    override fun getImplLayoutId(): Int {
        return 2131493492
    }

    override fun onCreate() {
        super.onCreate()

        // The non-null assertion throws if the layout lacks this view.
        val recyclerView = findViewById<MHRecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(mContext)

        val adapter = ItemCheckPopAdapter(mContext, selection, list)
        adapter.setOnItemClickListener { position, item ->
            adapter.switchSelection(position)
            dismiss()
            callback.invoke(position, item)
        }
        recyclerView.adapter = adapter
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A destroy event dismisses the popup only while it is showing.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (isShow) {
                dismiss()
            }
        }
    }
}
