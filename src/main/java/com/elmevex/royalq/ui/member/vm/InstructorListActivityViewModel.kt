/*
 * Loads a page of instructors, submits a join application and checks whether the user's USDT
 * balance covers an activation fee, publishing each result through LiveData. observe connects
 * those LiveData to an InstructorListActivity, which must be the activity passed in. Before
 * requesting accounts, the fee is read from the AppDataCenter cache, or fetched from system config
 * and cached there first.
 */
package com.elmevex.royalq.ui.member.vm

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityInstructorListBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.InstructorListActivity
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.member.model.Instructor
import util.ToastUtil
import kotlinx.coroutines.launch
import java.math.BigDecimal

class InstructorListActivityViewModel : BaseViewModel<ActivityInstructorListBinding>() {
    val instructors = MutableLiveData<List<Instructor>>()
    val joinSuccess = MutableLiveData<Boolean>()
    val accountBalance = MutableLiveData<Pair<Boolean, List<Account>>>()

    fun loadInstructorList(showLoading: Boolean, limit: Int, offset: Int, lang: String?, searchKey: String?) {
        if (showLoading) {
            showLoading()
        }
        viewModelScope.launch {
            // The language filter only applies when there is no search key
            val language = if (searchKey.isNullOrEmpty()) lang else null
            // If request yields null, instructors keeps its previous list and only the loading
            // indicator is cleared.
            val result = request({ apiService.instructorList(limit, offset, language, searchKey) })
            result?.let {
                val list = it.data.list
                instructors.value = list
            }
            if (showLoading) {
                hideLoading()
            }
        }
    }

    fun submitJoinApply(userId: String) {
        showLoading()
        viewModelScope.launch {
            val jsonObject = JsonObject()
            jsonObject.addProperty("instructor", userId)

            val result = request({ apiService.applyStudent(jsonObject) })
            result?.let {
                val user = UserDataCenter.getInstance().user
                if (user != null) {
                    user.instructor = userId
                    // A null canJoinCount counts as 3, so the first join stores 2.
                    user.canJoinCount = (user.canJoinCount ?: 3) - 1
                    UserDataCenter.getInstance().saveUser()
                }

                // The toast and refresh event fire only when the request succeeded. The loading
                // indicator is hidden either way.
                joinSuccess.value = true
            }
            hideLoading()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Throws ClassCastException if observe is called with any other activity.
        val ia = activity as InstructorListActivity
        instructors.observe(owner) { ia.updateInstructorList(it) }
        joinSuccess.observe(owner) {
            ToastUtil.show(ia, ia.getString(R.string.add_instructor_success))
            App.post(EventMessage(EventCode.REFRESH_MINE_INSTRUCTOR))
        }
        accountBalance.observe(owner) {
            var balance = "0"
            // If several USDT accounts exist, the last one wins. With none, the balance stays "0",
            // and an empty balance string becomes "0.00".
            for (account in it.second) {
                if(account.asset.equals("USDT", true)) {
                    balance = account.balance.ifEmpty { "0.00" }
                }
            }

            // Null or empty cached fee falls back to "120".
            val activeFee = AppDataCenter.getInstance().activeFee.let { fee -> if (fee.isNullOrEmpty()) "120" else fee }
            // BigDecimal throws NumberFormatException if balance or fee is not numeric text.
            val v1 = BigDecimal(balance)
            val v2 = BigDecimal(activeFee)

            // compareTo > -1 means the balance is at least the fee, e.g. "120.00" against "120"
            // gives 0, so it counts as enough.
            ia.balanceEnoughActivate(v1.compareTo(v2) > -1, it.first)
        }
    }

    /**
     * 检查账户余额是否足够激活账户
     */
    fun checkBalanceEnoughToActivate(showConfirm: Boolean) {
        viewModelScope.launch {
            // A failed config request saves an empty fee, so the next call tries the fetch again.
            if (AppDataCenter.getInstance().activeFee.isNullOrEmpty()) {
                val resultQuote = request({ apiService.sysConfig("activate_cost") })
                val fee = resultQuote?.get("data")?.asString ?: ""
                AppDataCenter.getInstance().saveActiveFee(fee)
            }

            val accountList = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) }, false)
            accountList?.let {
                // Throws NullPointerException if the response carries null data.
                accountBalance.value = Pair(showConfirm, it.data!!)
            }
        }
    }
}
