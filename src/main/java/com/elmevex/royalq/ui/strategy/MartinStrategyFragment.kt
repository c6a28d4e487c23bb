package com.elmevex.royalq.ui.strategy

import android.os.Bundle
import android.view.View
import com.elmevex.royalq.R
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentMartinStrategyBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.strategy.dialog.MartinClosePositionDialog
import com.elmevex.royalq.ui.strategy.dialog.MartinCoverDialog
import com.elmevex.royalq.ui.strategy.dialog.MartinFutureRemindDialog
import com.elmevex.royalq.ui.strategy.dialog.MartinStrategyModeDialog
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.vm.MartinStrategyFragmentViewModel
import app.util.DateUtils
import ext.onClick

/**
 * Martin策略配置页: 当前机器人的设置、持仓与启停 (MartinStrategyActivity 的第一页)
 */
class MartinStrategyFragment : BaseFragment<MartinStrategyFragmentViewModel, FragmentMartinStrategyBinding>() {

    var exchange: String = "binance"
    var asset: String = "spot"
    val strategyType: String = "martin"
    var symbol: String = "BTCUSDT"
    // 合约的持仓方向 LONG / SHORT; 现货为 null
    var positionSide: String? = null
    var holdQty: String = "0"

    // 服务器返回的完整设置 (合约时 short 为做空方向), currentSet 为当前显示方向的设置
    var strategySet: GrpcMartinSet? = null
    var currentSet: GrpcMartinSet? = null
    var statusMap: Map<String, String> = emptyMap()
    var coverTime: Long? = null
    var shortCoverTime: Long? = null

