/*
 * Checks whether the USDT balance reaches 2, then passes the result to the fragment's
 * confirmStartStrategy together with the symbol and the optional string, both unchanged.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.StrategyPositionFragment
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import java.math.BigDecimal

class StartStrategyBalanceObserver(
    private val fragment: StrategyPositionFragment,
) : (Triple<StrategySymbol, String?, List<Account>>) -> Unit {
    override fun invoke(value: Triple<StrategySymbol, String?, List<Account>>) {
        // The last USDT account in the list decides the balance
        val balanceString = value.third.lastOrNull {
            // The asset match ignores case, so "usdt" also counts; an empty balance reads as 0.00,
            // and no USDT account reads as 0.
            it.asset.equals("USDT", true)
        }?.let { account ->
            if (account.balance.isEmpty()) "0.00"
            else account.balance
        } ?: "0"
        // For example, "1.5" gives false and "2.00" gives true, since BigDecimal comparison
        // ignores scale; a non-numeric balance makes BigDecimal throw.
        fragment.confirmStartStrategy(
            value.first,
            value.second,
            BigDecimal(balanceString) >= BigDecimal("2"),
        )
    }
}
