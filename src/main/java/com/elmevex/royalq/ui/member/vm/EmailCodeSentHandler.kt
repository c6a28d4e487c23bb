/*
 * Runs once an email code is sent: it shows a toast and starts the activity's email code
 * countdown.
 */
package com.elmevex.royalq.ui.member.vm

import com.elmevex.royalq.R
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import util.ToastUtil

class EmailCodeSentHandler(
    private val activity: SecurityVerifyActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ToastUtil.show(activity, activity.getString(R.string.send_email_code_success))
        // No countdown starts when emailCodeManage is null.
        activity.emailCodeManage?.startTimer()
    }
}