    companion object {
        fun newInstance(exchange: String, asset: String, symbol: String, side: String?): MartinStrategyFragment {
            return MartinStrategyFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_EXCHANGE", exchange)
                    putString("EXTRA_ASSET", asset)
                    putString("EXTRA_SYMBOL", symbol)
                    putString("EXTRA_SIDE", side)
                }
            }
        }
    }

    override fun createViewModel(): MartinStrategyFragmentViewModel = MartinStrategyFragmentViewModel()

    override fun createBinding(): FragmentMartinStrategyBinding = FragmentMartinStrategyBinding.inflate(layoutInflater)

    override fun initView() {
        exchange = arguments?.getString("EXTRA_EXCHANGE") ?: exchange
        asset = arguments?.getString("EXTRA_ASSET") ?: asset
        symbol = arguments?.getString("EXTRA_SYMBOL") ?: symbol
        positionSide = arguments?.getString("EXTRA_SIDE") ?: if (asset == "ufutures") "LONG" else null
        binding.tvSymbol.text = symbol
        binding.layoutSide.visibility = if (asset == "ufutures") View.VISIBLE else View.GONE
        binding.w.isChecked = positionSide == "SHORT"
    }

    override fun initListener() {
        binding.w.setOnCheckedChangeListener { _, checked ->
            positionSide = if (checked) "SHORT" else "LONG"
            updateStrategyInfo()
        }
        binding.tvStart.onClick {
            if (currentSet == null) {
                OpenMartinSetAction(this)()
            } else if (isRunning()) {
                showConfirmDialog(getString(R.string.strategy_stop_tip), CloseStrategyAction(this))
            } else if (UserDataCenter.getInstance().user?.isMembershipValid() != true) {
                viewModel.checkBalanceEnoughToActivate()
            } else {
                viewModel.checkBalanceEnoughToStart()
            }
        }
        binding.tvSet.onClick { OpenMartinSetAction(this)() }
        // 手动补仓 / 手动平仓: 价格 "0" 为市价
        binding.tvCover.onClick {
            showDialog(MartinCoverDialog(mContext, exchange, asset, symbol, statusMap["avgPrice"] ?: "0", holdQty, positionSide,
                ExchangeDataCenter.instance.getPriceDigits(exchange, asset, symbol), ExchangeDataCenter.instance.getQuantityDigits(exchange, asset, symbol)) { price, amount ->
                viewModel.mCover(exchange, asset, strategyType, symbol, price, amount, if (positionSide == "SHORT") "SELL" else "BUY", positionSide)
            })
        }
        binding.tvProfit.onClick {
            showDialog(MartinClosePositionDialog(mContext, exchange, asset, symbol, statusMap["avgPrice"] ?: "0", holdQty, positionSide,
                ExchangeDataCenter.instance.getPriceDigits(exchange, asset, symbol), ExchangeDataCenter.instance.getQuantityDigits(exchange, asset, symbol),
                currentSet?.depart_limit ?: 0) { price, qty, qtyIsAll ->
                viewModel.mProfit(exchange, asset, strategyType, symbol, price, qty, if (positionSide == "SHORT") "BUY" else "SELL", qtyIsAll ?: "0", positionSide)
            })
        }
        binding.tvCoverStatus.onClick {
            if (currentSet?.cover_status == "close") OpenStrategyModeAction(this)() else CloseStrategyModeAction(this)()
        }
        binding.tvIndicator.onClick {
            if (currentSet?.use_indicators == "open") CloseStrategyStartAction(this)()
            else viewModel.setAiCoverStatus(exchange, asset, strategyType, symbol, "open", positionSide)
        }
        binding.tvLoop.onClick {
            viewModel.setStrategyLoop(exchange, asset, strategyType, symbol, if (currentSet?.loop == 1) 0 else 1, positionSide)
        }
        binding.tvMode.onClick {
            if (DataStoreHelper.getBoolean("SP_STRATEGY_MODE_REMIND", false)) {
                showStrategyModeDialog()
            } else {
                showDialog(AppRemindDialog.RemindBuilder(mContext).setTitle(getString(R.string.strategy_mode))
                    .setMessage(getString(R.string.strategy_mess_1)).setCheckboxVisible(true)
                    .setPositiveButtonWithCheck(getString(R.string.i_known), StrategyModeRemindDialogHandler(this)).create())
            }
        }
        binding.tvMigrate.onClick {
            showDialog(AppConfirmDialog.ConfirmBuilder(mContext).setTitle(getString(R.string.remind))
                .setMessage(getString(R.string.strategy_migrate_remind_1))
                .setNegativeButton(getString(R.string.cancel)) { it.dismiss() }
                .setPositiveButton(getString(R.string.confirm), MigrateDialogHandler(this)).create())
        }
    }

    override fun initData() {
        viewModel.subscribeTicker(exchange, asset, symbol)
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onDestroy() {
        viewModel.closeSocket()
        super.onDestroy()
    }

    private fun refresh() {
        viewModel.getTradingStrategy(exchange, asset, strategyType, symbol)
        viewModel.getPosition(exchange, asset, strategyType, symbol)
        viewModel.checkLastCoverTime(exchange, asset, strategyType, symbol, positionSide)
    }

    private fun isRunning(): Boolean {
        return if (asset == "ufutures") currentSet?.set_status == "open" else currentSet?.status == "open"
    }

    /** 余额 >= 2 USDT 才能启动 */
    fun checkBalanceBeforeStart(enough: Boolean) {
        if (enough) {
            ShowFeeRemindAction(this)()
        } else {
            showSimpleRemind(getString(R.string.insufficient_balance))
        }
    }

    /** 未激活: 余额够激活费时提示去激活, 否则提示余额不足 */
    fun navigateToVerify(enough: Boolean) {
        showSimpleRemind(getString(if (enough) R.string.sufficient_balance_active else R.string.insufficient_balance))
    }

    fun checkCoverCooldown() {
        val time = if (positionSide == "SHORT") shortCoverTime else coverTime
        binding.tvCoverTime.text = if (time == null || time == 0L) "--" else DateUtils.getShowTime(mContext, time, false)
    }

    fun refreshStrategyData() {
        holdQty = statusMap["qty"]?.ifEmpty { "0" } ?: "0"
        binding.tvHoldQty.text = holdQty
        binding.tvAvgPrice.text = statusMap["avgPrice"] ?: "--"
    }

    fun showRemindDialog(title: String, message: String, iconId: Int, okLabel: String, action: () -> Unit) {
        showDialog(AppRemindDialog.RemindBuilder(mContext).setTitle(title).setMessage(message).setIconResId(iconId)
            .setPositiveButton(okLabel, RemindDialogHandler(action)).create())
    }

    /** 交易对即将下架, 无法开启 */
    fun showSimpleRemindDialog() {
        showSimpleRemind(getString(R.string.symbol_will_close))
    }

    private fun showSimpleRemind(message: String) {
        showDialog(AppRemindDialog.RemindBuilder(mContext).setTitle(getString(R.string.remind)).setMessage(message)
            .setPositiveButton(getString(R.string.i_known)) { it.dismiss() }.create())
    }

    private fun showConfirmDialog(message: String, action: () -> Unit) {
        showDialog(AppConfirmDialog.ConfirmBuilder(mContext).setTitle(getString(R.string.remind)).setMessage(message)
            .setNegativeButton(getString(R.string.cancel)) { it.dismiss() }
            .setPositiveButton(getString(R.string.confirm), ConfirmDialogHandler(action)).create())
    }

    fun showStrategyModeDialog() {
        val mode = if (currentSet?.settle_mode == "real") 2 else if ((currentSet?.depart_limit ?: 0) > 0) 1 else 0
        showDialog(MartinStrategyModeDialog(mContext, mode) {
            viewModel.setDepartLimit(exchange, asset, strategyType, symbol, it, positionSide)
        })
    }

    fun showStrategyStartDialog(action: () -> Unit) {
        if (asset == "ufutures") {
            if (DataStoreHelper.getBoolean("ufutures_martin_SP_STRATEGY_START_REMIND", false)) action() else showDialog(MartinFutureRemindDialog(mContext, action))
            return
        }
        if (DataStoreHelper.getBoolean("spot_martin_SP_STRATEGY_START_REMIND", false)) {
            action()
            return
        }
        showDialog(AppRemindDialog.RemindBuilder(mContext).setTitle(getString(R.string.start_strategy))
            .setMessage(getString(R.string.strategy_start_tip)).setCheckboxVisible(true)
            .setPositiveButtonWithCheck(getString(R.string.start_confirm), StrategyStartDialogHandler(action)).create())
    }

    /** 服务器设置返回后: 选出当前方向的设置并刷新全部视图 */
    fun updateStrategyInfo() {
        currentSet = if (positionSide == "SHORT") strategySet?.short else strategySet
        updateStatusText()
        updateTriggerViews()
        updateLoopViews()
        updateCoverStatusViews()
        updateIndicatorButton()
        updateStrategyModeViews()
        updateFirstPriceView()
        updateCoverViews()
        updateProfitViews()
        checkCoverCooldown()
    }

    fun updateStatusText() {
        binding.tvStatus.text = getString(if (isRunning()) R.string.running else R.string.stopped)
        binding.tvStart.text = getString(if (isRunning()) R.string.stop_strategy else R.string.start_strategy)
    }

    fun updateTriggerViews() {
        binding.tvTrigger.text = currentSet?.sell_trigger_price ?: currentSet?.buy_trigger_price ?: "--"
    }

    fun updateLoopViews() {
        binding.tvLoop.isSelected = currentSet?.loop == 1
    }

    fun updateCoverStatusViews() {
        binding.tvCoverStatus.text = getString(if (currentSet?.cover_status == "close") R.string.open_cover else R.string.close_cover)
    }

    fun updateIndicatorButton() {
        binding.tvIndicator.isSelected = currentSet?.use_indicators == "open"
    }

    fun updateStrategyModeViews() {
        binding.tvMode.text = getString(R.string.strategy_mode) + " " + (currentSet?.depart_limit ?: 0)
    }

    fun updateFirstPriceView() {
        binding.tvFirstPrice.text = currentSet?.first_price?.ifEmpty { null } ?: "--"
    }

    fun updateCoverViews() {
        binding.tvCover.text = currentSet?.cover?.size?.toString() ?: "0"
    }

    fun updateProfitViews() {
        binding.tvProfit.text = currentSet?.take_profit_rate ?: "--"
    }
}
