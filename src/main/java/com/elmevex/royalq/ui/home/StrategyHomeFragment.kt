/*
 * Strategy tab that shows symbols, balance and profit for the selected exchange, asset type and
 * strategy. The exchange comes from AppDataCenter, while asset and strategy are stored per user in
 * DataStoreHelper under user-id-prefixed keys. refresh reads all three and starts the symbol,
 * profit and balance requests. Results come back through the public update and callback methods,
 * which redraw from symbolList and balanceMap. Starting a strategy runs in order: balance check,
 * permission check, trading-strategy lookup, then the matching settings screen.
 */
package com.elmevex.royalq.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentStrategyHomeBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.home.vm.StrategyHomeFragmentViewModel
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.strategy.GridSetActivity
import com.elmevex.royalq.ui.strategy.HedgedSetActivity
import com.elmevex.royalq.ui.strategy.MartinSetActivity
import com.elmevex.royalq.ui.strategy.StrategyPositionFragment
import com.elmevex.royalq.ui.strategy.StrategyRobotFragment
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import util.ToastUtil

/**
 * 底部导航「策略」：当前交易所 / 资产类型 / 策略下的币对、余额与收益
 */
class StrategyHomeFragment : BaseFragment<StrategyHomeFragmentViewModel, FragmentStrategyHomeBinding>() {

    companion object {
        fun newInstance() = StrategyHomeFragment()
    }

    /** 交易所余额，key 为 "交易所_币种" */
    val balanceMap = HashMap<String, String>()

    /** 当前筛选下的策略币对 */
    val symbolList = ArrayList<StrategySymbol>()

    /** 上次刷新行情的时间，0 表示下次必须刷新 */
    private var timestamp = 0L

    private val userId: String get() = UserDataCenter.getInstance().user?.id ?: ""

    fun getExchange(): String = AppDataCenter.getInstance().exchange

    /**
     * Unset or empty values fall back to spot; the radio group stores either "spot" or "ufutures"
     * here.
     */
    fun getAsset(): String = DataStoreHelper.getString("${userId}_SP_ASSET", "").ifEmpty { "spot" }

    /**
     * Defaults to martin and can be overwritten by handleExtras. startTradeSettings sends any
     * value other than grid2 and hedgedgrid to the Martin screen.
     */
    fun getStrategy(): String = DataStoreHelper.getString("${userId}_SP_STRATEGY", "").ifEmpty { "martin" }

    /** 计价币筛选，null 为全部 */
    fun getSymbol(): String? = null

    override fun createViewModel() = StrategyHomeFragmentViewModel()

    override fun createBinding(): FragmentStrategyHomeBinding =
        FragmentStrategyHomeBinding.inflate(LayoutInflater.from(requireContext()))

    override fun initView() {
        binding.tvPrivate.isChecked = getAsset() == "spot"
        binding.tvEnterprise.isChecked = getAsset() == "ufutures"
        // 持仓列表与机器人列表
        if (childFragmentManager.findFragmentByTag("StrategyPositionFragment") == null) {
            childFragmentManager.beginTransaction()
                .add(binding.rl1.id, StrategyPositionFragment(), "StrategyPositionFragment")
                .add(binding.rlTaskList.id, StrategyRobotFragment(), "StrategyRobotFragment")
                .commit()
        }
    }

    override fun initListener() {
        binding.workflowRg.setOnCheckedChangeListener { _, checkedId ->
            val asset = if (checkedId == binding.tvEnterprise.id) "ufutures" else "spot"
            // Setting isChecked in initView can fire this listener; comparing with the stored
            // asset skips a redundant write and reload.
            if (asset != getAsset()) {
                DataStoreHelper.putString("${userId}_SP_ASSET", asset)
                refresh()
            }
        }
        binding.smartRlWO.setOnRefreshListener {
            refresh()
            // The spinner closes at once, without waiting for the three requests that refresh
            // starts.
            it.finishRefresh()
        }
    }

    override fun initData() {
        refresh()
    }

