/*
 * Observer that checks whether the USDT balance in the account list covers the active fee from
 * AppDataCenter and reports the result to the fragment.
 */
package com.elmevex.royalq.ui.home.vm

import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.ui.home.StrategyHomeFragment
import com.elmevex.royalq.ui.member.model.Account
import java.math.BigDecimal

class UsdtBalanceObserver(private val fragment: StrategyHomeFragment) : (List<Account>) -> Unit {
    override fun invoke(accounts: List<Account>) {
        var usdt = "0"
        for (a in accounts) {
            if (a.asset.equals("USDT", true)) {
                usdt = if (a.balance.isEmpty()) "0.00" else a.balance
            }
        }
        // A null or empty activeFee falls back to 120, so a balance of 119.99 reports false and
        // 120 reports true.
        val fee = AppDataCenter.getInstance().activeFee?.ifEmpty { "120" } ?: "120"
        fragment.onUsdtBalance(BigDecimal(usdt.toString()) >= BigDecimal(fee))
    }
}
