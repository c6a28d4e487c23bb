/*
 * Walks the user through three steps in a ViewPager2 with swiping turned off: deposit, activation
 * and exchange API setup. The pager opens on the first step that the current membership and
 * balance leave undone, and it moves only through goNextPage and the return icon. Each page change
 * reruns updateButtons, which checks membership, the API key state and the balance against the
 * activation fee to colour the step markers. The balance comes as an intent extra from start and
 * must be null or a numeric string, since it is parsed with BigDecimal.
 */
package com.elmevex.royalq.ui.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.ActivityStack
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityRequiredBinding
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.ActivateFragment
import com.elmevex.royalq.ui.member.DepositFragment
import com.elmevex.royalq.ui.member.ExchangeApiFragment
import ext.onClick
import java.math.BigDecimal

class RequiredActivity : BaseActivity<BaseViewModel<ActivityRequiredBinding>, ActivityRequiredBinding>() {

    companion object {
        private const val EXTRA_BALANCE = "EXTRA_BALANCE"

        fun start(context: Context, balance: String?){
            val intent = Intent(context, RequiredActivity::class.java)
            intent.putExtra(EXTRA_BALANCE, balance)
            context.startActivity(intent)
        }
    }

    private var balance: String? = null

    private var depositFragment: DepositFragment? = null
    private var activateFragment: ActivateFragment? = null
    private var exchangeApiFragment: ExchangeApiFragment? = null

    private fun setupPager() {
        // The three fragments are built once here and returned by createFragment, so they must be
        // assigned before the pager adapter is set.
        depositFragment = DepositFragment.newInstance(this.balance)
        activateFragment = ActivateFragment()
        exchangeApiFragment = ExchangeApiFragment()
        //禁用左右滑动
        vb.pager.isUserInputEnabled = false
        vb.pager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    1 -> activateFragment!!
                    2 -> exchangeApiFragment!!
                    else -> depositFragment!!
                }
            }

            override fun getItemCount(): Int {
                return 3
            }

        }
        vb.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateButtons()
                // The return icon shows on steps 1 and 2. INVISIBLE rather than GONE keeps its
                // space in the layout.
                if (position > 0){
                    vb.ivReturn.visibility = View.VISIBLE
                }else{
                    vb.ivReturn.visibility = View.INVISIBLE
                }
            }
        })
        // With only three pages, a limit of 2 keeps every step attached whichever one is current.
        vb.pager.offscreenPageLimit = 2
        setInitialPage()
    }

    fun goNextPage() {
        // Stops at the last index, 2, so a call from the final step does nothing.
        if (vb.pager.currentItem < 2) {
            vb.pager.setCurrentItem(vb.pager.currentItem + 1, false)
        }
    }

    private fun updateButtons() {
        var activeFee = AppDataCenter.getInstance().activeFee
        // Falls back to 120 when no fee is stored. setInitialPage uses the same default, and the
        // two must agree.
        if (activeFee.isNullOrEmpty()) {
            activeFee = "120"
        }

        val user = UserDataCenter.getInstance().user
        val isEffectiveMembership = user != null && user.isMembershipValid()

        val isValidInvestment = UserDataCenter.getInstance().hasValidApiKey()

        // A valid membership counts as enough balance, so the deposit marker is lit for members
        // whatever they hold.
        val balanceInsufficient =
            !isEffectiveMembership && (BigDecimal(balance ?: "0") < BigDecimal(activeFee))
        vb.imageView5.isSelected = !balanceInsufficient
        vb.imageView1.isSelected = isEffectiveMembership
        vb.imageView2.isSelected = isValidInvestment

        // 更新选中状态样式
        if (vb.imageView1.isSelected) {
            vb.view3.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorGreen
                )
            )
        } else {
            vb.view3.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color1A1A1E
                )
            )
        }
        if (vb.imageView5.isSelected) {
            vb.view2.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorGreen
                )
            )
        } else {
            vb.view2.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color1A1A1E
                )
            )
        }
    }

    private fun setInitialPage() {
        var activeFee = AppDataCenter.getInstance().activeFee
        if (activeFee.isNullOrEmpty()) {
            activeFee = "120"
        }

        val user = UserDataCenter.getInstance().user
        val isEffectiveMembership = user != null && user.isMembershipValid()
        // With fee 120, a non-member with balance 50 starts on deposit (0) and one with 150 starts
        // on activation (1). Any valid member starts on the exchange API step (2), and a null
        // balance counts as 0.
        val page: Int = if (!isEffectiveMembership
            && (BigDecimal(balance ?: "0") < BigDecimal(activeFee))
        ) {
            0
        } else if (!isEffectiveMembership) {
            1
        } else {
            2
        }
        vb.pager.setCurrentItem(page, false)
    }

    override fun createViewBinding(): ActivityRequiredBinding {
        return ActivityRequiredBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        this.balance = intent?.getStringExtra(EXTRA_BALANCE)
        setupPager()
    }

    override fun initData() {
    }

    override fun initEvents() {
        vb.ivClose.onClick {
            // Starts MainActivity only when ActivityStack holds none and then finishes, so a main
            // screen remains after this one closes.
            if (ActivityStack.findActivity(MainActivity::class.java) == null) {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }
        vb.ivReturn.onClick {
            if ((vb.pager.currentItem) > 0){
                vb.pager.setCurrentItem(vb.pager.currentItem - 1, false)
            }
        }
    }

    override fun createViewModel(): BaseViewModel<ActivityRequiredBinding> {
        return BaseViewModel()
    }

}
