/*
 * After a Telegram code is sent, starts the activity's Telegram code countdown, if
 * telegramCodeManage exists.
 */
package com.elmevex.royalq.ui.member.vm

import com.elmevex.royalq.ui.member.SecurityVerifyActivity

class TelegramCodeSentHandler(
    private val activity: SecurityVerifyActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.telegramCodeManage?.startTimer()
    }
}
