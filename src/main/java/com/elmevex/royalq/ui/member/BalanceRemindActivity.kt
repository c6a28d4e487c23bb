package com.elmevex.royalq.ui.member

import android.view.LayoutInflater
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityBalanceRemindBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.vm.BalanceRemindActivityViewModel
import ext.onClick
import util.ToastUtil

class BalanceRemindActivity : BaseActivity<BalanceRemindActivityViewModel, ActivityBalanceRemindBinding>() {
    override fun createViewBinding(): ActivityBalanceRemindBinding = ActivityBalanceRemindBinding.inflate(LayoutInflater.from(this))
    override fun createViewModel(): BalanceRemindActivityViewModel = BalanceRemindActivityViewModel()

    override fun initData() {
        // Fetches the currently stored warning limit.
        viewModel.loadWarnLimit()
    }

    override fun initView() {
    }

    override fun initEvents() {
        vb.tvConfirm.onClick {
            val content = vb.input.text.toString().trim()
            // Empty input or a value of zero shows a toast and sends nothing.
            if (content.isEmpty() || content.toDouble() == 0.0) {
                ToastUtil.show(this, getString(R.string.plz_remind_limit))
                return@onClick
            }
            viewModel.setWarnLimit(content.toDouble())
        }
    }
}
