/*
 * Compares the USDT balance with the active fee, defaulting to 120, and passes whether it is
 * reached to navigateToVerify.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.MartinStrategyFragment
import java.math.BigDecimal

/**
 * @props Checks the USDT balance against
 *        the required fee threshold
 *        (120 when none is configured).
 */
internal class MartinObserveBalanceLimit(
    private val mContext: MartinStrategyFragment
) : (List<Account>) -> Unit {
    override fun invoke(data: List<Account>) {
        var count = "0"
        // If several USDT entries exist, the last one wins, and an empty balance becomes "0.00" so
        // that the BigDecimal parse gets a number.
        data.forEach { ds ->
            if (ds.asset.equals("USDT", true)) {
                count = ds.balance
                val isYueDi = ds.balance.isEmpty()
                if (isYueDi) {
                    count = "0.00"
                }
            }
        }
        var fee = AppDataCenter.getInstance().activeFee
        val balanceValue = BigDecimal(count)
        if (fee.isNullOrEmpty()) {
            fee = "120"
        }
        // compareTo > -1 means balance >= fee, so "120.00" against "120" gives 0 and passes, while
        // "119.99" gives -1 and fails.
        val result = balanceValue.compareTo(BigDecimal(fee)) > -1
        mContext.navigateToVerify(result)
    }
}
