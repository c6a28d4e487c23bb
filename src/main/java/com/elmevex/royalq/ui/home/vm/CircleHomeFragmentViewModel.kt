/*
 * Loads circle, article and account data through apiService and turns each result into navigation
 * or a callback on CircleHomeFragment. Each loader posts to a LiveData field, and observe
 * registers the fragment's reactions to those fields, so nothing visible happens until observe has
 * run. checkBalanceEnoughToActivate first makes sure an activation fee is cached in AppDataCenter,
 * then posts the account list, whose observer compares the USDT balance with that fee.
 */
package com.elmevex.royalq.ui.home.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentCircleHomeBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.ArticleDetailsActivity
import com.elmevex.royalq.ui.circle.CircleApplyActivity
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.ui.home.CircleHomeFragment
import com.elmevex.royalq.ui.member.model.Account
import java.math.BigDecimal
import kotlinx.coroutines.launch

class CircleHomeFragmentViewModel : BaseViewModel<FragmentCircleHomeBinding>() {
    val circles = MutableLiveData<List<Circle>?>()
    val article = MutableLiveData<CircleArticle>()
    /**
     * First is the showConfirmDialog flag handed to checkBalanceEnoughToActivate, second the
     * accounts returned for the current user.
     */
    val accountBalances = MutableLiveData<Pair<Boolean, List<Account>>>()
    fun articleDetail(id: String) {
        showLoading()
        viewModelScope.launch {
            val res = request({ apiService.getArticleDetail(id) })
            // A null result leaves article unchanged, so no details screen opens.
            if (res != null) article.value = res.data!!
            hideLoading()
        }
    }
    fun circleList(id: String) {
        showLoading()
        viewModelScope.launch {
            // Asks for one circle matching id; the leading 0 and 1 are passed to circleList as
            // given.
            val res = request({ apiService.circleList(
                0, 1, null, null, null, null, null, null, null, id) })
            // A missing list posts null, which the circles observer ignores just like an empty
            // list.
            if (res != null) circles.value = res.data?.list
            hideLoading()

        }
    }

     override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val mContext = fragment as CircleHomeFragment
        circles.observe(owner) {
            if (it!=null && it.isNotEmpty()) {
                // Only the first circle counts. A null joinStatus does not equal "join", so a user
                // who has not joined and does not own the circle goes to the apply screen, while
                // owners and joined members go to the circle homepage.
                if (it[0].joinStatus?.lowercase() != "join" && it[0].userId != UserDataCenter.getInstance().user?.id) {
                    CircleApplyActivity.launcher.launchWithCircle(mContext.requireContext(), it[0])
                } else {
                    CircleHomepageActivity.LAUNCHER.start(mContext.requireContext(), it[0].id)
                }
            }
        }

        article.observe(owner) {
            ArticleDetailsActivity.start(
                mContext.requireContext(), it.id,it.gid, it, null

            )
        }
        accountBalances.observe(owner) {

            // The last USDT account listed decides the balance
            val balance = it.second.lastOrNull { it.asset.equals("USDT", ignoreCase = true) }?.balance
                ?.let { if (it.isEmpty()) "0.00" else it } ?: "0"
            // Passes true when the balance is at least the fee: compareTo ignores scale, so a
            // balance of "120.00" against the default fee "120" gives 0, which is greater than -1.
            mContext.onBalanceChecked(
                it.first, BigDecimal(balance)
                    .compareTo(
                        BigDecimal(AppDataCenter.getInstance().activeFee?.let { fee ->
                            if (fee.isEmpty()) "120" else fee
                        } ?: "120")
                    ) > -1
            )
        }

    }

    fun checkBalanceEnoughToActivate(showConfirmDialog: Boolean) {

        viewModelScope.launch {
            // The fee is stored before the accounts are posted because the accountBalances
            // observer reads it from AppDataCenter.
            if (AppDataCenter.getInstance().activeFee.isNullOrEmpty()) {
                val res = request({ apiService.sysConfig("activate_cost")  })
                // Fall back to a default activation fee of 120
                AppDataCenter.getInstance().saveActiveFee(
                    res?.get("data")?.asString.let { if (it.isNullOrEmpty()) "120" else it })
            }
            val res = request({
                val userId = UserDataCenter.getInstance().user?.id
                apiService.getAccounts(userId)
            }, false)
            // The pair is only posted when the request returns a result, so onBalanceChecked is
            // not called when it fails.
            if (res != null) accountBalances.value = showConfirmDialog to res.data!!
        }
    }


}
