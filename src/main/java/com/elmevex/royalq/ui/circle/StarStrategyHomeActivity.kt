/*
 * Shows one user's star strategy page: a header with avatar, nickname and profit rate, above tabs
 * of exchanges that page through per-exchange symbol fragments. Callers open it through the
 * companion start method, which packs the arguments into intent extras that initView reads back.
 * The profit rate is shown directly when it was passed in; otherwise the view model is asked to
 * fetch it. Tabs come from the supported exchange list, with a single "binance" tab when that list
 * yields nothing.
 */
package com.elmevex.royalq.ui.circle

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityStarStrategyHomeBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.vm.StarStrategyHomeActivityViewModel
import com.elmevex.royalq.ui.home.model.SupportExchange
import com.elmevex.royalq.utils.NumberUtil
import app.util.ImageLoader

/**
 * 星级策略主页
 * header(头像+名称+收益率) + Tab(交易所) + ViewPager2
 */
class StarStrategyHomeActivity : BaseActivity<StarStrategyHomeActivityViewModel, ActivityStarStrategyHomeBinding>() {

    /**
     * Read from the intent in initView and passed to the avatar loader, the view model and every
     * tab fragment; it may be null.
     */
    private var userId: String? = null

    override fun createViewModel(): StarStrategyHomeActivityViewModel {
        return StarStrategyHomeActivityViewModel()
    }

    override fun createViewBinding(): ActivityStarStrategyHomeBinding {
        return ActivityStarStrategyHomeBinding.inflate(LayoutInflater.from(this))
    }

    companion object {
        /**
         * @param exchange 可选，指定初始展示的交易所
         */
        fun start(context: Context, userId: String?, nickname: String?, profitRate: String? = null, exchange: String? = null) {
            // The extra keys must match the ones initView reads; a null argument is read back as
            // null.
            val intent = Intent(context, StarStrategyHomeActivity::class.java)
            intent.putExtra("EXTRA_USERID", userId)
            intent.putExtra("EXTRA_NICKNAME", nickname)
            intent.putExtra("EXTRA_PROFIT_RATE", profitRate)
            intent.putExtra("EXTRA_EXCHANGE", exchange)
            context.startActivity(intent)
        }
    }

    override fun initEvents() {}

    override fun initData() {}

    override fun initView() {
        userId = intent?.getStringExtra("EXTRA_USERID")
        val nickname = intent?.getStringExtra("EXTRA_NICKNAME")
        val profitRate = intent?.getStringExtra("EXTRA_PROFIT_RATE")
        val initialExchange = intent?.getStringExtra("EXTRA_EXCHANGE")

        ImageLoader.loadAvatar(this, vb.civHead, userId)
        vb.nameText.text = nickname ?: ""

        // 若已带入收益率则直接显示，否则请求接口
        if (!profitRate.isNullOrEmpty()) {
            vb.descText.text = NumberUtil.formatNumber(profitRate, 2)
        } else {
            // Both null and empty rates reach this branch.
            viewModel.getStarProfitList(userId)
        }

        // 构建交易所Tab
        val fragments = ArrayList<Fragment>()
        val titleList = ArrayList<String>()
        var initialPos = 0
        val supportedList = AppDataCenter.getInstance().filterSupportedExchanges()
        // A null list skips the loop, leaving both lists empty for the fallback below.
        supportedList?.forEachIndexed { index, it ->
            fragments.add(StarStrategySymbolFragment.newInstance(it.exchange, userId))
            titleList.add(Exchange.getExchangeName(this, it.exchange))
            // initialPos is the fragment index. If "okx" sits third in the list, it becomes 2;
            // with no match it stays 0.
            if (initialExchange != null && initialExchange == it.exchange) initialPos = index
        }
        // Keeps the pager from being empty. initialPos stays 0 here.
        if (fragments.isEmpty()) {
            fragments.add(StarStrategySymbolFragment.newInstance("binance", userId))
            titleList.add(Exchange.getExchangeName(this, "binance"))
        }

        vb.viewPager.adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) {
            override fun getItemCount(): Int = fragments.size
            // Returns the prebuilt instance from the list rather than making a new one.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = titleList[position]
        }.attach()

        // 若指定了初始交易所，延迟选中对应Tab
        if (initialPos != 0) {
            // Selecting is posted 100 ms later, after attach. Index 0 is skipped above because the
            // first tab is already the starting one.
            vb.tabLayout.postDelayed({
                vb.tabLayout.getTabAt(initialPos)?.select()
            }, 100)
        }
    }
}
