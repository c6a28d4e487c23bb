/*
 * Builds a tabbed screen with one StarSyncSetFragment page for each supported exchange. initView
 * walks AppDataCenter's supported exchanges and fills two parallel lists, one of fragments and one
 * of tab titles. If that walk adds nothing, it falls back to a single "binance" page. The lists
 * feed a ViewPager2 adapter, and a TabLayoutMediator links the pager to the tabs. The tab for the
 * current exchange is then selected after a short delay.
 */
package com.elmevex.royalq.ui.circle

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityStarSyncSetBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel

class StarSyncSetActivity : BaseActivity<BaseViewModel<ActivityStarSyncSetBinding>, ActivityStarSyncSetBinding>() {

    private fun setTabTitle(
        titles: ArrayList<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // The position comes from the mediator, and titles has the same length as fragments, so
        // the index is always in range.
        tab.text = titles[position]
    }

    private fun selectTab(exchangeIndex: Int) {
        // getTabAt returns null for a missing position, and the let block then skips the
        // selection.
        vb.tabLayout.getTabAt(exchangeIndex)?.let { tab ->
            tab.select()
        }
    }

    override fun initData() {
        // 已在 initView 中初始化 Tab 和 Fragment
    }

    override fun initEvents() {
    }

    override fun initView() {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        var exchangeIndex = 0
        // A null list skips the loop, and the fallback below then applies. Because fragments and
        // titles are appended together, index i is also the tab position.
        AppDataCenter.getInstance().filterSupportedExchanges()?.forEachIndexed { i, supportExchange ->
            // 与 Tab 一一对应：每个交易所仅加一个 Fragment，内部用 exchange 区分并自行展示开关/费率/按钮
            fragments.add(StarSyncSetFragment.newInstance(supportExchange.exchange))
            titles.add(Exchange.getExchangeName(this, supportExchange.exchange))
            if (supportExchange.exchange == AppDataCenter.getInstance().exchange) {
                // For example, if the current exchange is the third supported one, exchangeIndex
                // becomes 2.
                exchangeIndex = i
            }
        }
        // This keeps at least one page, so the pager and tabs are never empty.
        if (fragments.isEmpty()) {
            fragments.add(StarSyncSetFragment.newInstance("binance"))
            titles.add(Exchange.getExchangeName(this, "binance"))
        }
        vb.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = fragments.size
        }
        TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, position ->
            setTabTitle(titles, tab, position)
        }.attach()
        // Position 0 is already selected after attach, so only other positions need work. The 100
        // ms post defers selection until after the tabs have been set up.
        if (exchangeIndex != 0) {
            vb.tabLayout.postDelayed({
                selectTab(exchangeIndex)
            }, 100)
        }
    }

    override fun createViewModel(): BaseViewModel<ActivityStarSyncSetBinding> = BaseViewModel()

    override fun createViewBinding(): ActivityStarSyncSetBinding =
        ActivityStarSyncSetBinding.inflate(LayoutInflater.from(this))
}
