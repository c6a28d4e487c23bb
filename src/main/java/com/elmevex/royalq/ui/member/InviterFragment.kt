/*
 * Shows a centered, full-width dialog about the current user's inviter and instructor, using
 * values cached on UserDataCenter's user object. initData fills the inviter label and the two IM
 * account fields from that cache, then has the view model load the inviter, and for the instructor
 * either renders from cache or has the view model load. renderInstructorVisibility switches
 * between a contact button with the instructor's nickname and a prompt to get an instructor. Each
 * click handler dismisses the dialog first, then opens InstructorActivity or, after
 * viewModel.ensureImLogin, routes to a one-to-one chat with the stored IM account.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentInviterBinding
import com.elmevex.royalq.ui.base.BaseDialogFragment
import com.elmevex.royalq.ui.member.vm.InviterFragmentViewModel
import ext.onClick

/**
 * 邀请人、导师弹窗
 */
class InviterFragment : BaseDialogFragment<InviterFragmentViewModel, FragmentInviterBinding>(), LifecycleEventObserver {

    //邀请人IM账号
    var inviterImUsername: String? = null

    //导师IM账号
    var instructorImUsername: String? = null

    /**
     * The style is set at construction so it is in place before the dialog is created.
     */
    init {
        setStyle(STYLE_NORMAL, R.style.Dark_Dialog)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val user = UserDataCenter.getInstance().user
        inviterImUsername = user?.inviterImUsername
        val inviterNickname = user?.inviterNickname
        // The label is only overwritten when both nickname and code are non-empty, e.g. nickname
        // "A" and code "123" give "A (123)"; otherwise the layout's own text stays.
        if (!inviterNickname.isNullOrEmpty() && !user?.inviterCode.isNullOrEmpty()) {
            vb.textView5.text = "${user?.inviterNickname} (${user?.inviterCode})"
        }
        // The inviter is loaded every time, even when the cached label was already shown.
        viewModel.loadInviter()

        instructorImUsername = user?.instructorImUsername
        // The cache check looks at the IM account and nickname, while renderInstructorVisibility
        // decides on user.instructor, so both must be filled for the contact button to show.
        if (!instructorImUsername.isNullOrEmpty() && !user?.instructorNickname.isNullOrEmpty()) {
            renderInstructorVisibility()
        } else {
            viewModel.loadInstructor()
        }
    }

    /**
     * Reads the user from UserDataCenter on every call, so it reflects whatever is stored at that
     * moment.
     */
    fun renderInstructorVisibility() {
        val user = UserDataCenter.getInstance().user
        val instructor = user?.instructor
        // A null or empty instructor counts as having none.
        if (instructor.isNullOrEmpty()) {
            //没有导师
            vb.ivContactInstructor.visibility = View.GONE
            vb.textView4.visibility = View.GONE

            vb.textView2.visibility = View.VISIBLE
            vb.tvGetInstructor.visibility = View.VISIBLE
        } else {
            //有导师
            vb.ivContactInstructor.visibility = View.VISIBLE
            vb.textView4.visibility = View.VISIBLE

            vb.textView2.visibility = View.GONE
            vb.tvGetInstructor.visibility = View.GONE
            vb.textView4.text = UserDataCenter.getInstance().user?.instructorNickname
        }
    }

    override fun onStart() {
        super.onStart()
        //设置弹窗的大小和位置
        val window = this.dialog?.window
        // The attributes are edited and then assigned back so the window applies the new gravity
        // and size.
        val attributes = window?.attributes
        attributes?.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        this.dialog?.window?.attributes = attributes
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Dismisses the dialog when the observed owner is destroyed, so it does not outlive that
        // owner.
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }

    override fun initEvents() {
        vb.ivClose.onClick {
            dismiss()
        }

        vb.tvCancel.onClick {
            dismiss()
        }

        vb.ivContactInviter.onClick {
            // With no IM account the click does nothing and the dialog stays open.
            if (inviterImUsername.isNullOrEmpty()) return@onClick
            dismiss()
            viewModel.ensureImLogin {
                // The callback can run after the dismiss, so isAdded is checked before
                // requireContext, which throws on a detached fragment.
                if (isAdded) {
                    XKitRouter.withKey("imkit://chat/p2pChat.page")
                        .withParam("chat_account_id", inviterImUsername)
                        .withContext(requireContext())
                        .navigate()
                }
            }
        }

        //切换到导师界面
        vb.tvGetInstructor.onClick {
            dismiss()
            // Same guard as the chat callbacks, since dismiss has already been called.
            if (isAdded) {
                startActivity(Intent(requireContext(), InstructorActivity::class.java))
            }
        }

        vb.ivContactInstructor.onClick {
            if (instructorImUsername.isNullOrEmpty()) return@onClick
            dismiss()
            viewModel.ensureImLogin {
                if (isAdded) {
                    XKitRouter.withKey("imkit://chat/p2pChat.page")
                        .withParam("chat_account_id", instructorImUsername)
                        .withContext(requireContext())
                        .navigate()
                }
            }
        }
    }

    override fun initView() {
    }

    override fun createViewBinding(): FragmentInviterBinding {
        // Inflated without a parent view, using the fragment's context.
        return FragmentInviterBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): InviterFragmentViewModel {
        return InviterFragmentViewModel()
    }
}
