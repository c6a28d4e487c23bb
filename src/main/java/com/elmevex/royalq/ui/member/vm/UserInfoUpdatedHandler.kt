package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import app.event.EventMessage
import util.ToastUtil

internal class UserInfoUpdatedHandler(private val mContext: SecurityVerifyActivity) :
    Function1<JsonObject, Unit> {
    override fun invoke(it: JsonObject) {
        ToastUtil.show(mContext, mContext.getString(R.string.success))
        // Only one refresh is posted: a present "white" flag wins over "telBotWithdrawCheck", and
        // with neither present nothing is posted.
        if (it.get("info")?.asJsonObject?.get("white")?.asBoolean != null) {
            App.post(EventMessage(EventCode.REFRESH_WHITELIST))
        } else if (it.get("info")?.asJsonObject?.get("telBotWithdrawCheck")?.asBoolean != null) {
            App.post(EventMessage(EventCode.REFRESH_TELEGRAM_WITHDRAW))
        }
        // This screen closes whether or not a refresh event was posted.
        mContext.finish()
    }
}
