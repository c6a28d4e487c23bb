/*
 * Shows the price-notice switch and sends on/off requests through NoticeSetActivityViewModel, and
 * also opens TelegramActivity. Loading starts in initData. The switch's selected state is written
 * only in setPriceNoticeConfig, as the inverse of notifyClose. Clicks read that state to pick a
 * request: turning notifications off asks for confirmation first, while turning them on is sent at
 * once.
 */
package com.elmevex.royalq.ui.member

import android.content.Intent
import android.view.LayoutInflater
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityNoticeSetBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.member.model.PriceNoticeConfig
import com.elmevex.royalq.ui.member.vm.NoticeSetActivityViewModel
import ext.onClick

/**
 * 通知设置
 */
class NoticeSetActivity: BaseActivity<NoticeSetActivityViewModel,ActivityNoticeSetBinding>() {
    // 当前的价格通知配置
    private var priceNoticeConfig: PriceNoticeConfig? = null


    /**
     * Keeps the config so later clicks can send its id. A null config gives a null id, and because
     * notifyClose falls back to false, the switch shows as selected (notifications on).
     */
    fun setPriceNoticeConfig(config: PriceNoticeConfig?) {
        this.priceNoticeConfig = config
        // 设置 ImageView 的选中状态与 notifyClose 相反
        vb.ivPriceNotice.isSelected = !(config?.notifyClose ?: false)
    }

    override fun createViewBinding(): ActivityNoticeSetBinding = ActivityNoticeSetBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): NoticeSetActivityViewModel = NoticeSetActivityViewModel()

    override fun initView() {
    }

    override fun initData() {
        viewModel.loadPriceNoticeConfig()
    }

    override fun initEvents() {
        onClick(vb.ivPriceNotice) {
            // Selected means notifications are on, so this tap closes them. The click never
            // changes isSelected itself, so the icon only updates when setPriceNoticeConfig is
            // called again.
            if (vb.ivPriceNotice.isSelected) {
                // 关闭通知，显示确认对话框
                showConfirmDialog(
                    title = getString(R.string.dialog_confirm_close_notify_title),
                    message = getString(R.string.dialog_confirm_close_notify_message),
                    positiveText = getString(com.netease.yunxin.kit.common.ui.R.string.confirm),
                    negativeText = getString(com.netease.yunxin.kit.common.ui.R.string.cancel),
                    onConfirm = {
                        // 发送关闭通知的请求
                        val config = priceNoticeConfig
                        viewModel.savePriceNoticeConfig(config?.id, true)
                    }
                )
            } else {
                // 打开通知，直接发送请求
                val config = priceNoticeConfig
                // The second argument is the close flag: false here and true in the confirm path.
                // It mirrors notifyClose in setPriceNoticeConfig.
                viewModel.savePriceNoticeConfig(config?.id, false)
            }
        }

        onClick(vb.tvTelegram) {
            startActivity(Intent(this, TelegramActivity::class.java))
        }
    }

    // 显示确认对话框
    private fun showConfirmDialog(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onConfirm: () -> Unit
    ) {
        val dialog = AppConfirmDialog.ConfirmBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setIconResId(R.drawable.ic_hhh)
            .setCloseIconVisible(true)
            .setPositiveButton(positiveText) {
                // The dialog is dismissed before onConfirm runs, so the request is sent only after
                // a positive tap. The negative button and close icon send nothing.
                it.dismiss()
                onConfirm()
            }
            .setNegativeButton(negativeText)
            .create()
        showDialog(dialog)
    }

}
