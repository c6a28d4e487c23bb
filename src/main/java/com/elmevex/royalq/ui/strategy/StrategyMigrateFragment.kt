/*
 * Shows a bottom-anchored dialog for moving one symbol's strategy from its current exchange to
 * another exchange. The arguments given to newInstance set the exchange, asset, strategy and
 * symbol, and initView uses them to build a ranked list of the other exchanges. Confirming with a
 * selected exchange asks the view model for migration limits. onMigrateChecked takes a limit reply
 * paired with a target exchange and then shows a warning, sends the user to security verification,
 * or asks the view model to migrate. The callback set by setResultListener is only stored here and
 * returned by getResultListener.
 */
package com.elmevex.royalq.ui.strategy

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import talvivel.Talvivel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentStrategyMigrateBinding
import com.elmevex.royalq.ui.base.BaseDialogFragment
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.elmevex.royalq.ui.strategy.adapter.ExchangeMigrateAdapter
import com.elmevex.royalq.ui.strategy.vm.StrategyMigrateFragmentViewModel
import com.elmevex.royalq.widget.NoScrollLinearManager
import ext.onClick
import app.util.ScreenMetrics

class StrategyMigrateFragment :
    BaseDialogFragment<StrategyMigrateFragmentViewModel, FragmentStrategyMigrateBinding>(),
    LifecycleEventObserver {
    companion object {
        /**
         * The values go into the arguments Bundle so they survive fragment re-creation, and
         * initView reads them back under the same four keys.
         */
        fun newInstance(
            exchange: String,
            asset: String,
            strategy: String,
            symbol: String,
        ): StrategyMigrateFragment {
            return StrategyMigrateFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_EXCHANGE", exchange)
                    putString("EXTRA_ASSET", asset)
                    putString("EXTRA_STRATEGY", strategy)
                    putString("EXTRA_SYMBOL", symbol)
                }
            }
        }
    }

    /**
     * These defaults hold until initView runs, and the same defaults replace any argument that is
     * missing.
     */
    private var exchange = "binance"
    private var asset = "spot"
    private var strategy = "martin"
    private var symbol = "BTCUSDT"
    private var adapter: ExchangeMigrateAdapter? = null
    var resultCallback: (() -> Unit)? = null

    init {
        setStyle(STYLE_NORMAL, R.style.Dialog_KeepScreenOn)
    }

    override fun initData() {
    }

    override fun initView() {
        exchange = arguments?.getString("EXTRA_EXCHANGE") ?: "binance"
        asset = arguments?.getString("EXTRA_ASSET") ?: "spot"
        strategy = arguments?.getString("EXTRA_STRATEGY") ?: "martin"
        symbol = arguments?.getString("EXTRA_SYMBOL") ?: "BTCUSDT"

        vb.text2.text = String.format(mContext.getString(R.string.symbol_strategy_migrate), symbol)

        // 按币种是否存在、API是否已授权降序排序：已授权 > API未授权 > 币种不存在，并排除当前交易所
        val itemList = ArrayList<String>()
        // Each supported exchange gets a sort key. The key is 0 if the symbol has no spot listing
        // there, 1 if it is listed but the stored API key is null or empty, and 2 if both exist.
        // For example, okx:0, bybit:2 and binance:1 with binance as the current exchange give
        // [bybit, okx]. The lookup always uses "spot", whatever asset is. If this call returns
        // null, the list stays empty.
        AppDataCenter.getInstance().filterSupportedExchanges()?.let {
            itemList.addAll(
                it.sortedByDescending { item ->
                    val symbolData = AppDataCenter.getInstance().findSupportSymbol(item.exchange, "spot", symbol)
                    val api = UserDataCenter.getInstance().findExchangeApi(item.exchange)
                    if (symbolData == null) {
                        return@sortedByDescending 0
                    }
                    // The safe call makes a missing API record count the same as an empty key.
                    return@sortedByDescending if (api?.apiKey.isNullOrEmpty()) 1 else 2
                }.map { it.exchange }.filter { it != exchange }
            )
        }

        // Selecting any row enables confirm. The listener ignores position, and the adapter keeps
        // track of the selection.
        adapter = ExchangeMigrateAdapter(mContext, symbol, itemList, object : ExchangeMigrateAdapter.OnExchangeSelectListener {
            override fun onExchangeSelected(position: Int) {
                vb.tvConfirm.isEnabled = true
            }
        })
        vb.recyclerView.layoutManager = NoScrollLinearManager(mContext)
        vb.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        vb.ivClose.onClick {
            dismiss()
        }
        vb.tvConfirm.onClick {
            // Nothing is requested until an exchange has been selected.
            adapter?.getSelectedItem()?.let { toExchange ->
                viewModel.getMigrateStrategyDataLimit(exchange, strategy, asset, symbol, toExchange)
            }
        }
    }

    /**
     * When the observed owner is destroyed, the dialog is closed along with it. This method only
     * reacts to events from an owner it has been registered with.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                dismiss()
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // 窗口贴底显示，高度为屏幕高度减去状态栏、标题栏和导航栏的高度
        val height = ScreenMetrics.getScreenHeight(mContext)
        val statusBarHeight = ScreenMetrics.getStatusBarHeight(dialog?.window, mContext)
        val navigationBarHeight = ScreenMetrics.getNavigationBarHeight(mContext)
        val toolbarHeight = mContext.resources.getDimensionPixelSize(R.dimen.member_toolbar_height)
        val params = dialog?.window?.attributes
        params?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = height - statusBarHeight - toolbarHeight - navigationBarHeight
        }
        // The attributes are assigned back so that the window applies the changed gravity and
        // size.
        dialog?.window?.attributes = params
    }

    override fun createViewBinding(): FragmentStrategyMigrateBinding {
        return FragmentStrategyMigrateBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): StrategyMigrateFragmentViewModel {
        return StrategyMigrateFragmentViewModel()
    }

    /**
     * The branch order sets priority. An ongoing migration is checked first, then an existing
     * position on the target, then the need for verification. If both of the first two flags are
     * true, only the first reminder is shown.
     */
    fun onMigrateChecked(response: Pair<Talvivel.StrategyDataMigrateLimitResp, String>) {
        when {
            response.first.isHaveMigrating -> {
                showDialog(AppRemindDialog.RemindBuilder(requireContext())
                    .setTitle(getString(R.string.app_dialog_remind_title))
                    .setMessage(getString(R.string.strategy_migrate_remind_1))
                    .setCloseIconVisible(true)
                    .create())
            }
            response.first.toExchangeHavePosition -> {
                showDialog(AppRemindDialog.RemindBuilder(requireContext())
                    .setTitle(getString(R.string.app_dialog_remind_title))
                    .setMessage(getString(R.string.strategy_migrate_remind_2))
                    .setCloseIconVisible(true)
                    .create())
            }
            !response.first.isNotNeedAuthCheck -> {
                val request = JsonObject().apply {
                    addProperty("exchange", exchange)
                    addProperty("strategy", strategy)
                    addProperty("asset", asset)
                    addProperty("symbol", symbol)
                    // The target comes from the reply, not from the adapter's current selection.
                    addProperty("toExchange", response.second)
                }
                // The whole migration request is passed as JSON so verification can carry it out.
                // The dialog is closed after the verification screen is launched.
                SecurityVerifyActivity.start(requireContext(), "STRATEGY_MIGRATE", Gson().toJson(request))
                dismiss()
            }
            else -> {
                // Migration goes ahead directly only when all three checks pass.
                viewModel.migrateStrategyData(exchange, strategy, asset, symbol, response.second)
            }
        }
    }

    fun setResultListener(block: () -> Unit) {
        resultCallback = block
    }

    fun getResultListener(): (() -> Unit)? {
        return resultCallback
    }
}
