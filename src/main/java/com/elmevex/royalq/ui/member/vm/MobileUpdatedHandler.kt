package com.elmevex.royalq.ui.member.vm

import com.elmevex.royalq.ui.member.ChangeMobileActivity
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import app.util.ActivityStack

/**
 * Observer that closes the mobile-change screen, if still on the stack, and then this verification
 * screen; the emitted value is ignored.
 */
internal class MobileUpdatedHandler(private val mContext: SecurityVerifyActivity) :
    Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
        ActivityStack.findActivity(ChangeMobileActivity::class.java)?.finish()
        mContext.finish()
    }
}
