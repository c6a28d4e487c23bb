/*
 * Drives a membership activation screen: each action shows loading, calls an API in the view-model
 * scope, updates the shared user in UserDataCenter on success, then hides loading. Activation and
 * inviter lookups signal success through private LiveData, which observe turns into fragment
 * calls; country updates only change the stored user.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentActivateBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.ActivateFragment
import app.event.EventMessage
import kotlinx.coroutines.launch

class ActivateFragmentViewModel : BaseViewModel<FragmentActivateBinding>() {
    private val activateResult = MutableLiveData<Boolean>()
    private val inviterResult = MutableLiveData<Boolean>()

    fun activate() {
        showLoading()
        viewModelScope.launch {
            // The let block runs only when request returns non-null, so a failed call leaves
            // membership and the flag untouched.
            request({ apiService.activate() })?.let {
                UserDataCenter.getInstance().extendMembership()
                activateResult.value = true
            }
            // Reached after either outcome, so the loading state is cleared even when the call
            // yields nothing.
            hideLoading()
        }
    }

    fun getInviter() {
        showLoading()
        viewModelScope.launch {
            request({ apiService.getCounsellor() })?.let { res ->
                val data = res.data
                // A key missing from the response gives null, which is stored as is.
                val nickname = data.get("nickname")?.asString
                val inviterCode = data.get("inviterCode")?.asString
                val imUsername = data.get("imUsername")?.asString
                // With no user loaded these assignments are skipped, but saveUser below still
                // runs.
                UserDataCenter.getInstance().user?.inviterNickname = nickname
                UserDataCenter.getInstance().user?.inviterCode = inviterCode
                UserDataCenter.getInstance().user?.inviterImUsername = imUsername
                UserDataCenter.getInstance().saveUser()
                inviterResult.value = true
            }
            hideLoading()
        }
    }

    fun updateCountry(country: Int) {
        showLoading()
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("country", country)
            }
            request({ apiService.updateSetting(body) })?.let {
                val user = UserDataCenter.getInstance().user
                // Country changes locally only after the server accepts it, and no result is
                // signalled.
                user?.props?.country = country
                UserDataCenter.getInstance().saveUser()
            }
            hideLoading()
        }
    }


    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // Callers must pass an ActivateFragment; any other fragment makes this cast throw.
        val fragment = fragment as ActivateFragment
        activateResult.observe(owner) {
            // Activation broadcasts a level refresh app-wide before redrawing the fragment.
            App.post(EventMessage(EventCode.REFRESH_USER_LEVEL))
            fragment.refreshView()
        }
        inviterResult.observe(owner) {
            fragment.showInviter()
        }
    }
}
