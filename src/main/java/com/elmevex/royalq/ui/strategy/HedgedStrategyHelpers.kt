package com.elmevex.royalq.ui.strategy

import android.app.Dialog
import com.elmevex.royalq.ui.strategy.model.GridPrice
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSet
import com.elmevex.royalq.ui.strategy.model.HedgedGrid
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Locale

class AscendingPriceComparator : Comparator<GridPrice> {
    override fun compare(a: GridPrice, b: GridPrice): Int {
        // Prices are parsed on every comparison. A non-numeric price throws here instead of
        // sorting last.
        return compareValues(a.price.toDouble(), b.price.toDouble())
    }
}

class DescendingPriceComparator : Comparator<GridPrice> {
    override fun compare(a: GridPrice, b: GridPrice): Int {
        // The arguments are swapped, so this sorts in the opposite direction from the ascending
        // comparator.
        return compareValues(b.price.toDouble(), a.price.toDouble())
    }
}

// Generic list type holders used for JSON (de)serialization
class GrpcGridListTokenA : TypeToken<List<GrpcHedgedSet.Grid>>()
class GrpcGridListTokenB : TypeToken<List<GrpcHedgedSet.Grid>>()
class HedgedGridListTokenA : TypeToken<List<HedgedGrid>>()
class HedgedGridListTokenB : TypeToken<List<HedgedGrid>>()
class HedgedGridListTokenC : TypeToken<List<HedgedGrid>>()
class GrpcGridListTokenC : TypeToken<List<GrpcHedgedSet.Grid>>()

/**
 * The dialog is dismissed before the action runs, so the action may open another dialog without
 * stacking them.
 */
private class ConfirmDialogListener(private val block: () -> Unit) : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        block()
    }
}

private class RemindDialogListener(private val block: () -> Unit) : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        block()
    }
}


private class RefreshDurationAction(val activity: HedgedStrategyActivity) : Function0<Unit> {
    override fun invoke() {
        activity.refreshDuration()
    }
}

private class CloseConfirmAction(val activity: HedgedStrategyActivity) : Function0<Unit> {
    override fun invoke() {
        // The close request is sent with the activity's current identifiers, read at the moment of
        // invocation rather than captured when the action was created.
        activity.viewModel.setTradeStatus(activity.exchange,activity.assetType,activity.strategyType,activity.symbol,"close","1")
    }
}

/**
 * A new formatter is returned on every call. SimpleDateFormat is not thread-safe, so callers
 * should not share one instance across threads.
 */
private object DateFormatProvider: Function0<SimpleDateFormat> {
    override fun invoke() =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
}
