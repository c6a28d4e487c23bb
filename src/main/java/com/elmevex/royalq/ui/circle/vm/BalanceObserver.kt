/*
 * Finds the USDT account's balance, compares it with the activation fee from AppDataCenter, and
 * passes the pair's first flag plus the result to the activity's promptActivateOrDeposit.
 */
package com.elmevex.royalq.ui.circle.vm

import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.member.model.Account
import java.math.BigDecimal

/**
 * CircleHomepageActivityViewModel#observe 中账户余额的观察逻辑：USDT 余额不低于激活费用（默认 120）时为 true
 */
class BalanceObserver(
    private val activity: CircleHomepageActivity
) {

    operator fun invoke(data: Pair<Boolean, List<Account>>) {
        var balance = "0"
        // If several accounts are USDT, the last one wins; with none, the balance stays "0".
        for (account in data.second) {
            if (account.asset.equals("USDT", ignoreCase = true)) {
                balance = account.balance
                if (balance.isEmpty()) {
                    balance = "0.00"
                }
            }
        }
        var init = AppDataCenter.getInstance().activeFee
        if (init.isNullOrEmpty()) {
            init = "120"
        }
        // A compareTo result above -1 means greater or equal: 120 against a fee of 120 gives 0 and
        // true, while 119.99 gives -1 and false.
        activity.promptActivateOrDeposit(
            data.first,
            BigDecimal(balance).compareTo(BigDecimal(init)) > -1
        )
    }
}
