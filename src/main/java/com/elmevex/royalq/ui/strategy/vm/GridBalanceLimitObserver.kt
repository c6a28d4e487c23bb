package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.GridStrategyActivity
import java.math.BigDecimal

internal class GridBalanceLimitObserver(
    private val activity: GridStrategyActivity
) : Function1<List<Account>, Unit> {

    override fun invoke(accounts: List<Account>) {
        var balanceRaw = "0"
        // If several USDT entries exist, the last one wins; with none, the balance stays "0".
        for (account in accounts) {
            if (account.asset.equals("USDT", true)) {
                balanceRaw = account.balance
            }
        }
        // An empty balance string would make BigDecimal throw, so it is replaced with "0.00".
        val balanceZero = balanceRaw.isEmpty()
        if (balanceZero) {
            balanceRaw = "0.00"
        }

        // Falls back to 120 when no activation threshold is configured
        val minActiveRaw = AppDataCenter.getInstance().activeFee
            ?.takeIf { it.isNotEmpty() }
            ?: "120"

        // Equal to the threshold counts as sufficient, e.g. balance 120 against 120.
        val sufficient = BigDecimal(balanceRaw) >= BigDecimal(minActiveRaw)
        activity.activateOrDeposit(sufficient)
    }
}
