/*
 * Fetches the announcement detail for a menu id in the app's current language and shows its title
 * and HTML content in the fragment. observe must be called with a RiskRemindFragment, which the
 * code casts to.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.LanguageManager
import com.elmevex.royalq.databinding.FragmentRiskRemindBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.home.model.AnnounceDetail
import com.elmevex.royalq.ui.strategy.RiskRemindFragment
import kotlinx.coroutines.launch

class RiskRemindFragmentViewModel : BaseViewModel<FragmentRiskRemindBinding>() {

    val detail = MutableLiveData<AnnounceDetail>()

    /**加载公告详情*/
    fun loadAnnounceDetail(menuId: String) {
        showLoading()
        viewModelScope.launch {
            val local = LanguageManager.getLanguage().let {
                // Only "zh-HK" is changed, to "zh-TW"; for example, "en" is sent as it is.
                if (it == "zh-HK") "zh-TW" else it
            }
            // detail is updated only when request returns a non-null response, so a failed call
            // leaves the fragment unchanged.
            request({ announceService.getAnnounceDetail("Royal Q", menuId, local) })?.let { response ->
                detail.value = response.data!!
            }
            // Runs whether or not the request produced a result.
            hideLoading()
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        (fragment as RiskRemindFragment).apply {
            detail.observe(owner) {
                // The binding comes from the view model, not the fragment; a null docdet gives a
                // null title and null content to loadHtml.
                this@RiskRemindFragmentViewModel.binding.run {
                    //详情
                    tvTitle.text = it.docdet?.title
                    loadHtml(it.docdet?.content)
                }
            }
        }
    }
}
