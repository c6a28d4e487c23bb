/*
 * Picks the USDT balance from the observed account list and passes openActivateOrDeposit whether
 * it covers the activation fee.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.HedgedStrategyActivity
import java.math.BigDecimal

internal class ObserveBalanceCheck(private val activity: HedgedStrategyActivity) :
    (List<Account>) -> Unit {
    override fun invoke(balances: List<Account>) {
        var usdtAmount = "0"
        // A later USDT entry overwrites an earlier one; with none, the amount stays 0.
        balances.forEach {
            if (it.asset.equals("USDT", true))
                usdtAmount = if (it.balance.isEmpty()) "0.00" else it.balance
        }
        // Without a configured activation fee, 120 is required
        var feeAmount = AppDataCenter.getInstance().activeFee
        if (feeAmount.isNullOrEmpty()) feeAmount = "120"
        // Greater than -1 means the balance is at least the fee: 120.00 against 120 compares as 0,
        // giving true.
        activity.openActivateOrDeposit(
            BigDecimal(usdtAmount).compareTo(
                BigDecimal(
                    feeAmount
                )
            ) > -1
        )
    }
}
