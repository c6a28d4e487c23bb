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
import ext.onClick

class InstructorCommentActivity : BaseActivity<InstructorCommentActivityViewModel, ActivityInstructorCommentBinding>(){

    /**
     * Read from EXTRA_USERID in initView. It is used for both view-model loads and for the avatar,
     * and it stays null if the extra is absent.
     */
    var userId : String? = null

    override fun createViewBinding(): ActivityInstructorCommentBinding {
        return ActivityInstructorCommentBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): InstructorCommentActivityViewModel {
        return InstructorCommentActivityViewModel()
    }

    override fun initData() {
        // Relies on userId already being read in initView. If this runs first, null is passed.
        viewModel.loadMineInstructorComment(userId)
    }

    override fun initView() {
        userId = intent?.getStringExtra("EXTRA_USERID")
        val name = intent?.getStringExtra("EXTRA_NAME")
        val desc = intent?.getStringExtra("EXTRA_DESC")
        // Without a name the instructor info has to be loaded first
        if(name == null){
            viewModel.loadMineInstructorInfo(userId)
        }else{
            // desc may still be null here, and the description text view is then given a null
            // text.
            showInstructor(name, desc)
        }
    }

    override fun initEvents() {

        // Only afterTextChanged does work, so every edit re-checks whether confirm can be enabled.
        vb.edtContent.addTextChangedListener(object : TextWatcher {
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
                updateConfirmState()
            }
        })

        // One listener is shared by all five stars. onStarClick tells them apart by comparing the
        // view itself.
        val clickListener = View.OnClickListener { view ->
            onStarClick(view)
        }

        vb.imageOne.setOnClickListener(clickListener)
        vb.imageTwo.setOnClickListener(clickListener)
        vb.imageThree.setOnClickListener(clickListener)
        vb.imageFour.setOnClickListener(clickListener)
        vb.imageFive.setOnClickListener(clickListener)

        vb.tvConfirm.onClick {
            // Takes the highest selected star. Because setStarRating selects a prefix, three
            // selected stars give 3. No selection gives 0.
            val rating = when {
                vb.imageFive.isSelected -> 5
                vb.imageFour.isSelected -> 4
                vb.imageThree.isSelected -> 3
                vb.imageTwo.isSelected -> 2
                vb.imageOne.isSelected -> 1
                else -> 0
            }
            val content = vb.edtContent.text.toString()
            viewModel.commentInstructor(rating, content)
        }
    }

    fun onStarClick(view: View) {
        // Any view that is not one of the five stars maps to 0, and setStarRating then clears
        // every star.
        val rating = when (view) {
            vb.imageFive -> 5
            vb.imageFour -> 4
            vb.imageThree -> 3
            vb.imageTwo -> 2
            vb.imageOne -> 1
            else -> 0
        }
        setStarRating(rating)
    }

    // Confirm needs a rating and some text
    fun updateConfirmState() {
        val rating = when {
            vb.imageFive.isSelected -> 5
            vb.imageFour.isSelected -> 4
            vb.imageThree.isSelected -> 3
            vb.imageTwo.isSelected -> 2
            vb.imageOne.isSelected -> 1
            else -> 0
        }
        val content = vb.edtContent.text.toString()
        // For example, 4 stars with an empty box leaves confirm disabled. Text made only of spaces
        // still counts as not empty.
        vb.tvConfirm.isEnabled = rating > 0 && content.isNotEmpty()
    }

    fun bindComment(data : InstructorComment?){
        // An existing comment is shown read-only
        if(data != null){
            // Both focus flags are cleared so the text cannot be edited by keyboard or touch.
            // Hiding confirm leaves this screen with no way to send the comment again.
            vb.edtContent.isFocusable = false
            vb.edtContent.isFocusableInTouchMode = false
            vb.tvConfirm.visibility = View.GONE
            // A star value above 5 selects all five stars, and a value below 1 selects none.
            setStarRating(data.star.toInt())
            vb.edtContent.setText(data.content)
        }else{
            vb.edtContent.isFocusable = true
            vb.edtContent.isFocusableInTouchMode = true
            vb.tvConfirm.visibility = View.VISIBLE
            // A new comment starts at five stars, so confirm then depends only on the text.
            setStarRating(5)
        }
    }

    fun showInstructor(name : String?, desc : String?){
        // The avatar is looked up by userId, not by the name that is shown.
        ImageLoader.loadAvatar(this, vb.civHeadInstructor, userId)
        vb.textTwo.text = name
        vb.textThree.text = desc
    }

    /**
     * Selects every star up to the rating. For example, rating 2 selects one and two and clears
     * three to five. The confirm state is re-checked afterwards.
     */
    fun setStarRating(rating: Int) {
        vb.imageOne.isSelected = rating >= 1
        vb.imageTwo.isSelected = rating >= 2
        vb.imageThree.isSelected = rating >= 3
        vb.imageFour.isSelected = rating >= 4
        vb.imageFive.isSelected = rating >= 5
        updateConfirmState()
    }

    companion object {

        /**
         * name and desc default to null. Starting without a name makes initView load the
         * instructor info instead of showing the passed values.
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
