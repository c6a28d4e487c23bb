/*
 * Shows an exchange's spot trading pairs with their martin profit rates, plus a sync-status button
 * whose text and visibility come from two SyncSetMessage records. Exchange and user come from the
 * fragment arguments; data is then requested from the view model and comes back through the public
 * update and handle methods. Those methods store martin sets and sync records in fields, then
 * either rebuild symbolRates or redraw the status button. symbolRates is handed to the adapter
 * once and is only cleared and refilled in place, never reassigned.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import talvivel.Talvivel.SyncSetMessage
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentStarStrategySymbolBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.circle.adapter.StarStrategySymbolAdapter
import com.elmevex.royalq.ui.circle.vm.StarStrategySymbolFragmentViewModel
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.home.RequiredLoadingActivity
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.ApiBindActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.MineSyncActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.member.model.SymbolProfitRate
import com.elmevex.royalq.ui.strategy.model.MartinSet
import app.event.EventMessage
import ext.onClick
import app.util.ImageLoaderHolder

class StarStrategySymbolFragment :
    BaseFragment<StarStrategySymbolFragmentViewModel, FragmentStarStrategySymbolBinding>() {

    /**
     * Null until initView builds it, which is why every later call goes through ?.
     */
    private var adapter: StarStrategySymbolAdapter? = null
    /**
     * Last list given to onMartinSetsChanged; refreshSymbolList reads it in both of its passes.
     */
    private var martinSets: List<MartinSet>? = null
    /**
     * Rebuilt by refreshSymbolList on every refresh.
     */
    private val symbolRates = arrayListOf<SymbolProfitRate>()
    /**
     * Own sync record for this exchange; a later list with no entry for the exchange leaves the
     * previous value in place.
     */
    private var syncMessage: SyncSetMessage? = null
    /**
     * Record from updatePeerSyncMessage, kept the same way as syncMessage when a list has no
     * match.
     */
    private var peerSyncMessage: SyncSetMessage? = null
    /**
     * Stays "binance" until initView reads the arguments.
     */
    private var exchange: String = "binance"
    private var userId: String? = null

    companion object {
        private const val EXTRA_EXCHANGE = "EXTRA_EXCHANGE"
        private const val EXTRA_USERID = "EXTRA_USERID"

        /**
         * Values go into the arguments Bundle, so they are still there when Android recreates the
         * fragment.
         */
        fun newInstance(exchange: String, userId: String?): StarStrategySymbolFragment {
            val fragment = StarStrategySymbolFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_EXCHANGE, exchange)
                putString(EXTRA_USERID, userId)
            }
            return fragment
        }
    }

    override fun createBinding(): FragmentStarStrategySymbolBinding {
        return FragmentStarStrategySymbolBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): StarStrategySymbolFragmentViewModel {
        return StarStrategySymbolFragmentViewModel()
    }

    override fun initData() {
        // Reads exchange and userId, which initView fills from arguments, so it needs initView to
        // have run first.
        viewModel.getTradeSet(exchange, "spot", userId)
        val supportedSymbols = ExchangeDataCenter.instance.getSupportedSymbolList(exchange, "spot")
        // When nothing is cached for this exchange's spot market, asks for exchange info; the
        // reply arrives as REFRESH_EXCHANGE_INFO in handleEventMessage.
        if (supportedSymbols.isNullOrEmpty()) {
            App.post(EventMessage(EventCode.REQUEST_EXCHANGE_INFO, exchange))
        }
    }

    override fun initView() {
        // A missing or null argument falls back to "binance"; userId may stay null.
        exchange = arguments?.getString(EXTRA_EXCHANGE) ?: "binance"
        userId = arguments?.getString(EXTRA_USERID)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = StarStrategySymbolAdapter(
            requireContext(),
            symbolRates,
            ImageLoaderHolder.isNightMode(requireContext())
        )
        binding.recyclerView.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun handleEventMessage(msg: EventMessage) {
        super.handleEventMessage(msg)
        if (msg.code == EventCode.REFRESH_EXCHANGE_INFO) {
            // Reacts only when the payload names this exchange and the "spot" asset; a null
            // payload fails both checks.
            val bundle = msg.payload as Bundle?
            if (bundle?.getString("exchange") == exchange &&
                bundle?.getString("asset") == "spot"
            ) {
                // Redraws the current rows; symbolRates itself is not rebuilt here.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initListener() {
        binding.tvSyncStatus.onClick {
            // An open fan record opens MineSyncActivity; any other state first passes the
            // membership and API checks, then asks for the balance check that leads to
            // handleStrategySync.
            if (peerSyncMessage?.role == "fan" && peerSyncMessage?.status == "open") {
                // 粉丝同步已开启：跳转 MineSyncActivity
                MineSyncActivity.start(requireContext(), exchange)
            } else {
                ensureStrategyReady { viewModel.checkBalanceEnoughToStart() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status button is refreshed after returning from a sync or
        // deposit screen.
        viewModel.getStarSyncSet(exchange, "spot", "martin", userId)
    }

    fun onMartinSetsChanged(sets: List<MartinSet>?) {
        // Stored before any refresh so either branch later sees the new sets.
        martinSets = sets
        val symbolList = AppDataCenter.getInstance().listSupportSymbols(exchange, "spot", null)
        // With no supported symbols cached, the list is rebuilt only once the view model has
        // loaded them; otherwise it is rebuilt now.
        if (symbolList.isEmpty()) {
            viewModel.getSupportSymbols()
        } else {
            refreshSymbolList()
        }
    }

    fun updatePeerSyncMessage(list: List<SyncSetMessage>?) {
        // Takes the first record whose exchange matches; others are ignored.
        list?.firstOrNull { item -> item.exchange == exchange }?.let { item ->
            peerSyncMessage = item
        }
        updateSyncStatusView()
    }

    fun updateSyncMessage(list: List<SyncSetMessage>?) {
        list?.firstOrNull { item -> item.exchange == exchange }?.let { item ->
            syncMessage = item
        }
        // For an open star record the button waits for the mine sync set; updatePeerSyncMessage
        // redraws on every call.
        if (syncMessage?.role == "star" && syncMessage?.status == "open") {
            viewModel.getMineSyncSet(exchange, "spot", "martin")
        } else {
            updateSyncStatusView()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshSymbolList() {
        symbolRates.clear()
        val symbolList = AppDataCenter.getInstance().listSupportSymbols(exchange, "spot", null)
        symbolList.forEach { symbol ->
            var rateText = "0"
            // A set matches on equal exchange and a case-insensitive symbol; no match, or a null
            // or empty profitRate, leaves "0".
            martinSets?.firstOrNull { set ->
                symbol.exchange == set.exchange && symbol.symbol.equals(set.symbol, ignoreCase = true)
            }?.let { set ->
                val value = set.profitRate
                rateText = if (value.isNullOrEmpty()) "0" else value
            }
            // A symbol logo that is empty or "0" counts as absent; then findLogo is tried, and "0"
            // is the final fallback.
            val logo = symbol.logo.takeIf { it.isNotEmpty() && it != "0" }
                ?: AppDataCenter.getInstance().findLogo(symbol.exchange, symbol.asset, symbol.symbol)
                ?: "0"
            symbolRates.add(
                SymbolProfitRate(logo, symbol.exchange, symbol.asset, symbol.symbol, rateText)
            )
        }

        // 收益率大于 0 但不在支持列表中的交易对：补入列表
        martinSets?.forEach { set ->
            val alreadyListed = symbolRates.any { current ->
                current.exchange == set.exchange && current.symbol.equals(set.symbol, ignoreCase = true)
            }
            val profitRateValue = set.profitRate
            val rateText = if (profitRateValue.isNullOrEmpty()) "0" else profitRateValue
            if (!alreadyListed && rateText.toDouble() > 0) {
                val setLogo = set.logo
                // Uses the set's own logo unless it is null, empty or "0"; the lookup then
                // defaults to "binance" and an empty symbol when those fields are null.
                val logo = if (setLogo.isNullOrEmpty() || setLogo == "0") {
                    AppDataCenter.getInstance().findLogo(
                        set.exchange ?: "binance",
                        set.asset,
                        set.symbol ?: ""
                    )
                } else {
                    setLogo
                }
                symbolRates.add(
                    SymbolProfitRate(
                        logo,
                        set.exchange ?: exchange,
                        set.asset,
                        set.symbol ?: "",
                        rateText
                    )
                )
            }
        }
        // Two sorts in a row: by symbol, then by rate descending. MutableList.sortWith is stable,
        // so ties keep alphabetical order. Example: A 2, B 5, C 2 becomes B, A, C.
        if (symbolRates.size > 1) {
            symbolRates.sortWith(compareBy { it.symbol })
        }
        if (symbolRates.size > 1) {
            symbolRates.sortWith(
                compareByDescending<SymbolProfitRate> { it.profitRate?.toDouble() ?: 0.0 }
            )
        }
        adapter?.notifyDataSetChanged()
    }

    private fun updateSyncStatusView() {
        // The button shows only for an open star record that belongs to another user; when both
        // ids are null they compare equal and the button is hidden.
        if (syncMessage?.role != "star" || syncMessage?.status != "open" ||
            syncMessage?.userId == UserDataCenter.getInstance().user?.id
        ) {
            binding.tvSyncStatus.visibility = View.GONE
            return
        }
        val peerRole = peerSyncMessage?.role
        // No peer role or a closed peer shows the stop text, an open star peer hides the button,
        // and an open fan peer shows the start text. Any other role matches no branch, so the
        // button keeps its previous state.
        when {
            peerRole.isNullOrEmpty() -> {
                binding.tvSyncStatus.visibility = View.VISIBLE
                binding.tvSyncStatus.text = getString(R.string.stop_mine_sync)
            }
            peerSyncMessage?.role == "star" && peerSyncMessage?.status == "open" -> {
                binding.tvSyncStatus.visibility = View.GONE
            }
            peerSyncMessage?.role == "star" -> {
                binding.tvSyncStatus.visibility = View.VISIBLE
                binding.tvSyncStatus.text = getString(R.string.stop_mine_sync)
            }
            peerSyncMessage?.role == "fan" && peerSyncMessage?.status == "open" -> {
                binding.tvSyncStatus.visibility = View.VISIBLE
                binding.tvSyncStatus.text = getString(R.string.start_mine_strategy)
            }
            peerSyncMessage?.role == "fan" -> {
                binding.tvSyncStatus.visibility = View.VISIBLE
                binding.tvSyncStatus.text = getString(R.string.stop_mine_sync)
            }
        }
    }

    private fun showConfirmDialog(
        title: String,
        message: String,
        @DrawableRes iconResId: Int?,
        positiveText: String,
        negativeText: String,
        onPositive: () -> Unit
    ) {
        // The positive button dismisses the dialog before running onPositive; the negative button
        // only closes it.
        showDialog(
            AppConfirmDialog.ConfirmBuilder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setIconResId(iconResId)
                .setCloseIconVisible(true)
                .setPositiveButton(positiveText) { dialog ->
                    dialog.dismiss()
                    onPositive()
                }
                .setNegativeButton(negativeText)
                .create()
        )
    }

    fun handleActivation(isActivated: Boolean) {
        // True opens ActivateActivity; false sends the user to deposit with the "VERIFY_ACTIVATE"
        // reason.
        if (isActivated) {
            startActivity(Intent(requireContext(), ActivateActivity::class.java))
        } else {
            DepositActivity.start(requireContext(), "VERIFY_ACTIVATE")
        }
    }

    fun handleStrategySync(hasZeroBalance: Boolean) {
        if (hasZeroBalance) {
            // Passes the rate from the own sync record, or null when none has arrived.
            StrategySyncActivity.start(requireContext(), exchange, userId, syncMessage?.rate)
        } else {
            showConfirmDialog(
                title = getString(R.string.tips_tip),
                message = getString(R.string.insufficient_balance_start_strategy),
                iconResId = R.drawable.warn_insufficient,
                positiveText = getString(R.string.go_deposit),
                negativeText = getString(R.string.later)
            ) {
                // Deposit opened from the insufficient-balance dialog carries the "VERIFY_TRADE"
                // reason.
                DepositActivity.start(requireContext(), "VERIFY_TRADE")
            }
        }
    }

    private fun ensureStrategyReady(onReady: () -> Unit) {
        val membershipValid = UserDataCenter.getInstance().user?.isMembershipValid() == true
        val hasApiKey = UserDataCenter.getInstance().hasValidApiKey()
        when {
            // Expiry is checked before anything else; the expire dialog's action asks for the
            // activation balance check that leads to handleActivation.
            UserDataCenter.getInstance().user?.isMembershipExpired() == true -> {
                showDialog(ExpireDialog(requireContext()) { viewModel.checkBalanceEnoughToActivate() })
            }
            membershipValid && hasApiKey -> {
                // An API key in general is not enough: this exchange needs its own key, and a null
                // or empty one opens the bind prompt instead of onReady.
                val hasExchangeKey = UserDataCenter.getInstance().findExchangeApi(exchange)?.apiKey
                if (hasExchangeKey.isNullOrEmpty()) {
                    showDialog(
                        OobeConfirmDialog.Builder(requireContext())
                            .setTitle(getString(R.string.txt_binding_api))
                            .setMessage(
                                String.format(
                                    getString(R.string.required_exchange_api),
                                    Exchange.getExchangeName(requireContext(), exchange)
                                )
                            )
                            .setNegativeButton(getString(R.string.later))
                            .setPositiveButton(getString(R.string.go_connect)) {
                                it.dismiss()
                                ApiBindActivity.start(requireContext(), exchange)
                            }
                            .create()
                    )
                } else {
                    onReady()
                }
            }
            else -> {
                // Reached with no user, with a membership that is neither valid nor expired, or
                // with no valid API key.
                startActivity(Intent(requireContext(), RequiredLoadingActivity::class.java))
            }
        }
    }
}
