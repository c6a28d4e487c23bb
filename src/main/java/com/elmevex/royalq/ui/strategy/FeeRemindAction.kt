/*
 * Decides whether starting the strategy needs a fee reminder first. It looks up the base asset of
 * the fragment's symbol. On spot, a warning dialog is shown when the exchange is "binance" and the
 * base asset contains "BNB", or the exchange is "huobi" and it contains "HT", ignoring case.
 * Acknowledging that dialog runs RefreshCoversAction, which opens the strategy. Otherwise
 * OpenStrategyAction runs at once, so both paths end in the same setTradeStatus "open" call.
 */
package com.elmevex.royalq.ui.strategy

import com.elmevex.royalq.R
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange

class FeeRemindAction(private val fragment: MartinStrategyFragment) : Function0<Unit> {
    override fun invoke() {
        // A null base asset makes both checks false, so the strategy opens with no reminder.
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(
            fragment.exchange,
            fragment.asset,
            fragment.symbol,
        )
        // Spot trading in the exchange's own fee token gets a fee reminder first
        val isBinanceFee = fragment.exchange == "binance"
            && baseAsset?.contains("BNB", ignoreCase = true) == true
        val isHuobiFee = fragment.exchange == "huobi"
            && baseAsset?.contains("HT", ignoreCase = true) == true

        if (fragment.asset == "spot" && (isBinanceFee || isHuobiFee)) {
            fragment.showRemindDialog(
                title = fragment.getString(R.string.fee),
                message = String.format(
                    fragment.getString(R.string.fee_symbol_remind),
                    baseAsset,
                    Exchange.getExchangeName(
                        fragment.requireContext(),
                        fragment.exchange
                    ),
                    baseAsset,
                    baseAsset
                ),
                iconId = R.drawable.icon_warning_24dp,
                okLabel = fragment.getString(R.string.i_known),
                action = RefreshCoversAction(fragment)
            )
        } else {
            OpenStrategyAction(fragment).invoke()
        }
    }
}
