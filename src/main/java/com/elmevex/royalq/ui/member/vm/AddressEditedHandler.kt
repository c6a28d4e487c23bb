package com.elmevex.royalq.ui.member.vm

import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.member.AddAddressActivity
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import app.util.ActivityStack
import app.event.EventMessage
import util.ToastUtil

/**
 * Same steps as AddressAddedHandler: toast, post REFRESH_ADDRESS, close the add-address screen if
 * present, then close this screen.
 */
internal class AddressEditedHandler(private val mContext: SecurityVerifyActivity) :
    Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
        ToastUtil.show(mContext, mContext.getString(R.string.success))
        App.post(EventMessage(EventCode.REFRESH_ADDRESS))
        ActivityStack.findActivity(AddAddressActivity::class.java)?.finish()
        mContext.finish()
    }
}
