/*
 * Lets the user browse USDT-quoted market symbols for the current exchange and add them to or
 * remove them from a favorites list. allSymbols holds everything loaded by applyCollectSymbol.
 * Each refresh narrows it into displaySymbols by tab, favorites asset type and search text, sorts
 * it by the selected column and notifies the adapter. Tab 0 shows favorites in removal mode, and
 * the spot tab and, when the exchange lists it, the USDT-futures tab show all symbols of that
 * asset in add mode. The displayed symbol names go to the view model's ticker socket on resume and
 * after each refresh, and event messages repaint prices or rows.
 */
package com.elmevex.royalq.ui.market

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivitySymbolManageBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.ItemAttachPopup
import com.elmevex.royalq.ui.home.model.CollectSymbol
import com.elmevex.royalq.ui.home.model.SupportSymbol
import com.elmevex.royalq.ui.market.adapter.SymbolManageAdapter
import com.elmevex.royalq.ui.market.vm.SymbolManageActivityViewModel
import app.event.EventMessage
import util.ToastUtil
import ext.onClick
import app.util.ImageLoaderHolder
import java.util.regex.Pattern

class SymbolManageActivity : BaseActivity<SymbolManageActivityViewModel, ActivitySymbolManageBinding>() {

    /**
     * Null until initView creates it.
     */
    private var adapter: SymbolManageAdapter? = null
    private var sortColumn = 0  // 0: default, 1: last price, 2: 24h change, 3: strategy count
    private var sortOrder = 0   // 1: ascending, otherwise descending
    /**
     * Ids of the user's favorite symbols. applyCollectSymbol replaces them, onCollectSymbols adds
     * to them without duplicates, and the list is also handed to the adapter.
     */
    val favoriteIds = arrayListOf<String>()
    /**
     * Every USDT-quoted symbol from the last applyCollectSymbol, across all asset types; only
     * applyCollectSymbol changes it.
     */
    private val allSymbols = arrayListOf<SupportSymbol>()
    /**
     * The rows currently shown: allSymbols narrowed by tab and search, then sorted. The adapter
     * was built with this same list object, and filterSymbols and sortList mutate it and then
     * notify the adapter.
     */
    private val displaySymbols = arrayListOf<SupportSymbol>()

    /**
     * Asset type listed on the favorites tab, either "spot" or "ufutures", changed through the
     * asset popup; tabs 1 and 2 use their fixed asset instead.
     */
    private var assetType: String = "spot"

