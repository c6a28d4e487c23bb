/*
 * After a circle action passes security verification, shows a success toast and closes the circle
 * settings screen, the circle homepage and the verification screen.
 */
package com.elmevex.royalq.ui.member.vm

import app.util.ActivityStack
import com.elmevex.royalq.R
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.CircleSettingActivity
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import util.ToastUtil

class CircleSuccessHandler(
    private val activity: SecurityVerifyActivity
) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored.
     */
    override fun invoke(p1: Boolean) {
        ToastUtil.show(activity, activity.getString(R.string.success))
        ActivityStack.findActivity(CircleSettingActivity::class.java)?.finish()
        ActivityStack.findActivity(CircleHomepageActivity::class.java)?.finish()
        activity.finish()
    }
}
