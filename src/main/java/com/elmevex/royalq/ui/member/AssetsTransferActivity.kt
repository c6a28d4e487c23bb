/*
 * Shows recharge and withdrawal records as two swipeable pages in a ViewPager2, kept in step with
 * a two-button radio group. Swiping a page updates the radio checks through a page-change
 * callback. Checking a radio button moves the pager to the matching page. The activity uses a
 * plain BaseViewModel and loads no data of its own.
 */
package com.elmevex.royalq.ui.member

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.elmevex.royalq.databinding.ActivityAssetsTransferBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel

class AssetsTransferActivity : BaseActivity<BaseViewModel<ActivityAssetsTransferBinding>, ActivityAssetsTransferBinding>() {
    override fun createViewBinding(): ActivityAssetsTransferBinding = ActivityAssetsTransferBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): BaseViewModel<ActivityAssetsTransferBinding> = BaseViewModel()

    override fun initView() {
        val fragments = arrayListOf<Fragment>()
        val fragment1 = RechargeRecordFragment()
        val fragment2 = WithdrawRecordFragment()
        fragments.add(fragment1)
        fragments.add(fragment2)
        // The adapter returns the two instances built above by position, so page 0 is recharge and
        // page 1 is withdrawal, the same mapping the radio buttons use.
        vb.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Setting isChecked here also fires the radio group listener in initEvents, which
                // sets currentItem back to the page that is already selected.
                vb.firstRadio.isChecked = position == 0
                vb.secondRadio.isChecked = position == 1
            }
        })
    }

    override fun initData() {
    }

    override fun onPreCreate() {
        super.onPreCreate()
        setLightStatusBar(true)
    }

    override fun initEvents() {
        // Any checked id other than secondRadio, including the first radio, selects page 0.
        vb.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == vb.secondRadio.id)
                vb.viewPager.currentItem = 1
            else
                vb.viewPager.currentItem = 0
        }
    }
}
