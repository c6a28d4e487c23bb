/*
 * Callback that takes the verification result as a JSON string. It saves the bound exchange and
 * broadcasts a refresh, then closes the API bind screen if it is still open, and finally the
 * verification screen.
 */
package com.elmevex.royalq.ui.member.vm

import app.event.EventMessage
import app.util.ActivityStack
import com.elmevex.royalq.App
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.member.ApiBindActivity
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import org.json.JSONObject

class ApiBindSuccessHandler(
    private val activity: SecurityVerifyActivity
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // JSONObject throws JSONException on malformed input, and then none of the steps below
        // run.
        val json = JSONObject(p1)
        val exchange = json.optString("exchange")
        UserDataCenter.getInstance().saveExchangeApi(exchange, null)
        App.post(EventMessage(EventCode.REFRESH_EXCHANGE_API))

        ActivityStack.findActivity(ApiBindActivity::class.java)?.finish()
        activity.finish()
    }
}
