/*
 * Fetches one page of profit orders for an asset and an optional date. Once observe has connected
 * it, the result is handed to BillOrderFragment through LiveData.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.FragmentBillOrderBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.BillOrderFragment
import com.elmevex.royalq.ui.member.model.ProfitOrder
import kotlinx.coroutines.launch

class BillOrderFragmentViewModel : BaseViewModel<FragmentBillOrderBinding>() {
    val profitOrders = MutableLiveData<List<ProfitOrder>>()

    /**
     * The loading flag decides whether the dialog is shown and hidden around the request. limit,
     * offset, date and asset are passed to getProfitOrders unchanged.
     */
    fun loadProfitOrders(loading: Boolean, limit: Int, offset: Int, date: String?, asset: String) {
        if (loading) {
            showLoading()
        }
        viewModelScope.launch {
            val response = request({ apiService.getProfitOrders(limit, offset, date, asset) })
            if (response != null) {
                // On a null response the LiveData keeps its previous list, so updateList is not
                // called again.
                profitOrders.value = response.data.list!!
            }
            if (loading) {
                hideLoading()
            }
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val mContext = fragment as BillOrderFragment
        profitOrders.observe(owner) { mContext.updateList(it) }
    }
}
