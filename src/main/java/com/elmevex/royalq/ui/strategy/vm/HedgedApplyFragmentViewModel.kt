/*
 * Runs the hedged-strategy apply screen. One call fetches an announcement in the app language, and
 * another sends a permission request over gRPC. Each posts its result into LiveData. observe binds
 * that LiveData to the fragment: the announcement fills the title and HTML body, and a posted
 * apply result sets the fragment's status to "new" and redraws its buttons.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.LanguageManager
import com.elmevex.royalq.databinding.FragmentHedgedApplyBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.home.model.AnnounceDetail
import com.elmevex.royalq.ui.strategy.HedgedApplyFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HedgedApplyFragmentViewModel : BaseViewModel<FragmentHedgedApplyBinding>() {

    val announceDetail = MutableLiveData<AnnounceDetail>()
    val applyResult = MutableLiveData<Boolean>()

    fun applyStrategyPermission(exchange: String, asset: String, strategy: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = grpcRequest({
                grpcRepository.applyStrategyPermission2(exchange, asset, strategy)
            })
            // A null response posts nothing, so the fragment keeps its current status.
            if (response != null) {
                applyResult.postValue(true)
            }
            // This coroutine runs on IO, so hideLoading is switched to Main, and it runs whether
            // or not a response came back.
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    fun getAnnounceDetail(menuId: String) {
        showLoading()
        viewModelScope.launch {
            // "zh-HK" becomes "zh-TW" for the request, and any other language code passes through
            // unchanged.
            val language = LanguageManager.getLanguage().let { if (it == "zh-HK") "zh-TW" else it }
            val data = request({ announceService.getAnnounceDetail("Royal Q", menuId, language) })
            // A null result leaves announceDetail untouched.
            data?.let {
                announceDetail.value = it.data!!
            }
            hideLoading()
        }
    }


    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast throws ClassCastException unless the fragment is a HedgedApplyFragment.
        val apply = fragment as HedgedApplyFragment

        announceDetail.observe(owner) {
            binding.tvTitle.text = it.docdet?.title
            apply.loadHtmlContent(it.docdet?.content)
        }

        // The Boolean itself is ignored, so any emission sets status "new".
        applyResult.observe(owner) {
            apply.status = "new"
            apply.updateActionButtons()
        }
    }

}
