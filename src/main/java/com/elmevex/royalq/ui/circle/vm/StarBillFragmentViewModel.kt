/*
 * Loads data for a star-bill screen and hands it to StarBillFragment through three LiveData
 * holders. The fan count and sync set fetches run gRPC calls on the IO dispatcher and post their
 * results. The transfer list is fetched in viewModelScope's default context and set directly.
 * Results reach the fragment only once observe has been called, and each stream maps to one
 * fragment update method.
 */
package com.elmevex.royalq.ui.circle.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentStarBillBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.StarBillFragment
import com.elmevex.royalq.ui.member.model.Transfer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StarBillFragmentViewModel : BaseViewModel<FragmentStarBillBinding>() {
    private val transfers = MutableLiveData<List<Transfer>>()
    private val syncSets = MutableLiveData<List<Talvivel.SyncSetMessage>>()
    private val fanCount = MutableLiveData<Talvivel.SyncFanCountMessage>()

    fun fetchSyncFanCount(exchange: String, asset: String, strategy: String){
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val res = grpcRequest({ grpcRepository.getSyncFanCount2(exchange,asset,strategy,UserDataCenter.getInstance().user?.id) })
            // A null response posts nothing, so the fragment keeps its previous fan count, but
            // loading is hidden either way.
            res?.let { fanCount.postValue(it.data) }
            // hideLoading is launched on the Main dispatcher because this coroutine runs on IO.
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    fun fetchSyncSet(exchange: String, asset: String, strategy: String){
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val res = grpcRequest({ grpcRepository.getSyncSet2(exchange,asset,strategy,UserDataCenter.getInstance().user?.id) })
            res?.let { syncSets.postValue(it.dataList) }
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }
    /**
     * 获取已完成的 sync_star 转账记录
     */
    fun fetchTransfers(loading : Boolean ,offset: Int, limit: Int, exchange : String, min : String?, max : String?) {
        // The flag lets callers fetch further pages without a spinner; the same flag decides
        // whether hideLoading runs afterwards.
        if (loading)  showLoading()
        viewModelScope.launch {
            // Only finished sync_star transfers for the current user are requested, narrowed by
            // exchange and the optional min and max values.
            val result= request({ apiService.transfer(offset,limit,
                UserDataCenter.getInstance().user?.id,"sync_star","finish",null,exchange,min,max) })
            result?.let { transfers.value = it.data.list!! }
            if (loading)  hideLoading()
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast throws if the fragment is not a StarBillFragment.
        val mContext=fragment as StarBillFragment
        transfers.observe(owner){
            mContext.showTransfers(it)
        }
        syncSets.observe(owner){
            mContext.updateMemberVisibility(it)
        }
        fanCount.observe(owner){
            mContext.updateFanCount(it)
        }
    }

}
