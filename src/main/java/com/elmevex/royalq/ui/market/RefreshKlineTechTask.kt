/*
 * Turns kline rows into indicator rows for the fragment's technical list. The heavy work runs on
 * the thread that runs this task: fields 4, 2 and 3 of each row are collected into three series,
 * and RSI, stochastic RSI, stochastic and MACD are computed when there are enough rows. Then a
 * coroutine on the main thread replaces the fragment's technical list with one entry per indicator
 * it has, and refreshes the adapter and summary if the activity is alive.
 */
package com.elmevex.royalq.ui.market

import androidx.lifecycle.lifecycleScope
import app.util.TechnicalIndicators
import com.elmevex.royalq.ui.market.model.IndicatorTechnical
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RefreshKlineTechTask(private val list: List<List<String>>, private val fragment: SymbolMarketFragment) : Runnable {

    override fun run() {
        val openList = mutableListOf<Double>()
        val highList = mutableListOf<Double>()
        val lowList = mutableListOf<Double>()
        list.forEach {
            // The list named openList takes field 4 of each row and feeds every indicator, while
            // highList and lowList feed only the stochastic.
            openList.add(it[4].toDouble())
            highList.add(it[2].toDouble())
            lowList.add(it[3].toDouble())
        }
        // RSI and both stochastics need at least 15 rows and MACD at least 27; with fewer, that
        // indicator stays null and its entry is left out.
        val rsi = if (list.size > 14) TechnicalIndicators.calculateRsi(openList, 14) else null
        val rsiValue = rsi?.last()
        // The signal compares the latest RSI value with the one before it.
        val rsiSignal = rsi?.let { TechnicalIndicators.rsiSignal(it.last(), it[it.size - 2]) }
        val stochRsiFull =
            if (list.size > 14) TechnicalIndicators.calculateStochRsiFull(openList, 14, 14, 3, 3) else null
        val stochastic =
            if (list.size > 14) TechnicalIndicators.calculateStochastic(openList, highList, lowList, 14, 3, 3) else null
        val macd = if (list.size > 26) TechnicalIndicators.calculateMacd(openList, 12, 26) else null
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // The list is cleared and refilled in one main-thread block, so the adapter never sees
            // a half-built set.
            val dataList = fragment.technicalList
            dataList.clear()
            if (rsiValue != null) {
                dataList.add(IndicatorTechnical("RSI(14)", rsiValue, rsiSignal ?: ""))
            }
            // All three series must be non-empty before last() is read; the first gives the shown
            // value, the other two feed the signal.
            if (stochRsiFull != null && stochRsiFull.first.isNotEmpty() && stochRsiFull.second.isNotEmpty() && stochRsiFull.third.isNotEmpty()) {
                dataList.add(
                    IndicatorTechnical(
                        "Stochastic(14,14,3,3)", stochRsiFull.first.last(),
                        TechnicalIndicators.stochasticSignal(stochRsiFull.second.last(), stochRsiFull.third.last())
                    )
                )
            }
            if (stochastic != null) {
                dataList.add(
                    IndicatorTechnical(
                        "Stochastic %K(14,3,3)", stochastic.slowK,
                        TechnicalIndicators.fullStochasticSignal(
                            stochastic.k,
                            stochastic.d,
                            stochastic.slowK,
                            stochastic.slowD
                        )
                    )
                )
            }
            // The shown value is the last of the third series, and the signal comes from the last
            // values of the first two.
            if (macd != null && macd.first.isNotEmpty() && macd.second.isNotEmpty() && macd.third.isNotEmpty()) {
                dataList.add(
                    IndicatorTechnical(
                        "MACD(12,26)", macd.third.last(),
                        TechnicalIndicators.macdSignal(macd.first.last(), macd.second.last())
                    )
                )
            }
            val activity = fragment.activity
            // The list is already updated here, but the adapter and summary refresh is skipped
            // once the activity is null, finishing or destroyed.
            if (activity == null || activity.isFinishing || activity.isDestroyed) return@launch
            fragment.technicalAdapter?.notifyDataSetChanged()
            fragment.updateTechSummary()
        }
    }
}
