/*
 * Lists the symbols of one exchange and asset type, each with its total profit taken from the
 * martin sets the view model delivers. initView reads the saved exchange and asset. initData and
 * both selection dialogs then ask the view model to load trade sets for that pair.
 * updateMartinSets stores the sets and either requests the supported symbol list or calls
 * loadBills. loadBills rebuilds bills, the list the adapter shares, and sorts it by profit.
 */
package com.elmevex.royalq.ui.member

import com.lxj.xpopup.XPopup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.enums.PopupAnimation
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.databinding.FragmentBillSymbolBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.dialog.ItemAttachPopup
import com.elmevex.royalq.ui.member.adapter.BillSymbolAdapter
import com.elmevex.royalq.ui.member.model.SymbolBill
import com.elmevex.royalq.ui.member.vm.BillSymbolFragmentViewModel
import com.elmevex.royalq.ui.strategy.model.MartinSet

import app.event.EventMessage
import app.util.ImageLoaderHolder

import ext.onClick

class BillSymbolFragment : BaseFragment<BillSymbolFragmentViewModel, FragmentBillSymbolBinding>() {

	private val bills = arrayListOf<SymbolBill>()
	private var adapter: BillSymbolAdapter? = null
	/**
	 * Defaults used until initView reads the saved selection.
	 */
	private var exchange = "binance"
	private var asset = "spot"
	/**
	 * Latest sets from updateMartinSets. Until they arrive, loadBills gives every supported symbol
	 * a profit of "0".
	 */
	private var martinSets: List<MartinSet>? = null

	override fun createBinding(): FragmentBillSymbolBinding {
		return FragmentBillSymbolBinding.inflate(LayoutInflater.from(requireContext()))
	}

	override fun createViewModel(): BillSymbolFragmentViewModel {
		return BillSymbolFragmentViewModel()
	}

	override fun initData() {
		viewModel.loadTradeSet(exchange, asset)
	}

	override fun initView() {
		binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
		val context = requireContext()
		val isDark = ImageLoaderHolder.isNightMode(requireContext())
		adapter = BillSymbolAdapter(context, bills, isDark)
		binding.recyclerView.adapter = adapter

		exchange = AppDataCenter.getInstance().exchange
		// The asset is saved per exchange under a key such as "binance_SP_ASSET", and an empty
		// value falls back to "spot".
		asset = DataStoreHelper.getString(exchange + "_SP_ASSET", "")
			.toString().ifEmpty { "spot" }

		updateExchangeView()
		updateAssetText()
	}

