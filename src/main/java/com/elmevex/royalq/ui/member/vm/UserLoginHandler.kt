/*
 * Finishes verification in one of two ways. With a user, it stores the account, token and user and
 * closes every activity. It then applies the user's language and opens the welcome screen on this
 * user's first login, or the main screen otherwise. With null, it marks the stored user's question
 * as verified, saves it and closes the question setup and verification screens.
 */
package com.elmevex.royalq.ui.member.vm

import android.content.Intent
import app.util.ActivityStack
import app.util.LanguageManager
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.WelcomeActivity
import com.elmevex.royalq.ui.member.QuestionSetActivity
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.elmevex.royalq.ui.member.model.UserBean

class UserLoginHandler(
    private val activity: SecurityVerifyActivity
) : (UserBean?) -> Unit {
    override fun invoke(p1: UserBean?) {
        if (p1 != null) {
            p1.is_verify_question = true
            UserDataCenter.getInstance().also {
                it.setAccount(p1.username)
                it.setToken(p1.token)
                it.setUser(p1)
            }
            val id = p1.id
            val firstLogin =
                DataStoreHelper.getBoolean("${id}_SP_FIRST_LOGIN", true)
            ActivityStack.finishAll()
            UserDataCenter.getInstance().user?.props?.lang?.let {
                LanguageManager.setLanguage(it)
            }
            if (firstLogin) {
                DataStoreHelper.putBoolean("${id}_SP_FIRST_LOGIN", false)
                activity.startActivity(Intent(activity, WelcomeActivity::class.java))
            } else {
                activity.startActivity(Intent(activity, MainActivity::class.java))
            }
            activity.finish()
        } else {
            UserDataCenter.getInstance().user?.is_verify_question = true

            UserDataCenter.getInstance().saveUser()
            ActivityStack.findActivity(QuestionSetActivity::class.java)?.finish()
            activity.finish()
        }
    }
}
