/*
 * Hosts a trading-pair screen that switches between a market fragment and a pending-order strategy
 * fragment in one container, with the title opening a symbol picker and an icon opening price
 * alerts. Exchange, asset type and symbol come from the launch intent and are passed into each
 * fragment's factory when that fragment is first created. Both fragments are kept and toggled with
 * hide/show transactions rather than replaced. A symbol picked in the picker updates the title and
 * is pushed to whichever fragments already exist.
 */
package com.elmevex.royalq.ui.market

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentTransaction
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivitySymbolMarketBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.MarketStrategyFragment
import ext.onClick

/**
 * 交易对行情页面
 * 包含：行情界面 / 挂单策略界面切换 + 价格提醒入口
 */
class SymbolMarketActivity : BaseActivity<BaseViewModel<ActivitySymbolMarketBinding>, ActivitySymbolMarketBinding>() {

    /**
     * Defaults used until initView reads the launch extras; these fields feed the fragment
     * factories, the picker and the alert screen.
     */
    private var exchangeName: String = "binance"
    private var tabIndex: Int = 0  // 0: 行情界面, 1: 挂单策略界面
    private var assetType: String = "spot"
    private var symbol: String = "BTCUSDT"

    // Fragment实例
    private var symbolMarketFragment: SymbolMarketFragment? = null
    /**
     * Created lazily by showTab on first use and then only hidden or shown, so each fragment keeps
     * its state across tab switches.
     */
    private var marketStrategyFragment: MarketStrategyFragment? = null

    // 选择币种返回结果
    private val selectSymbolLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // Reads the same EXTRA_SYMBOL key used for launch extras, falling back to BTCUSDT if
            // the picker returned none.
            val newSymbol = result.data?.getStringExtra(EXTRA_SYMBOL) ?: "BTCUSDT"
            symbol = newSymbol
            updateTitle()
            
