/*
 * Drives the circle homepage screen by running network, gRPC and IM requests and publishing each
 * result into its own MutableLiveData field. Most public methods call showLoading, run a request
 * inside viewModelScope and call hideLoading when it finishes. observe links every field to a
 * handler on CircleHomepageActivity, and some handlers start further calls. A created team leads
 * to bindTeamId, a successful disband leads to unBindTeamId, and an open star sync set leads to
 * getStarProfitList. Screen state is shared only through these LiveData fields and the inherited
 * binding.
 */
package com.elmevex.royalq.ui.circle.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.model.CreateTeamResult
import com.netease.nimlib.sdk.team.model.Team
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityCircleHomepageBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.ui.circle.model.CircleMember
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.member.model.ExchangeApi
import com.elmevex.royalq.utils.NumberUtil
import util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer

class CircleHomepageActivityViewModel : BaseViewModel<ActivityCircleHomepageBinding>() {

    val circles: MutableLiveData<List<Circle>> = MutableLiveData()

    val statistics: MutableLiveData<JsonObject> = MutableLiveData()

    val members: MutableLiveData<List<CircleMember>> = MutableLiveData()

    val articles: MutableLiveData<List<CircleArticle>> = MutableLiveData()

    val refreshFlagLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val selectedArticleLiveData: MutableLiveData<CircleArticle> = MutableLiveData()

    val syncSetMessages: MutableLiveData<List<Talvivel.SyncSetMessage>> = MutableLiveData()

    val exchangeApis: MutableLiveData<List<ExchangeApi>> = MutableLiveData()

    val teamLiveData: MutableLiveData<Team?> = MutableLiveData()

    /**
     * The Boolean is the verifyActivate flag passed to checkActivate, carried through to the
     * observer together with the account list.
     */
    val activeAccounts: MutableLiveData<Pair<Boolean, List<Account>>> = MutableLiveData()

    val messageLiveData: MutableLiveData<String> = MutableLiveData()

    val applyJoinResultLiveData: MutableLiveData<Pair<String, Int?>> = MutableLiveData()

    val createTeamResultLiveData: MutableLiveData<CreateTeamResult?> = MutableLiveData()

    val toastMessageLiveData: MutableLiveData<String> = MutableLiveData()

    val disbandResultLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val quitResultLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The join request is started directly and not inside a coroutine, and this method never calls
     * hideLoading itself.
     */
    fun joinTeam(teamId: String) {
        showLoading()
        applyJoinTeamRequest(teamId)
    }

    fun articleDelete(article: CircleArticle) {
        showLoading()
        viewModelScope.launch { articleDeleteRequest(article) }
    }

    fun highlightArticle(article: CircleArticle) {
        showLoading()
        viewModelScope.launch { articleHighlightRequest(article) }
    }

    fun likeArticle(circleId: Long, circleArticleId: Long) {
        showLoading()
        viewModelScope.launch { articleLikeRequest(circleId, circleArticleId) }
    }

    /**
     * The finish flag decides whether the loading indicator is shown and hidden, so finish=false
     * loads a page without any indicator. A null circleId is sent as an empty string. When request
     * yields null, articles keeps its previous list.
     */
    fun loadArticles(finish: Boolean, offset: Int, limit: Int, circleId: String?, mode: Int) {
        if (finish) { showLoading() }
        viewModelScope.launch {
            request({ articleListRequest(offset, limit, circleId ?: "", mode) })?.let { articles.value = it.data.list!! }
            if (finish) { hideLoading() }
        }
    }

    fun bindTeamId(circle: Circle, teamId: String) {
        showLoading()
        viewModelScope.launch { bindTeamIdBlock(circle, teamId) }
    }

    /**
     * A null id is sent as an empty string. If request yields null, circles is left unchanged but
     * hideLoading still runs.
     */
    fun loadCircleInfo(id: String?) {
        showLoading()
        viewModelScope.launch {
            request({ circleDetailBlock(id ?: "") })?.let { circles.value = it.data.list }
            hideLoading()
        }
    }

    /**
     * No coroutine is launched here, and the outcome arrives through createTeamResultLiveData,
     * where observe either binds the new team or shows a failure toast.
     */
    fun createTeam(name: String, info: String, avatar: String, maxMemberCount: Int? = null) {
        showLoading()
        createTeamBlock(name, info, avatar, maxMemberCount)
    }

    /**
     * The outcome arrives through disbandResultLiveData, where success leads on to unBindTeamId.
     */
    fun disbandTeam(circle: Circle) {
        showLoading()
        dismissTeamBlock(circle)
    }

    fun getStarProfitList(star: String?) {
        showLoading()
        viewModelScope.launch {
            request({ starProfitListBlock(star ?: "") })?.let { exchangeApis.value = it.data }
            hideLoading()
        }
    }

