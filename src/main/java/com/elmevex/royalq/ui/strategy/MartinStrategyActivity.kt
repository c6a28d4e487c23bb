/*
 * Shows a two-page Martin strategy screen. It reads exchange, asset, symbol and an optional side
 * from the launching intent, builds a config page and a cycle page from them, and shows both in a
 * horizontal pager with tab titles from string resources. The extras must be read in initView
 * before the pages are built, because they are passed into each page's newInstance. Toolbar icons
 * open the log and order screens with the same parameters. Other callers can push position and
 * MartinSet data, which is forwarded to the cycle page at index 1.
 */
package com.elmevex.royalq.ui.strategy

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityMartinStrategyBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.vm.MartinStrategyActivityViewModel
import ext.onClick

/**
 * Martin策略主界面Activity
 */
class MartinStrategyActivity : BaseActivity<MartinStrategyActivityViewModel, ActivityMartinStrategyBinding>() {
    
    // 交易所、资产、策略类型、交易对参数
    private var exchange: String = "binance"
    /**
     * Other classes can read this, but only this activity assigns it, in initView from the intent.
     */
    var asset: String = "spot"
        private set
    private val strategyType: String = "martin"
    private var symbol: String = "BTCUSDT"
    
    // Fragment列表
    private val fragments = ArrayList<Fragment>()
    
    companion object {
        
        // Any null argument is stored as a null extra, and initView then falls back to binance,
        // spot or BTCUSDT; side has no fallback and stays null.
        fun start(context: Context, exchange: String?, asset: String?, symbol: String?, side: String? = null) {
            val intent = Intent(context, MartinStrategyActivity::class.java).apply {
                putExtra("EXTRA_EXCHANGE", exchange)
                putExtra("EXTRA_ASSET", asset)
                putExtra("EXTRA_SYMBOL", symbol)
                putExtra("EXTRA_SIDE", side)
            }
            context.startActivity(intent)
        }
        
    }
    
    override fun initView() {
        // 获取传入的参数
        exchange = intent?.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
        asset = intent?.getStringExtra("EXTRA_ASSET") ?: "spot"
        symbol = intent?.getStringExtra("EXTRA_SYMBOL") ?: "BTCUSDT"
        val side = intent?.getStringExtra("EXTRA_SIDE")
        
        // 初始化Fragment列表
        fragments.add(supportFragmentManager.fragments.firstOrNull { it is MartinStrategyFragment }
            ?: MartinStrategyFragment.newInstance(exchange, asset, symbol, side))
        // After the activity is recreated, the fragment manager may already hold restored pages,
        // so the first existing instance of each type is reused instead of adding a duplicate.
        fragments.add(supportFragmentManager.fragments.firstOrNull { it is MartinCycleFragment }
            ?: MartinCycleFragment.newInstance(exchange, asset, symbol))
        
        // 设置ViewPager2
        vb.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The adapter hands back the stored instances rather than building new ones, so position 0
        // is always the config page and position 1 the cycle page.
        vb.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return fragments.size
            }
            
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        // With two pages this gives 1, keeping the page that is not visible alive so that pushed
        // updates reach a live fragment.
        vb.viewPager.offscreenPageLimit = fragments.size - 1
        
        // 设置TabLayout
        val titlesList = ArrayList<String>()
        // The titles must stay in the same order as the fragments list, because the mediator pairs
        // them by position.
        titlesList.add(getString(R.string.strategy_config))
        titlesList.add(getString(R.string.strategy_cycle))
        TabLayoutMediator(
            vb.tabLayout,
            vb.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            bindTabTitle(titlesList, tab, position)
        }.attach()
    }
    
    override fun initData() {
    }
    
    override fun initEvents() {
        
        // Opens the strategy log for the same exchange, asset and symbol.
        vb.ivLog.onClick {
            MartinLogActivity.start(
                this@MartinStrategyActivity,
                exchange,
                asset,
                symbol
            )
        }
        
        // Unlike the log screen, the order screen also receives the fixed strategy type.
        vb.ivOrder.onClick {
            // 启动策略订单页面
            StrategyOrderActivity.start(
                this@MartinStrategyActivity,
                exchange,
                asset,
                strategyType,
                symbol
            )
        }

    }
    
    override fun createViewModel(): MartinStrategyActivityViewModel {
        return MartinStrategyActivityViewModel()
    }
    
    override fun createViewBinding(): ActivityMartinStrategyBinding {
        return ActivityMartinStrategyBinding.inflate(LayoutInflater.from(this))
    }
    
    /**
     * The position comes from the mediator and is below the pager's item count, which matches the
     * two titles.
     */
    private fun bindTabTitle(titles: ArrayList<String>, tab: TabLayout.Tab, i: Int) {
        tab.setText(titles[i])
    }
    
    /**
     * 更新持仓数据
     */
    fun updatePositionMap(positionMap: Map<String, String>) {
        // 更新策略循环Fragment的持仓数据
        if (fragments.size > 1) {
            // The size check skips updates that arrive before initView fills the list, and the
            // cast relies on index 1 holding the cycle page.
            val cycleFragment = fragments[1] as MartinCycleFragment?
            cycleFragment?.updatePositionMap(positionMap)
        }
    }
    
    /**
     * 更新MartinSet数据
     */
    fun updateMartinSet(martinSet: GrpcMartinSet?) {
        // 更新策略循环Fragment的MartinSet数据
        if (fragments.size > 1) {
            // This uses the same index-1 assumption as updatePositionMap, and a null set is passed
            // through unchanged.
            val cycleFragment = fragments[1] as MartinCycleFragment?
            cycleFragment?.setMartinSet(martinSet)
        }
    }
}
