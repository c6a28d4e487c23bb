/*
 * Runs a six-digit PIN keypad that either sets a new passcode or checks entered digits against the
 * one saved under SP_PIN_PASSCODE, with the mode taken from the EXTRA_TYPE intent extra. Taps on
 * the number keys append digits to inputDigits and redraw the dot row, and the sixth digit
 * triggers verifyPin. In the two checking modes, initView also reads the saved passcode and may
 * start a fingerprint or biometric prompt whose success finishes the screen just as a correct PIN
 * does. Five wrong PINs lead to a dialog that clears user data and goes to LoginActivity.
 */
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
import app.util.FingerprintAuth
import app.util.DensityUtil

import com.elmevex.royalq.R
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityPinLockBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog

import ext.onClick

class PinLockActivity : BaseActivity<BaseViewModel<ActivityPinLockBinding>, ActivityPinLockBinding>() {
    /**
     * Mode string from the intent: TYPE_OPEN_PIN sets a PIN, while TYPE_CLOSE_PIN and
     * TYPE_PIN_VERIFY check one. Any other value, or none, takes the checking path in initView and
     * verifyPin.
     */
    private var type: String? = null
    /**
     * In open mode this holds the first entry until it is confirmed; in the other modes it holds
     * the saved value.
     */
    private var passcode: String? = null
    private var biometricHelper: FingerprintAuth? = null
    /**
     * Set only by initBiometric and read by startBiometricAuth, which returns early while it is
     * false.
     */
    private var biometricAvailable = false

    private var inputDigits = ArrayList<String>()
    /**
     * Counts down on each wrong PIN in the checking modes and is never reset while this screen
     * lives.
     */
    private var remainingAttempts = 5

