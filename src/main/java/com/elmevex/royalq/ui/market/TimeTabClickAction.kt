/*
 * Handles a period tab click: it reads the tab's index from the TextView tag, resets technical
 * data, selects the tab, switches the fragment's time type and reloads K-line data.
 */
package com.elmevex.royalq.ui.market

import android.widget.TextView
import com.wk.chart.enumeration.TimeType

/**
 * 周期TAB单击触发Action
 */
internal class TimeTabClickAction(private val textView: TextView, private val fragment: SymbolMarketFragment) : () -> Unit {

    override fun invoke() {
        val clickIndex = textView.tag ?: return
        // A missing or non-integer tag returns here, before any fragment state changes.
        val clickIndexInt = clickIndex.toString().toIntOrNull() ?: return
        // 技术分析数据还原
        SymbolMarketFragment.resetTechnicalSellCount(fragment)

        textView.isSelected = true
        // 切换当前周期
        fragment.timeType = SymbolMarketFragment.getTimeTypes(fragment)[clickIndexInt]
        // 分时为3，其他周期为2
        SymbolMarketFragment.setKlineSpan(fragment, if (fragment.timeType == TimeType.time) 3 else 2)
        SymbolMarketFragment.loadKlineData(fragment, fragment.timeType, false)
    }
}
