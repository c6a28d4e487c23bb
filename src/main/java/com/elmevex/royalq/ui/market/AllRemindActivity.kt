/*
 * Manages a user's price alerts for one exchange at a time, in two kinds: stare alerts and
 * price-line alerts. initView builds the exchange tabs and both list adapters. Tab changes and the
 * REFRESH_PRICE_SUBSCRIBE event ask the view model to reload the chosen exchange, and
 * refreshWarnList and refreshStareList redraw once warnList or stareList has been refilled. The
 * radio group picks which kind is shown, and the shared edit bar, check-all toggle and delete
 * button act only on that kind's adapter.
 */
package com.elmevex.royalq.ui.market

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityAllRemindBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.market.adapter.RemindStareEditAdapter
import com.elmevex.royalq.ui.market.adapter.RemindWarnEditAdapter
import com.elmevex.royalq.ui.market.model.PriceSubscribe
import com.elmevex.royalq.ui.market.vm.AllRemindActivityViewModel
import app.event.EventMessage
import ext.onClick

class AllRemindActivity : BaseActivity<AllRemindActivityViewModel, ActivityAllRemindBinding>() {

    /**
     * One flag for both lists, but updateEditUi passes it only to the adapter of the kind
     * currently shown, so the other adapter keeps the mode it last received until its kind is
     * shown again.
     */
    private var editMode = false
    var stareAdapter: RemindStareEditAdapter? = null
        private set
    var warnAdapter: RemindWarnEditAdapter? = null
        private set
    /**
     * Exchange whose alerts are listed and which new alerts and deletions target; initView
     * overwrites this default, and tab selection keeps it in step with priceSubscribeExchange.
     */
    private var exchange = "binance"

