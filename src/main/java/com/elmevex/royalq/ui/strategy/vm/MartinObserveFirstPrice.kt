package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MartinStrategyFragment
import kotlin.Triple

/**
 * @props Updates the first price
 *        and first price rate
 *        in both spot and futures strategy sets.
 *        For futures, separates LONG and SHORT
 *        sides before applying updates.
 */
internal class MartinObserveFirstPrice(
    private val mContext: MartinStrategyFragment
) : (Triple<String, String, String>) -> Unit {
    override fun invoke(data: Triple<String, String, String>) {
        // Futures route SHORT values to the short set, spot to the top-level set.
        if (mContext.asset == "ufutures") {
            if (data.first == "SHORT") {
                mContext.strategySet?.short?.first_price = data.second
                mContext.strategySet?.short?.first_price_rate = data.third
            } else {
                mContext.strategySet?.first_price = data.second
                mContext.strategySet?.first_price_rate = data.third
            }
            // The current set always takes the incoming values, whichever side they came from.
            mContext.currentSet?.first_price = data.second
            mContext.currentSet?.first_price_rate = data.third
        } else {
            mContext.strategySet?.first_price = data.second
            mContext.strategySet?.first_price_rate = data.third
            mContext.currentSet?.first_price = data.second
            mContext.currentSet?.first_price_rate = data.third
        }
        mContext.updateFirstPriceView()
    }
}
