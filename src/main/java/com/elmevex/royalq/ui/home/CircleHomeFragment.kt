package com.elmevex.royalq.ui.home

import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentCircleHomeBinding
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.circle.CircleFragment
import com.elmevex.royalq.ui.circle.CircleManageFragment
import com.elmevex.royalq.ui.circle.CirclePostsFragment
import com.elmevex.royalq.ui.circle.CircleRankActivity
import com.elmevex.royalq.ui.circle.CreateCircleActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.home.vm.CircleHomeFragmentViewModel
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.google.android.material.tabs.TabLayout
import ext.onClick

/**
 * 底部导航「圈子」：顶部三个标签（圈子广场 / 动态 / 我的圈子）切换下面的子页面
 */
class CircleHomeFragment : BaseFragment<CircleHomeFragmentViewModel, FragmentCircleHomeBinding>() {

    companion object {
        fun newInstance() = CircleHomeFragment()
    }

    private val pages = arrayOfNulls<Fragment>(3)

    override fun createViewModel() = CircleHomeFragmentViewModel()

    override fun createBinding(): FragmentCircleHomeBinding =
        FragmentCircleHomeBinding.inflate(LayoutInflater.from(requireContext()))

    override fun initView() {
        binding.tabCircle.addTab(binding.tabCircle.newTab().setText(R.string.circle_tab_square))
        binding.tabCircle.addTab(binding.tabCircle.newTab().setText(R.string.circle_tab_posts))
        binding.tabCircle.addTab(binding.tabCircle.newTab().setText(R.string.circle_tab_mine))
        showPage(0)
    }

    override fun initListener() {
        binding.tabCircle.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showPage(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.ivRank.onClick {
            startActivity(Intent(requireContext(), CircleRankActivity::class.java))
        }
        // 建圈需要会员：非会员先检查余额，够激活费就去激活，不够去充值
        binding.ivAdd.onClick {
            if (UserDataCenter.getInstance().user?.isMembershipValid() == true) {
                startActivity(Intent(requireContext(), CreateCircleActivity::class.java))
            } else {
                viewModel.checkBalanceEnoughToActivate(true)
            }
        }
    }

    override fun initData() {}

    private fun showPage(position: Int) {
        for (i in pages.indices) {
            if (pages[i] == null) pages[i] = childFragmentManager.findFragmentByTag("circle_page_$i")
        }
        val transaction = childFragmentManager.beginTransaction()
        pages.forEach { page -> page?.let { transaction.hide(it) } }
        val page = pages[position]
        if (page == null) {
            val created: Fragment = when (position) {
                0 -> CircleFragment.newInstance()
                1 -> CirclePostsFragment.newInstance()
                else -> CircleManageFragment.newInstance()
            }
            pages[position] = created
            transaction.add(binding.circleContainer.id, created, "circle_page_$position")
        } else {
            transaction.show(page)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * 余额检查结果：enough 为余额不少于激活费
     */
    fun onBalanceChecked(showConfirmDialog: Boolean, enough: Boolean) {
        if (!showConfirmDialog) return
        showDialog(
            AppConfirmDialog.ConfirmBuilder(requireContext())
                .setMessage(getString(R.string.activate_account_instruction))
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(getString(if (enough) R.string.go_activate else R.string.go_deposit)) {
                    it.dismiss()
                    if (enough) {
                        startActivity(Intent(requireContext(), ActivateActivity::class.java))
                    } else {
                        DepositActivity.start(requireContext(), "VERIFY_ACTIVATE")
                    }
                }
                .create()
        )
    }
}
