/*
 * Backs the instructor screen: each load method shows the loading indicator, runs an API call
 * through request inside viewModelScope, writes the result into one of the LiveData fields, then
 * hides the indicator. observe connects each field to an update method on InstructorActivity, so
 * observe has to be called with that activity before results can reach the screen. Activation and
 * joining also update the cached user in UserDataCenter and save it. The balance check fills the
 * cached activation fee first, then loads accounts, and the balanceCheck observer compares the two
 * to choose between activating and depositing.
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
import com.elmevex.royalq.databinding.ActivityInstructorBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.InstructorActivity
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.member.model.Instructor
import com.elmevex.royalq.ui.member.model.InstructorStudent
import util.ToastUtil
import java.math.BigDecimal
import kotlinx.coroutines.launch

class InstructorActivityViewModel : BaseViewModel<ActivityInstructorBinding>() {

    val instructors = MutableLiveData<List<Instructor>>()
    val activateSuccess = MutableLiveData<Boolean>()
    val userInstructor = MutableLiveData<Instructor?>()
    /**
     * Holds the page of students and the server's total count, which the activity receives as two
     * separate arguments.
     */
    val students = MutableLiveData<Pair<List<InstructorStudent?>, Int>>()
    val allInstructors = MutableLiveData<Pair<List<Instructor>?, Int>>()
    val joinSuccess = MutableLiveData<Boolean>()

    /**
     * first is the showConfirmDialog flag passed to checkBalanceEnoughToActivate; second is the
     * user's account list.
     */
    val balanceCheck = MutableLiveData<Pair<Boolean, List<Account>>>()

    fun loadAllInstructors() {
        showLoading()
        viewModelScope.launch {
            request({ apiService.instructorList(6, 0) })?.let {
                allInstructors.value = Pair(it.data.list, it.data.total)
            }
            // Runs whether or not request produced a value, so the indicator is hidden even when
            // the call gives nothing back.
            hideLoading()
        }
    }

    fun loadMineInstructor() {
        showLoading()
        viewModelScope.launch {
            request({ apiService.getActivate() })?.let {
                // Copies the activation fields onto the cached user; if there is no cached user
                // these assignments are skipped, but saveUser still runs.
                UserDataCenter.getInstance().user?.apply {
                    this.userLevel = it.data.level
                    this.expireAt = it.data.expireAt
                    this.autoRenew = it.data.autoRenew
                    this.missReward = it.data.missReward
                    this.instructor = it.data.instructor ?: ""
                    this.studentTime = it.data.studentTime
                    this.canJoinCount = it.data.canJoinCount
                }
                UserDataCenter.getInstance().saveUser()
                // The observer refreshes the adapter so list items redraw with the new user state.
                activateSuccess.value = true
            }
            hideLoading()
        }
    }

    fun loadUserInstructorIdentity() {
        showLoading()
        viewModelScope.launch {
            request({
                val user = UserDataCenter.getInstance().user
                // Asks for one entry (limit 1, offset 0) with the current user's id; the first
                // entry returned, if any, becomes userInstructor, and an empty list publishes
                // null.
                apiService.instructorList(1, 0, null, null, user?.id)
            })?.let {
                if (it.data.list.isNotEmpty()) {
                    userInstructor.value = it.data.list[0]
                } else {
                    userInstructor.value = null
                }
            }
            hideLoading()
        }
    }

    fun loadInstructorPage(loading: Boolean, limit: Int, offset: Int, lang: String?, search: String?) {
        // The loading flag controls both showLoading and the matching hideLoading, so background
        // paging can run without the indicator.
        if (loading) showLoading()
        viewModelScope.launch {
            request({
                // lang is sent only when search is null or empty, so a search for "abc" goes out
                // with a null lang.
                apiService.instructorList(limit, offset, if (search.isNullOrEmpty()) lang else null, search)
            })?.let {
                instructors.value = it.data.list
            }
            if (loading) hideLoading()
        }
    }

    fun studentJoinApply(userId: String) {
        showLoading()
        viewModelScope.launch {
            request({ apiService.applyStudent(JsonObject().apply { this.addProperty("instructor", userId) }) })?.let {
                UserDataCenter.getInstance().user?.apply {
                    this.instructor = userId
                    // Takes one off a known count, so 3 becomes 2; a null count is set to 2.
                    this.canJoinCount = if (canJoinCount != null) canJoinCount!! - 1 else 2
                    UserDataCenter.getInstance().saveUser()
                }
                joinSuccess.value = true
            }
            hideLoading()
        }
    }

    fun loadStudentList() {
        showLoading()
        viewModelScope.launch {
            request({ apiService.getInstructorStudents(6, 0) })?.let {
                students.value = Pair(it.data.list, it.data.total)
            }
            hideLoading()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException for any other Activity type.
        val mContext = activity as InstructorActivity
        instructors.observe(owner) {
            mContext.updateInstructorList(it)
        }
        activateSuccess.observe(owner) {
            mContext.adapter?.notifyDataSetChanged()
        }
        userInstructor.observe(owner) {
            mContext.updateInstructorCard(it)
        }
        students.observe(owner) {
            mContext.updateStudentHeads(it.first, it.second)
        }
        allInstructors.observe(owner) {
            mContext.updateInstructorHeads(it.first, it.second)
        }
        joinSuccess.observe(owner) {
            val text = mContext.getString(R.string.add_instructor_success)
            ToastUtil.show(mContext, text)
            // Posts an event so other screens can reload the user's instructor after joining.
            App.post(EventMessage(EventCode.REFRESH_MINE_INSTRUCTOR))
        }
        balanceCheck.observe(owner) { pair ->
            var balance: String = "0"
            // Walks every account; if several match, the last one decides the balance, an empty
            // balance string becomes "0.00", and with no match it stays "0".
            pair.second.forEach { balanceItem ->
                if (balanceItem.asset.equals("", ignoreCase = true)) {
                    val balanceStr = balanceItem.balance
                    val isEmpty = balanceStr.isEmpty()
                    if (isEmpty) balance = "0.00" else balance = balanceStr
                }
            }
            // Fall back to a fee of 120 when none has been loaded
            val reqBalance = AppDataCenter.getInstance().activeFee.let {
                if (it.isNullOrEmpty()) "120" else it
            }
            // compareTo > -1 means balance is at least the fee; BigDecimal compareTo ignores
            // scale, so "120.00" against "120" gives 0 and counts as enough.
            mContext.showActivateOrDeposit(BigDecimal(balance).compareTo(BigDecimal(reqBalance)) > -1, pair.first)
        }
    }

    fun checkBalanceEnoughToActivate(showConfirmDialog: Boolean) {
        viewModelScope.launch {
            val active = AppDataCenter.getInstance().activeFee
            // Fetches the fee only when none is cached; storing "" when the config is missing
            // means the next check fetches it again.
            if (active.isNullOrEmpty()) {
                val cost = request({ apiService.sysConfig("activate_cost") })?.get("data")?.asString
                AppDataCenter.getInstance().saveActiveFee(if (cost.isNullOrEmpty()) "" else cost)
            }
            request({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            }, false)?.let {
                // Publishes only after the fee step has finished, so the observer reads the fee
                // that was just cached.
                balanceCheck.value = Pair(showConfirmDialog, it.data!!)
            }
        }
    }

}
