/*
 * Shows the given chart time intervals in a six-column grid inside a part-shadow popup and hands
 * the chosen one to the caller. Picking an item dismisses the popup and then calls callback. As a
 * lifecycle observer, it also closes itself when an observed owner is destroyed.
 */
package com.elmevex.royalq.ui.market.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.elmevex.royalq.R
import com.elmevex.royalq.ui.market.adapter.ChartTimeAdapter
import com.wk.chart.enumeration.TimeType

@SuppressLint("ViewConstructor")
class ChartTimePopup(
    val mContext: Context,
    private val timeList: List<TimeType>,
    private val selection: Int, private val callback: (TimeType) -> Unit
) : PartShadowPopupView(mContext), LifecycleEventObserver {

    override fun getImplLayoutId(): Int {
        return 2131493489
    }

    override fun onCreate() {
        super.onCreate()
        val rvTimeList = findViewById<RecyclerView>(R.id.recyclerView)!!
        rvTimeList.layoutManager = GridLayoutManager(mContext, 6)
        // timeList is copied into a new ArrayList for the adapter, while selection is passed
        // through unchanged.
        val chartTimeAdapter = ChartTimeAdapter(mContext,selection, ArrayList(timeList), object : ChartTimeAdapter.OnTimeSelectListener {
            override fun onTimeSelected(timeType: TimeType) {
                // Dismisses before calling back, so the callback runs once the popup has begun
                // closing.
                dismiss()
                callback(timeType)
            }
        })
        rvTimeList.adapter = chartTimeAdapter
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Checks isShow so that a popup that is not showing is not dismissed again.
        if (event == Lifecycle.Event.ON_DESTROY && isShow) {
            dismiss()
        }
    }

}