	override fun initListener() {

		onClick(binding.tvExchange) {
			showExchangeDialog()
		}

		onClick(binding.tvAsset) {
			showAssetDialog()
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun handleEventMessage(msg: EventMessage) {
		super.handleEventMessage(msg)
		when(msg.code) {
			EventCode.REFRESH_EXCHANGE_INFO -> {
				val bundle = msg.payload as Bundle?
				if (bundle != null) {
					val targetExchange = bundle.getString("exchange")
					val targetAsset = bundle.getString("asset")
					// Only a refresh for the pair on screen redraws the list. The rows are redrawn
					// from bills as they stand, without rebuilding them.
					if (targetExchange == exchange && targetAsset == asset) {
						adapter?.notifyDataSetChanged()
					}
				}
			}
			else -> {}
		}
	}

	private fun showExchangeDialog() {

		val exchangeList = ArrayList<String>()
		AppDataCenter.getInstance().filterSupportedExchanges()?.forEach {
			exchangeList.add(it.exchange)
		}
		// With no supported exchanges the dialog still offers one entry.
		if (exchangeList.isEmpty()) exchangeList.add("binance")

		// titleList keeps the order of exchangeList, so the picked position indexes both lists.
		val titleList = arrayListOf<String>().also { tl ->
			exchangeList.forEach {
				tl.add(Exchange.getExchangeName(requireContext(), it))
			}
		}

		showPopupSafely(
			XPopup.Builder(requireContext())
				.atView(binding.iconImage)
				.isDestroyOnDismiss(true)
				.hasShadowBg(false)
				.popupAnimation(PopupAnimation.ScrollAlphaFromTop)
				.asCustom(
					ItemAttachPopup(
						requireContext(),
						titleList,
						null
					) { position, _ ->
						this.exchange = exchangeList[position]
						updateExchangeView()
						viewModel.loadTradeSet(exchange, asset)
						// Only the spot symbol list is checked, whatever asset is selected; if it
						// is missing, exchange info is requested through an event.
						val supportSymbols =
							ExchangeDataCenter.instance.getSupportedSymbolList(
								exchange, "spot")
						if(supportSymbols.isNullOrEmpty()) {
							App.post(
								EventMessage(
									EventCode.REQUEST_EXCHANGE_INFO,
									exchange)
							)
						}
					}
				)
		)
	}

	private fun updateExchangeView() {
		// 根据 exchange 设置对应的图标
		val icon = when (exchange) {
			"mexc" -> R.mipmap.ic_exchange_mexc
			"kucoin" -> R.mipmap.ic_exchange_kucoin
			"kraken" -> R.mipmap.ic_exchange_kraken
			"coinbasepro" -> R.mipmap.ic_exchange_coinbase
			"okx" -> R.mipmap.ic_exchange_okx
			"bybit" -> R.mipmap.ic_exchange_bybit
			"huobi" -> R.mipmap.ic_exchange_huobi
			"obnetec" -> R.mipmap.ic_exchange_obnetec
			else -> R.mipmap.ic_exchange_binance
		}
		// Any exchange not matched above shows the binance icon.
		binding.iconImage.setImageResource(icon)
		binding.tvExchange.text = Exchange.getExchangeName(requireContext(), exchange)
	}

	private fun showAssetDialog() {

		val titleList = arrayListOf<String>()
		// The choices come from this fragment's exchange field, so they follow a selection in
		// the exchange dialog.
		val currentList = AppDataCenter.getInstance().listAssetTypes(exchange)
		currentList.forEach {
			when(it) {
				"spot" -> {
					titleList.add(getString(R.string.txt_spot))
				}
				"ufutures" -> {
					titleList.add(getString(R.string.txt_future))
				}
			}
		}
		if (titleList.isEmpty()) {
			titleList.add(getString(R.string.txt_spot))
		}

		// The chosen position maps to an asset by index alone: 1 gives "ufutures", and any other
		// position gives "spot".
		showPopupSafely(
			XPopup.Builder(requireContext())
				.atView(binding.tvAsset)
				.isDestroyOnDismiss(true)
				.hasShadowBg(false)
				.popupAnimation(PopupAnimation.ScrollAlphaFromTop)
				.asCustom(
					ItemAttachPopup(
						requireContext(),
						titleList,
						null
					) { pos, _ ->
						this.asset = if (pos == 1) {
							"ufutures"
						} else {
							"spot"
						}
						updateAssetText()
						viewModel.loadTradeSet(exchange, asset)
					}
				)
		)
	}

	private fun updateAssetText() {
		// Unknown asset values are shown as spot.
		binding.tvAsset.text = when(asset) {
			"spot" -> {
				getString(R.string.txt_spot)
			}
			"ufutures" -> {
				getString(R.string.txt_future)
			}
			else -> {
				getString(R.string.txt_spot)
			}
		}

	}

	@SuppressLint("NotifyDataSetChanged")
	fun loadBills() {

		// bills is rebuilt from scratch on each call.
		bills.clear()

		val list = AppDataCenter.getInstance().listSupportSymbols(exchange, asset, null)
		list.forEach {
			var tp = "0"
			// A set matches a symbol when the exchange is exactly equal and the symbol is equal
			// ignoring case, so "btcusdt" matches "BTCUSDT". The first match supplies the profit,
			// and an empty profit counts as "0".
			martinSets?.firstOrNull { set ->
				it.exchange.equals(set.exchange) && it.symbol.equals(set.symbol, true)
			}?.let { set ->
				(if (set.totalProfit.isNullOrEmpty()) "0" else set.totalProfit).toString()
			}?.let { set ->
				tp = set
			}
			var logo = it.logo
			// A logo of "" or "0" is looked up again, and "0" is kept when that lookup finds
			// nothing.
			if (logo.isEmpty() || logo == "0") {
				logo = AppDataCenter.getInstance().findLogo(it.exchange, it.asset, it.symbol) ?: "0"
			}
			bills.add(
				SymbolBill(
					logo,
					it.exchange,
					it.asset,
					it.symbol,
					tp)
			)
		}

		// Sets whose symbol is not in the supported list are added as well, but only when their
		// profit is above zero.
		martinSets?.forEach { set ->
			val contains = bills.any { bill -> bill.exchange.equals(set.exchange) && bill.symbol.equals(set.symbol, true) }
			val tp = if(set.totalProfit.isNullOrEmpty()) "0" else set.totalProfit!!

			if (!contains && tp.toDouble() > 0.0) {
				var logo: String? = set.logo
				if (logo.isNullOrEmpty() || logo == "0") {
					val se = set.exchange ?: "binance"
					val sy = set.symbol ?: ""
					logo = AppDataCenter.getInstance().findLogo(se, set.asset, sy)
				}
				bills.add(
					SymbolBill(
						logo,
						set.exchange ?: exchange,
						set.asset,
						set.symbol ?: "",
						tp
					)
				)
			}
		}

		// Sorting by symbol first and then by profit leaves ties in symbol order, because the
		// second sort is stable: A 5, B 5, C 9 come out as C, A, B.
		bills.sortBy { it.symbol }
		bills.sortByDescending { it.totalProfit?.toDouble() ?: 0.0 }
		adapter?.notifyDataSetChanged()
	}

	fun updateMartinSets(martinSets: List<MartinSet>?) {
		this.martinSets = martinSets
		val list = AppDataCenter.getInstance().listSupportSymbols(exchange, asset, null)
		// With no cached symbol list, the list is requested from the view model instead of
		// building bills now.
		if (list.isEmpty()) {
			viewModel.loadSupportSymbols()
		} else {
			loadBills()
		}
	}
}
