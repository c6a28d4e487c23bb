/*
 * Loads and saves a warning limit through the API service, showing a loading indicator around each
 * coroutine request. Results go into two private LiveData fields, which observe connects to the
 * screen: the loaded limit fills the input field, and a successful save shows a toast and closes
 * the activity. observe casts its activity to BalanceRemindActivity.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityBalanceRemindBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.BalanceRemindActivity
import kotlinx.coroutines.launch
import util.ToastUtil

class BalanceRemindActivityViewModel : BaseViewModel<ActivityBalanceRemindBinding>() {

    private val warnLimitText = MutableLiveData<String>()
    private val saveResult = MutableLiveData<Boolean>()

    fun loadWarnLimit() {
        showLoading()
        viewModelScope.launch {
            request({
                apiService.getWarnLimit()
            })?.let {
                // A null result from request leaves the field unchanged, but hideLoading still
                // runs.
                warnLimitText.value = it.data
            }
            hideLoading()
        }
    }

    fun setWarnLimit(limit: Number) {
        showLoading()
        viewModelScope.launch {
            // Sends a body such as {"limit":25}.
            val body = JsonObject().apply { addProperty("limit",limit) }
            request({ apiService.setWarnLimit(body) })?.let {
                saveResult.value = true
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, lifecycleOwner: LifecycleOwner) {
        super.observe(activity, lifecycleOwner)
        val mContext = activity as BalanceRemindActivity
        warnLimitText.observe(lifecycleOwner) { info ->
            // Fall back to the default limit when none is set
            if (info.isNullOrEmpty() || info.toDouble()==0.0){
                binding.input.setText("10")
            }else{
                binding.input.setText(info)
            }
        }
        // Only a non-null save result sets this, so the screen closes only after a save.
        saveResult.observe(lifecycleOwner){
            ToastUtil.show(mContext,mContext.getString(R.string.set_success))
            mContext.finish()
        }
    }
}