    fun loadStrategies(asset: String, strategy: String, star: String?) {
        showLoading()
        // The request runs on Dispatchers.IO, so the result is delivered with postValue, because
        // setting LiveData.value directly requires the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            grpcRequest({ GetStarSyncSetRequest(this@CircleHomepageActivityViewModel, asset, strategy, star ?: "")() })?.let { syncSetMessages.postValue(it.dataList) }
            // Hiding the loading state is moved back to the main dispatcher because it touches the
            // UI.
            viewModelScope.launch(Dispatchers.Main) { GetStarSyncSetHideLoading(this@CircleHomepageActivityViewModel)() }
        }
    }

    fun loadTeamInfo(teamId: String) {
        showLoading()
        viewModelScope.launch { GetTeamInfoRequest(teamId, this@CircleHomepageActivityViewModel)() }
    }

    fun loadCircleMember(id: String?) {
        showLoading()
        viewModelScope.launch {
            // The statistics object set here is read in observe for the likeNum and highlight
            // fields.
            request({ GroupCountRequest(this@CircleHomepageActivityViewModel, id ?: "")() })?.let { statistics.value = it.data!! }
            hideLoading()
        }
    }

    fun checkManager(id: String?) {
        showLoading()
        viewModelScope.launch {
            request({ GroupRoleRequest(this@CircleHomepageActivityViewModel, id ?: "")() })?.let { members.value = it.data.list!! }
            hideLoading()
        }
    }

    /**
     * If the IM client already reports a current account, block runs at once. Otherwise, when the
     * stored IM username and token are both non-empty, block is handed to the login request. If
     * neither holds, nothing runs and no loading state is shown.
     */
    fun runWithImLogin(block: () -> Unit) {
        val imUsername = UserDataCenter.getInstance().user?.im_username
        val imToken = UserDataCenter.getInstance().user?.im_token
        val currentAccount = NIMClient.getCurrentAccount()
        if (!currentAccount.isNullOrEmpty()) {
            block.invoke()
        } else if (!imUsername.isNullOrEmpty() && !imToken.isNullOrEmpty()) {
            showLoading()
            viewModelScope.launch { LoginIMRequest(imUsername, imToken, this@CircleHomepageActivityViewModel, block)() }
        }
    }

    fun unBindTeamId(circle: Circle) {
        showLoading()
        viewModelScope.launch { unBindTeamIdBlock(circle) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        activity as CircleHomepageActivity
        circles.observe(owner, Observer { CircleListObserver(activity)(it) })
        statistics.observe(owner, Observer { stats ->
            val likeNum = stats.get("likeNum")?.asString?.let { if (it.isEmpty()) "0" else it } ?: "0"
            val highlight = stats.get("highlight")?.asString?.let { if (it.isEmpty()) "" else it } ?: ""
            binding.label8.text = NumberUtil.formatNumber(likeNum)
            binding.label5.text = NumberUtil.formatNumber(highlight)
        })
        members.observe(owner, Observer { CircleMembersObserver(activity)(it) })
        articles.observe(owner, Observer { CircleArticlesObserver(activity)(it) })
        refreshFlagLiveData.observe(owner, Observer { CircleEssenceObserver(activity)(it) })
        selectedArticleLiveData.observe(owner, Observer { CircleArticleDeletedObserver(activity)(it) })
        syncSetMessages.observe(owner, Observer { messages ->
            if (messages?.any { it.role == "star" && it.status == "open" } == true) {
                binding.layoutStarStrategy.visibility = View.VISIBLE
                getStarProfitList(activity.circle?.userId)
            } else {
                binding.layoutStarStrategy.visibility = View.GONE
            }
        })
        exchangeApis.observe(owner, Observer { apis -> CircleProfitRateObserver(activity, this)(apis) })
        teamLiveData.observe(owner, Observer { CircleTeamObserver(activity)(it) })
        activeAccounts.observe(owner, Observer { BalanceObserver(activity)(it) })
        messageLiveData.observe(owner, Observer { TeamChatNavigator(activity, this)(it) })
        applyJoinResultLiveData.observe(owner, Observer { JoinTeamResultObserver(activity, this)(it) })
        // A non-null result binds the new team's id to the current circle, which requires
        // activity.circle to be set. A null result shows the create-failed toast instead.
        createTeamResultLiveData.observe(owner, Observer { result ->
            if (result != null) {
                bindTeamId(activity.circle!!, result.team.id)
            } else {
                ToastUtil.show(activity, activity.getString(R.string.create_failed))
            }
        })
        toastMessageLiveData.observe(owner, Observer { TeamChatEnterObserver(activity, this)(it) })
        // A successful disband goes on to unbind the team from the current circle, which also
        // requires activity.circle to be non-null.
        disbandResultLiveData.observe(owner, Observer { success ->
            if (!success) {
                ToastUtil.show(activity, activity.getString(R.string.disband_group_failed))
            } else {
                unBindTeamId(activity.circle!!)
            }
        })
        quitResultLiveData.observe(owner, Observer { CircleDisbandedObserver(activity, this)(it) })
    }

    /**
     * Both requests run one after another in the same coroutine, so the activation fee is cached
     * before the account check starts. No loading indicator is shown.
     */
    fun checkActivate(verifyActivate: Boolean) {
        viewModelScope.launch {
            // Fetch and cache the activation fee first when it is not known yet
            var amount = AppDataCenter.getInstance().activeFee
            if (amount.isNullOrEmpty()) {
                // A failed or empty fee response is saved as an empty string, which still counts
                // as empty, so the next call fetches the fee again.
                AppDataCenter.getInstance().saveActiveFee(request({ activeFeeResultBlock() })?.get("data")?.asString?.takeIf { it.isNotEmpty() } ?: "")
            }
            // verifyActivate is paired with the returned accounts, so BalanceObserver receives
            // both values together.
            request({ checkBalanceAccountsBlock() }, false)?.let { activeAccounts.value = Pair(verifyActivate, it.data!!) }
        }
    }
}
