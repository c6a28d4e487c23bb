/*
 * Walks the user through linking an authenticator code to their account: a four-image slideshow
 * explains the steps, an email verification code is requested, and both codes are then submitted
 * through the view model. initView builds the send-code helper and starts the slideshow, initData
 * shows the masked account email and asks the view model for the secret, and initEvents wires
 * every control. A repeating TimerManage moves the slideshow forward, and the previous and next
 * arrows cancel it and start it again around each manual step. The resend button's label comes
 * from the SendCodeManage countdown callbacks onTick and onFinish.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import ext.onClick
import app.util.BrowserUtils
import app.util.ClipboardUtil
import app.util.SensitiveMasker
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityGoogleBindBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.member.vm.GoogleBindActivityViewModel
import com.elmevex.royalq.utils.SendCodeManage
import com.elmevex.royalq.utils.TimerManage

class GoogleBindActivity : BaseActivity<GoogleBindActivityViewModel, ActivityGoogleBindBinding>(),
    SendCodeManage.CountdownListener {


    /**
     * Slideshow frames shown in this order; pageIndex always points into this array, and both the
     * timer and the arrow handlers wrap around its size.
     */
    private val pageImageIds = arrayOf(
        R.drawable.bg_google_bind,
        R.drawable.bg_google_bind_1,
        R.drawable.bg_google_bind_2,
        R.drawable.bg_google_bind_3
    )


    /**
     * Drives the automatic slideshow; it is cancelled in onDestroy so no tick touches views after
     * the activity is gone.
     */
    private var timer: TimerManage? = null
    /**
     * Created in initView with this activity as its CountdownListener, which is how onTick and
     * onFinish get called.
     */
    var sendCodeManage: SendCodeManage? = null
        private set

    private var pageIndex: Int = 0

    /**
     * Both tvNext and tvBind do nothing while this is null, and tvCopy copies nothing.
     */
    var email: String? = null


    private fun startImageSwitcher() {


        // The factory must be set before the first setImageResource, because the switcher builds
        // its child views from it.
        vb.imageSwitcher.setFactory {
            ImageView(this).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        }
        updatePageImage()
        // Fires every 2000 ms after a 2000 ms first delay.
        timer = TimerManage(2000L,2000L,object : TimerManage.TimerListener{
            override fun onTimerTick() {
               // runOnUiThread makes pageIndex and the switcher change on the main thread,
               // whatever thread delivers the tick.
               runOnUiThread {

                   // With four images the index runs 0, 1, 2, 3 and then wraps back to 0.
                   pageIndex++
                   if (pageIndex>=pageImageIds.size){
                       pageIndex=0
                   }
                   updatePageImage()
               }
            }

        })
        timer?.start()


    }


    private fun updateBindButtonState() {
        val email = vb.edtEmailCode.text.toString()
        val code = vb.edtGoogleCode.text.toString()
        // The fields are not trimmed here, so a field holding only spaces still enables the
        // button.
        vb.tvBind.isEnabled = email.isNotEmpty() && code.isNotEmpty()

    }

    private fun updatePageImage() {


        // Guard against an index outside the array, so a bad value shows nothing instead of
        // throwing.
        if (pageIndex >= 0 && pageIndex < pageImageIds.size) {
            vb.imageSwitcher.setImageResource(pageImageIds[pageIndex])
        }
    }

    private fun showRemindDialog(message:String){
        showDialog(
            AppRemindDialog.RemindBuilder(this)
                .setMessage(message)
                .setIconResId(R.drawable.vector_drawable_ic_logo)
                .setCloseIconVisible(true)
                .create()
        )
    }

    /**
     * Countdown ended: restore the send label and let the user request another code.
     */
    override fun onFinish() {

        vb.tvEmailCodeSend.text = getString(R.string.send_code)

        vb.tvEmailCodeSend.isEnabled = true
    }


    override fun initData() {
        val user = UserDataCenter.getInstance().user

        vb.textLabel4.text = SensitiveMasker.maskEmail(user?.email)
        // The result is handled by the view model; the screen only starts the request.
        viewModel.getGoogleSecret()
    }

    override fun initView() {

        sendCodeManage = SendCodeManage(this)

        vb.textLabel13.text = "1"
        vb.textLabel14.text = "2"
        vb.textLabel15.text = "3"

        startImageSwitcher()


    }

    override fun onDestroy() {
        super.onDestroy()

        timer?.cancelTimer()
    }


    override fun initEvents() {
        vb.edtEmailCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                updateBindButtonState()
            }

        })
        vb.edtGoogleCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                updateBindButtonState()
            }

        })
        vb.tvDownload.onClick {
            BrowserUtils.openUrl(
                this,
                "https://play.google.com/store/apps/details?id=com.google.android.apps.authenticator2"
            )
        }

        // Stop auto-advance while stepping back manually, then start it again. From index 0 this
        // wraps to the last image, index 3.
        vb.ivPagePre.onClick {

            timer?.cancelTimer()

            if (pageIndex>0){
                pageIndex--
            }else{
                pageIndex=pageImageIds.size-1
            }

            updatePageImage()

            timer?.start()

        }

        vb.ivPageNext.onClick {

            timer?.cancelTimer()
            // Forward step: index 3 wraps to 0, any lower index moves up by one.
            if (pageIndex<pageImageIds.size-1){
                pageIndex++
            }else{
                pageIndex=0
            }

            updatePageImage()
            timer?.start()
        }

        vb.tvNext.onClick {

            if (email!=null){
                vb.thirdLayout.visibility=View.GONE
                vb.firstLayout.visibility=View.VISIBLE
            }

        }
        vb.tvCopy.onClick {
            email?.let { email ->
                ClipboardUtil.copyText(this,email)
            }
        }

        vb.tvEmailCodeSend.onClick {

            // With no signed-in user or no email on record, the tap is ignored silently.
            val user = UserDataCenter.getInstance().user?:return@onClick
            val email = user.email?:return@onClick

            // true when a code for this purpose was already sent within the last five minutes
            val sentRecently = AppDataCenter.getInstance().getTimestamps("GOOGLE_BIND")
                ?.any { System.currentTimeMillis() - it < 300000L } == true

            // If a code was sent within the last five minutes (for example a timestamp from 120000
            // ms ago), the warning dialog appears and the code is sent only from its positive
            // button callback. Otherwise the code is sent at once.
            if (sentRecently){

                val toastMessage = getString(R.string.email_code_send_warning)
                showDialog(
                    AppRemindDialog.RemindBuilder(this)
                        .setMessage(toastMessage)
                        .setCloseIconVisible(true)
                        .setPositiveButton(getString(R.string.i_know)){ dialog ->
                            dialog.dismiss()
                            viewModel.sendEmailCode(email, "GOOGLE_BIND")
                        }.create()
                )


            }else{
                viewModel.sendEmailCode(email,"GOOGLE_BIND")
            }


        }

        vb.tvEmailNotReceive.onClick {
            val message = getString(R.string.email_not_receive_remind)
            showRemindDialog(message)
        }

        vb.tvPaste.onClick {

            val text = ClipboardUtil.readText(this)
            text?.let {
                vb.edtGoogleCode.setText(it)
            }

        }

        vb.tvBind.onClick {
            val emailCode = vb.edtEmailCode.text.toString().trim()
            val googleCode = vb.edtGoogleCode.text.toString().trim()

            // The field checked here is the activity's email, not the code just typed.
            if (email.isNullOrEmpty()) return@onClick

            // Argument order is email, then authenticator code, then email code. Both codes are
            // trimmed here, unlike in updateBindButtonState.
            viewModel.bindGoogleSecret(email!!, googleCode,emailCode)

        }

    }

    @SuppressLint("SetTextI18n")
    override fun onTick(seconds: Int) {
        // The localized template receives the remaining seconds as its format argument.
        vb.tvEmailCodeSend.text = getString(R.string.resend_time_down).format(seconds)
    }


    override fun createViewBinding(): ActivityGoogleBindBinding {
        return ActivityGoogleBindBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): GoogleBindActivityViewModel {
        return GoogleBindActivityViewModel()
    }



}
