/*
 * Shows one MineSyncFragment page per supported exchange from AppDataCenter, with a tab titled by
 * Exchange.getExchangeName. The fragments and titles lists are filled side by side, so their
 * indexes match the pager positions. The tab for EXTRA_EXCHANGE, or for the current exchange when
 * that extra is absent, is selected after a short delay. If no exchange is supported, a single
 * "binance" page is shown instead.
 */
package com.elmevex.royalq.ui.member

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityMineSyncBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel

class MineSyncActivity : BaseActivity<BaseViewModel<ActivityMineSyncBinding>, ActivityMineSyncBinding>() {

    override fun initView() {
        val selectedExchange = intent?.getStringExtra("EXTRA_EXCHANGE") ?: AppDataCenter.getInstance().exchange
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        // This stays 0, the first tab, when no supported exchange matches selectedExchange.
        var selectedIndex = 0
        AppDataCenter.getInstance().filterSupportedExchanges()?.forEachIndexed { index, config ->
            fragments.add(MineSyncFragment.newInstance(config.exchange))
            titles.add(Exchange.getExchangeName(this@MineSyncActivity, config.exchange))
            if (selectedExchange == config.exchange) {
                selectedIndex = index
            }
        }
        // This covers both a null result, which skips the forEachIndexed call, and an empty list.
        if (fragments.isEmpty()) {
            fragments.add(MineSyncFragment.newInstance("binance"))
            titles.add(Exchange.getExchangeName(this@MineSyncActivity, "binance"))
        }
        // createFragment returns the instances built above rather than creating new ones.
        vb.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        // The title lookup depends on titles being in step with fragments.
        TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        // Index 0 is already selected by default once attached, so only other indexes are posted,
        // to run 100 ms after setup.
        if(selectedIndex != 0){
            vb.tabLayout.postDelayed({
                selectTab(selectedIndex)
            }, 100)
        }
    }

    private fun selectTab(positioin:Int){
        // getTabAt gives null for an index out of range, so the select then does nothing.
        val tab = vb.tabLayout.getTabAt(positioin)
        tab?.select()
    }

    override fun initEvents() {
    }

    override fun createViewModel(): BaseViewModel<ActivityMineSyncBinding> {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityMineSyncBinding {
        return ActivityMineSyncBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
    }

    companion object {
        fun start(context: Context, exchange: String) {
            val intent = Intent(context, MineSyncActivity::class.java)
            intent.putExtra("EXTRA_EXCHANGE", exchange)
            context.startActivity(intent)
        }
    }
}
