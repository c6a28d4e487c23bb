/*
 * Team revenue screen that pairs a horizontal tab strip, a RecyclerView with HorizontalTabAdapter,
 * with a ViewPager2 of four TeamBillFragment pages. A tab click marks that tab and moves the
 * pager, and a page change marks the matching tab, so both stay at the same index. Each page gets
 * a comma-separated list of bill types and an index string. The first page's list is the union of
 * the other three.
 */
package com.elmevex.royalq.ui.member

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityTeamBillBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.adapter.HorizontalTabAdapter

class TeamBillActivity : BaseActivity<BaseViewModel<ActivityTeamBillBinding>, ActivityTeamBillBinding>() {

    private var tabAdapter: HorizontalTabAdapter? = null

    override fun createViewBinding(): ActivityTeamBillBinding {
        return ActivityTeamBillBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): BaseViewModel<ActivityTeamBillBinding> {
        return BaseViewModel()
    }

    override fun initData() {
    }

    override fun initView() {
        // 1. 准备数据源
        val tabTitles = arrayListOf(
            getString(R.string.TeamRevenueTabTitle1),
            getString(R.string.TeamRevenueTabTitle2),
            getString(R.string.TeamRevenueTabTitle3),
            getString(R.string.TeamRevenueTabTitle4)
        )

        // 2. 配置 RecyclerView
        vb.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Tab titles and fragments are matched by index, so the four titles must stay in the same
        // order as the four fragments below.
        tabAdapter = HorizontalTabAdapter(this, tabTitles)
        vb.recyclerView.adapter = tabAdapter

        // 3. 设置 Tab 点击事件
        tabAdapter!!.setOnItemClickListener { position, _ ->
            // 点击 Tab -> 切换 ViewPager
            tabAdapter?.setSelectedPosition(position)
            vb.pager.setCurrentItem(position)
        }

        // 4. 配置 Fragment 列表
        val fragments = ArrayList<Fragment>()
        // Index string 1 to 4 matches the page position plus one.
        fragments.add(TeamBillFragment.factory.newInstance("invite,invite_pj,activate_global,team_invite,team,pj,global","1"))
        fragments.add(TeamBillFragment.factory.newInstance("invite,invite_pj,activate_global","2"))
        fragments.add(TeamBillFragment.factory.newInstance("team_invite","3"))
        fragments.add(TeamBillFragment.factory.newInstance("team,pj,global","4"))

        // 5. 配置 ViewPager2
        vb.pager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount() = fragments.size
            // Returns the prebuilt instances by position rather than creating new ones.
            override fun createFragment(position: Int) = fragments[position]
        }
        // A limit of size - 1, which is 3 here, keeps every other page alive beside the current
        // one, so switching tabs does not recreate fragments.
        vb.pager.offscreenPageLimit = fragments.size - 1
        // 6. 监听 ViewPager 滑动 -> 联动 Tab 选中状态
        vb.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Handles swipes. A setCurrentItem from a tab click that changes the page also
            // triggers this with the same position.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabAdapter?.setSelectedPosition(position)
            }
        })
    }

    override fun initEvents() {
    }
}
