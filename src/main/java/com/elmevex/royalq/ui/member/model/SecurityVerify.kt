/*
 * Gathers the actions that require a security check as string constants; Action lets lint flag a
 * String parameter given any value not listed.
 */
package com.elmevex.royalq.ui.member.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention.SOURCE

object SecurityVerify {

    const val ADD_ADDRESS = "ADD_ADDRESS"

    const val EDIT_ADDRESS = "EDIT_ADDRESS"

    const val WHITELIST = "WHITELIST"

    /**
     * This constant and RESET_TRADE_PWD carry strings that differ from their names, so compare
     * against the value, not the name.
     */
    const val CHANGE_PASSWORD = "UPDATE_PASSWORD"

    const val RESET_TRADE_PWD = "UPDATE_TRADE_PWD"

    const val CHANGE_MOBILE = "CHANGE_MOBILE"

    const val UNBIND_MOBILE = "UNBIND_MOBILE"

    const val BIND_MOBILE = "BIND_MOBILE"

    const val UNBIND_GOOGLE = "UNBIND_GOOGLE"

    const val RESET_EMAIL = "RESET_EMAIL"

    const val SET_QUESTION = "SET_QUESTION"

    const val DISMISS_CIRCLE = "DISMISS_CIRCLE"

    const val CLOSE_TELEGRAM_WITHDRAW = "CLOSE_TELEGRAM_WITHDRAW"

    const val UNBIND_API = "UNBIND_API"

    const val STRATEGY_MIGRATE = "STRATEGY_MIGRATE"

    const val WITHDRAW = "WITHDRAW"

    /**
     * With SOURCE retention, Action is dropped from compiled classes; only lint checks it, and at
     * runtime any string still passes.
     */
    @Retention(SOURCE)
    @StringDef(ADD_ADDRESS, DISMISS_CIRCLE, EDIT_ADDRESS, CHANGE_MOBILE, CHANGE_PASSWORD,
            RESET_TRADE_PWD, RESET_EMAIL, UNBIND_MOBILE, BIND_MOBILE, UNBIND_GOOGLE, SET_QUESTION,
            CLOSE_TELEGRAM_WITHDRAW, UNBIND_API, STRATEGY_MIGRATE, WHITELIST, WITHDRAW)
    annotation class Action
}
