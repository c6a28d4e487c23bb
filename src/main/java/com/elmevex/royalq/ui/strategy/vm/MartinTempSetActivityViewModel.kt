/*
 * Loads the system Martin template sets for an asset and submits a user's template, passing
 * results to a MartinTempSetActivity through two LiveData fields. The load path writes the fetched
 * list to sets, and its observer caches the list in AppDataCenter, then asks the activity to load
 * its default set. The submit path sets requestDone, and its observer broadcasts a refresh event
 * and closes the activity. observe must be called with a MartinTempSetActivity, or the cast fails,
 * and results only reach the screen after that call.
 */
package com.elmevex.royalq.ui.strategy.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import com.elmevex.royalq.App
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityMartinTempSetBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.MartinTempSetActivity
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.model.MartinSetRequest
import kotlinx.coroutines.launch

class MartinTempSetActivityViewModel : BaseViewModel<ActivityMartinTempSetBinding>() {

    val sets = MutableLiveData<List<MartinSet>>()
    val requestDone = MutableLiveData<Boolean>()

    /**加载系统模板*/
    fun loadSystemTempSets(asset: String) {
        // 本地没有缓存时才显示加载框
        val needLoading = AppDataCenter.getInstance().listMartinSets(asset).isEmpty()
        // The loading dialog appears only when nothing is cached for this asset; otherwise the
        // cached list stays on screen while it refreshes quietly.
        if (needLoading) {
            showLoading()
        }
        // 请求接口
        viewModelScope.launch {
            // If request yields null, sets is not updated, so the cached list stays in use.
            request({ apiService.getSystemMartinSets(asset) }, false)?.let { response ->
                sets.value = response.data!!
            }
            // The same flag decides hiding, so the dialog is hidden only if it was shown.
            if (needLoading) {
                hideLoading()
            }
        }
    }

    /**提交模板*/
    fun submitTempSet(request: MartinSetRequest) {
        showLoading()
        viewModelScope.launch {
            request({ apiService.saveMartinSet(request) })?.let {
                // requestDone is set only when the save returns a non-null response.
                requestDone.value = true
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        (activity as MartinTempSetActivity).let { mContext ->
            sets.observe(owner) { sets ->
                AppDataCenter.getInstance().saveMartinSets(sets)
                // The cache is updated before the activity is told to load its default set.
                mContext.loadDefaultSet()
            }
            requestDone.observe(owner) {
                //发送信息
                App.post(EventMessage(EventCode.REFRESH_STRATEGY_TEMP))
                // The refresh event goes out before the activity finishes.
                mContext.finish()
            }
        }
    }
}