    /**
     * Exchange ids in tab order, so a tab position indexes straight into this list.
     */
    private val priceSubscribeExchange = ArrayList<String>()
    /**
     * Backing data handed to the two adapters; whoever refills them must then call
     * refreshStareList or refreshWarnList for the screen to change.
     */
    val stareList = ArrayList<PriceSubscribe>()
    val warnList = ArrayList<PriceSubscribe>()

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val symbolSelectLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onSymbolSelected(it) }

    override fun createViewModel(): AllRemindActivityViewModel {
        return AllRemindActivityViewModel()
    }

    override fun createViewBinding(): ActivityAllRemindBinding {
        return ActivityAllRemindBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // Only exchanges with price notification enabled get a tab; if none qualify, a binance tab
        // is still added, so index 0 below is always valid.
        val applications = AppDataCenter.getInstance().filterSupportedExchanges()
        applications?.forEach {
            if (Exchange.isPriceNotificationEnabled(it)) {
                priceSubscribeExchange.add(it.exchange)
            }
        }
        if (priceSubscribeExchange.isEmpty()) {
            priceSubscribeExchange.add("binance")
        }
        exchange = priceSubscribeExchange[0]

        for (ex in priceSubscribeExchange) {
            vb.tabLayout.addTab(
                vb.tabLayout.newTab().setText(Exchange.getExchangeName(this, ex))
            )
        }

        // Opens on the app's current exchange when it has a tab, otherwise stays on the first one;
        // e.g. tabs [a, b] with current exchange b selects tab 1.
        if (priceSubscribeExchange.contains(AppDataCenter.getInstance().exchange)) {
            exchange = AppDataCenter.getInstance().exchange
            val index = priceSubscribeExchange.indexOf(exchange)
            vb.tabLayout.getTabAt(index)?.select()
        }

        // 初始化盯盘提醒列表
        vb.firstList.layoutManager = LinearLayoutManager(this)
        stareAdapter = RemindStareEditAdapter(this, stareList, editMode, object : RemindStareEditAdapter.RemindEditListener {
            override fun onSwitchClicked(position: Int, item: PriceSubscribe) {
                // Only "open" becomes "close"; any other stored value becomes "open".
                val status = if (item.status == "open") "close" else "open"
                viewModel.stareSubscribe(item, status)
            }

            override fun onSelectionChanged(position: Int, selected: Boolean) {
                // Mirrors the selection state reported by the adapter onto the check-all toggle.
                vb.tvCheckAll.isSelected = selected
            }
        })
        vb.firstList.adapter = stareAdapter

        // 初始化价格提醒列表
        vb.secondList.layoutManager = LinearLayoutManager(this)
        warnAdapter = RemindWarnEditAdapter(this, warnList, editMode, object : RemindWarnEditAdapter.OnSelectionListener {
            override fun onDeleteClicked(item: PriceSubscribe) {
                viewModel.delPriceSubscribe(item)
            }
            override fun onSelectionChanged(position: Int, selected: Boolean) {
                vb.tvCheckAll.isSelected = selected
            }
        })
        vb.secondList.adapter = warnAdapter
    }

    override fun initEvents() {
        vb.toolbar.setNavigationOnClickListener { onBackClick(it) }

        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0; the list is reloaded for the new exchange,
                // but edit mode is not reset here.
                exchange = priceSubscribeExchange[tab?.position ?: 0]
                viewModel.getPriceSubscribe(exchange)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // 切换提醒类型
        vb.tabGroup.setOnCheckedChangeListener { group, checkedId -> onRemindTypeChanged(group, checkedId) }

        onClick(vb.ivEdit) {
            editMode = true
            updateEditUi()
        }
        onClick(vb.ivAdd) {
            // Picks a symbol on the spot market of the current exchange; the result returns
            // through onSymbolSelected.
            symbolSelectLauncher.launch(SymbolSelectActivity.newIntent(this, exchange, "spot"))
        }

        // firstRadioButton stands for price-line alerts (warnAdapter) and the other button for
        // stare alerts, the same mapping used by delete and updateEditUi.
        onClick(vb.tvCheckAll) {
            vb.tvCheckAll.isSelected = !vb.tvCheckAll.isSelected
            if (vb.tvCheckAll.isSelected) {
                if (vb.firstRadioButton.isChecked) {
                    warnAdapter?.selectAll()
                } else {
                    stareAdapter?.selectAll()
                }
            } else {
                if (vb.firstRadioButton.isChecked) {
                    warnAdapter?.clearSelection()
                } else {
                    stareAdapter?.clearSelection()
                }
            }
        }

        onClick(vb.ivDelete) {
            if (vb.firstRadioButton.isChecked) {
                // Does nothing when no rows are selected; otherwise the whole selection goes in
                // one request tagged with its alert kind, "priceLine" or "stare".
                val selectedItems = warnAdapter?.getSelectedItems() ?: return@onClick
                if (selectedItems.isEmpty()) return@onClick
                viewModel.delPriceSubscribes(exchange, selectedItems, "priceLine")
            } else {
                val selectedItems = stareAdapter?.getSelectedItems() ?: return@onClick
                if (selectedItems.isEmpty()) return@onClick
                viewModel.delPriceSubscribes(exchange, selectedItems, "stare")
            }
        }
    }

    override fun initData() {
        viewModel.getPriceSubscribe(exchange)
    }

    override fun onMessage(event: EventMessage) {
        super.onMessage(event)

        // A refresh event reloads only the exchange whose tab is currently selected.
        if (event.code == EventCode.REFRESH_PRICE_SUBSCRIBE) {
            viewModel.getPriceSubscribe(exchange)
        }
    }

    // 编辑模式下先退出编辑，否则关闭页面
    private fun onBackClick(view: View) {
        if (editMode) {
            editMode = false
            updateEditUi()
        } else {
            finish()
        }
    }

    /**
     * The first button shows the price-line section and hides the stare section; either way edit
     * mode ends, so a selection never carries across kinds.
     */
    private fun onRemindTypeChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == vb.firstRadioButton.id) {
            vb.firstTabLayout.visibility = View.GONE
            vb.secondTabLayout.visibility = View.VISIBLE
        } else {
            vb.firstTabLayout.visibility = View.VISIBLE
            vb.secondTabLayout.visibility = View.GONE
        }
        editMode = false
        updateEditUi()
    }

    private fun onSymbolSelected(result: ActivityResult) {
        if (result.resultCode == RESULT_OK && result.data != null) {
            // This local exchange shadows the field, so the alert screen opens for the exchange
            // the picker returned, not necessarily the selected tab.
            val exchange = result.data!!.getStringExtra("EXTRA_EXCHANGE")
            val symbol = result.data!!.getStringExtra("EXTRA_SYMBOL")
            MarketRemindActivity.start(this, exchange, "spot", symbol)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateEditUi() {
        if (editMode) {
            vb.ivEdit.visibility = View.GONE
            vb.contentLayout.visibility = View.VISIBLE
        } else {
            // Outside edit mode the edit icon shows only when the shown kind has entries; e.g.
            // price-line selected with an empty warnList hides it.
            vb.ivEdit.visibility = if (vb.firstRadioButton.isChecked && warnList.isNotEmpty()
                || vb.secondRadioButton.isChecked && stareList.isNotEmpty()) View.VISIBLE else View.GONE
            vb.contentLayout.visibility = View.GONE
        }
        // Each call resets check-all and clears the shown adapter's selection, so entering or
        // leaving edit mode starts with nothing selected.
        vb.tvCheckAll.isSelected = false
        if (vb.firstRadioButton.isChecked) {
            warnAdapter?.clearSelection()
            warnAdapter?.setEditMode(editMode)
        } else {
            stareAdapter?.clearSelection()
            stareAdapter?.editMode = editMode
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshWarnList() {
        warnAdapter?.notifyDataSetChanged()
        // Switches between the list and its empty state, then re-runs updateEditUi so the edit
        // icon follows the new size; this also clears any selection.
        if (warnList.isNotEmpty()) {
            vb.secondList.visibility = View.VISIBLE
            vb.secondEmptyState.root.visibility = View.GONE
        } else {
            vb.secondList.visibility = View.GONE
            vb.secondEmptyState.root.visibility = View.VISIBLE
        }
        updateEditUi()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshStareList() {
        stareAdapter?.notifyDataSetChanged()
        if (stareList.isNotEmpty()) {
            vb.firstList.visibility = View.VISIBLE
            vb.firstEmptyState.root.visibility = View.GONE
        } else {
            vb.firstList.visibility = View.GONE
            vb.firstEmptyState.root.visibility = View.VISIBLE
        }
        updateEditUi()
    }
}
