/*
 * Adds up the profit rates of all exchange entries, starting from zero, and writes the sum into
 * the profit rate view, formatted to two places by NumberUtil.
 */
package com.elmevex.royalq.ui.circle.vm

import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.member.model.ExchangeApi
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal

internal class CircleProfitRateObserver(
    private val mContext: CircleHomepageActivity,
    private val viewModel: CircleHomepageActivityViewModel
) : Function1<List<ExchangeApi>?, Unit> {
    override fun invoke(list: List<ExchangeApi>?) {
        var totalProfitRate = BigDecimal("0")
        if (list != null) {
            for (item in list){
                // A null or empty rate counts as zero; any other non-numeric string makes the
                // BigDecimal constructor throw.
                val profitRate = item.profitRate?.ifEmpty { "0" } ?: "0"
                totalProfitRate = totalProfitRate.add(BigDecimal(profitRate))
            }
        }
        // Sum is trimmed, e.g. "1.50" plus "2.50" gives 4.00, shown from "4"; a null list gives
        // "0".
        viewModel.binding.tvProfitRate.text =
            NumberUtil.formatNumber(totalProfitRate.stripTrailingZeros().toPlainString(), 2)
    }
}
