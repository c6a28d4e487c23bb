package com.elmevex.royalq.circle

import com.elmevex.royalq.net.HttpUtil

/** The app's API for the circle tests; sign-in is MemberSession.signIn. */
object CircleTestSupport {
    val api get() = HttpUtil.instance.getApiService()
}
