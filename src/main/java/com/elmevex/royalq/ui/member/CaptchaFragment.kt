/*
 * Shows a slider captcha dialog in which moving the SeekBar slides the puzzle piece secondImage
 * across firstImage, and releasing the slider reports the piece's offset to a CaptchaCallback. The
 * offset is kept only in secondImage's marginStart. onProgressChanged writes it and
 * onStopTrackingTouch reads it back, so setting progress to 0 also moves the piece home. captcha
 * must be set before release, or nothing is reported. The view model's loadCaptcha runs on open,
 * on refresh and after repeated shakes.
 */
package com.elmevex.royalq.ui.member

import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.FragmentCaptchaBinding
import com.elmevex.royalq.ui.base.BaseDialogFragment
import com.elmevex.royalq.ui.member.model.Captcha
import com.elmevex.royalq.ui.member.vm.CaptchaFragmentViewModel
import ext.onClick
import app.util.DensityUtil
import java.math.BigDecimal
import java.math.RoundingMode

class CaptchaFragment : BaseDialogFragment<CaptchaFragmentViewModel, FragmentCaptchaBinding>(),
    LifecycleEventObserver {

    /**
     * Supplies the key sent with each report; while it is null, releasing the slider reports
     * nothing.
     */
    var captcha: Captcha? = null

    private var callback: CaptchaCallback? = null

    /**
     * Counts finished shake animations; once it reaches 3, every further shake end also calls
     * loadCaptcha.
     */
    var attemptCount = 0

    init {
        // Called in init so the style is already set when the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog_FullScreen)
    }

    override fun createViewModel() = CaptchaFragmentViewModel()

    override fun createViewBinding(): FragmentCaptchaBinding =
        FragmentCaptchaBinding.inflate(LayoutInflater.from(requireContext()))

    fun setCaptchaCallback(callback: CaptchaCallback) {
        this.callback = callback
    }

    override fun initView() {
        // Image widths are cached from the first progress event where they measure non-zero; a
        // width still 0 is measured again on the next event.
        var firstWidth = 0
        var secondWidth = 0
        vb.sbCaptcha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (firstWidth == 0) {
                    firstWidth = vb.firstImage.measuredWidth
                }
                if (secondWidth == 0) {
                    secondWidth = vb.secondImage.measuredWidth
                }
                // Map the slider progress onto the travel range of the puzzle piece
                val maxMetric = firstWidth - secondWidth
                // The pixel offset is rounded half-up. With firstWidth 300, secondWidth 60 and max
                // 100, progress 33 gives 33 × 240 / 100 = 79.2, so marginStart is 79, and progress
                // 100 gives 240, which puts the piece flush with firstImage's end.
                var metricBD = BigDecimal(progress.toString())
                val maxMetricBD = BigDecimal(maxMetric.toString())
                val maxProgressBD = BigDecimal(vb.sbCaptcha.max.toString())
                metricBD = metricBD.multiply(maxMetricBD)
                metricBD = metricBD.divide(maxProgressBD, 0, RoundingMode.HALF_UP)
                val layoutParams = vb.secondImage.layoutParams as
                        RelativeLayout.LayoutParams
                layoutParams.marginStart = metricBD.toInt()
                vb.secondImage.layoutParams = layoutParams
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val captcha = this@CaptchaFragment.captcha
                if (captcha != null) {
                    val layoutParams = vb.secondImage.layoutParams as
                            RelativeLayout.LayoutParams
                    // The pixel margin goes through DensityUtil.pxToDp before being passed on with
                    // captcha.key.
                    val metric = layoutParams.marginStart
                    callback?.onCaptchaVerified(
                        captcha.key,
                        DensityUtil.pxToDp(metric.toFloat())
                    )
                }
            }
        })
    }

    override fun initEvents() {
        vb.ivClose.onClick {
            dismiss()
        }
        vb.ivRefresh.onClick {
            viewModel.loadCaptcha()
        }
    }

    override fun initData() {
        viewModel.loadCaptcha()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Dismisses when a lifecycle this fragment observes reaches ON_DESTROY.
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // The window is centred and sized to its content. Because isCancelable is false, back
        // presses and outside touches do not close the dialog, which leaves the close icon and
        // ON_DESTROY as the ways out here.
        params?.gravity = Gravity.CENTER
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
        isCancelable = false
    }

    fun shakeCaptcha() {
        // Moves the piece 20 px toward the start and back; repeatCount 3 in REVERSE mode gives
        // four 50 ms passes, about 200 ms in all.
        val shakeAnim = TranslateAnimation(0f, -20f, 0f, 0f)
        //设置插值器
        shakeAnim.interpolator = OvershootInterpolator()
        shakeAnim.duration = 50
        shakeAnim.repeatCount = 3
        shakeAnim.repeatMode = Animation.REVERSE
        shakeAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                //当动画结束时
                vb.sbCaptcha.progress = 0
                attemptCount++
                if (attemptCount >= 3) {
                    viewModel.loadCaptcha()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        vb.secondImage.startAnimation(shakeAnim)
    }

    fun resetProgress() {
        // Also snaps the piece back through onProgressChanged.
        vb.sbCaptcha.progress = 0
    }

    interface CaptchaCallback {

        /**
         * captchaId receives captcha.key, and metric receives the released offset after pxToDp
         * conversion.
         */
        fun onCaptchaVerified(captchaId: String, metric: Int)

    }

}