    /**
     * List order sets each key's digit: key3 gets tag "0" and key12 gets tag "9".
     */
    private val numberViews by lazy {
        listOf(
            vb.key3, vb.key4, vb.key5, vb.key6,
            vb.key7, vb.key8, vb.key9, vb.key10,
            vb.key11, vb.key12
        )
    }
    /**
     * Both the dot count and the point at which verifyPin runs depend on this value.
     */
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
                vb.key13.text = getString(R.string.enter_pin_code)
                vb.tvCancel.text = getString(com.netease.yunxin.kit.common.ui.R.string.cancel)
            }
            "TYPE_CLOSE_PIN" -> {
                vb.key13.text = getString(R.string.verify_pin)
                vb.tvCancel.text = getString(com.netease.yunxin.kit.common.ui.R.string.cancel)
            }
            "TYPE_PIN_VERIFY" -> {
                vb.key13.text = getString(R.string.verify_pin)
                vb.tvCancel.text = getString(R.string.sign_out)
            }
        }
        // Open mode leaves passcode null so that the first full entry is taken as the new PIN.
        if (type == "TYPE_OPEN_PIN") {
            vb.key13.text = getString(R.string.enter_pin_code)
            vb.tvCancel.text = getString(com.netease.yunxin.kit.common.ui.R.string.cancel)
        } else {
            // When nothing is saved, the empty default is what typed entries are compared against.
            passcode = DataStoreHelper.getString("SP_PIN_PASSCODE", "")
            vb.key13.text = getString(R.string.verify_pin)
            // initBiometric must run first, because it sets biometricAvailable before
            // startBiometricAuth reads it.
            initBiometric()
            startBiometricAuth()
        }
        initNumberViews()
        initDotIndicator()
    }

    override fun initEvents() {
        vb.toolbar.setNavigationOnClickListener { handleNavigationClick(it) }

        // In verify mode, Cancel asks to sign out instead of closing, so the PIN cannot be skipped
        // this way.
        vb.tvCancel.onClick {
            if (type == "TYPE_PIN_VERIFY") {
                showSignOutDialog { logoutToLogin() }
            } else {
                finish()
            }
        }
        // Deletes the most recently entered digit
        vb.ivDelete.onClick {
            if (inputDigits.isNotEmpty()) {
                inputDigits.removeLast()
                refreshDots()
            }
        }
    }

    override fun initData() {}

    private fun handleNavigationClick(v: View) {
        // In verify mode, ActivityStack.finishAll runs before this screen finishes.
        if (type == "TYPE_PIN_VERIFY") {
            ActivityStack.finishAll()
        }
        finish()
    }

    private fun initNumberViews() {
        // Tags are the list indexes, so tapping key5 adds "2".
        numberViews.forEachIndexed { index, textView ->
            textView.tag = index.toString()
        }

        numberViews.forEach { textView ->
            textView.onClick {
                val digit = textView.tag as String
                // Extra taps after six digits are ignored here and only call verifyPin again.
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
        vb.keypadLayout.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.marginStart = DensityUtil.dpToPx( 24f)

        for (i in 0 until passcodeLength) {
            val dot = ImageView(this)
            dot.setImageResource(R.drawable.ic_pin_dot)
            dot.isSelected = false

            // Only dots after the first get the 24dp start margin, so the row has no leading gap.
            if (i > 0) {
                vb.keypadLayout.addView(dot, layoutParams)
            } else {
                vb.keypadLayout.addView(dot)
            }
        }
    }

    private fun refreshDots() {
        for (i in 0 until vb.keypadLayout.childCount) {
            val dot = vb.keypadLayout.getChildAt(i)
            // With three digits entered, dots 0 to 2 are selected and dots 3 to 5 are not.
            dot.isSelected = inputDigits.size > i
        }
    }

    private fun initBiometric() {
        biometricHelper = FingerprintAuth.create(
            activity = this,
            title = String.format(getString(R.string.unlock), getString(R.string.app_name)),
            negative = getString(R.string.use_pin)
        )
        // The helper was assigned just above, so this dereference cannot see null.
        biometricAvailable = biometricHelper!!.isBiometricAvailable()
    }

    private fun startBiometricAuth() {
        if (!biometricAvailable) return
        biometricHelper?.authenticate(object : FingerprintAuth.AuthCallbackListener {
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onFingerprintSucceeded(result: FingerprintManager.AuthenticationResult?) {
                // A biometric unlock in close mode writes an empty string to SP_PIN_PASSCODE, the
                // same as a correct PIN does in verifyPin.
                if (type == "TYPE_CLOSE_PIN") {
                    DataStoreHelper.putString("SP_PIN_PASSCODE", "")
                }
                finish()
            }

            @RequiresApi(Build.VERSION_CODES.P)
            override fun onSuccess(result: BiometricPrompt.AuthenticationResult?) {
                if (type == "TYPE_CLOSE_PIN") {
                    DataStoreHelper.putString("SP_PIN_PASSCODE", "")
                }
                finish()
            }

            // Errors, failures, cancel and the "use PIN" button do nothing, which leaves the
            // keypad for entry.
            override fun onError(errorCode: Int, message: String?) {}

            override fun onNegativeClick() {}

            override fun onFailed() {}

            override fun onCancel() {}
        })
    }

    private fun verifyPin() {
        val enteredPin = StringBuilder()
        inputDigits.forEach { enteredPin.append(it) }

        // The input and dots are cleared before any outcome, so every attempt starts from an empty
        // row.
        inputDigits.clear()
        refreshDots()

        if (type == "TYPE_OPEN_PIN") {
            // This is the first of two entries: it is stored in memory, and the prompt asks for
            // the PIN again.
            if (passcode == null) {
                passcode = enteredPin.toString()
                vb.key13.text = getString(R.string.confirm_pin)
            } else {
                // A mismatch clears the first entry, so setting the PIN starts over from its first
                // step.
                if (passcode != enteredPin.toString()) {
                    passcode = null
                    vb.key13.text = getString(R.string.enter_pin_code)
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
            // Entering 123456 against a saved 123456 finishes the screen, and in close mode it
            // also clears the saved value.
            if (passcode == enteredPin.toString()) {
                if (type == "TYPE_CLOSE_PIN") {
                    DataStoreHelper.putString("SP_PIN_PASSCODE", "")
                }
                finish()
            } else {
                // Starting at 5, the first wrong PIN shows a count of 4 in key2.
                remainingAttempts--
                vb.key2.visibility = View.VISIBLE
                vb.key2.text = String.format(
                    getString(R.string.remaining),
                    remainingAttempts
                )
                // Once the count reaches 0, every later wrong PIN opens the logout dialog again.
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
            AppConfirmDialog.ConfirmBuilder(this)
                .setMessage(text)
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm))
                .create()
        )
    }

    /**
     * User data is cleared and the stack finished before LoginActivity starts, and then this
     * screen also finishes.
     */
    private fun logoutToLogin() {
        UserDataCenter.getInstance().clearUserData()
        ActivityStack.finishAll()
        startActivity(Intent(this@PinLockActivity, LoginActivity::class.java))
        finish()
    }

    /**
     * Back is a no-op here, so the screen can only be left by the toolbar, Cancel, a correct
     * unlock or logout.
     */
    override fun onBackPressed() {
    }

    /**
     * The listener runs only on the sign-out button; Cancel just dismisses the dialog.
     */
    fun showSignOutDialog(listener: (Dialog) -> Unit) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setMessage(getString(R.string.sure_to_sign_out))
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(getString(R.string.sign_out), listener)
                .create()
        )
    }

    /**
     * The only button is the one bound to listener, so dismissing the dialog is left to the
     * caller.
     */
    fun showRemindDialog(listener: (Dialog) -> Unit) {
        showDialog(
            AppRemindDialog.RemindBuilder(this)
                .setMessage(getString(R.string.too_many_failed_pin_attempts))
                .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), listener)
                .create()
        )
    }

    companion object {
        /**
         * type should be one of the three mode strings that initView checks.
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, PinLockActivity::class.java)
            intent.putExtra("EXTRA_TYPE", type)
            context.startActivity(intent)
        }
    }
}
