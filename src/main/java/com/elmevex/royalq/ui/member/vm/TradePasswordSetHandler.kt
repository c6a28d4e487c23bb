/*
 * After the trade password is set and verified, shows a success toast, closes the set-password
 * screen if it is open, then closes the verification screen.
 */
package com.elmevex.royalq.ui.member.vm

import app.util.ActivityStack
import com.elmevex.royalq.R
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.elmevex.royalq.ui.member.SetTradePasswordActivity
import util.ToastUtil

class TradePasswordSetHandler(
    private val activity: SecurityVerifyActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ToastUtil.show(activity, activity.getString(R.string.set_trade_pwd_success))
        ActivityStack.findActivity(SetTradePasswordActivity::class.java)?.finish()
        activity.finish()
    }
}
