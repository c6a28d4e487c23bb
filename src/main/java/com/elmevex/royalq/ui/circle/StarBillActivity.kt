/*
 * Shows one tab per supported exchange, each tab hosting a StarBillFragment for that exchange and
 * titled with Exchange.getExchangeName. The fragments and titles are built once in initView and
 * share the same index. setTotalProfit writes a formatted USDT total into the title bar.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityStarBillBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.utils.NumberUtil

/**
 * 按交易所分页展示的账单页面
 */
class StarBillActivity : BaseActivity<BaseViewModel<ActivityStarBillBinding>, ActivityStarBillBinding>() {

    override fun initView() {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()

        // A null or empty exchange list falls back to a single binance tab, so the pager never has
        // zero pages.
        val exchanges = AppDataCenter.getInstance().filterSupportedExchanges()
        if (exchanges != null) {
            exchanges.forEach {
                fragments.add(StarBillFragment.newInstance(it.exchange))
                titles.add(Exchange.getExchangeName(this, it.exchange))
            }
        }

        if (fragments.isEmpty()) {
            fragments.add(StarBillFragment.newInstance("binance"))
            titles.add(Exchange.getExchangeName(this, "binance"))
        }

        // createFragment returns the prebuilt fragments by position. titles uses the same
        // indexing, which the TabLayoutMediator callback relies on.
        vb.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, i ->
            tab.setText(titles[i])
        }.attach()
    }

    override fun initEvents() {}

    override fun initData() {}

    override fun createViewBinding(): ActivityStarBillBinding {
        return ActivityStarBillBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): BaseViewModel<ActivityStarBillBinding> {
        return BaseViewModel()
    }

    @SuppressLint("SetTextI18n")
    fun setTotalProfit(totalProfit: String) {
        // totalProfit is formatted with 8 as the precision argument and shown with a fixed USDT
        // suffix.
        val formatValue = NumberUtil.formatNumber(totalProfit, 8)
        vb.titleText.setText("$formatValue USDT")
    }
}
