package com.elmevex.royalq.ui.member

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.RequiresApi

import app.util.ActivityStack
import util.BiometricHelper
import app.util.DensityUtil

import com.elmevex.royalq.R
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityPinLockBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog

import extension.onClick

class PinLockActivity : BaseActivity<BaseViewModel<ActivityPinLockBinding>, ActivityPinLockBinding>() {
    private var type: String? = null
    private var passcode: String? = null
    private var biometricHelper: BiometricHelper? = null
    private var biometricAvailable = false

    private var inputDigits = ArrayList<String>()
    private var remainingAttempts = 5

    private val numberViews by lazy {
        listOf(
            viewBinding.key3, viewBinding.key4, viewBinding.key5, viewBinding.key6,
            viewBinding.key7, viewBinding.key8, viewBinding.key9, viewBinding.key10,
            viewBinding.key11, viewBinding.key12
        )
    }
    private var passcodeLength = 6

    override fun createViewBinding(): ActivityPinLockBinding {
        return ActivityPinLockBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): BaseViewModel<ActivityPinLockBinding> {
        return BaseViewModel()
    }

    override fun initView() {
        type = intent?.getStringExtra("EXTRA_TYPE")
        when (type) {
            "TYPE_OPEN_PIN" -> {
                viewBinding.key13.text = getString(R.string.enter_pin_code)
                viewBinding.tvCancel.text = getString(com.netease.yunxin.kit.common.ui.R.string.cancel)
            }
            "TYPE_CLOSE_PIN" -> {
                viewBinding.key13.text = getString(R.string.verify_pin)
                viewBinding.tvCancel.text = getString(com.netease.yunxin.kit.common.ui.R.string.cancel)
            }
            "TYPE_PIN_VERIFY" -> {
                viewBinding.key13.text = getString(R.string.verify_pin)
                viewBinding.tvCancel.text = getString(R.string.sign_out)
            }
        }
        if (type == "TYPE_OPEN_PIN") {
            viewBinding.key13.text = getString(R.string.enter_pin_code)
            viewBinding.tvCancel.text = getString(com.netease.yunxin.kit.common.ui.R.string.cancel)
        } else {
            passcode = DataStoreHelper.getString("SP_PIN_PASSCODE", "")
            viewBinding.key13.text = getString(R.string.verify_pin)
            initBiometric()
            startBiometricAuth()
        }
        initNumberViews()
        initDotIndicator()
    }

    override fun initEvents() {
        viewBinding.toolbar.setNavigationOnClickListener { handleNavigationClick(it) }

        viewBinding.tvCancel.onClick {
            if (type == "TYPE_PIN_VERIFY") {
                showSignOutDialog { logoutToLogin() }
            } else {
                finish()
            }
        }
        // Deletes the most recently entered digit
        viewBinding.ivDelete.onClick {
            if (inputDigits.isNotEmpty()) {
                inputDigits.removeLast()
                refreshDots()
            }
        }
    }

    override fun initData() {}

    private fun handleNavigationClick(v: View) {
        if (type == "TYPE_PIN_VERIFY") {
            ActivityStack.finishAll()
        }
        finish()
    }

    private fun initNumberViews() {
        numberViews.forEachIndexed { index, textView ->
            textView.tag = index.toString()
        }

        numberViews.forEach { textView ->
            textView.onClick {
                val digit = textView.tag as String
                if (inputDigits.size < passcodeLength) {
                    inputDigits.add(digit)
                    refreshDots()
                }

                if (inputDigits.size >= passcodeLength) {
                    verifyPin()
                }
            }
        }
    }

    private fun initDotIndicator() {
        viewBinding.keypadLayout.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.marginStart = DensityUtil.dpToPx( 24f)

        for (i in 0 until passcodeLength) {
            val dot = ImageView(this)
            dot.setImageResource(R.drawable.ic_pin_dot)
            dot.isSelected = false

            if (i > 0) {
                viewBinding.keypadLayout.addView(dot, layoutParams)
            } else {
                viewBinding.keypadLayout.addView(dot)
            }
        }
    }

