package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.MartinStrategyFragment
import java.math.BigDecimal

/**
 * @props Checks the USDT balance to determine
 *        whether the user has at least 2 USDT
 *        to initiate strategy trading.
 */
internal class MartinObserveBalance(
    private val mContext: MartinStrategyFragment
) : (List<Account>) -> Unit {
    override fun invoke(data: List<Account>) {
        // With no USDT entry the balance stays "0", so the check fails.
        var count = "0"
        data.forEach { ds ->
            if (ds.asset.equals("USDT", true)) {
                count = ds.balance
                // An empty balance string would make BigDecimal throw, so it becomes "0.00".
                val isYueDi = ds.balance.isEmpty()
                if (isYueDi) {
                    count = "0.00"
                }
            }
        }
        val balanceValue = BigDecimal(count)
        val minBalance = BigDecimal("2")
        // compareTo > -1 means balance >= 2; exactly 2 passes, 1.99 fails.
        val result = balanceValue.compareTo(minBalance) > -1
        mContext.checkBalanceBeforeStart(result)
    }
}