    override fun createViewBinding(): ActivitySymbolManageBinding =
        ActivitySymbolManageBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): SymbolManageActivityViewModel = SymbolManageActivityViewModel()

    override fun initData() {
        // Until applyCollectSymbol fills allSymbols, the screen has no rows.
        viewModel.getCollectSymbols(AppDataCenter.getInstance().exchange)
    }

    override fun initEvents() {
        vb.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // A "+" is stripped because the query is later compiled as a regular expression,
                // where "+" is a quantifier and a leading one would not compile.
                val filterText = editable?.toString()?.replace("+", "")
                filterSymbols(filterText)
            }
        })

        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val index = tab?.position ?: 0
                // Tab 0 is the favorites tab, with the asset selector and the removal label; the
                // other tabs hide the selector and switch the label to adding.
                if (index == 0) {
                    vb.tvAsset.visibility = View.VISIBLE
                    vb.tvAction.text = getString(R.string.symbol_manager_mode_remove)
                } else {
                    vb.tvAsset.visibility = View.GONE
                    vb.tvAction.text = getString(R.string.symbol_manager_mode_add)
                }
                // refreshList clears the selection and rebuilds the rows for the new tab; the
                // adapter then gets option mode true only for tab 0.
                refreshList()
                adapter?.setOptionMode(index == 0)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        vb.ivExplain.onClick {
            WebBrowserActivity.navigator.start(this, "https://news.example/#/articles/7617")
        }

        vb.tvAsset.onClick {
            showAssetPopup()
        }

        vb.tvName.onClick {
            // The name header restores the default order (closed symbols first, then
            // alphabetical), and a repeat click does nothing. sortColumn 0 matches no header in
            // applySortIcon, so all three headers end up with the neutral icon.
            if (sortColumn == 0) return@onClick
            sortColumn = 0
            sortOrder = 1
            applySortIcon()
            sortList()
        }

        vb.tvStrategyCount.onClick {
            // Clicking the active column flips sortOrder between 0 and 1, while switching to a new
            // column starts at 0, which sortList treats as descending. Example: the first tap on
            // strategy count sorts descending and a second tap sorts ascending.
            if (sortColumn == 3) sortOrder = if (sortOrder == 0) 1 else 0 else sortOrder = 0
            sortColumn = 3
            applySortIcon()
            sortList()
        }

        vb.tvLastPrice.onClick {
            // Uses the same toggle rule as the strategy count header.
            if (sortColumn == 1) sortOrder = if (sortOrder == 0) 1 else 0 else sortOrder = 0
            sortColumn = 1
            applySortIcon()
            sortList()
        }

        vb.tvChange24.onClick {
            // Uses the same toggle rule as the strategy count header.
            if (sortColumn == 2) sortOrder = if (sortOrder == 0) 1 else 0 else sortOrder = 0
            sortColumn = 2
            applySortIcon()
            sortList()
        }

        vb.tvCheckAll.onClick {
            // Flips the check-all state first, then selects or clears every row in the adapter to
            // match it.
            vb.tvCheckAll.isSelected = !vb.tvCheckAll.isSelected
            if (vb.tvCheckAll.isSelected) {
                adapter?.selectAll()
            } else {
                adapter?.clearSelection()
            }
        }

        vb.tvAction.onClick {
            val selectedItems = adapter?.getSelectedItems()
            if (selectedItems.isNullOrEmpty()) {
                return@onClick
            }
            val exchange = AppDataCenter.getInstance().exchange
            // The request's asset is fixed for each market tab, and on tab 0 it is the favorites
            // asset type.
            val asset = when (vb.tabLayout.selectedTabPosition) {
                1 -> "spot"
                2 -> "ufutures"
                else -> assetType
            }
            // On the favorites tab, counts the favorites of the current asset type. If every one
            // of them is selected, removal is refused with a toast, so this button can't empty
            // that asset's list. Example: with 3 favorites, selecting all 3 shows the toast and
            // selecting 2 opens the confirm dialog.
            if (vb.tabLayout.selectedTabPosition == 0) {
                val checkItems = mutableListOf<SupportSymbol>()
                for (item in allSymbols) {
                    if (favoriteIds.contains(item.id) && item.asset == assetType) {
                        checkItems.add(item)
                    }
                }
                if (adapter?.getSelectedItems()!!.size == checkItems.size) {
                    ToastUtil.show(this, getString(R.string.symbol_remove_limit))
                    return@onClick
                }
                // Removal runs only after the user confirms: the dialog is dismissed, the delete
                // request is sent, and then the selection is cleared.
                showConfirmDialog(getString(R.string.remove_symbol_remind)) {
                    it.dismiss()
                    viewModel.delCollectSymbols(exchange, asset, adapter?.getSelectedItems()!!)
                    adapter?.clearSelection()
                }
            } else {
                // Market tabs add the selected rows to favorites at once, without confirmation.
                viewModel.collectSymbols(exchange, asset, adapter?.getSelectedItems()!!)
                adapter?.clearSelection()
            }
        }
    }

    override fun initView() {
        // The order of the tabs fixes the positions used throughout: 0 favorites, 1 spot, 2 USDT
        // futures.
        vb.tabLayout.addTab(vb.tabLayout.newTab().setText(getString(R.string.symbol_manager_tab_1)))
        vb.tabLayout.addTab(vb.tabLayout.newTab().setText(getString(R.string.symbol_spot)))
        val assetTypes = AppDataCenter.getInstance().listAssetTypes(AppDataCenter.getInstance().exchange)
        // The futures tab is added only when the exchange lists "ufutures", so position 2 exists
        // only in that case.
        val segAssetType = assetTypes.filter { it == "ufutures" }
        if (!segAssetType.isEmpty()) {
            vb.tabLayout.addTab(vb.tabLayout.newTab().setText(getString(R.string.symbol_usdt_futures)))
        }
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter receives displaySymbols and favoriteIds themselves and starts in option mode
        // true, matching tab 0. Its selection callback keeps check-all in step with whether every
        // row is selected, and enables the action button only when at least one row is selected.
        adapter = SymbolManageAdapter(this, displaySymbols, favoriteIds, true,
            object : SymbolManageAdapter.SelectionListener {
                override fun onSelectionChanged(count: Int, allSelected: Boolean) {
                    vb.tvCheckAll.isSelected = allSelected
                    vb.tvAction.isEnabled = count > 0
                }
            }, ImageLoaderHolder.isNightMode(this))

        vb.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground resubmits whatever rows are shown; this pairs with the
        // closeSocket call in onStop.
        submitSymbolList()
    }

    override fun onStop() {
        viewModel.closeSocket()
        super.onStop()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        // Events apply only when their exchange and asset match the selected tab, using the same
        // tab-to-asset mapping as submitSymbolList.
        val currentAsset = when (vb.tabLayout.selectedTabPosition) {
            1 -> {
                "spot"
            }
            2 -> {
                "ufutures"
            }
            else -> {
                assetType
            }
        }
        if (msg.code == EventCode.REFRESH_EXCHANGE_INFO) {
            val bundle = msg.payload as Bundle?
            val exchange = bundle?.getString("exchange")
            val asset = bundle?.getString("asset")
            if (exchange == AppDataCenter.getInstance().exchange && asset == currentAsset) {
                // A change in exchange info redraws every row and resubmits the symbol list to the
                // socket.
                adapter?.notifyDataSetChanged()
                submitSymbolList()
            }
        } else if (msg.code == EventCode.REFRESH_EXCHANGE_TICKER) {
            val bundle = msg.payload as Bundle?
            val exchange = bundle?.getString("exchange")
            val asset = bundle?.getString("asset")
            if (exchange == AppDataCenter.getInstance().exchange && asset == currentAsset) {
                if (vb.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) { //only refresh while not scrolling
                    // Only the prices of visible rows are repainted. Updates that arrive
                    // mid-scroll are not applied, so prices catch up on the first tick after
                    // scrolling stops.
                    adapter?.updateVisiblePrices(vb.recyclerView, vb.recyclerView.layoutManager as LinearLayoutManager)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun sortList() {
        // sortOrder 1 picks the ascending comparator and any other value the descending one.
        if (sortColumn == 1) {
            if (sortOrder == 1) displaySymbols.sortWith(LastPriceAscComparator())
            else displaySymbols.sortWith(LastPriceDescComparator())
        } else if (sortColumn == 2) {
            if (sortOrder == 1) displaySymbols.sortWith(ChangePercentAscComparator())
            else displaySymbols.sortWith(ChangePercentDescComparator())
        } else if (sortColumn == 3) {
            if (sortOrder == 1) displaySymbols.sortWith(TradeRunCountAscComparator())
            else displaySymbols.sortWith(TradeRunCountDescComparator())
        } else {
            // The default order relies on sortWith being stable: sorting alphabetically first and
            // then by closed status leaves closed symbols on top, with each group still
            // alphabetical. Swapping the two calls would leave a plain alphabetical list.
            displaySymbols.sortWith(SymbolAscComparator())
            displaySymbols.sortWith(ClosedStatusFirstComparator())
        }
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterSymbols(query: String?) {
        // Rebuilds displaySymbols from allSymbols rather than narrowing the current rows, so
        // deleting search text brings hidden symbols back.
        displaySymbols.clear()
        val filtered = mutableListOf<SupportSymbol>()
        when (vb.tabLayout.selectedTabPosition) {
            1 -> {
                filtered.addAll(allSymbols.filter { it.asset == "spot" })
            }
            2 -> {
                filtered.addAll(allSymbols.filter { it.asset == "ufutures" })
            }
            else -> {
                filtered.addAll(allSymbols.filter { favoriteIds.contains(it.id) && it.asset == assetType })
            }
        }
        // The query is a case-insensitive regex matched anywhere in the base asset, then the quote
        // asset, then the symbol name. The else-if chain adds each symbol at most once; for
        // example, "eth" matches a symbol whose base asset is ETH.
        if (!query.isNullOrEmpty()) {
            val exchange = AppDataCenter.getInstance().exchange
            val asset = when (vb.tabLayout.selectedTabPosition) {
                0 -> assetType
                1 -> "spot"
                2 -> "ufutures"
                else -> assetType
            }
            for (symbol in filtered) {
                try {
                    // A query that is not a valid regex throws here and the catch skips the
                    // symbol. The same failure repeats for every symbol, so the list comes out
                    // empty.
                    val pattern = Pattern.compile(query, Pattern.CASE_INSENSITIVE)
                    val base = ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol.symbol)
                    val quote = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol.symbol)
                    if (!base.isNullOrEmpty() && pattern.matcher(base).find()) {
                        displaySymbols.add(symbol)
                    } else if (!quote.isNullOrEmpty() && pattern.matcher(quote).find()) {
                        displaySymbols.add(symbol)
                    } else if (pattern.matcher(symbol.symbol).find()) {
                        displaySymbols.add(symbol)
                    }
                } catch (_: Exception) {}
            }
        } else {
            displaySymbols.addAll(filtered)
        }
        // Sorting after filtering keeps the chosen column order while the user types.
        sortList()
        // An empty result hides the bottom action bar and shows the empty-state view.
        if (displaySymbols.isNotEmpty()) {
            vb.bottomLayout.visibility = View.VISIBLE
            vb.emptyState.root.visibility = View.GONE
        } else {
            vb.bottomLayout.visibility = View.GONE
            vb.emptyState.root.visibility = View.VISIBLE
        }
    }

    private fun submitSymbolList() {
        // Collects the displayed symbol names for the tab's asset; an empty list is still sent
        // when nothing is shown.
        val symbols = mutableListOf<String>()
        for (su in displaySymbols) {
            symbols.add(su.symbol)
        }
        val asset = when (vb.tabLayout.selectedTabPosition) {
            1 -> {
                "spot"
            }
            2 -> {
                "ufutures"
            }
            else -> {
                assetType
            }
        }
        viewModel.startTickerSocket(AppDataCenter.getInstance().exchange, asset, symbols)
    }

    private fun applySortIcon() {
        // All headers are reset to the neutral icon first, then only the active column is marked:
        // sortOrder 1 gets ic_sort_desc_16 and any other value gets ic_sort_asc_16.
        resetSortIcons()
        var drawable: Drawable? = null
        if (sortOrder == 1) {
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_sort_desc_16)
        } else {
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_sort_asc_16)
        }
        // setCompoundDrawables uses the drawable's bounds as given, so without explicit bounds the
        // icon would have zero size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        if (sortColumn == 1) {
            vb.tvLastPrice.setCompoundDrawables(null, null, drawable, null)
        } else if (sortColumn == 2) {
            vb.tvChange24.setCompoundDrawables(null, null, drawable, null)
        } else if (sortColumn == 3) {
            vb.tvStrategyCount.setCompoundDrawables(null, null, drawable, null)
        }
    }

    private fun resetSortIcons() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_sort_24)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        vb.tvLastPrice.setCompoundDrawables(null, null, drawable, null)
        vb.tvChange24.setCompoundDrawables(null, null, drawable, null)
        vb.tvStrategyCount.setCompoundDrawables(null, null, drawable, null)
    }

    private fun showAssetPopup() {
        // Offers only the spot and USDT-futures types the exchange lists, and falls back to spot
        // alone when neither is listed.
        val items = arrayListOf<String>()
        for (asset in AppDataCenter.getInstance().listAssetTypes(AppDataCenter.getInstance().exchange)) {
            if (asset == "spot") {
                items.add(getString(R.string.symbol_spot))
            } else if (asset == "ufutures") {
                items.add(getString(R.string.symbol_usdt_futures))
            }
        }
        if (items.isEmpty()){
            items.add(getString(R.string.symbol_spot))
        }
        val popup = ItemAttachPopup(this, items, null) { position, _ ->
            assetType = if (position == 1) "ufutures" else "spot"
            refreshAssetText()
            refreshList()
        }
        showPopup(
            XPopup.Builder(this)
                .atView(vb.tvAsset)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(popup)
        )
    }

    private fun refreshAssetText() {
        // Any assetType other than "ufutures" is labelled spot.
        vb.tvAsset.text = if (assetType == "ufutures") {
            getString(R.string.symbol_usdt_futures)
        } else {
            getString(R.string.symbol_spot)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList() {
        // Full rebuild after a change of tab, asset or favorites. It clears the selection and
        // narrows the rows by tab, then reapplies the search text through filterSymbols, which
        // repeats the tab narrowing and sorts. Finally it resubmits the socket list.
        vb.tvCheckAll.isSelected = false
        adapter?.clearSelection()
        displaySymbols.clear()
        when (vb.tabLayout.selectedTabPosition) {
            1 -> {
                displaySymbols.addAll(allSymbols.filter { it.asset == "spot" })
            }
            2 -> {
                displaySymbols.addAll(allSymbols.filter { it.asset == "ufutures" })
            }
            else -> {
                displaySymbols.addAll(allSymbols.filter { favoriteIds.contains(it.id) && it.asset == assetType })
            }
        }
        filterSymbols(vb.edtSearch.text.toString())
        submitSymbolList()
    }

    private fun showConfirmDialog(msg: String, listener: (dialog: Dialog) -> Unit) {
        // The listener receives the dialog, so the caller decides when to dismiss it.
        val dialog = AppConfirmDialog.ConfirmBuilder(this)
            .setMessage(msg)
            .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
            .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), listener)
            .create()
        showDialog(dialog)
    }

    fun onCollectSymbols(ids: List<String?>) {
        // Adds the returned ids to favorites, skipping nulls and ids already present, then
        // rebuilds the list.
        ids.filterNotNull().forEach { if (!favoriteIds.contains(it)) favoriteIds.add(it) }
        refreshList()
    }

    fun onDelCollectSymbols(ids: List<String?>) {
        // Removes every returned id; nulls are dropped and ids not in favorites are ignored.
        favoriteIds.removeAll(ids.filterNotNull().toSet())
        refreshList()
    }

    fun onFlagChanged(flag: Boolean?) {
        // Only an explicit true triggers a refresh; false and null are ignored.
        if (flag == true) refreshList()
    }

    fun applyCollectSymbol(collectSymbol: CollectSymbol) {
        // Replaces both lists instead of merging, so favorites and symbols from an earlier load
        // don't linger.
        favoriteIds.clear()
        allSymbols.clear()
        collectSymbol.collection?.let { favoriteIds.addAll(it) }
        // Keeps only symbols quoted in USDT, in any letter case; symbols with other quotes never
        // reach any tab.
        allSymbols.addAll(collectSymbol.symbols.filter { it.quote.equals("USDT", ignoreCase = true) })
        refreshList()
    }
}
