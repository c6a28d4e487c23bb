/*
 * Backs the user's profile screen by calling the API service inside viewModelScope and writing
 * results into LiveData fields, which observe() turns into MineFragment UI updates or activity
 * launches. Each load method calls request(), and a non-null result updates either a LiveData
 * field, the cached user in UserDataCenter, or both. The cached user is shared state: activation,
 * auto-renew and display-setting calls change it and then persist it with saveUser(). observe()
 * must be called with a MineFragment, since it casts the fragment before registering observers.
 */
package com.elmevex.royalq.ui.home.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentMineBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.ArticleDetailsActivity
import com.elmevex.royalq.ui.circle.CircleApplyActivity
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.ui.home.MineFragment
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.member.model.UserBean
import kotlinx.coroutines.launch
import java.util.Locale

class MineFragmentViewModel : BaseViewModel<FragmentMineBinding>() {
    val userLiveData = MutableLiveData<UserBean>()
    val activateResult = MutableLiveData<Boolean>()
    val circleListLiveData = MutableLiveData<List<Circle>>()
    val articleLiveData = MutableLiveData<CircleArticle>()
    /**
     * The first value is the showConfirmDialog flag passed to checkBalanceEnoughToActivate, and
     * the second is the account list used to find the USDT balance.
     */
    val balanceResult = MutableLiveData<Pair<Boolean, List<Account>>>()
    val autoRenewResult = MutableLiveData<Boolean>()

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast throws ClassCastException for any other Fragment type.
        val mContext = fragment as MineFragment
        userLiveData.observe(owner) {
            mContext.refreshUserInfo()
        }
        activateResult.observe(owner) {
            mContext.refreshUserLevelBadge()
        }
        circleListLiveData.observe(owner) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            // Only the first circle is used. A "join" status (in any letter case) or owning the
            // circle opens its homepage; otherwise the apply screen opens with the circle.
            if ((it[0].joinStatus?.lowercase(Locale.ROOT) == "join") || (it[0].userId == UserDataCenter.getInstance().user?.id)) {
                CircleHomepageActivity.LAUNCHER.start(mContext.requireContext(), it[0].id)
            } else {
                CircleApplyActivity.launcher.launchWithCircle(mContext.requireContext(), it[0])
            }
        }
        articleLiveData.observe(owner) {
            ArticleDetailsActivity.start(
                mContext.requireContext(), it.id, it.gid, it,
                null
            )
        }
        balanceResult.observe(owner) { pair ->
            var usdtBlance = "0"
            // If several accounts have asset USDT (in any letter case), the last one wins; with
            // none, the balance stays "0".
            pair.second.forEach {
                if (it.asset.equals("USDT", true)) {
                    usdtBlance = it.balance.ifEmpty { "0.00" }
                }
            }
            // Falls back to "120" when no fee is cached, matching the default saved by
            // checkBalanceEnoughToActivate.
            val activeFee = AppDataCenter.getInstance().activeFee.let {
                if (it.isNullOrEmpty()) "120" else it
            }
            // A compareTo result above -1 means the balance is at least the fee: a balance
            // "120.00" against fee "120" gives 0, so true; "119.99" gives -1, so false. A balance
            // string that is not a number makes toBigDecimal throw.
            mContext.showActivationPrompt(
                pair.first, usdtBlance.toBigDecimal().compareTo(activeFee.toBigDecimal()) > -1
            )

        }
        // Besides refreshing the badge, this posts an app-wide event so other screens showing the
        // expiry can refresh.
        autoRenewResult.observe(owner) {
            mContext.refreshUserLevelBadge()
            App.post(EventMessage(EventCode.REFRESH_EXPIRE_SHOW))
        }
    }

    // Loads the activation fee when it is not cached yet, then fetches the account balances
    fun checkBalanceEnoughToActivate(showConfirmDialog: Boolean) {
        viewModelScope.launch {
            var activeFee = AppDataCenter.getInstance().activeFee
            if (activeFee.isNullOrEmpty()) {
                // The server value is stored only when present and non-empty; otherwise "120" is
                // cached, so this request is skipped on later calls.
                val cost = request({ apiService.sysConfig("activate_cost") })
                var activeFee = "120"
                cost?.get("data")?.asString?.takeIf { it.isNotEmpty() }?.let { activeFee = it }
                AppDataCenter.getInstance().saveActiveFee(activeFee)
            }
            // The second argument false is passed here and in updateAccountDisplay, while the
            // other calls use request's default.
            val response = request({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            }, false)
            response?.let {
                // it.data!! throws if the response has no data.
                balanceResult.value = Pair(showConfirmDialog, it.data!!)
            }
        }
    }

    /**
     * Copies level, expiry, renewal and related fields from the activation response onto the
     * cached user, persists it, then signals activateResult. If no user is cached, nothing is
     * copied, but saveUser still runs and the signal still fires.
     */
    fun loadActivate() {
        viewModelScope.launch {
            val result = request({
                apiService.getActivate()
            })
            result?.let {
                UserDataCenter.getInstance().user?.let { bean ->
                    with(result.data) {
                        bean.userLevel = level
                        bean.expireAt = expireAt
                        bean.autoRenew = autoRenew
                        bean.missReward = missReward
                        bean.instructor = instructor ?: ""
                        bean.studentTime = studentTime
                        bean.canJoinCount = canJoinCount
                    }
                }
                UserDataCenter.getInstance().saveUser()
                activateResult.value = true
            }
        }
    }

    /**
     * Before storing the fetched user, copies these fields from the currently cached user over the
     * server values, so the local values win. With no cached user they become null, except
     * missReward, which becomes "".
     */
    fun loadUserInfo() {
        viewModelScope.launch {
            val result = request({
                apiService.getCurrentUser()
            })
            result?.let {
                with(result.data) {
                    val user = UserDataCenter.getInstance().user
                    inviteCodeShare = user?.inviteCodeShare
                    userLevel = user?.userLevel
                    expireAt = user?.expireAt
                    autoRenew = user?.autoRenew
                    missReward = user?.missReward ?: ""
                    instructor = user?.instructor
                    canJoinCount = user?.canJoinCount
                    inviterImUsername = user?.inviterImUsername
                    inviterCode = user?.inviterCode
                    inviterNickname = user?.inviterNickname
                    instructorImUsername = user?.instructorImUsername
                    instructorNickname = user?.instructorNickname
                }
                // setUser replaces the cached user, so the copying above must happen first or the
                // local values would be lost.
                UserDataCenter.getInstance().setUser(result.data)
                userLiveData.value = it.data!!
            }
        }
    }

    /**
     * Only the first item of the returned list is used by the observer, which ignores a null or
     * empty list.
     */
    fun loadCircleList(id: String) {
        showLoading()
        viewModelScope.launch {
            val result = request({
                apiService.circleList(0, 1, null, null, null, null, null, null, null, id)
            })
            result?.let {
                // it.data?.list may be null, which the observer treats as empty.
                circleListLiveData.value = it.data?.list
            }
            hideLoading()
        }
    }

    fun loadArticleDetail(id: String) {
        showLoading()
        viewModelScope.launch {
            val result = request({
                apiService.getArticleDetail(id)
            })
            result?.let {
                articleLiveData.value = it.data!!
            }
            hideLoading()
        }
    }

    /**
     * Sends {"info": {"accountEyes": display}} to the settings endpoint; on success it mirrors the
     * value into user.props.info, creating the map if it is null.
     */
    fun updateAccountDisplay(display: String) {
        showLoading()
        viewModelScope.launch {
            val info = JsonObject().apply {
                addProperty("accountEyes", display)
            }
            val tmp = JsonObject().apply {
                add("info", info)
            }
            request({
                apiService.updateSetting(tmp)
            }, false)?.let {
                UserDataCenter.getInstance().user?.let { user ->
                    if (user.props?.info == null) {
                        user.props?.info = hashMapOf()
                    }
                    user.props?.info?.put("accountEyes", display)
                }
                UserDataCenter.getInstance().saveUser()
            }
            hideLoading()
        }
    }

    /**
     * After the server accepts the change, the cached user's autoRenew is set and saved before
     * autoRenewResult fires, so observers read the updated value.
     */
    fun updateAutoRenew(value: Boolean) {
        showLoading()
        viewModelScope.launch {
            val json = JsonObject().apply {
                addProperty("autoRenew", value)
            }
            request({
                apiService.setAutoRenew(json)
            })?.let {
                UserDataCenter.getInstance().user?.let { user ->
                    user.autoRenew = value
                }
                UserDataCenter.getInstance().saveUser()
                autoRenewResult.value = true
            }
            hideLoading()
        }
    }

}
