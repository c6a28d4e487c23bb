/*
 * Keeps the signed-in user's IM session and IM profile in step with the app account, and decides
 * whether the user's USDT balance covers the activation fee. checkBalanceEnoughToActivate loads
 * the fee and the account list, then posts them to accountsResult. The observer registered in
 * observe reads that value, compares USDT with the fee and opens the fragment's balance dialog.
 * ensureImLogin gates a caller's action on an IM session, logging in first when needed and then
 * syncing the profile through updateImUserInfo. The fee is shared through AppDataCenter, where
 * checkBalanceEnoughToActivate caches it and the observer reads it back.
 */
package com.elmevex.royalq.ui.home.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.login.LoginCallback
import com.netease.yunxin.kit.corekit.im.model.UserField
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.im.repo.CommonRepo
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentMessageBinding
import com.elmevex.royalq.net.model.ApiResult
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.home.MessageFragment
import com.elmevex.royalq.ui.member.model.Account
import kotlinx.coroutines.launch

class MessageFragmentViewModel: BaseViewModel<FragmentMessageBinding>() {


    /**
     * The first value is the caller's forGroupChat flag and the second is the account list;
     * checkBalanceEnoughToActivate is the only writer and the observer in observe the only reader.
     */
    private val accountsResult = MutableLiveData<Pair<Boolean, List<Account>>>()

    /**
     * block runs only once an IM session exists: at once when NIMClient reports a current account,
     * otherwise after a successful login; with missing credentials or a failed login it never runs
     * and the caller is not told.
     */
    fun ensureImLogin(block: () -> Unit) {
        val user = UserDataCenter.getInstance().user
        val imId = user?.im_username
        val token = user?.im_token
        val account = NIMClient.getCurrentAccount()
        if (!account.isNullOrEmpty()) {
            block()
            return
        }
        // Returns before showLoading, so no spinner appears when credentials are absent.
        if (imId.isNullOrEmpty() || token.isNullOrEmpty()) return

        showLoading()
        viewModelScope.launch {
            IMKitClient.loginIM(
                LoginInfo.LoginInfoBuilder.loginInfoDefault(imId, token).build(),
                object : LoginCallback<LoginInfo>{
                    override fun onSuccess(info: LoginInfo?) {
                        hideLoading()
                        updateImUserInfo()
                        block()
                    }

                    // A failed login only clears the spinner; block is dropped.
                    override fun onError(code: Int, errorMsg: String) {
                        hideLoading()
                    }

                }
            )
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val lifecycleOwner = owner
        // The cast throws ClassCastException unless the fragment is a MessageFragment.
        val f = fragment as MessageFragment

        accountsResult.observe(lifecycleOwner) { result ->
            var currentUSDT = "0"
            // If several USDT entries exist the last one wins; with none the balance stays "0".
            result.second.forEach { a ->
                if (a.asset.equals("USDT", ignoreCase = true)) {
                    currentUSDT = a.balance.ifEmpty { "0.00" }
                }
            }
            // Fall back to the default activation fee when none is cached
            val fee = AppDataCenter.getInstance().activeFee.orEmpty().ifEmpty {
               "120"
            }
            // The test means balance >= fee: with balance 150 and fee 120, compareTo gives 1;
            // equal values give 0; both pass the > -1 test, while 100 against 120 gives -1 and
            // fails.
            f.showBalanceActionDialog(result.first, currentUSDT.toBigDecimal().compareTo(fee.toBigDecimal()) > -1)
        }
    }

    fun checkBalanceEnoughToActivate(forGroupChat: Boolean) {
        viewModelScope.launch {
            var fee = AppDataCenter.getInstance().activeFee
            // The fee is fetched only when nothing is cached, and the "120" fallback is saved too,
            // so later calls reuse whichever value was stored.
            if (fee.isNullOrEmpty()){
                fee = request<JsonObject>({
                    apiService.sysConfig("activate_cost")
                })?.get("data")?.asString.orEmpty().ifEmpty {
                    "120"
                }
                AppDataCenter.getInstance().saveActiveFee(fee)
            }
            val accounts = request<ApiResult<List<Account>>>({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            }, false)
            if (accounts != null) {
                // The first value carries the caller's forGroupChat flag through to the
                // observer. Nothing is posted when the request returns null, so no dialog opens on
                // failure.
                accountsResult.value = Pair(forGroupChat, accounts.data!!)
            }

        }
    }

    /**
     * Compares the IM profile with the app nickname and an avatar address built from the user id,
     * returning before showLoading when both already match.
     */
    fun updateImUserInfo() {
        viewModelScope.launch {
            val user = UserDataCenter.getInstance().user
            if (user?.im_username.isNullOrEmpty()) return@launch
            val udi = IMKitClient.getUserInfo() ?: return@launch
            val name = udi.name
            val metaAvatar = "https://api.app.example/sso/users/image?user_id=${user!!.id}"
            if (name == user.nickname && udi.avatar == metaAvatar) return@launch
            showLoading()
            // Holds Name, Avatar or both, only the fields that differ.
            val map = HashMap<UserField, Any?>(1)
            if (udi.name != user.nickname) {
                map[UserField.Name] = user.nickname
            }
            if (udi.avatar != metaAvatar) {
                map[UserField.Avatar] = metaAvatar
            }
            // Every callback path hides the loading shown above.
            CommonRepo.updateUserInfo(map, object : FetchCallback<Void> {
                override fun onSuccess(result: Void?) {
                    hideLoading()
                }

                override fun onFailed(code: Int) {
                    hideLoading()
                }

                override fun onException(e: Throwable?) {
                    hideLoading()
                }

            })
        }
    }
}
