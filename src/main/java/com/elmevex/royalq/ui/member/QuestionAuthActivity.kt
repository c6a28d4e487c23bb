/*
 * Runs a security-question check before one of three account flows: resetting the email, unbinding
 * Google or unbinding the mobile number. A caller picks the flow through start. initView reads the
 * action and optional data, sets the heading and, for the two unbind flows, shows a reminder that
 * can't be dismissed any other way. initData asks the view model to load the user's questions. The
 * questions list and fillAnswers are public, and nothing in this class adds to the list. On
 * confirm, the trimmed answers are keyed by question key, wrapped under "answer" and passed as
 * JSON to the next screen for the action.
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
import com.elmevex.royalq.databinding.ActivityQuestionAuthBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.member.model.Question
import com.elmevex.royalq.ui.member.vm.QuestionAuthActivityViewModel
import ext.onClick

class QuestionAuthActivity : BaseActivity<QuestionAuthActivityViewModel, ActivityQuestionAuthBinding>() {

    companion object {
        /**
         * action is matched against the exact strings "UNBIND_MOBILE", "RESET_EMAIL" and
         * "UNBIND_GOOGLE". Any other value leaves the heading unchanged and makes confirm do
         * nothing. data is read only by the email-reset branch, which parses it as a JSON object.
         */
        fun start(context: Context, action: String, data: String? = null) {
            context.startActivity(
                Intent(context, QuestionAuthActivity::class.java).apply {
                    putExtra("EXTRA_ACTION", action)
                    putExtra("EXTRA_DATA", data)
                }
            )
        }
    }

    private var action: String? = null
    private var data: String? = null
    /**
     * Position matters: index 0, 1 and 2 pair with answer fields 1 to 3 and with labels 2 to 4.
     * Entries past the third are never read.
     */
    val questions = arrayListOf<Question>()

    override fun createViewBinding() = ActivityQuestionAuthBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): QuestionAuthActivityViewModel = QuestionAuthActivityViewModel()

    override fun initView() {

        action = intent?.getStringExtra("EXTRA_ACTION")
        data = intent?.getStringExtra("EXTRA_DATA")
        when (action) {
            "UNBIND_MOBILE" -> {
                vb.label5.text = getString(R.string.cancellation_of_mobile_number)
                val user = UserDataCenter.getInstance().user
                // A user who is null or has google_bind not true gets an extra prefix before the
                // forgot-mobile text. A user with Google bound sees only that text and the suffix.
                showRemindDialog(
                    if (user?.google_bind == true)
                        getString(R.string.if_you_forget_mobile) + getString(R.string.remind_suffix)
                    else
                        getString(R.string.google_not_bound_prefix) + getString(R.string.if_you_forget_mobile)
                            + getString(R.string.remind_suffix)
                )
            }
            "RESET_EMAIL" -> {
                vb.label5.text = getString(R.string.question_mark)
            }
            "UNBIND_GOOGLE" -> {
                vb.label5.text = getString(R.string.cancellation_of_google)
                showRemindDialog(
                    getString(R.string.if_you_forget_google) + getString(R.string.remind_suffix)
                )
            }
        }
    }

    override fun initData() {
        viewModel.loadUserQuestions()
    }

    override fun initEvents() {
        // All three watchers do the same thing: after every edit they recompute whether confirm is
        // enabled.
        vb.edtAnswer1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirmState()
            }
        })
        vb.edtAnswer2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirmState()
            }
        })
        vb.edtAnswer3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirmState()
            }
        })
        vb.tvConfirm.onClick {
            val answer1 = vb.edtAnswer1.text.toString().trim()
            val answer2 = vb.edtAnswer2.text.toString().trim()
            val answer3 = vb.edtAnswer3.text.toString().trim()
            val answerData = JsonObject()
            // The size checks let fewer than three questions pass without an index error, and the
            // unmatched answers are dropped. For example, with two questions answerData holds two
            // keys and answer3 is ignored. If two questions share a key, addProperty keeps the
            // later answer.
            if (questions.size > 0) {
                val question1 = questions[0]
                answerData.addProperty(question1.key, answer1)
            }
            if (questions.size > 1) {
                val question2 = questions[1]
                answerData.addProperty(question2.key, answer2)
            }
            if (questions.size > 2) {
                val question3 = questions[2]
                answerData.addProperty(question3.key, answer3)
            }
            when (action) {
                "RESET_EMAIL" -> {
                    // The caller's request object is kept whole and gains an "answer" field, so
                    // its other fields reach the email screen unchanged.
                    val request = Gson().fromJson(data, JsonObject::class.java)
                    request.add("answer", answerData)
                    ChangeEmailActivity.start(this, Gson().toJson(request))
                }
                "UNBIND_GOOGLE" -> {
                    // The unbind flows send only the answers, with no caller data.
                    val referObj = JsonObject()
                    referObj.add("answer", answerData)
                    GoogleCancelActivity.start(this, Gson().toJson(referObj))
                }
                "UNBIND_MOBILE" -> {
                    val referObj = JsonObject()
                    referObj.add("answer", answerData)
                    MobileCancelActivity.start(this, Gson().toJson(referObj))
                }
            }
        }
    }

    private fun updateConfirmState() {
        // The check uses the untrimmed text, so a field holding only spaces counts as filled even
        // though it is sent as an empty string. All three fields are required however many
        // questions were loaded.
        vb.tvConfirm.isEnabled =
            vb.edtAnswer1.text.toString().isNotEmpty() &&
                    vb.edtAnswer2.text.toString().isNotEmpty() &&
                    vb.edtAnswer3.text.toString().isNotEmpty()
    }

    /**
     * Shows each question's value text in label2, label3 and label4, skipping any labels that have
     * no question.
     */
    fun fillAnswers() {
        if (questions.size > 0) {
            vb.label2.text = questions[0].value
        }
        if (questions.size > 1) {
            vb.label3.text = questions[1].value
        }
        if (questions.size > 2) {
            vb.label4.text = questions[2].value
        }
    }

    // Closing the reminder also leaves this screen.
    private fun showRemindDialog(message: String) {
        // Because setCancelable(false) is set, back presses and outside taps do nothing, and the
        // close icon is the only way to dismiss the dialog.
        showDialog(
            AppRemindDialog.RemindBuilder(this)
                .setTitle(getString(R.string.remind))
                .setMessage(message)
                .setIconResId(R.drawable.icon_remind_notice)
                .setCloseIconVisible(true)
                .setCloseIcon(R.drawable.icon_close) {
                    it.dismiss()
                    finish()
                }
                .setCancelable(false)
                .create()
        )
    }
}
