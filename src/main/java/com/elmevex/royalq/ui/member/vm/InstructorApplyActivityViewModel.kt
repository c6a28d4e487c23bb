/*
 * Submits an instructor application. applyInstructor sends the current language under a loading
 * indicator and posts true to applySuccess on a non-null result. observe, given an
 * InstructorApplyActivity host, then broadcasts a refresh event, opens InstructorPersonalActivity
 * and finishes the host.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.databinding.ActivityInstructorApplyBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.InstructorApplyActivity
import com.elmevex.royalq.ui.member.InstructorPersonalActivity
import app.event.EventMessage
import app.util.LanguageManager
import kotlinx.coroutines.launch

class InstructorApplyActivityViewModel : BaseViewModel<ActivityInstructorApplyBinding>() {

    val applySuccess = MutableLiveData<Boolean>()

    fun applyInstructor() {
        showLoading()
        viewModelScope.launch {
            // The body carries only the lang field.
            val request = JsonObject().apply { addProperty("lang", LanguageManager.getLanguage()) }
            // A null result leaves applySuccess unset, so no navigation happens.
            request({ apiService.createInstructor(request) })?.let {
                applySuccess.value = true
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val host = activity as InstructorApplyActivity
        applySuccess.observe(owner, Observer {
            // The refresh event is posted before navigating.
            App.post(EventMessage(EventCode.REFRESH_INSTRUCTOR))
            host.startActivity(Intent(host, InstructorPersonalActivity::class.java))
            host.finish()
        })
    }
}
