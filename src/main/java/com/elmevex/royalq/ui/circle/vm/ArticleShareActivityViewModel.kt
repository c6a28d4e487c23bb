/*
 * Backs the article share screen: it fetches an article, an invite code and an invite host through
 * apiService, and can send an image file to a recent IM contact. Fetched values go into three
 * private LiveData fields, and observe routes each one into the ArticleShareActivity, which then
 * rebinds the article or its QR codes. Each loader pairs showLoading with hideLoading around its
 * coroutine. loginIm runs the given callback at once if a NIM account is already active, and
 * otherwise logs in with the stored IM credentials first.
 */
package com.elmevex.royalq.ui.circle.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.login.LoginCallback
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityArticleShareBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.ArticleShareActivity
import com.elmevex.royalq.ui.circle.model.CircleArticle
import kotlinx.coroutines.launch
import java.io.File

class ArticleShareActivityViewModel : BaseViewModel<ActivityArticleShareBinding>() {
    private val article = MutableLiveData<CircleArticle>()
    private val inviteHost = MutableLiveData<String>()
    private val inviteCode = MutableLiveData<JsonObject>()

    fun loadArticle(id: String) {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getArticleDetail(id) })
            // A null result leaves article unchanged and goes straight to hideLoading.
            result?.let { article.value = it.data!! }
            hideLoading()
        }
    }

    fun forwardImage(recentContact: RecentContact, imageFilePath: String) {
        showLoading()
        viewModelScope.launch {
            val imMessage = MessageBuilder.createImageMessage(recentContact.contactId, recentContact.sessionType, File(imageFilePath))
            // All three callbacks only hide the loading indicator, so the send outcome is never
            // published to the activity.
            ChatRepo.sendMessage(imMessage, false, object : FetchCallback<Void> {
                override fun onSuccess(data: Void?) {
                    hideLoading()
                }

                override fun onFailed(code: Int) {
                    hideLoading()
                }

                override fun onException(exception: Throwable?) {
                    hideLoading()
                }
            })
        }
    }

    fun loadInviteCode() {
        showLoading()
        viewModelScope.launch {
            val inviteCodeResult = request({ apiService.getInviteCode() })
            inviteCodeResult?.let {
                // The code is written onto the cached user and saved through setUser before
                // inviteCode emits.
                val code = inviteCodeResult.data.get("invite_code").asString
                val userBean = UserDataCenter.getInstance().user
                userBean?.inviteCodeShare = code
                userBean?.let { UserDataCenter.getInstance().setUser(it) }
                inviteCode.value = inviteCodeResult.data!!
            }
            hideLoading()
        }
    }

    fun loadInviteHost() {
        // Only show loading when no invite host is cached yet
        val loading = AppDataCenter.getInstance().inviteHost.isNullOrEmpty()
        if (loading) {
            showLoading()
        }
        viewModelScope.launch {
            val inviteHostResult = request({ apiService.getHost() })
            inviteHostResult?.let {
                inviteHost.value = inviteHostResult.data!!
            }
            // The flag is read once at the start, so hideLoading only runs when showLoading did,
            // even if the cache is filled while the request runs.
            if (loading) {
                hideLoading()
            }
        }
    }

    fun loginIm(block: () -> Unit) {
        var accountUserBean = UserDataCenter.getInstance().user
        val imUsername = accountUserBean?.im_username
        val imToken = UserDataCenter.getInstance().user?.im_token
        var currentAccount = NIMClient.getCurrentAccount()
        // An active NIM session skips the login and runs block immediately.
        if (!currentAccount.isNullOrEmpty()) {
            block.invoke()
            return
        }
        // If either credential is missing, the method returns without running block and without
        // showing loading.
        if (imUsername.isNullOrEmpty() || imToken.isNullOrEmpty()) {
            return
        } else {
            showLoading()
        }
        viewModelScope.launch {
            var loginInfo =
                LoginInfo.LoginInfoBuilder.loginInfoDefault(imUsername, imToken).build()
            // block runs only after a successful login; onError just clears the loading indicator.
            IMKitClient.loginIM(loginInfo, object : LoginCallback<LoginInfo?> {
                override fun onSuccess(data: LoginInfo?) {
                    hideLoading()
                    block.invoke()
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    hideLoading()
                }
            })
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws for any activity other than ArticleShareActivity.
        val mContext = (activity as ArticleShareActivity)
        article.observe(owner, Observer {
            mContext.article = it
            mContext.bindArticleData()
        })
        inviteHost.observe(owner, Observer {
            // Saving the host here fills the cache that the next loadInviteHost checks to decide
            // whether to show loading; both QR codes are then rebuilt.
            AppDataCenter.getInstance().saveInviteHost(it)
            mContext.loadArticleQrCode()
            mContext.bindInviteQrCode()
        })
        inviteCode.observe(owner, Observer {
            // A new invite code rebuilds only the invite QR code, not the article one.
            mContext.bindInviteQrCode()
        })
    }
}
