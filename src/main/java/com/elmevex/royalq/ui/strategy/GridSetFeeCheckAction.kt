/*
 * Runs before a grid setup starts and first looks up the base asset of the activity's symbol. For
 * spot grids whose base asset is the exchange's own fee currency, it shows a reminder dialog, and
 * acknowledging that dialog runs the balance check. In every other case the balance check runs
 * straight away.
 */
package com.elmevex.royalq.ui.strategy

import com.elmevex.royalq.R
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange

class GridSetFeeCheckAction(private val activity: GridSetActivity) : () -> Unit {
    override fun invoke() {
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(activity.exchange, activity.assetType, activity.symbol)
        // Only BNB on binance and HT on huobi count as the fee currency. A null base asset or any
        // other exchange gives false.
        val usingFeeCurrency = when (activity.exchange) {
            "binance" -> baseAsset?.equals("BNB", ignoreCase = true) == true
            "huobi" -> baseAsset?.equals("HT", ignoreCase = true) == true
            else -> false
        }

        // Spot grids on the exchange's own fee currency get a reminder first
        if (activity.assetType == "spot" && usingFeeCurrency) {
            val title = activity.getString(R.string.alert_remind)
            // The format takes the base asset, the exchange's display name, then the base asset
            // twice more.
            val message =
                String.format(activity.getString(R.string.fee_symbol_remind), baseAsset, Exchange.getExchangeName(activity, activity.exchange), baseAsset, baseAsset)
            activity.showRemindDialog(
                title, message, R.drawable.ic_exchange_bandge, activity.getString(R.string.i_known)
            ) { activity.viewModel.checkBalanceEnoughToStart() }
        } else {
            activity.viewModel.checkBalanceEnoughToStart()
        }
    }
}
