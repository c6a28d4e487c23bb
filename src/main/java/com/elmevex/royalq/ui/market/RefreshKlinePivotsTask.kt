/*
 * Computes Woodie and Fibonacci pivot levels from one kline row on the thread that runs it, then
 * passes both to the fragment on the main thread through its lifecycle scope.
 */
package com.elmevex.royalq.ui.market

import androidx.lifecycle.lifecycleScope
import app.util.TechnicalIndicators
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RefreshKlinePivotsTask(
    private val item: List<String>?,
    private val fragment: SymbolMarketFragment,
) : Runnable {

    override fun run() {
        // A null row gives null for both pivot sets, and the fragment is still called; a row needs
        // numeric fields at positions 2 to 4.
        val woodiePivots =
            item?.let { TechnicalIndicators.woodiePivots(it[2].toDouble(), it[3].toDouble(), it[4].toDouble()) }
        val fibonacciPivots =
            item?.let { TechnicalIndicators.fibonacciPivots(it[2].toDouble(), it[3].toDouble(), it[4].toDouble()) }
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.refreshKlinePivots(woodiePivots, fibonacciPivots)
        }
    }
}
