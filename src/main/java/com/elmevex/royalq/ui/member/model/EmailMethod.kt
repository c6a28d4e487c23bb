/*
 * Holds string constants for email methods; each value is spelled exactly as its constant's name.
 */
package com.elmevex.royalq.ui.member.model

object EmailMethod {
    const val REGISTER = "REGISTER"
    const val LOGIN_AUTH = "LOGIN_AUTH"
    const val API_BIND = "API_BIND"
    const val FORGOT_PASSWORD = "FORGOT_PASSWORD"

    const val EMAIL_AUTH = "EMAIL_AUTH"
    const val GOOGLE_BIND = "GOOGLE_BIND"
    const val CHANGE_EMAIL = "CHANGE_EMAIL"
}
