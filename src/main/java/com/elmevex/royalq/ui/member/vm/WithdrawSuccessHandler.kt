/*
 * After a withdrawal passes security verification, shows a success toast and closes the withdraw
 * and transfer screens if they are open, then the verification screen. The JsonObject argument is
 * not read.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject
import app.util.ActivityStack
import com.elmevex.royalq.R
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.elmevex.royalq.ui.member.TransferActivity
import com.elmevex.royalq.ui.member.WithdrawActivity
import util.ToastUtil

class WithdrawSuccessHandler(
    private val activity: SecurityVerifyActivity
) : (JsonObject) -> Unit {
    override fun invoke(p1: JsonObject) {
        ToastUtil.show(activity, activity.getString(R.string.withdraw_success))
        //关闭Withdraw相关页面
        ActivityStack.findActivity(WithdrawActivity::class.java)?.finish()
        ActivityStack.findActivity(TransferActivity::class.java)?.finish()
        activity.finish()
    }
}
