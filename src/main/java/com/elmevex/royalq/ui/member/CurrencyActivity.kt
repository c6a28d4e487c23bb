/*
 * Lists currency symbols as checkable items and preselects the one saved as current. initData
 * fills the list from the cached currencies, then asks the view model for a fresh list, which
 * showCurrencies uses to rebuild items. Tapping a row only moves the selection; the confirm button
 * sends the selected symbol to the view model.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityCurrencyBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.member.adapter.ItemCheckAdapter
import com.elmevex.royalq.ui.member.model.Currency
import com.elmevex.royalq.ui.member.vm.CurrencyActivityViewModel
import ext.onClick

class CurrencyActivity : BaseActivity<CurrencyActivityViewModel, ActivityCurrencyBinding>() {
    /**
     * The adapter is built on this same list, so it is refilled in place. Each entry wraps one
     * currency symbol, and selection is matched on that symbol.
     */
    private val items = ArrayList<ItemCheck>()
    private var adapter: ItemCheckAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    fun showCurrencies(list:List<Currency>) {
        items.clear()
        list.forEach {
            items.add(ItemCheck(it.currency_symbol))
        }
        val current = AppDataCenter.getInstance().currency
        // indexOfFirst gives -1 when no symbol equals the current currency, and that -1 goes to
        // setSelectedPosition unchanged.
        val index = items.indexOfFirst { it.data == current }
        adapter?.setSelectedPosition(index)

        if (!items.isEmpty()) {
            vb.recyclerView.visibility= View.VISIBLE
            vb.emptyData.root.visibility= View.GONE
        } else {
            vb.recyclerView.visibility= View.GONE
            vb.emptyData.root.visibility= View.VISIBLE
        }
    }



    override fun initEvents() {
        vb.tvConfirm.onClick {
            // With nothing selected the click returns early and no update is sent.
            val selection = adapter?.getSelectedItem() ?: return@onClick
            viewModel.updateCurrency(selection.data)

        }
    }

    override fun initData() {
        // Cached currencies are shown at once, so the list is not blank while the fresh one loads.
        AppDataCenter.getInstance().currencies?.forEach {
            items.add(ItemCheck(it.currency_symbol))
        }
        val current = AppDataCenter.getInstance().currency
        val index = items.indexOfFirst { it.data == current }
        adapter?.setSelectedPosition(index)
        viewModel.loadCurrencyList()
    }

    override fun initView() {

        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ItemCheckAdapter(this,items).apply {
            // A tap only changes the highlighted row; nothing is saved until confirm is pressed.
            setOnItemClickListener { position, _ ->
                setSelectedPosition(position)
            }
        }
        vb.recyclerView.adapter=adapter
    }

    override fun createViewBinding(): ActivityCurrencyBinding {
        return ActivityCurrencyBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): CurrencyActivityViewModel {
         return CurrencyActivityViewModel()
    }
}