    private fun refresh() {
        // getSymbol always returns null here, so symbols are requested without a quote filter.
        viewModel.getSymbols(true, getExchange(), getAsset(), getStrategy(), getSymbol())
        viewModel.strategyProfit(getExchange(), getAsset())
        // balanceMap is handed over by reference; updateView later reads its "exchange_coin"
        // entries.
        viewModel.getExchangeBalance(getExchange(), getAsset(), null, false, balanceMap)
    }

    /**
     * 首页按通知或跳转带来的交易所 / 资产 / 策略切换
     */
    fun handleExtras(extras: Bundle) {
        // Preferences are written before the isAdded check, so a fragment that is not yet attached
        // still picks them up when its own initView and initData run.
        extras.getString("EXTRA_EXCHANGE")?.let { AppDataCenter.getInstance().switchExchange(it) }
        extras.getString("EXTRA_ASSET")?.let { DataStoreHelper.putString("${userId}_SP_ASSET", it) }
        extras.getString("EXTRA_STRATEGY")?.let { DataStoreHelper.putString("${userId}_SP_STRATEGY", it) }
        if (isAdded) {
            initView()
            refresh()
        }
    }

    fun resetTimestamp(time: Long) {
        timestamp = time
    }

    fun updateSymbolsUi() {
        binding.text2.text = getString(R.string.strategy_symbols_count, symbolList.size)
    }

    fun updateTickers() {
        // Records when tickers were last refreshed, then redraws the balance.
        timestamp = System.currentTimeMillis()
        updateView()
    }

    fun updateLayout() {
        binding.linearLayout3.visibility = if (symbolList.isEmpty()) View.VISIBLE else View.GONE
    }

    fun updateView() {
        // The first symbol's quote asset selects the balance entry. For example, exchange binance
        // with quote USDT reads balanceMap["binance_USDT"]. An empty list or an unknown quote
        // falls back to USDT, and a missing entry shows "--".
        val quote = symbolList.firstOrNull()?.let {
            ExchangeDataCenter.instance.getQuoteAsset(getExchange(), getAsset(), it.symbol)
        } ?: "USDT"
        val balance = balanceMap["${getExchange()}_$quote"]
        binding.workflowWfbsp.text = balance ?: "--"
    }

    /**
     * 策略申请状态（未通过时不能启动）
     */
    fun showApplyStatus(status: String?) {
        ToastUtil.show(requireContext(), getString(R.string.strategy_apply_status, status ?: ""))
    }

    /**
     * 平台 USDT 余额不少于 2 时才能启动策略，否则去充值
     */
    fun onSymbolBalance(item: StrategySymbol, positionSide: String?, enough: Boolean) {
        // Without enough balance the user goes to deposit. Otherwise the permission check runs
        // first, and only its callback fetches the trading strategy. A symbol with no asset of its
        // own uses the selected asset.
        if (!enough) {
            DepositActivity.start(requireContext(), "VERIFY_ACTIVATE")
            return
        }
        viewModel.getStrategyPermission(item.exchange, item.asset ?: getAsset(), getStrategy()) {
            viewModel.getTradingStrategy(item.exchange, item.asset ?: getAsset(), getStrategy(), item.symbol)
        }
    }

    /**
     * 余额够激活费去激活，否则去充值
     */
    fun onUsdtBalance(enough: Boolean) {
        if (enough) {
            startActivity(Intent(requireContext(), ActivateActivity::class.java))
        } else {
            DepositActivity.start(requireContext(), "VERIFY_ACTIVATE")
        }
    }

    /**
     * 打开对应策略的设置页
     */
    fun startTradeSettings(exchange: String, asset: String, strategy: String, symbol: String, tradeSet: String) {
        // hedgedgrid opens without an asset argument. Every other strategy, martin included, opens
        // the Martin screen with a one-symbol list.
        when (strategy) {
            "grid2" -> GridSetActivity.launch(requireContext(), exchange, asset, symbol)
            "hedgedgrid" -> HedgedSetActivity.start(requireContext(), exchange, symbol)
            else -> MartinSetActivity.start(requireContext(), exchange, asset, arrayListOf(symbol), null, null, null)
        }
    }
}
