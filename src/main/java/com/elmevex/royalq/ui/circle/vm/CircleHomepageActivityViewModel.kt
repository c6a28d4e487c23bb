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

    val refreshFlag: MutableLiveData<Boolean> = MutableLiveData()

    val selectedArticle: MutableLiveData<CircleArticle> = MutableLiveData()

    val syncSetMessages: MutableLiveData<List<Talvivel.SyncSetMessage>> = MutableLiveData()

    val exchangeApis: MutableLiveData<List<ExchangeApi>> = MutableLiveData()

    val team: MutableLiveData<Team> = MutableLiveData()

    val activeAccounts: MutableLiveData<Pair<Boolean, List<Account>>> = MutableLiveData()

    val message: MutableLiveData<String> = MutableLiveData()

    val groupCountPair: MutableLiveData<Pair<String, Int>> = MutableLiveData()

    val createTeamResult: MutableLiveData<CreateTeamResult> = MutableLiveData()

    val toastMessage: MutableLiveData<String> = MutableLiveData()

    val disbandResult: MutableLiveData<Boolean> = MutableLiveData()

    val quitResult: MutableLiveData<Boolean> = MutableLiveData()

    fun applyJoinTeam(teamId: String) {
        showLoading()
        viewModelScope.launch { applyJoinTeamJob(teamId, this@CircleHomepageActivityViewModel) }
    }

    fun articleDelete(article: CircleArticle) {
        showLoading()
        viewModelScope.launch { articleDeleteJob(article, this@CircleHomepageActivityViewModel) }
    }

    fun articleHighlight(article: CircleArticle) {
        showLoading()
        viewModelScope.launch { articleHighlightJob(article, this@CircleHomepageActivityViewModel) }
    }

    fun articleLike(circleId: Long, circleArticleId: Long) {
        showLoading()
        viewModelScope.launch { articleLikeJob(circleId, circleArticleId, this@CircleHomepageActivityViewModel) }
    }

    fun loadArticleList(loading: Boolean, offset: Int, limit: Int, id: String?, highlight: Int) {
        if (loading) { showLoading() }
        viewModelScope.launch {
            request(articleListBlock(this@CircleHomepageActivityViewModel, offset, limit, id, highlight))?.let { articles.value = it.data.list!! }
            if (loading) { hideLoading() }
        }
    }

    fun bindTeamId(circle: Circle, teamId: String) {
        showLoading()
        viewModelScope.launch { bindTeamIdJob(circle, teamId, this@CircleHomepageActivityViewModel) }
    }

    fun loadCircleDetail(id: String?) {
        showLoading()
        viewModelScope.launch {
            request(circleDetailBlock(this@CircleHomepageActivityViewModel, id))?.let { circles.value = it.data.list }
            hideLoading()
        }
    }

    fun createTeam(name: String, info: String, avatar: String, maxMemberCount: Int? = null) {
        showLoading()
        viewModelScope.launch { createTeamJob(name, avatar, info, maxMemberCount, this@CircleHomepageActivityViewModel) }
    }

    fun dismissTeam(circle: Circle) {
        showLoading()
        viewModelScope.launch { dismissTeamJob(circle, this@CircleHomepageActivityViewModel) }
    }

    fun getStarProfitList(star: String?) {
        showLoading()
        viewModelScope.launch {
            request(starProfitListBlock(this@CircleHomepageActivityViewModel, star))?.let { exchangeApis.value = it.data }
            hideLoading()
        }
    }

    fun getStarSyncSet(asset: String, strategy: String, star: String?) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val block = this@CircleHomepageActivityViewModel
            requestRpc(starSyncSetBlock(block, asset, strategy, star))?.let { syncSetMessages.postValue(it.dataList) }
            viewModelScope.launch(Dispatchers.Main) { starSyncSetJob(this@CircleHomepageActivityViewModel) }
        }
    }

    fun getTeamInfo(teamId: String) {
        showLoading()
        viewModelScope.launch { getTeamInfoJob(teamId, this@CircleHomepageActivityViewModel) }
    }

    fun loadGroupCount(id: String?) {
        showLoading()
        viewModelScope.launch {
            request(groupCountBlock(this@CircleHomepageActivityViewModel, id))?.let { statistics.value = it.data!! }
            hideLoading()
        }
    }

    fun loadGroupRole(id: String?) {
        showLoading()
        viewModelScope.launch {
            request(groupRoleBlock(this@CircleHomepageActivityViewModel, id))?.let { members.value = it.data.list!! }
            hideLoading()
        }
    }

    fun loginIm(block: () -> Unit) {
        val imUsername = UserDataCenter.getInstance().user?.im_username
        val imToken = UserDataCenter.getInstance().user?.im_token
        val currentAccount = NIMClient.getCurrentAccount()
        if (!currentAccount.isNullOrEmpty()) {
            block.invoke()
        } else if (!imUsername.isNullOrEmpty() && !imToken.isNullOrEmpty()) {
            showLoading()
            viewModelScope.launch { loginImJob(imUsername, imToken, this@CircleHomepageActivityViewModel, block) }
        }
    }

    fun unBindTeamId(circle: Circle) {
        showLoading()
        viewModelScope.launch { unBindTeamIdJob(circle, this@CircleHomepageActivityViewModel) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        activity as CircleHomepageActivity
        circles.observe(owner, Observer { observeCircles(activity) })
        statistics.observe(owner, Observer { stats ->
            val likeNum = stats.get("likeNum")?.asString?.let { if (it.isEmpty()) "0" else it } ?: "0"
            val highlight = stats.get("highlight")?.asString?.let { if (it.isEmpty()) "" else it } ?: ""
            binding.label8.text = NumberUtil.formatNumber(likeNum)
            binding.label5.text = NumberUtil.formatNumber(highlight)
        })
        members.observe(owner, Observer { observeMembers(activity) })
        articles.observe(owner, Observer { observeArticles(activity) })
        refreshFlag.observe(owner, Observer { observeRefreshFlag(activity) })
        selectedArticle.observe(owner, Observer { observeSelectedArticle(activity) })
        syncSetMessages.observe(owner, Observer { messages ->
            if (messages?.any { it.role == "star" && it.status == "open" } == true) {
                binding.headerLayout.visibility = View.VISIBLE
                getStarProfitList(activity.circle?.userId)
            } else {
                binding.headerLayout.visibility = View.GONE
            }
        })
        exchangeApis.observe(owner, Observer { apis -> observeExchangeApis(activity, apis) })
        team.observe(owner, Observer { observeTeam(activity) })
        activeAccounts.observe(owner, Observer { observeActiveAccounts(activity) })
        message.observe(owner, Observer { observeMessage(activity, message) })
        groupCountPair.observe(owner, Observer { observeGroupCount(activity, groupCountPair) })
        createTeamResult.observe(owner, Observer { result ->
            if (result != null) {
                bindTeamId(activity.circle!!, result.team.id)
            } else {
                ToastUtil.show(activity, activity.getString(R.string.create_failed))
            }
        })
        toastMessage.observe(owner, Observer { observeToastMessage(activity, message) })
        disbandResult.observe(owner, Observer { success ->
            if (!success) {
                ToastUtil.show(activity, activity.getString(R.string.disband_group_success))
            } else {
                unBindTeamId(activity.circle!!)
            }
        })
        quitResult.observe(owner, Observer { observeQuitResult(activity, it) })
    }

    fun checkBalanceEnoughToActivate(showConfirmDialog: Boolean) {
        viewModelScope.launch {
            // Fetch and cache the activation fee first when it is not known yet
            var amount = AppDataCenter.getInstance().activeFee
            if (amount.isNullOrEmpty()) {
                AppDataCenter.getInstance().activeFee = request(activeFeeBlock(this@CircleHomepageActivityViewModel))?.get("data")?.asString?.takeIf { it.isNotEmpty() } ?: ""
            }
            request(checkBalanceBlock(this@CircleHomepageActivityViewModel), false)?.let { activeAccounts.value = Pair(showConfirmDialog, it.data!!) }
        }
    }
}