            // Only fragments already created are notified; one not yet created is later built from
            // the updated symbol field by showTab.
            symbolMarketFragment?.switchSymbol(newSymbol)
            marketStrategyFragment?.onSymbolChanged(newSymbol)
        }
    }

    override fun createViewModel(): BaseViewModel<ActivitySymbolMarketBinding> {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivitySymbolMarketBinding {
        return ActivitySymbolMarketBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // Missing extras, including nulls passed to start, fall back to binance / spot / BTCUSDT.
        exchangeName = intent?.getStringExtra(EXTRA_EXCHANGE) ?: "binance"
        assetType = intent?.getStringExtra(EXTRA_ASSET) ?: "spot"
        symbol = intent?.getStringExtra(EXTRA_SYMBOL) ?: "BTCUSDT"

        updateTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 恢复Fragment状态
        if (savedInstanceState != null) {
            // These tags match the ones used in showTab, so fragments restored by the
            // FragmentManager are reused instead of being added a second time.
            symbolMarketFragment = supportFragmentManager.findFragmentByTag("SymbolMarketFragment") as SymbolMarketFragment?
            marketStrategyFragment = supportFragmentManager.findFragmentByTag("MarketStrategyFragment") as MarketStrategyFragment?
            
            val transaction = supportFragmentManager.beginTransaction()
            hideFragments(transaction)
        }
        // Always opens on the market tab; tabIndex is not consulted here.
        showTab(0)
    }

    override fun initData() {

    }

    override fun initEvents() {
        // 标题点击 - 选择币种
        vb.tvSymbol.onClick {
            selectSymbolLauncher.launch(SymbolSelectActivity.newIntent(this, exchangeName, assetType))
        }

        // 行情界面/挂单策略界面切换
        vb.radioGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == vb.firstRadio.id) showTab(1)
            else showTab(0)
        }

        // 价格提醒
        vb.ivTickerRemind.onClick {
            // Passes the currently selected symbol, which may differ from the launch symbol after
            // a picker result.
            MarketRemindActivity.start(this, exchangeName, assetType, symbol)
        }
    }

    /**
     * Title has three forms: for ufutures, upper-cased symbol plus a small string resource; for
     * other types, "BASE/QUOTE" from the exchange's symbol info, e.g. btc and usdt giving
     * "BTC/USDT"; or the upper-cased symbol when no info is found.
     */
    private fun updateTitle() {
        // 更新标题显示
        if (assetType == "ufutures") {
            // 格式: BTCUSDT + 小号合约标记（字符串资源）
            vb.tvSymbol.text = HtmlCompat.fromHtml("${symbol.uppercase()} <small>${getString(2131887348)}</small>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            // 使用SymbolInfo显示baseAsset/quoteAsset
            val symbolInfo = ExchangeDataCenter.instance.findSupportedSymbol(exchangeName, assetType, symbol)
            if (symbolInfo != null) {
                vb.tvSymbol.text = "${symbolInfo.baseAsset?.uppercase()}/${symbolInfo.quoteAsset?.uppercase()}"
            } else {
                // 降级显示
                vb.tvSymbol.text = symbol.uppercase()
            }

            // 现货且该交易所开启价格提醒时显示提醒图标
            if (assetType == "spot") {
                // This only ever sets the icon to VISIBLE; any other visibility comes from the
                // layout.
                val exchange = AppDataCenter.getInstance().filterSupportedExchanges()?.find { it.exchange == exchangeName }
                if (exchange != null && Exchange.isPriceNotificationEnabled(exchange)) {
                    vb.ivTickerRemind.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Tab 1 selects the strategy fragment; any other value selects the market fragment, so every
     * fragment is hidden first and exactly one is then added or shown.
     */
    private fun showTab(tab: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        
        // 隐藏所有Fragment
        hideFragments(transaction)

        if (tab == 1) {
            // 显示挂单策略Fragment
            tabIndex = 1
            if (marketStrategyFragment == null) {
                // 使用 newInstance 静态工厂方法创建 Fragment，传入交易所、交易模式和币种
                marketStrategyFragment = MarketStrategyFragment.newInstance(exchangeName, assetType, symbol)
                // Added under the tag that onCreate looks up after recreation.
                transaction.add(vb.contentFrame.id, marketStrategyFragment!!, "MarketStrategyFragment")
            } else {
                transaction.show(marketStrategyFragment!!)
            }
        } else {
            // 显示行情Fragment
            tabIndex = 0
            if (symbolMarketFragment == null) {
                // 使用 newInstance 静态工厂方法创建 Fragment
                symbolMarketFragment = SymbolMarketFragment.newInstance(exchangeName, assetType, symbol)
                transaction.add(vb.contentFrame.id, symbolMarketFragment!!, "SymbolMarketFragment")
            } else {
                transaction.show(symbolMarketFragment!!)
            }
        }

        // Keeps the radio selection consistent with the listener's mapping, in which firstRadio
        // means tab 1 and anything else means tab 0.
        if (tab == 1) {
            vb.firstRadio.isChecked = true
        } else {
            vb.secondRadio.isChecked = true
        }
        // Unlike commit, this does not throw if the state has already been saved, but the change
        // can be lost on recreation.
        transaction.commitAllowingStateLoss()
    }

    private fun hideFragments(transaction: FragmentTransaction) {
        // Null fragments are skipped, so this is valid before either tab has been shown.
        symbolMarketFragment?.let { transaction.hide(it) }
        marketStrategyFragment?.let { transaction.hide(it) }
    }

    /**
     * When secondRadio was not already checked, the group listener runs and switches to the market
     * tab.
     */
    fun checkSecondRadio() {
        vb.secondRadio.isChecked = true
    }

    companion object {
        private const val EXTRA_EXCHANGE = "EXTRA_EXCHANGE"
        private const val EXTRA_ASSET = "EXTRA_ASSET"
        private const val EXTRA_SYMBOL = "EXTRA_SYMBOL"

        /**
         * Null arguments are stored as null extras, so initView's defaults apply to them.
         */
        fun start(context: Context, exchangeName: String?, assetType: String?, symbol: String?) {
            val intent = Intent(context, SymbolMarketActivity::class.java).apply {
                putExtra(EXTRA_EXCHANGE, exchangeName)
                putExtra(EXTRA_ASSET, assetType)
                putExtra(EXTRA_SYMBOL, symbol)
            }
            context.startActivity(intent)
        }
    }

}
