/*
 * Asks the user to approve a web login from a scanned code. start passes the raw Base64 text, and
 * initView decodes it into '&'-separated fields. The first field is kept as txId, and the next
 * three are shown as status, login and footer text. A missing txId shows a toast and closes the
 * screen; confirm sends txId to loginByTxId and cancel just closes.
 */
package com.elmevex.royalq.ui.member

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.view.LayoutInflater
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityWebLoginAuthBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.vm.WebLoginAuthActivityViewModel
import util.ToastUtil
import ext.onClick

class WebLoginAuthActivity : BaseActivity<WebLoginAuthActivityViewModel, ActivityWebLoginAuthBinding>() {

    private var txId: String? = null

    override fun createViewBinding() = ActivityWebLoginAuthBinding.inflate(LayoutInflater.from(this))
    override fun createViewModel() = WebLoginAuthActivityViewModel()

    override fun initData() {
    }

    override fun initView() {
        val params = intent?.getStringExtra(EXTRA_DATA)
        val base64Data = if (!params.isNullOrEmpty()) {
            // Decoding errors are caught and treated like an absent payload, which ends in the
            // invalid-code toast.
            try {
                String(Base64.decode(params.toByteArray(), Base64.DEFAULT))
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // The decoded payload holds '&'-separated fields, the first one identifies the login request
        val base64 = base64Data?.split("&")
        // Splitting a non-empty string always gives at least one field; an empty decoded string
        // gives one empty field and so fails the txId check.
        if (!base64.isNullOrEmpty()) {
            txId = base64[0]
        }

        if (txId.isNullOrEmpty()) {
            ToastUtil.show(this, getString(R.string.invalid_qr_code))
            finish()
            return
        }
        // Missing fields come back null; for example, a payload with only two fields leaves
        // loginText and footerText empty.
        val statusText = base64?.getOrNull(1)
        val loginContent = base64?.getOrNull(2)
        val footerText = base64?.getOrNull(3)
        vb.loginText.text = loginContent
        vb.footerText.text = footerText
        vb.statusText.text = statusText
    }

    override fun initEvents() {
        onClick(vb.tvConfirm) {
            txId?.let {
                viewModel.loginByTxId(it)
            }
        }
        onClick(vb.tvCancel) {
            finish()
        }
    }

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"

        fun start(context: Context, result: String) {
            val intent = Intent(context, WebLoginAuthActivity::class.java)
            intent.putExtra(EXTRA_DATA, result)
            context.startActivity(intent)
        }
    }
}
