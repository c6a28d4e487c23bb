/*
 * Forces a fresh login after security verification. It shows a re-login toast, stops the floating
 * ticker service, wipes the stored user data and announces the change, then clears the activity
 * stack and opens the login screen.
 */
package com.elmevex.royalq.ui.member.vm

import android.content.Intent
import app.event.EventMessage
import app.util.ActivityStack
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.floatwindow.FloatWindowTickerService
import com.elmevex.royalq.ui.member.LoginActivity
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import util.ToastUtil

class ReloginHandler(
    private val activity: SecurityVerifyActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ToastUtil.show(activity, activity.getString(R.string.plz_relogin))
        val serviceIntent = Intent(activity, FloatWindowTickerService::class.java).apply {
            action = "action_float_show"
        }
        activity.stopService(serviceIntent)

        UserDataCenter.getInstance().clearUserData()
        App.post(EventMessage(EventCode.REFRESH_USER))
        // The stack is cleared before LoginActivity starts, so the new login screen is not among
        // the activities being closed.
        ActivityStack.finishAll()
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finish()
    }
}
