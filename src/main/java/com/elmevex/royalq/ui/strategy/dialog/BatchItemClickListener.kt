/*
 * Handles a tap on a batch setting row in StrategyBatchPopup. If no symbols are checked, it shows
 * a prompt. Otherwise it closes the popup and passes the setting key and the popup's selected list
 * to the popup's callback.
 */
package com.elmevex.royalq.ui.strategy.dialog

import com.elmevex.royalq.ui.strategy.adapter.BatchSettingAdapter
import com.elmevex.royalq.ui.strategy.adapter.SymbolGridCheckAdapter
import com.elmevex.royalq.R
import util.ToastUtil

class BatchItemClickListener(
    private val adapter:SymbolGridCheckAdapter,
    private val popup:StrategyBatchPopup):BatchSettingAdapter.OnSettingSelectListener {

    override fun onSettingSelected(item: String) {
        popup.selected.let {
            if (it.isEmpty()) {
                ToastUtil.show(popup.mContext, popup.mContext.getString(R.string.plz_select_coin))
            } else {
                // The popup is dismissed before the callback runs, so anything the callback shows
                // appears after the popup is gone.
                popup.dismiss()
                popup.callback(item, it)
            }
        }
    }
}
