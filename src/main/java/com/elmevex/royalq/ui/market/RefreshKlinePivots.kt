/*
 * Rebuilds the pivot table from a classic and a Fibonacci pivot result and redraws it, running
 * entirely on the caller's thread.
 */
package com.elmevex.royalq.ui.market

import com.elmevex.royalq.ui.market.model.IndicatorPivots
import com.elmevex.royalq.ui.market.model.PivotsResult

/**
 * 刷新pivots指标
 */
internal fun SymbolMarketFragment.refreshKlinePivots(pivotPoints: PivotsResult?, fibonacciPivotPoints: PivotsResult?) {
    pivotsList.clear()
    // Both results are required: if either is null the list stays empty. Otherwise seven rows are
    // added from R3 down to S3, each pairing the classic and Fibonacci value for that level.
    if (pivotPoints != null && fibonacciPivotPoints != null) {
        pivotsList.add(IndicatorPivots("R3", pivotPoints.r3, fibonacciPivotPoints.r3))
        pivotsList.add(IndicatorPivots("R2", pivotPoints.r2, fibonacciPivotPoints.r2))
        pivotsList.add(IndicatorPivots("R1", pivotPoints.r1, fibonacciPivotPoints.r1))
        pivotsList.add(IndicatorPivots("P", pivotPoints.p, fibonacciPivotPoints.p))
        pivotsList.add(IndicatorPivots("S1", pivotPoints.s1, fibonacciPivotPoints.s1))
        pivotsList.add(IndicatorPivots("S2", pivotPoints.s2, fibonacciPivotPoints.s2))
        pivotsList.add(IndicatorPivots("S3", pivotPoints.s3, fibonacciPivotPoints.s3))
    }
    if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
        pivotsAdapter?.run {
            notifyDataSetChanged()
        }
    }
}
