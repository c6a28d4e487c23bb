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
        startRequest()
        viewModelScope.launch {
            // A null result skips the success steps, so membership and the result flag change only
            // after the server accepts the activation; finishRequest still runs either way.
            request({ apiService().activate() })?.let {
                UserDataCenter.instance.extendMembership()
                activateResult.value = true
            }
            finishRequest()
        }
    }

    fun getInviter() {
        startRequest()
        viewModelScope.launch {
            request({ apiService().getCounsellor() })?.let { res ->
                val data = res.data
                val nickname = data.get("nickname")?.asString
                val inviterCode = data.get("inviterCode")?.asString
                val imUsername = data.get("imUsername")?.asString
                // Each missing field is stored as null, so an absent value clears any inviter
                // detail cached earlier; with no user loaded, nothing is written.
                UserDataCenter.instance.getUser()?.inviterNickname = nickname
                UserDataCenter.instance.getUser()?.inviterCode = inviterCode
                UserDataCenter.instance.getUser()?.inviterImUsername = imUsername
                UserDataCenter.instance.saveUser()
                inviterResult.value = true
            }
            finishRequest()
        }
    }

    fun userInfoSetting(country: Int) {
        startRequest()
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("country", country)
            }
            // The local country changes only after the server accepts it, so a failed request
            // leaves the saved value as it was.
            request({ apiService().updateSetting(body) })?.let {
                val user = UserDataCenter.instance.getUser()
                user?.props?.country = country
                UserDataCenter.instance.saveUser()
            }
            finishRequest()
        }
    }


    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast makes this view model usable only from an ActivateFragment; any other fragment
        // throws a ClassCastException here.
        val fragment = fragment as ActivateFragment
        // Posting the event before refreshView lets other screens reload the user level along with
        // this one.
        activateResult.observe(owner) {
            App.postEvent(EventMessage(EventCode.REFRESH_USER_LEVEL))
            fragment.refreshView()
        }
        inviterResult.observe(owner) {
            fragment.showInviter()
        }
    }
}
