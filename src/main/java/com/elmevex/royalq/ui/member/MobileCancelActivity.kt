/*
 * Requests cancelMobile for the user's current number, guarded by an SMS code. start passes an
 * optional JSON string as EXTRA_DATA. On confirm, that JSON is parsed (or an empty object is
 * used), gains a mobile_code field and goes to the view model. The screen shows the masked stored
 * number and requests the code for that same stored value. It implements the SendCodeManage
 * countdown listener to relabel the send button and re-enable it.
 */
package com.elmevex.royalq.ui.member

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityMobileCancelBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.vm.MobileCancelActivityViewModel
import com.elmevex.royalq.utils.SendCodeManage
import app.util.SensitiveMasker
import ext.onClick

class MobileCancelActivity : BaseActivity<MobileCancelActivityViewModel, ActivityMobileCancelBinding>(), SendCodeManage.CountdownListener {
    var sendCodeManager: SendCodeManage? = null
        private set
    /**
     * Raw JSON from the launching intent. It may be null or empty, in which case confirm builds a
     * fresh object.
     */
    private var extraData: String? = null

    override fun onFinish() {
        vb.tvSmsCodeSend.text = getString(R.string.get_code)
        vb.tvSmsCodeSend.isEnabled = true
    }

    override fun onTick(remainingSeconds: Int) {
        vb.tvSmsCodeSend.text = String.format(getString(R.string.resend_time_down), remainingSeconds)
    }

    override fun initView() {
        extraData = intent?.getStringExtra("EXTRA_DATA")
        sendCodeManager = SendCodeManage(this)

        vb.textTwo.text = SensitiveMasker.maskMobile(UserDataCenter.getInstance().user?.mobile)
    }

    override fun initData() {
    }

    override fun initEvents() {
        vb.edtSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Checks the untrimmed text, while confirm trims the code before sending it.
                vb.tvConfirm.isEnabled = !p0?.toString().isNullOrEmpty()
            }
        })

        vb.tvSmsCodeSend.onClick {
            // The stored mobile value is sent as is. When the user has no mobile, the tap does
            // nothing.
            val mobileAreaCode = UserDataCenter.getInstance().user?.mobile
            if (mobileAreaCode != null) {
                viewModel.sendSmsCode(mobileAreaCode)
            }
        }

        vb.tvSecurityUnavailable.onClick {
            WebBrowserActivity.navigator.start(
                this, "https://ssr.vendor.example/safety/resetOption",
            )
        }

        vb.tvConfirm.onClick {
            val code = vb.edtSmsCode.text.toString().trim()
            val data: JsonObject = if (!extraData.isNullOrEmpty()) {
                // Fields already present in EXTRA_DATA are kept, and mobile_code is added on top,
                // replacing any earlier mobile_code.
                Gson().fromJson(extraData, JsonObject::class.java)
            } else {
                JsonObject()
            }

            data.addProperty("mobile_code", code)

            viewModel.cancelMobile(data)
        }
    }

    override fun createViewModel(): MobileCancelActivityViewModel {
        return MobileCancelActivityViewModel()
    }

    override fun createViewBinding(): ActivityMobileCancelBinding {
        return ActivityMobileCancelBinding.inflate(LayoutInflater.from(this))
    }

    companion object {
        /**
         * extraData may be null, and initView then reads a null extra.
         */
        fun start(context: Context, extraData: String?) {
            val intent = Intent(context, MobileCancelActivity::class.java)
            intent.putExtra("EXTRA_DATA", extraData)
            context.startActivity(intent)
        }
    }
}
