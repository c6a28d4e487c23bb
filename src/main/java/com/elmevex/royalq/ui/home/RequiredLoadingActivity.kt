/*
 * Waits for three loads that initData starts together: activation, account balance and API key.
 * Each callback sets its own flag and calls goNext, so the results may arrive in any order. Once
 * all three are in, the screen routes once: to the caller's target when the stored user has valid
 * membership and an API key, otherwise to RequiredActivity with the loaded balance.
 */
package com.elmevex.royalq.ui.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityRequiredLoadingBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.home.vm.RequiredLoadingActivityViewModel

/**
 * 加载会员状态、USDT余额和API绑定后：条件齐全则打开目标页面，否则进入 RequiredActivity
 */
class RequiredLoadingActivity : BaseActivity<RequiredLoadingActivityViewModel, ActivityRequiredLoadingBinding>() {

    companion object {
        private const val EXTRA_TARGET = "EXTRA_TARGET"

        /**
         * The target Intent is carried as a Parcelable extra. A null target means a successful
         * check opens nothing and only closes this screen.
         */
        fun start(context: Context, target: Intent? = null) {
            val intent = Intent(context, RequiredLoadingActivity::class.java)
            target?.let { intent.putExtra(EXTRA_TARGET, it) }
            context.startActivity(intent)
        }
    }

    private var activated = false
    private var balanceLoaded = false
    private var apiKeyLoaded = false
    private var balance: String? = null

    override fun createViewBinding() = ActivityRequiredLoadingBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel() = RequiredLoadingActivityViewModel()

    override fun initView() {}

    override fun initEvents() {}

    override fun initData() {
        viewModel.getActivate()
        viewModel.account()
        viewModel.getApiKey()
    }

    fun onActivated() {
        activated = true
        goNext()
    }

    fun showUsdtBalance(balance: String?) {
        this.balance = balance
        balanceLoaded = true
        goNext()
    }

    fun onExchangeApiRefreshed() {
        apiKeyLoaded = true
        goNext()
    }

    // Membership and an API key are both required; the check stays with UserBean.isMembershipValid.
    private fun goNext() {
        // The flags only control timing; the decision below reads UserDataCenter, not the callback
        // values. isFinishing blocks a second route if a callback arrives after finish.
        if (!activated || !balanceLoaded || !apiKeyLoaded || isFinishing) return
        val userData = UserDataCenter.getInstance()
        if (userData.user?.isMembershipValid() == true && userData.hasValidApiKey()) {
            @Suppress("DEPRECATION")
            (intent.getParcelableExtra<Intent>(EXTRA_TARGET))?.let { startActivity(it) }
        } else {
            RequiredActivity.start(this, balance)
        }
        finish()
    }
}
