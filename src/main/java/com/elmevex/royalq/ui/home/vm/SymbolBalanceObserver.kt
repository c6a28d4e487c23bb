/*
 * Observer that decides whether the account list's USDT balance reaches 2 and reports that, with
 * the symbol and optional string, to the fragment.
 */
package com.elmevex.royalq.ui.home.vm

import com.elmevex.royalq.ui.home.StrategyHomeFragment
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import java.math.BigDecimal

class SymbolBalanceObserver(private val fragment: StrategyHomeFragment) : (Triple<StrategySymbol, String?, List<Account>>) -> Unit {
    override fun invoke(triple: Triple<StrategySymbol, String?, List<Account>>) {
        val balances = triple.third
        var usdt = "0"
        // Matching ignores case, the last USDT account wins, and with no USDT account the balance
        // stays 0.
        for (a in balances) {
            if (a.asset.equals("USDT", true)) {
                usdt = if (a.balance.isEmpty()) "0.00" else a.balance
            }
        }
        // "1.99" gives false and "2.00" gives true; a non-numeric balance makes BigDecimal throw.
        fragment.onSymbolBalance(triple.first, triple.second, BigDecimal(usdt.toString()) >= BigDecimal("2"))
    }
}
