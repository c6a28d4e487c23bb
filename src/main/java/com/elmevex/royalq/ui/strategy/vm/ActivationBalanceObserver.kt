package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.StrategyPositionFragment
import java.math.BigDecimal

class ActivationBalanceObserver(
    private val fragment: StrategyPositionFragment,
) : (List<Account>) -> Unit {
    override fun invoke(value: List<Account>) {
        // The last USDT account in the list decides the balance
        val balanceString = value.lastOrNull {
            it.asset.equals("USDT", true)
        }?.let { account ->
            if (account.balance.isEmpty()) "0.00"
            else account.balance
        } ?: "0"
        // Fall back to 120 when no activation fee is set
        fragment.verifyActivation(
            BigDecimal(balanceString) >= (AppDataCenter.getInstance().activeFee
                ?.takeIf { it.isNotEmpty() }
                ?: "120").toBigDecimal(),
        )
    }
}
