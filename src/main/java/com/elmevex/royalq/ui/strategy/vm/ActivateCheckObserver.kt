/*
 * Compares the account list's USDT balance with the activation fee and tells the fragment whether
 * activation is affordable.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.MarketStrategyFragment

import java.math.BigDecimal

internal class ActivateCheckObserver(private val fragment: MarketStrategyFragment) :
    (List<Account>) -> Unit {
    override fun invoke(accounts: List<Account>) {
        var usdtBalance = "0"
        // The last USDT account found wins; none leaves zero.
        for (account in accounts) {
            if (account.asset.equals("USDT", ignoreCase = true)) {
                usdtBalance = account.balance.ifEmpty { "0.00" }
            }
        }
        var fee = AppDataCenter.getInstance().activeFee
        if (fee == null || fee.isEmpty()) {
            fee = "120"
        }
        // A balance equal to or above the fee passes: 120 vs 120 gives 0, so true.
        val canActivate = BigDecimal(usdtBalance).compareTo(BigDecimal(fee)) > -1
        fragment.openActivateOrDeposit(canActivate)
    }
}
