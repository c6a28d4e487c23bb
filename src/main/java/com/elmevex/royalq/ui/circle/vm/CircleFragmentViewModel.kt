/*
 * Loads circle lists, group banners and account balances through apiService inside viewModelScope
 * and publishes each result to LiveData that CircleFragment watches after observe is called.
 * Circle and banner results go straight to the fragment's refresh methods. checkBalance first
 * makes sure an activation fee is cached in AppDataCenter, then loads accounts, whose observer
 * compares the balance with that fee.
 */
package com.elmevex.royalq.ui.circle.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentCircleBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CircleFragment
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.home.model.Banner
import com.elmevex.royalq.ui.member.model.Account
import java.math.BigDecimal
import kotlinx.coroutines.launch

class CircleFragmentViewModel : BaseViewModel<FragmentCircleBinding>() {
    val banners = MutableLiveData<List<Banner>>()
    val circles = MutableLiveData<List<Circle>>()
    val accounts = MutableLiveData<List<Account>>()

    /**
     * The loading flag controls both showLoading and hideLoading, so a call with false shows no
     * spinner.
     */
    fun loadCircles(loading: Boolean, offset: Int, limit: Int, lang: String?, sort: Int) {
        if (loading) showLoading()
        viewModelScope.launch {
            val language = if (lang == "") "" else lang
            val res = request({
                apiService.circleList(offset, limit, null, true, null, null, null, language, sort)
            })
            // When request yields null, circles keeps its previous list.
            res?.let { circles.value = res.data.list }

            if (loading) hideLoading()
        }
    }

    fun loadBanners() {
        showLoading()
        viewModelScope.launch {
            val res = request({
                apiService.getAds("groupBanner")
            })
            // A null result leaves banners unchanged, but hideLoading still runs.
            res?.let { banners.value = it.data }
            hideLoading()
        }
    }

    /**
     * Observers are tied to owner's lifecycle and call the CircleFragment methods directly.
     */
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        (fragment as CircleFragment).run {
            banners.observe(owner) { refreshBanner(it) }
            circles.observe(owner) { refreshCircles(it) }
            accounts.observe(owner) { account ->
                var balance = "0"
                account.forEach {
                    if (it.asset.equals("", true)) {
                        balance = it.balance.ifEmpty { "0.00" }
                    }
                }
                // Fall back to the default activation fee when none is cached
                val activeFee = AppDataCenter.getInstance().activeFee
                val fee = if (activeFee.isNullOrEmpty()) "120" else activeFee
                // A result above -1 means balance >= fee: "150.00" against "120" gives 1 (true),
                // "0" against "120" gives -1 (false).
                val isMatch = BigDecimal(balance).compareTo(BigDecimal(fee)) > -1
                openActivateOrDeposit(isMatch)
            }
        }
    }

    fun checkBalance() {
        viewModelScope.launch {
            // The fee is fetched only while the cached value is empty, and a failed fetch saves
            // "", so the next call retries.
            if (AppDataCenter.getInstance().activeFee.isNullOrEmpty()) {
                val activeFeeResult = request({
                    apiService.sysConfig("activate_cost")
                })
                AppDataCenter.getInstance().saveActiveFee(
                    activeFeeResult?.get("data")?.asString?.ifEmpty { "" } ?: "")
            }
            // Runs after the fee is saved, so the accounts observer reads the cached fee.
            val res = request({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            }, false)
            res?.let { accounts.value = it.data!! }
        }
    }
}
