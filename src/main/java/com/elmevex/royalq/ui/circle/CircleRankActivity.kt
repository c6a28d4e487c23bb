/*
 * Hosts a tabbed pager of three ranking pages, each a CircleRankFragment built with type "1", "2"
 * or "3". The fragments and tab titles are kept in two parallel lists: the adapter serves a
 * fragment by position, and the tab mediator labels that tab with the title at the same index. The
 * activity uses the plain BaseViewModel and does no loading or event handling of its own.
 */
package com.elmevex.royalq.ui.circle

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityCircleRankBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel

class CircleRankActivity :
    BaseActivity<BaseViewModel<ActivityCircleRankBinding>, ActivityCircleRankBinding>() {

    override fun initView() {
        val fragmentList = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        val communityFragment = CircleRankFragment.newInstance("1")
        val profitFragment = CircleRankFragment.newInstance("2")
        val rankFragment = CircleRankFragment.newInstance("3")
        fragmentList.add(communityFragment)
        fragmentList.add(profitFragment)
        fragmentList.add(rankFragment)

        // Titles must be added in the same order as the fragments above, because the mediator
        // reads titles[position] for the fragment at that position.
        titles.add(getString(R.string.community_rank))
        titles.add(getString(R.string.community))
        titles.add(getString(R.string.rank_list_home_rank))

        vb.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instance rather than creating one, so position 0 is always
                // the type "1" page.
                return fragmentList[position]
            }
        }
        TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
        // With three pages the limit is 2, so the other two pages are kept alive from whichever
        // tab is shown.
        vb.viewPager.offscreenPageLimit = fragmentList.size - 1

    }

    override fun createViewBinding(): ActivityCircleRankBinding {
        return ActivityCircleRankBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
    }

    override fun createViewModel(): BaseViewModel<ActivityCircleRankBinding> {
        return BaseViewModel()
    }

    override fun initEvents() {
    }
}
