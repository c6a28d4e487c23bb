/*
 * Lets a user choose three different security questions, type an answer to each and submit them.
 * initView reads a secret and a UserBean from the launching intent, and initData asks the view
 * model for the question list. The three selection dialogs read `questions` and hide keys already
 * taken by the other two slots, so every slot holds a different key. On confirm, the answers are
 * wrapped in a JSON request that is either handed to SecurityVerifyActivity or sent through the
 * view model. saveUserAndNavigate later stores the user and opens the next screen.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lxj.xpopup.enums.PopupAnimation
import com.elmevex.royalq.R
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityQuestionSetBinding
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.WelcomeActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.ItemCheckPopup
import com.elmevex.royalq.ui.member.model.Question
import com.elmevex.royalq.ui.member.model.UserBean
import com.elmevex.royalq.ui.member.vm.QuestionSetActivityViewModel
import com.lxj.xpopup.XPopup
import app.util.ActivityStack
import app.util.LanguageManager
import util.ToastUtil
import ext.onClick

class QuestionSetActivity : BaseActivity<QuestionSetActivityViewModel, ActivityQuestionSetBinding>() {

    /**
     * Read from the intent; the secret branch of confirm and saveUserAndNavigate dereference it
     * with !!, so it must be present by then.
     */
    private var user: UserBean? = null
    /**
     * When null or empty, confirm sends the request to verification instead of submitting it
     * directly.
     */
    private var secret: String? = null
    /**
     * Each stays null until picked in its dialog; confirm refuses to build a request while any of
     * the three is null.
     */
    private var question1: Question? = null
    private var question2: Question? = null
    private var question3: Question? = null
    /**
     * Source list for all three dialogs; a dialog does not open while this list is empty.
     */
    val questions = ArrayList<Question>()

    companion object Launcher {
        // The extra keys here must match the ones read in initView; the user is read back as a
        // Serializable.
        fun start(context: Context, secret: String?, userBean: UserBean) {
            val intent = Intent(context, QuestionSetActivity::class.java)
            intent.putExtra("EXTRA_SECRET", secret)
            intent.putExtra("EXTRA_USER", userBean)
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(): ActivityQuestionSetBinding {
        return ActivityQuestionSetBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): QuestionSetActivityViewModel {
        return QuestionSetActivityViewModel()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        secret = intent?.getStringExtra("EXTRA_SECRET")
        // API 33 added the typed overload; older versions use the untyped call, and the nullable
        // cast yields null when the extra is missing.
        user = if (Build.VERSION.SDK_INT >= 33) {
             intent?.getSerializableExtra("EXTRA_USER", UserBean::class.java)
        } else {
             intent?.getSerializableExtra("EXTRA_USER") as UserBean?
        }
        vb.textView2.text = "1. ${getString(R.string.question_msg1)}\n2. ${getString(R.string.question_msg2)}"
    }

    override fun initData() {
        viewModel.getQuestionList()
    }

    override fun initEvents() {
        // Moves from the intro panel to the answer form.
        vb.tvNext.onClick {
            // 进入填写页面
            vb.contentLayout.visibility = View.GONE
            vb.scrollView.visibility = View.VISIBLE
        }
        // 监听输入内容
        vb.edtAnswer1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
        vb.edtAnswer2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
        vb.edtAnswer3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
        vb.tvQuestion1.onClick {
            showQuestionSelectDialog(1)
        }
        vb.tvQuestion2.onClick {
            showQuestionSelectDialog(2)
        }
        vb.tvQuestion3.onClick {
            showQuestionSelectDialog(3)
        }
        vb.tvConfirm.onClick {
            if (question1 == null || question2 == null || question3 == null) {
                ToastUtil.show(this, getString(R.string.plz_select_question))
                return@onClick
            }
            val question1Str = vb.edtAnswer1.text.toString().trim()
            val question2Str = vb.edtAnswer2.text.toString().trim()
            val question3Str = vb.edtAnswer3.text.toString().trim()

            // The request looks like {"lang": "<language>", "contents": {"<key1>": "answer1",
            // "<key2>": "answer2", "<key3>": "answer3"}}, keyed by question key rather than by
            // display text.
            val request = JsonObject()
            request.addProperty("lang", LanguageManager.getLanguage())
            val content = JsonObject()
            content.addProperty(question1!!.key, question1Str)
            content.addProperty(question2!!.key, question2Str)
            content.addProperty(question3!!.key, question3Str)
            request.add("contents", content)

            if (secret.isNullOrEmpty()) {
                // With no secret, the request is serialized and passed on with the "SET_QUESTION"
                // tag together with the user.
                SecurityVerifyActivity.start(this, "SET_QUESTION", Gson().toJson(request), user)
            } else {
                // The secret is added only on this branch, and the user's token goes to the view
                // model with the request.
                request.addProperty("secret", secret)
                viewModel.setUserQuestion(request, user!!.token)
            }
        }
    }

    private fun updateConfirmButton() {
        // Answers are tested trimmed, matching the text the request sends, so whitespace alone
        // does not enable the button.
        vb.tvConfirm.isEnabled =
            vb.edtAnswer1.text.toString().trim().isNotEmpty()
                    && vb.edtAnswer2.text.toString().trim().isNotEmpty()
                    && vb.edtAnswer3.text.toString().trim().isNotEmpty()
    }

    /**
     * 显示问题列表
     */
    private fun showQuestionSelectDialog(questionIndex: Int) {
        if (questions.isEmpty()) return
        val list = arrayListOf<String>()
        // Example: if slot 2 holds key A and slot 3 holds key B, dialog 1 lists every question
        // except A and B. Slot 1's own current key stays in the list, so its current pick can
        // still be shown as checked.
        for (question in questions) {
            var shouldAdd = true
            if (questionIndex == 1) {
                if (question.key== question2?.key ||question.key== question3?.key){
                    shouldAdd = false
                }
            }
            if (shouldAdd && questionIndex == 2) {
                if (question.key == question1?.key ||question.key== question3?.key) {
                    shouldAdd = false
                }
            }
            if (shouldAdd && questionIndex == 3) {
                if (question.key == question1?.key ||question.key == question2?.key ) {
                    shouldAdd = false
                }
            }
            if (shouldAdd) {
                list.add(question.value)
            }
        }
        val selected = when (questionIndex) {
            1 -> vb.tvQuestion1.text.toString()
            2 -> vb.tvQuestion2.text.toString()
            else -> vb.tvQuestion3.text.toString()
        }
        // Gives -1 when the label does not match any listed text, such as before the slot's first
        // pick.
        val index = list.indexOf(selected)
        val itemCheckPopup = ItemCheckPopup(
            this, list, index
        ) { _, item ->
            val selectedQuestion = questions.find { it.value==item }
            when (questionIndex) {
                1 -> {
                    question1 = selectedQuestion
                    vb.tvQuestion1.text = item
                }
                2 -> {
                    question2 = selectedQuestion
                    vb.tvQuestion2.text = item
                }
                else -> {
                    question3 = selectedQuestion
                    vb.tvQuestion3.text = item
                }
            }
        }

        val anchorView = when (questionIndex) {
            1 -> vb.tvQuestion1
            2 -> vb.tvQuestion2
            else -> vb.tvQuestion3
        }
        val popup = XPopup.Builder(this)
            .atView(anchorView)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .popupWidth(anchorView.measuredWidth)
            .asCustom(itemCheckPopup)
        showPopup(popup)
    }

    fun saveUserAndNavigate() {
        // All three writes need a non-null user and run before any navigation.
        UserDataCenter.getInstance().setAccount(user!!.username)
        UserDataCenter.getInstance().setToken(user!!.token)
        UserDataCenter.getInstance().setUser(user!!)

        // The flag is stored per user id and defaults to true, so a user with no stored flag goes
        // to the welcome screen once. The flag is then set to false.
        val isFirstLogin =
            DataStoreHelper.getBoolean("${user!!.id}_SP_FIRST_LOGIN", true)
        // Finishing every activity in the stack first means the new screen opens as the only one
        // left, and finish() closes this one as well.
        ActivityStack.finishAll()
        if (isFirstLogin) {
            DataStoreHelper.putBoolean("${user!!.id}_SP_FIRST_LOGIN", false)
            startActivity(Intent(this, WelcomeActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
}
