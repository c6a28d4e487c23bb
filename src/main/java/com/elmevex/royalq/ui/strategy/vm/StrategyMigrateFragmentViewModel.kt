/*
 * Runs two gRPC calls for moving a strategy's data to another exchange type, a limit check and
 * then the migration, on the IO dispatcher, and publishes their results through LiveData. observe
 * binds that LiveData to the StrategyMigrateFragment passed in, which receives the limit response
 * and, on success, closes itself. Each request shows loading first and hides it on the main thread
 * afterwards.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.elmevex.royalq.databinding.FragmentStrategyMigrateBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.StrategyMigrateFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StrategyMigrateFragmentViewModel : BaseViewModel<FragmentStrategyMigrateBinding>() {
    /**
     * The target exchange type is paired with the response so the fragment knows which target the
     * check was for.
     */
    val limitResult = MutableLiveData<Pair<Talvivel.StrategyDataMigrateLimitResp, String>>()
    val migrateResult = MutableLiveData<Boolean>()

    fun getMigrateStrategyDataLimit(
        sourceExchangeType: String,
        strategyID: String,
        baseAsset: String,
        quoteAsset: String,
        toExchangeType: String
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // A null result from grpcRequest posts nothing, but loading is still hidden below.
            grpcRequest({ grpcRepository.getMigrateStrategyDataLimit2(sourceExchangeType, strategyID, baseAsset, quoteAsset, toExchangeType) })?.let {
                limitResult.postValue(Pair(it, toExchangeType))
            }
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    fun migrateStrategyData(
        sourceExchangeType: String,
        strategyID: String,
        baseAsset: String,
        quoteAsset: String,
        toExchangeType: String
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Only true is ever posted, so a failed migration leaves the fragment open.
            grpcRequest({ grpcRepository.migrateStrategyData2(sourceExchangeType, strategyID, baseAsset, quoteAsset, toExchangeType) })?.let {
                migrateResult.postValue(true)
            }
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // Casts the fragment, so any other fragment type throws ClassCastException here.
        fragment as StrategyMigrateFragment
        limitResult.observe(owner) {
            hideLoading()
            fragment.onMigrateChecked(it)
        }
        migrateResult.observe(owner) {
            hideLoading()
            // The fragment is dismissed before resultCallback runs.
            fragment.dismiss()
            fragment.resultCallback?.invoke()
        }
    }

}
