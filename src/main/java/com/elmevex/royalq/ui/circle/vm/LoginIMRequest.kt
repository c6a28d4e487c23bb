/*
 * Builds default login info from the IM username and token and calls loginIM. It hands the view
 * model and block to LoginIMCallback, which handles the outcome.
 */
package com.elmevex.royalq.ui.circle.vm

import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.IMKitClient

/**
 * CircleHomepageActivityViewModel#loginIm 的协程块（仅登录部分）。
 * 回调里调用 hideLoading 与外层 block，需持有 viewModel 与 block。
 */
class LoginIMRequest(
    private val imUsername: String,
    private val imToken: String,
    private val viewModel: CircleHomepageActivityViewModel,
    private val block: () -> Unit
) {
    suspend operator fun invoke() {
        val loginInfo = LoginInfo.LoginInfoBuilder.loginInfoDefault(imUsername, imToken).build()
        // The login result reaches the caller only through LoginIMCallback; invoke itself returns
        // nothing about success or failure.
        IMKitClient.loginIM(loginInfo, LoginIMCallback(viewModel, block))
    }
}
