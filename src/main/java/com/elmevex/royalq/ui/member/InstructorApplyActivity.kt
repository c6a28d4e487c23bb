/*
 * Builds the instructor application screen. initView reads the current user from UserDataCenter,
 * and the user's level decides the status icon, the button text and whether the confirm button is
 * enabled. Tapping confirm hands the request to the view model's applyInstructor. initData does
 * nothing, so the screen loads nothing of its own.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityInstructorApplyBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.vm.InstructorApplyActivityViewModel
import ext.onClick

class InstructorApplyActivity :
    BaseActivity<InstructorApplyActivityViewModel, ActivityInstructorApplyBinding>() {

    override fun createViewBinding(): ActivityInstructorApplyBinding {
        return ActivityInstructorApplyBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): InstructorApplyActivityViewModel {
        return InstructorApplyActivityViewModel()
    }

    override fun initData() {

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The step label is the fixed prefix "1." followed by the localized step text.
        vb.tvStep.text = "1.${getString(R.string.txt_apply_instructor_step)}"
        // A null user counts as level 0 in the check below. Level 1, for example, falls to the
        // else branch: the button shows the enable hint and stays disabled.
        val user = UserDataCenter.getInstance().user

        // The apply button is only enabled from user level 2 on
        if ((user?.userLevel ?: 0) >= 2) {
            vb.ivStatus.setImageResource(R.mipmap.icon_ok)
            vb.tvConfirm.text = getString(R.string.btn_apply_instructor_title)
            vb.tvConfirm.isEnabled = true
        } else {
            vb.ivStatus.setImageResource(R.mipmap.icon_qualified)
            vb.tvConfirm.text = getString(R.string.txt_apply_instructor_enable_desc)
            vb.tvConfirm.isEnabled = false
        }
    }

    override fun initEvents() {

        vb.tvConfirm.onClick {
            viewModel.applyInstructor()
        }
    }
}
