/*
 * Boolean callback bound to one activity; false leaves the service untouched.
 */
package com.elmevex.royalq.ui.market.vm

import android.content.Intent
import com.elmevex.royalq.ui.floatwindow.FloatWindowTickerService
import com.elmevex.royalq.ui.market.SymbolManageActivity

/** 为真时拉起悬浮窗服务并发送更新动作。 */
internal class FloatServiceStarter(private val activity: SymbolManageActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            // If the service already runs, startService just redelivers this intent instead of
            // creating another instance.
            activity.startService(Intent(activity, FloatWindowTickerService::class.java).apply {
                action = "action_float_update"
            })
        }
    }
}