    private fun refreshDots() {
        for (i in 0 until viewBinding.keypadLayout.childCount) {
            val dot = viewBinding.keypadLayout.getChildAt(i)
            dot.isSelected = inputDigits.size > i
        }
    }

    private fun initBiometric() {
        biometricHelper = BiometricHelper.create(
            activity = this,
            title = String.format(getString(R.string.unlock), getString(R.string.app_name)),
            subtitle = getString(R.string.use_pin)
        )
        biometricAvailable = biometricHelper!!.isAvailable()
    }

    private fun startBiometricAuth() {
        if (!biometricAvailable) return
        biometricHelper?.authenticate(object : BiometricHelper.BiometricCallback {
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onFingerprintSucceeded(result: FingerprintManager.AuthenticationResult?) {
                if (type == "TYPE_CLOSE_PIN") {
                    DataStoreHelper.putString("SP_PIN_PASSCODE", "")
                }
                finish()
            }

            @RequiresApi(Build.VERSION_CODES.P)
            override fun onBiometricSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                if (type == "TYPE_CLOSE_PIN") {
                    DataStoreHelper.putString("SP_PIN_PASSCODE", "")
                }
                finish()
            }

            override fun onError(errorCode: Int, errString: String?) {}

            override fun onAuthenticationHelp() {}

            override fun onFailed() {}

            override fun onCancel() {}
        })
    }

    private fun verifyPin() {
        val enteredPin = StringBuilder()
        inputDigits.forEach { enteredPin.append(it) }

        inputDigits.clear()
        refreshDots()

        if (type == "TYPE_OPEN_PIN") {
            if (passcode == null) {
                passcode = enteredPin.toString()
                viewBinding.key13.text = getString(R.string.confirm_pin)
            } else {
                if (passcode != enteredPin.toString()) {
                    passcode = null
                    viewBinding.key13.text = getString(R.string.enter_pin_code)
                    showErrorDialog(getString(R.string.passcode_not_match))
                } else {
                    DataStoreHelper.putString(
                        "SP_PIN_PASSCODE",
                        enteredPin.toString()
                    )
                    finish()
                }
            }
        } else {
            if (passcode == enteredPin.toString()) {
                if (type == "TYPE_CLOSE_PIN") {
                    DataStoreHelper.putString("SP_PIN_PASSCODE", "")
                }
                finish()
            } else {
                remainingAttempts--
                viewBinding.key2.visibility = View.VISIBLE
                viewBinding.key2.text = String.format(
                    getString(R.string.remaining),
                    remainingAttempts
                )
                if (remainingAttempts <= 0) {
                    showRemindDialog {
                        it.dismiss()
                        logoutToLogin()
                    }
                }
            }
        }
    }

    private fun showErrorDialog(text: String) {
        showDialog(
            AppConfirmDialog.Builder(this)
                .setMessage(text)
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm))
                .create()
        )
    }

    private fun logoutToLogin() {
        UserDataCenter.getInstance().clearUserData()
        ActivityStack.finishAll()
        startActivity(Intent(this@PinLockActivity, LoginActivity::class.java))
        finish()
    }

    override fun onBackPressed() {
    }

    fun showSignOutDialog(listener: (Dialog) -> Unit) {
        showDialog(
            AppConfirmDialog.Builder(this)
                .setMessage(getString(R.string.sure_to_sign_out))
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(getString(R.string.sign_out), listener)
                .create()
        )
    }

    fun showRemindDialog(listener: (Dialog) -> Unit) {
        showDialog(
            AppRemindDialog.Builder(this)
                .setMessage(getString(R.string.too_many_failed_pin_attempts))
                .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), listener)
                .create()
        )
    }

    companion object {
        fun start(context: Context, type: String) {
            val intent = Intent(context, PinLockActivity::class.java)
            intent.putExtra("EXTRA_TYPE", type)
            context.startActivity(intent)
        }
    }
}
