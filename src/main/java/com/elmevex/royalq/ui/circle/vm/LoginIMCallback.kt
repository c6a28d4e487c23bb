/*
 * Both outcomes call hideLoading first. Only onSuccess then runs block, and onError drops its code
 * and message.
 */
package com.elmevex.royalq.ui.circle.vm

import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.login.LoginCallback

/**
 * CircleHomepageActivityViewModel#loginIm 中的 LoginCallback：成功时隐藏 loading 并执行 block，失败时仅隐藏 loading。
 */
class LoginIMCallback(
    private val viewModel: CircleHomepageActivityViewModel,
    private val block: () -> Unit
) : LoginCallback<LoginInfo> {

    override fun onSuccess(data: LoginInfo?) {
        viewModel.hideLoading()
        // block runs after loading is hidden, so anything it shows is not covered by the loading
        // state.
        block()
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        viewModel.hideLoading()
    }
}
