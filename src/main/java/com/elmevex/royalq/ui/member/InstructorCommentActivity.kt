package com.elmevex.royalq.ui.member

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import app.util.ImageLoader
import com.elmevex.royalq.databinding.ActivityInstructorCommentBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.model.InstructorComment
import com.elmevex.royalq.ui.member.vm.InstructorCommentActivityViewModel
import ext.onViewClick

class InstructorCommentActivity : BaseActivity<InstructorCommentActivityViewModel, ActivityInstructorCommentBinding>(){

    var userId : String? = null

    override fun createViewBinding(): ActivityInstructorCommentBinding {
        return ActivityInstructorCommentBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): InstructorCommentActivityViewModel {
        return InstructorCommentActivityViewModel()
    }

    override fun initData() {
        viewModel.loadMineInstructorComment(userId)
    }

    override fun initView() {
        // userId is kept in a field because the comment load in initData and the avatar in
        // showInstructor both read it.
        userId = intent?.getStringExtra("EXTRA_USERID")
        val name = intent?.getStringExtra("EXTRA_NAME")
        val desc = intent?.getStringExtra("EXTRA_DESC")
        // Without a name the instructor info has to be loaded first
        if(name == null){
            viewModel.loadMineInstructorInfo(userId)
        }else{
            showInstructor(name, desc)
        }
    }

    override fun initEvents() {

        viewBinding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
            override fun afterTextChanged(s: Editable?) {
                // Re-checked after every edit, so clearing the text disables Confirm again.
                updateConfirmState()
            }
        })

        val clickListener = View.OnClickListener { view ->
            onStarClick(view)
        }

        viewBinding.imageOne.setOnClickListener(clickListener)
        viewBinding.imageTwo.setOnClickListener(clickListener)
        viewBinding.imageThree.setOnClickListener(clickListener)
        viewBinding.imageFour.setOnClickListener(clickListener)
        viewBinding.imageFive.setOnClickListener(clickListener)

        viewBinding.tvConfirm.onViewClick {
            // Stars fill cumulatively (see setStarRating), so the highest selected star is the
            // rating. No star selected gives 0.
            val rating = when {
                viewBinding.imageFive.isSelected -> 5
                viewBinding.imageFour.isSelected -> 4
                viewBinding.imageThree.isSelected -> 3
                viewBinding.imageTwo.isSelected -> 2
                viewBinding.imageOne.isSelected -> 1
                else -> 0
            }
            val content = viewBinding.edtContent.text.toString()
            viewModel.commentInstructor(rating, content)
        }
    }

    /**
     * Maps a tapped star to its rating. Any other view gives 0, which clears every star.
     */
    fun onStarClick(view: View) {
        val rating = when (view) {
            viewBinding.imageFive -> 5
            viewBinding.imageFour -> 4
            viewBinding.imageThree -> 3
            viewBinding.imageTwo -> 2
            viewBinding.imageOne -> 1
            else -> 0
        }
        setStarRating(rating)
    }

    // Confirm needs a rating and some text
    fun updateConfirmState() {
        val rating = when {
            viewBinding.imageFive.isSelected -> 5
            viewBinding.imageFour.isSelected -> 4
            viewBinding.imageThree.isSelected -> 3
            viewBinding.imageTwo.isSelected -> 2
            viewBinding.imageOne.isSelected -> 1
            else -> 0
        }
        val content = viewBinding.edtContent.text.toString()
        viewBinding.tvConfirm.isEnabled = rating > 0 && content.isNotEmpty()
    }

    fun bindComment(data : InstructorComment?){
        // An existing comment is shown read-only
        if(data != null){
            viewBinding.edtContent.isFocusable = false
            viewBinding.edtContent.isFocusableInTouchMode = false
            viewBinding.tvConfirm.visibility = View.GONE
            // Confirm is hidden here, so the stars and text restored below are display only and
            // cannot be resubmitted.
            setStarRating(data.star.toInt())
            viewBinding.edtContent.setText(data.content)
        }else{
            viewBinding.edtContent.isFocusable = true
            viewBinding.edtContent.isFocusableInTouchMode = true
            viewBinding.tvConfirm.visibility = View.VISIBLE
            // With no existing comment, five stars are preselected, so Confirm enables as soon as
            // any text is entered.
            setStarRating(5)
        }
    }

    fun showInstructor(name : String?, desc : String?){
        ImageLoader.loadAvatar(this, viewBinding.civHeadInstructor, userId)
        viewBinding.textTwo.text = name
        viewBinding.textThree.text = desc
    }

    /**
     * Selects every star up to rating, e.g. 3 selects the first three. Values above 5 select all
     * five, and 0 or less selects none. The Confirm state depends on the rating, so it is
     * recomputed here.
     */
    fun setStarRating(rating: Int) {
        viewBinding.imageOne.isSelected = rating >= 1
        viewBinding.imageTwo.isSelected = rating >= 2
        viewBinding.imageThree.isSelected = rating >= 3
        viewBinding.imageFour.isSelected = rating >= 4
        viewBinding.imageFive.isSelected = rating >= 5
        updateConfirmState()
    }

    companion object {

        /**
         * name and desc are optional. Leaving name null makes the screen fetch the instructor info
         * itself.
         */
        fun start(context: Context, userId: String?, name : String? = null, desc : String? = null) {
            val intent = Intent(context, InstructorCommentActivity::class.java)
            intent.putExtra("EXTRA_USERID", userId)
            intent.putExtra("EXTRA_NAME", name)
            intent.putExtra("EXTRA_DESC", desc)
            context.startActivity(intent)
        }
    }
}
