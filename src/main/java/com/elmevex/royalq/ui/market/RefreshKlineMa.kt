/*
 * Turns a list of quote rows into moving-average table rows and refreshes the fragment's MA list.
 * Closing prices are read from column 4 of each row, and every SMA and EMA period is computed on
 * the calling thread. Only the list mutation and the adapter refresh are posted to the main thread
 * through the fragment's lifecycleScope. maList is shared with maAdapter, so it is cleared and
 * refilled inside that main-thread block, and the adapter and summary are refreshed only while the
 * hosting activity is alive.
 */
package com.elmevex.royalq.ui.market

import androidx.lifecycle.lifecycleScope
import com.elmevex.royalq.ui.market.model.IndicatorMa
import app.util.TechnicalIndicators
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 刷新ma和ema指标
 */
internal fun SymbolMarketFragment.refreshKlineMA(quotesList: List<List<String>>) {
    // 1、获得收盘价列表及最新价格
    val tmpClosingPriceList = arrayListOf<Double>()
    quotesList.forEach { item ->
        tmpClosingPriceList.add(item[4].toDouble())
    }
    val technicalIndicators = TechnicalIndicators
    // Null only when quotesList is empty, in which case every period below is also null and maList
    // ends up empty.
    val closePrice = tmpClosingPriceList.lastOrNull()
    // 2、计算出ma，ema各个时期的值
    val tmpMa5 = if (tmpClosingPriceList.size > 5) technicalIndicators.calculateSma(tmpClosingPriceList, 5).last() else null
    // A period is computed only when there are strictly more closes than its length. With 20
    // closes, for example, only the 5 and 10 rows get values, and 20 and above stay null. Only the
    // last value of each series is kept.
    val tmpEma5 = if (tmpClosingPriceList.size > 5) technicalIndicators.calculateEma(tmpClosingPriceList, 5).last() else null
    val tmpMa10 = if (tmpClosingPriceList.size > 10) technicalIndicators.calculateSma(tmpClosingPriceList, 10).last() else null
    val tmpEma10 = if (tmpClosingPriceList.size > 10) technicalIndicators.calculateEma(tmpClosingPriceList, 10).last() else null
    val tmpMa20 = if (tmpClosingPriceList.size > 20) technicalIndicators.calculateSma(tmpClosingPriceList, 20).last() else null
    val tmpEma20 = if (tmpClosingPriceList.size > 20) technicalIndicators.calculateEma(tmpClosingPriceList, 20).last() else null
    val tmpMa30 = if (tmpClosingPriceList.size > 30) technicalIndicators.calculateSma(tmpClosingPriceList, 30).last() else null
    val tmpEma30 = if (tmpClosingPriceList.size > 30) technicalIndicators.calculateEma(tmpClosingPriceList, 30).last() else null
    val tmpMa50 = if (tmpClosingPriceList.size > 50) technicalIndicators.calculateSma(tmpClosingPriceList, 50).last() else null
    val tmpEma50 = if (tmpClosingPriceList.size > 50) technicalIndicators.calculateEma(tmpClosingPriceList, 50).last() else null
    val tmpMa100 = if (tmpClosingPriceList.size > 100) technicalIndicators.calculateSma(tmpClosingPriceList, 100).last() else null
    val tmpEma100 = if (tmpClosingPriceList.size > 100) technicalIndicators.calculateEma(tmpClosingPriceList, 100).last() else null
    val tmpMa200 = if (tmpClosingPriceList.size > 200) technicalIndicators.calculateSma(tmpClosingPriceList, 200).last() else null
    val tmpEma200 = if (tmpClosingPriceList.size > 200) technicalIndicators.calculateEma(tmpClosingPriceList, 200).last() else null
    // 3、转回主线程，添加数据
    lifecycleScope.launch(Dispatchers.Main) {
        // 4、清空并重新添加数据
        // Clearing before re-adding means rows from an earlier load never linger, and a short
        // history leaves the list empty.
        maList.clear()
        // A row is added only when both its SMA and EMA exist, and since they share the same size
        // test they are either both set or both null. Rows are appended in ascending period order.
        if (tmpMa5 != null && tmpEma5 != null && closePrice != null) {
            maList.add(IndicatorMa("MA(5)", tmpMa5, technicalIndicators.priceSignal(tmpMa5, closePrice), tmpEma5, technicalIndicators.priceSignal(tmpEma5, closePrice)))
        }
        if (tmpMa10 != null && tmpEma10 != null && closePrice != null) {
            maList.add(IndicatorMa("MA(10)", tmpMa10, technicalIndicators.priceSignal(tmpMa10, closePrice), tmpEma10, technicalIndicators.priceSignal(tmpEma10, closePrice)))
        }
        if (tmpMa20 != null && tmpEma20 != null && closePrice != null) {
            maList.add(IndicatorMa("MA(20)", tmpMa20, technicalIndicators.priceSignal(tmpMa20, closePrice), tmpEma20, technicalIndicators.priceSignal(tmpEma20, closePrice)))
        }
        if (tmpMa30 != null && tmpEma30 != null && closePrice != null) {
            maList.add(IndicatorMa("MA(30)", tmpMa30, technicalIndicators.priceSignal(tmpMa30, closePrice), tmpEma30, technicalIndicators.priceSignal(tmpEma30, closePrice)))
        }
        if (tmpMa50 != null && tmpEma50 != null && closePrice != null) {
            maList.add(IndicatorMa("MA(50)", tmpMa50, technicalIndicators.priceSignal(tmpMa50, closePrice), tmpEma50, technicalIndicators.priceSignal(tmpEma50, closePrice)))
        }
        if (tmpMa100 != null && tmpEma100 != null && closePrice != null) {
            maList.add(IndicatorMa("MA(100)", tmpMa100, technicalIndicators.priceSignal(tmpMa100, closePrice), tmpEma100, technicalIndicators.priceSignal(tmpEma100, closePrice)))
        }
        if (tmpMa200 != null && tmpEma200 != null && closePrice != null) {
            maList.add(IndicatorMa("MA(200)", tmpMa200, technicalIndicators.priceSignal(tmpMa200, closePrice), tmpEma200, technicalIndicators.priceSignal(tmpEma200, closePrice)))
        }
        // 5、页面未销毁时刷新列表
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
            // The list itself is refilled even when this branch is skipped; only the redraw and
            // the summary update are withheld.
            maAdapter?.run {
                notifyDataSetChanged()
            }
            updateMaSummary()
        }
    }
}
