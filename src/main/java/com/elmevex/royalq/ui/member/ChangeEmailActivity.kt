/*
 * Lets the user change their account email. They enter a new address, request a verification code
 * for it and, when the current user has google_bind set, also enter a Google code. The confirm
 * button is enabled only while the required fields are filled. Confirming merges the entered
 * values into the JSON string passed through start() and hands the result to
 * viewModel.updateEmail. SendCodeManage is created with this activity as its CountdownListener, so
 * its onTick and onFinish calls drive the send button's label. A code request made within five
 * minutes of a stored CHANGE_EMAIL timestamp first shows a warning dialog.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityChangeEmailBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog.RemindBuilder
import com.elmevex.royalq.ui.member.vm.ChangeEmailActivityViewModel
import com.elmevex.royalq.utils.SendCodeManage
import util.ToastUtil
import ext.onClick
import app.util.ClipboardUtil
import java.util.regex.Pattern

class ChangeEmailActivity : BaseActivity<ChangeEmailActivityViewModel, ActivityChangeEmailBinding>(),
    SendCodeManage.CountdownListener {

    /**
     * Created in initView with this activity as its listener; it can be read from outside but is
     * assigned only here.
     */
    var sendCodeManage: SendCodeManage? = null
        private set

    /**
     * JSON text from the EXTRA_DATA extra; tvConfirm parses it as a JSON object, so it must hold
     * object text.
     */
    private var requestData: String? = null

    companion object Launcher {

        /**
         * start() writes this key and initView reads it back.
         */
        private const val EXTRA_DATA = "EXTRA_DATA"

        fun start(context: Context, requestData: String) {
            val intent = Intent(context, ChangeEmailActivity::class.java)
            intent.putExtra(EXTRA_DATA, requestData)
            context.startActivity(intent)
        }

    }

    /**
     * Runs when the countdown ends and restores the original label so another code can be
     * requested.
     */
    override fun onFinish() {
        vb.tvEmailCodeSend.text = getString(R.string.text_send_verification_code)
        vb.tvEmailCodeSend.isEnabled = true
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Int) {
        vb.tvEmailCodeSend.text = String.format(getString(
            R.string.resend_time_down), millisUntilFinished)
    }

    override fun createViewModel() = ChangeEmailActivityViewModel()

    override fun createViewBinding() = ActivityChangeEmailBinding.inflate(LayoutInflater.from(this))

    override fun initView() {
        val intent = intent
        requestData = intent?.getStringExtra(EXTRA_DATA)
        sendCodeManage = SendCodeManage(this)
    }

    override fun onResume() {
        super.onResume()
        // The Google code row is recomputed on every resume, so the current binding state is
        // reflected each time the screen returns.
        vb.apply {
            val user = UserDataCenter.getInstance().user
            if (user != null && user.google_bind) {
                tvGoogleCode.visibility = View.VISIBLE
                layoutGoogleCode.visibility = View.VISIBLE
            } else {
                tvGoogleCode.visibility = View.GONE
                layoutGoogleCode.visibility = View.GONE
            }
        }
    }

    /**
     * The Google code counts as required only when the user has google_bind. For example, with no
     * binding, an email and a code alone enable confirm even if the Google field is empty.
     */
    private fun updateConfirmState() {
        vb.let {
            val email = it.edtEmail.text.toString().trim()
            val code = it.edtEmailCode.text.toString().trim()
            val googleCode = it.edtGoogleCode.text.toString().trim()
            val user = UserDataCenter.getInstance().user
            val containGA = user != null && user.google_bind
            var isNotEmpty = true
            if (containGA && googleCode.isEmpty()) {
                isNotEmpty = false
            }
            it.tvConfirm.isEnabled = email.isNotEmpty() && code.isNotEmpty() && isNotEmpty
        }
    }

    override fun initEvents() {
        // Each of the three fields re-checks the confirm state after every edit.
        vb.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirmState()
            }
        })
        vb.edtEmailCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirmState()
            }
        })
        vb.edtGoogleCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirmState()
            }
        })
        vb.tvEmailCodeSend.onClick {
            val email = vb.edtEmail.text.toString().trim()

            if (email.isEmpty()) {
                ToastUtil.show(this, getString(R.string.plz_email))
                return@onClick
            }

            val pattern = "^[a-zA-Z0-9]+([._\\-]*[a-zA-Z0-9])*@([a-zA-Z0-9]([-a-zA-Z0-9]*" +
                    "[a-zA-Z0-9])?\\.){1,63}[a-zA-Z0-9]+\$"
            val verifyRet = Pattern.matches(pattern, email)
            if (!verifyRet) {
                ToastUtil.show(this, getString(R.string.plz_enter_right_email))
                return@onClick
            }

            // A code was already requested within the last five minutes
            val limitRet = AppDataCenter.getInstance().getTimestamps("CHANGE_EMAIL")
                ?.any { System.currentTimeMillis() - it < 1000 * 60 * 5 }

            // A null timestamp list or no recent entry sends the code at once. A recent entry only
            // adds the warning, because the dialog's button still sends the code after closing the
            // dialog.
            if (limitRet == true) {
                showDialog(
                    RemindBuilder(this)
                        .setMessage(getString(R.string.dialog_message_email_limit))
                        .setCloseIconVisible(true)
                        .setPositiveButton(getString(R.string.i_know)) {
                            it.dismiss()
                            viewModel.sendEmailCode(email, "CHANGE_EMAIL")
                        }.create()
                )
            } else {
                viewModel.sendEmailCode(email, "CHANGE_EMAIL")
            }
        }
        vb.tvEmailNotReceive.onClick {
            showRemindDialog(getString(R.string.email_not_receive_remind))
        }
        vb.tvPaste.onClick {
            // A null clipboard leaves the field unchanged; setText fires the Google code watcher,
            // so the confirm state updates.
            val text = ClipboardUtil.readText(this)
            if (text != null) {
                vb.edtGoogleCode.setText(text)
            }
        }
        vb.tvSecurityUnavailable.onClick {
            val uri = Uri.parse("https://web.example/safety/resetOption")
            val uriBuilder = uri.buildUpon()
            val user = UserDataCenter.getInstance().user
            val isGoogleCode = user?.google_bind == true
            // The parameter is true only when a user exists and has google_bind; otherwise it is
            // false.
            uriBuilder.appendQueryParameter("isGoogleCode", isGoogleCode.toString())
            WebBrowserActivity.start(this, uriBuilder.build().toString())
        }
        vb.tvConfirm.onClick {
            val email = vb.edtEmail.text.toString().trim()
            val code = vb.edtEmailCode.text.toString().trim()
            val googleCode = vb.edtGoogleCode.text.toString().trim()

            // addProperty replaces any key of the same name already in requestData, so the entered
            // values take precedence.
            val rootObject: JsonObject = Gson().fromJson(requestData, JsonObject::class.java)
            rootObject.addProperty("email", email)
            rootObject.addProperty("new_verification_code", code)
            // google_code is added only when typed, while email and new_verification_code are
            // always added.
            if (googleCode.isNotEmpty()) {
                rootObject.addProperty("google_code", googleCode)
            }
            viewModel.updateEmail(rootObject)
        }
    }

    override fun initData() {

    }

    /**
     * Shows an informational dialog with an icon and a close icon and no action button.
     */
    private fun showRemindDialog(message: String?) {
        showDialog(
            RemindBuilder(this)
                .setMessage(message)
                .setIconResId(R.drawable.app_remind_dialog_icon2)
                .setCloseIconVisible(true)
                .create()
        )
    }

}
