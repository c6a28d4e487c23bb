/*
 * Loads two lists of sync sets over gRPC and saves a chosen set, handing results to the activity
 * through LiveData that observe() connects. Each request shows loading, runs the gRPC call on the
 * IO dispatcher, posts the result only if it is non-null, and then hides loading on Main either
 * way. A successful save makes the activity show a toast and close.
 */
package com.elmevex.royalq.ui.circle.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityStrategySyncBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.StrategySyncActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ToastUtil

class StrategySyncActivityViewModel : BaseViewModel<ActivityStrategySyncBinding>() {

    /**
     * Filled by loadStarSyncSet and passed to showFeeRate once observed.
     */
    val starSyncSets = MutableLiveData<List<Talvivel.SyncSetMessage>>()
    val syncSets = MutableLiveData<List<Talvivel.SyncSetMessage>>()
    val syncSuccess = MutableLiveData<Boolean>()

    fun loadStarSyncSet(exchange: String, asset: String, strategy: String, star: String?) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // star may be null and is passed to getSyncSet2 as is.
            grpcRequest({ grpcRepository.getSyncSet2(exchange, asset, strategy, star) })?.let {
                this@StrategySyncActivityViewModel.starSyncSets.postValue(it.dataList)
            }
            // Hiding runs after the request whatever its result, so a null response still clears
            // the loading state.
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    fun loadSyncSet(exchange: String, asset: String, strategy: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Sync sets of the signed-in user
            grpcRequest({ grpcRepository.getSyncSet2(exchange, asset, strategy, UserDataCenter.getInstance().user?.id) })?.let {
                // Posts from the IO thread, so applySyncSet receives the list on Main.
                this@StrategySyncActivityViewModel.syncSets.postValue(it.dataList)
            }
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    fun saveSync(exchange: String, asset: String, strategy: String, set: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            grpcRequest({ grpcRepository.setSync2(exchange, asset, strategy, set) })?.let {
                // Only a non-null response posts true, and the observer ignores the value itself.
                this@StrategySyncActivityViewModel.syncSuccess.postValue(true)
            }
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        (activity as StrategySyncActivity).apply {
            starSyncSets.observe(owner) {
                showFeeRate(it)
            }
            syncSets.observe(owner) {
                applySyncSet(it)
            }
            syncSuccess.observe(owner) {
                ToastUtil.show(this, getString(R.string.sync_success))
                finish()
            }

        }
    }
}
