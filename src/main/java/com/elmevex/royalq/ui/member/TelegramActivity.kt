/*
 * Runs the Telegram binding screen. With no bound chat for the cached user, it shows the binding
 * steps and a token to copy. Otherwise it shows four notification switches and an unbind action.
 * refreshSettingView reads the switch states from the user's props info map and runs at startup
 * and on the REFRESH_TELEGRAM_WITHDRAW event. A switch tap sends the opposite of the switch's
 * current state and leaves its look to a later refresh.
 */
package com.elmevex.royalq.ui.member

import android.app.Dialog
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import app.event.EventMessage
import app.util.BrowserUtils
import app.util.ClipboardUtil
import app.util.HtmlTextHelper
import ext.onClick
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityTelegramBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.member.vm.TelegramActivityViewModel

class TelegramActivity : BaseActivity<TelegramActivityViewModel, ActivityTelegramBinding>() {

    /**
     * Token last passed to showToken; while it is null the copy button does nothing and an unbound
     * refresh asks the view model for one.
     */
    private var token: String? = null

    override fun createViewBinding() = ActivityTelegramBinding.inflate(LayoutInflater.from(this))
    override fun createViewModel() = TelegramActivityViewModel()

    override fun initData() {
        refreshSettingView()
    }

    fun refreshSettingView() {
        val bean = UserDataCenter.getInstance().user
        // A chat id of "0" means no Telegram chat is bound yet
        val chatId = bean?.tel_chat_id.takeIf{ !it.isNullOrEmpty()} ?: "0"
        if(chatId == "0") {
            vb.containerFirst.visibility = View.GONE
            vb.containerSecond.visibility = View.VISIBLE
            // Fetch only when no token is held, so repeated refreshes while unbound do not request
            // a new one each time.
            if (token.isNullOrEmpty()) {
                viewModel.fetchTelegramToken()
            }
        } else {
            vb.containerFirst.visibility = View.VISIBLE
            vb.containerSecond.visibility = View.GONE
            // Trade and admin messages count as on unless the value is exactly "close", so a
            // missing key shows them on.
            vb.ivOrderMessage.isSelected = bean?.props?.info?.get("telBotTradeMsg") != "close"
            vb.ivSystemMessage.isSelected = bean?.props?.info?.get("telBotAdminMsg") != "close"
            // The withdraw check is on only when the stored value equals Boolean true; a missing
            // key or any other value shows it off.
            vb.ivWithdrawVerity.isSelected = bean?.props?.info?.get("telBotWithdrawCheck") == true
            // Do-not-disturb is inverted: it is selected when all bot messages are set to "close".
            vb.ivDisturbMode.isSelected = bean?.props?.info?.get("telBotAllMsg") == "close"
        }
    }

    override fun initView() {
        vb.labelFirst.text = "1"
        vb.labelSecond.text = "2"
        vb.tvRobotUrl.movementMethod = LinkMovementMethod.getInstance()
        HtmlTextHelper.setHtmlWithLinks(vb.tvRobotUrl,
            String.format(getString(R.string.telegram_bind_url),
                getString(R.string.app_name),
                "https://t.me/OfficialRoyalQBot",
                "https://t.me/OfficialRoyalQBot")
        ) { url ->
            BrowserUtils.openUrl(this, url)
        }
    }

    /**
     * User info is requested again on every resume, including the return from
     * SecurityVerifyActivity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchUserInfo()
    }

    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        if (msg.code == EventCode.REFRESH_TELEGRAM_WITHDRAW) {
            refreshSettingView()
        }
    }

    override fun initEvents() {
        onClick(vb.ivOrderMessage) {
            val state = if(vb.ivOrderMessage.isSelected) "close" else "open"
            viewModel.submitUserInfoSetting(JsonObject().apply { addProperty("telBotTradeMsg", state) })
        }
        onClick(vb.ivSystemMessage) {
            val state = if(vb.ivSystemMessage.isSelected) "close" else "open"
            viewModel.submitUserInfoSetting(JsonObject().apply { addProperty("telBotAdminMsg", state) })
        }
        onClick(vb.ivWithdrawVerity) {
            // The payload carries the negated current state; for example, a selected switch yields
            // telBotWithdrawCheck false.
            val info = JsonObject().apply { addProperty("telBotWithdrawCheck", !vb.ivWithdrawVerity.isSelected)}
            if (vb.ivWithdrawVerity.isSelected) {
                // Turning the withdraw check off requires a security verification first
                val json = JsonObject().apply { add("info", info) }
                // The setting is wrapped as an "info" object and handed over as a JSON string
                // instead of being submitted here.
                SecurityVerifyActivity.start(this, "CLOSE_TELEGRAM_WITHDRAW", Gson().toJson(json))
            } else {
                viewModel.submitUserInfoSetting(info)
            }
        }
        onClick(vb.ivDisturbMode) {
            // This is the reverse of the other switches: tapping a selected do-not-disturb sends
            // "open", and tapping an unselected one sends "close".
            val state = if(vb.ivDisturbMode.isSelected) "open" else "close"
            viewModel.submitUserInfoSetting(JsonObject().apply { addProperty("telBotAllMsg", state) })
        }
        onClick(vb.ivCopy) {
            token?.let {
                ClipboardUtil.copyText(this, it)
            }
        }
        onClick(vb.tvUnBind) {
            // Unbinding happens only after the user confirms; the dialog is dismissed before the
            // token is deleted.
            showConfirmDialog(getString(R.string.unbind_title), getString(R.string.unbind_telegram_remind)) {
                it.dismiss()
                viewModel.deleteTelegramToken()
            }
        }
    }

    fun showToken(token: String) {
        this.token = token
        vb.labelFourth.text = this.token
    }

    /**
     * Builds a two-button confirm dialog; onConfirm receives the dialog, so the caller decides
     * when to dismiss it.
     */
    fun showConfirmDialog(title: String, message: String, onConfirm: (dialog: Dialog) -> Unit) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(
                    getString(com.netease.yunxin.kit.common.ui.R.string.confirm),
                    onConfirm
                )
                .create()
        )
    }

    companion object
}
