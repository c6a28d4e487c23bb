/*
 * Callback that only closes the verification screen and ignores its Boolean argument.
 */
package com.elmevex.royalq.ui.member.vm

import com.elmevex.royalq.ui.member.SecurityVerifyActivity

class FinishHandler(
    private val activity: SecurityVerifyActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.finish()
    }
}
