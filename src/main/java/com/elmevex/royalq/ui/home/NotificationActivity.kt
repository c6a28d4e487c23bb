/*
 * Shows notifications in tabs. The official tab is always present, and a trade tab is added only
 * when a token exists. The launching intent carries the tab to open and whether to mark
 * notifications read on entry. The fragment list and the title list are built in step, and both
 * the pager adapter and the tab mediator index them by position.
 */
package com.elmevex.royalq.ui.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityNotificationBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.home.vm.NotificationActivityViewModel

class NotificationActivity : BaseActivity<NotificationActivityViewModel, ActivityNotificationBinding>() {

    companion object {
        /**
         * unRead defaults to true, so callers that omit it cause notifications to be marked read
         * on entry.
         */
        fun createIntent(context: Context, type: String?, unRead: Boolean = true) =
            Intent(context, NotificationActivity::class.java).also {
                it.putExtra("EXTRA_DATA", type)
                it.putExtra("EXTRA_UNREAD", unRead)
            }

        fun startFromContext(context: Context, data: String?, isUnRead: Boolean) {
            context.startActivity(createIntent(context, data, isUnRead))
        }
    }

    override fun createViewBinding(): ActivityNotificationBinding {
        return ActivityNotificationBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): NotificationActivityViewModel {
        return NotificationActivityViewModel()
    }

    override fun initData() {
        // 进入页面时将相关消息标为已读
        val isUnRead = intent?.getBooleanExtra("EXTRA_UNREAD", true) ?: true
        if (isUnRead) {
            viewModel.setNotificationRead()
        }
    }

    override fun initView() {
        val fragmentList = mutableListOf<Fragment>()
        val tabs = mutableListOf<String>()

        // Index 0 is always the official tab and index 1, when present, is trade; the tab titles
        // must follow the same order.
        fragmentList.add(NotificationFragment.newInstance("admin"))
        tabs.add(getString(R.string.notification_official))

        if (!UserDataCenter.getInstance().isTokenEmpty()) {
            fragmentList.add(NotificationFragment.newInstance("trade"))
            tabs.add(getString(R.string.trade_notification))
        }

        vb.pager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = fragmentList.size

            // The prebuilt instances are returned rather than new ones, so each position maps to
            // one fixed fragment.
            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }

        TabLayoutMediator(vb.tabLayout, vb.pager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        val data = intent?.getStringExtra("EXTRA_DATA")
        // The size check matters when logged out: only one tab exists, so a "trade" request stays
        // on the official tab instead of selecting a missing page.
        if (data == "trade" && fragmentList.size > 1) {
            vb.pager.setCurrentItem(1)
        }
    }

    override fun initEvents() {
    }
}
