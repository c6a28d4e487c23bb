/*
 * Once an SMS code is sent, starts the activity's SMS code countdown, if smsCodeManage exists.
 */
package com.elmevex.royalq.ui.member.vm

import com.elmevex.royalq.ui.member.SecurityVerifyActivity

class SmsCodeSentHandler(
    private val activity: SecurityVerifyActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.smsCodeManage?.startTimer()
    }
}
