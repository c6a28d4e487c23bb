/*
 * Carries the two native actions the web page asks for. activate fetches the activation fee only
 * while none is cached in AppDataCenter, then fetches the user's accounts, and sets balanceEnough
 * to whether the USDT balance covers the fee. onSupportRequest runs a caller's block once the IM
 * client has an account, logging in with the user's IM credentials first if needed.
 * sendSupportMessage sends a P2P text and, on success, posts the account id to supportMessageSent.
 * observe turns both values into navigation.
 */
package com.elmevex.royalq.ui.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityWebBrowserBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.login.LoginCallback
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.route.XKitRouter
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * H5 页面 JS 桥的原生能力：激活会员（toActive）、联系客服（toSupport）
 */
class WebBrowserActivityViewModel : BaseViewModel<ActivityWebBrowserBinding>() {

    /** USDT 余额是否够付激活费：够则去激活页，不够去充值页 */
    val balanceEnough = MutableLiveData<Boolean>()

    /** 客服消息已发出，值为客服账号 */
    val supportMessageSent = MutableLiveData<String>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Precondition: the activity must be a WebBrowserActivity, or this cast throws
        // ClassCastException.
        val mContext = activity as WebBrowserActivity
        balanceEnough.observe(owner) {
            mContext.openActivateOrDeposit(it)
        }
        supportMessageSent.observe(owner) {
            // The posted account id becomes chat_account_id, so each successful send opens the
            // chat with the account it went to.
            XKitRouter.withKey("imkit://chat/p2pChat.page")
                .withParam("chat_account_id", it)
                .withContext(mContext)
                .navigate()
        }
    }

    /**
     * 查询激活费（activate_cost，默认 120）和 USDT 余额，比较后交给页面跳转
     */
    fun activate() {
        viewModelScope.launch {
            showLoading()
            if (AppDataCenter.getInstance().activeFee.isNullOrEmpty()) {
                // A null at any step of this chain leaves cost null, so nothing is cached and the
                // next activate asks again.
                val cost = request({ apiService.sysConfig("activate_cost") })?.get("data")?.asString
                if (!cost.isNullOrEmpty()) AppDataCenter.getInstance().saveActiveFee(cost)
            }
            val accounts = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) })?.data
            // Loading is hidden before the null check, so a failed accounts request still clears
            // it but posts no value and opens no page.
            hideLoading()
            if (accounts == null) return@launch
            // Case is ignored, so usdt matches; with no USDT account the balance is null and
            // counts as 0 below.
            val balance = accounts.firstOrNull { it.asset.equals("USDT", ignoreCase = true) }?.balance
            val fee = AppDataCenter.getInstance().activeFee.let { if (it.isNullOrEmpty()) "120" else it }
            // Example: balance "100.5" against the default fee "120" gives false, so the page goes
            // to deposit. BigDecimal comparison ignores scale, so "120.00" against "120" gives
            // true.
            balanceEnough.value = BigDecimal(if (balance.isNullOrEmpty()) "0" else balance) >= BigDecimal(fee)
        }
    }

    /**
     * 客服请求前确保已登录云信：已登录直接执行，否则用用户的 im_username / im_token 登录后执行
     */
    fun onSupportRequest(block: () -> Unit) {
        // Any non-empty current account counts as logged in, and block then runs at once on the
        // calling thread.
        if (!NIMClient.getCurrentAccount().isNullOrEmpty()) {
            block.invoke()
            return
        }
        val user = UserDataCenter.getInstance().user
        val imUsername = user?.im_username
        val imToken = user?.im_token
        // Missing credentials end here silently: no loading is shown and block never runs.
        if (imUsername.isNullOrEmpty() || imToken.isNullOrEmpty()) return
        showLoading()
        val loginInfo = LoginInfo.LoginInfoBuilder.loginInfoDefault(imUsername, imToken).build()
        IMKitClient.loginIM(loginInfo, object : LoginCallback<LoginInfo> {
            override fun onSuccess(data: LoginInfo?) {
                hideLoading()
                block.invoke()
            }

            // A failed login only hides the loading; block is never run.
            override fun onError(errorCode: Int, errorMsg: String?) {
                hideLoading()
            }
        })
    }

    /**
     * 以文本消息把 H5 带来的内容发给客服账号，发送后打开与客服的单聊页
     */
    fun sendSupportMessage(accountId: String, message: String) {
        val imMessage = MessageBuilder.createTextMessage(accountId, SessionTypeEnum.P2P, message)
        ChatRepo.sendMessage(imMessage, false, object : FetchCallback<Void> {
            override fun onSuccess(param: Void?) {
                // postValue works from whichever thread the callback comes on and delivers on the
                // main thread.
                supportMessageSent.postValue(accountId)
            }

            // A failed or throwing send posts nothing, so no chat page opens.
            override fun onFailed(code: Int) {}

            override fun onException(exception: Throwable?) {}
        })
    }
}
