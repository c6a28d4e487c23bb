/*
 * Marks one security log entry read by sending an ids array holding only that id to
 * markActionRead, keeping the loader up until request returns; the response is discarded, so
 * nothing is published.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.databinding.ActivitySecurityLogDetailsBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class SecurityLogDetailsActivityViewModel : BaseViewModel<ActivitySecurityLogDetailsBinding>() {

    fun setSecurityLogRead(id: Int) {
        showLoading()
        viewModelScope.launch {
            val param = JsonObject()
            val ids = JsonArray()
            ids.add(id)
            // For id 5 the body is {"ids":[5]}.
            param.add("ids", ids)
            request(
                block = { apiService.markActionRead(param) }
            )
            hideLoading()
        }
    }

}
