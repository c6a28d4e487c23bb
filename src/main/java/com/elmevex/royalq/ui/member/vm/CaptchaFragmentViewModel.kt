/*
 * Drives a slider captcha. loadCaptcha resets the slider and hint views, then requests a new
 * captcha and posts the result, possibly null, into the captcha LiveData. observe forwards each
 * value to CaptchaFragment. There it stores the captcha and resets attemptCount. On null it shows
 * the first hint. Otherwise it loads the wall and piece images with Glide and moves the piece to
 * the captcha's vertical offset. binding must be bound before loadCaptcha runs.
 */
package com.elmevex.royalq.ui.member.vm

import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.elmevex.royalq.databinding.FragmentCaptchaBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.CaptchaFragment
import com.elmevex.royalq.ui.member.model.Captcha
import app.util.DensityUtil
import kotlinx.coroutines.launch

class CaptchaFragmentViewModel : BaseViewModel<FragmentCaptchaBinding>() {
    val captcha = MutableLiveData<Captcha>()

    fun loadCaptcha(){
        // The slider and second hint are reset before the request, so the old puzzle state is
        // cleared while loading.
        binding.sbCaptcha.progress = 0
        binding.firstHintText.visibility = View.GONE
        binding.secondHintText.visibility = View.VISIBLE
        viewModelScope.launch {
            // A null result is posted too, and the observer shows it as the first hint.
            captcha.value = request({ apiService.getCaptcha() })
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        (fragment as CaptchaFragment).apply {
            // The qualifier is needed because inside apply the fragment's own captcha property
            // would shadow this LiveData.
            this@CaptchaFragmentViewModel.captcha.observe(owner, Observer<Captcha?> {
                captcha->
                binding.secondHintText.visibility = View.GONE
                this.captcha = captcha
                attemptCount = 0
                if(captcha == null){
                    binding.firstHintText.visibility = View.VISIBLE
                }else{
                    Glide.with(this)
                        .load(captcha.wall)
                        .into(binding.firstImage)
                    Glide.with(this)
                        .load(captcha.piece)
                        .into(binding.secondImage)
                    var params = binding.secondImage.layoutParams as RelativeLayout.LayoutParams
                    // offsetY is treated as dp and converted to pixels for the current screen
                    // density.
                    params.topMargin = DensityUtil.dpToPx(captcha.offsetY.toFloat())
                    // Puts the piece back at the start edge, matching the slider progress reset to
                    // 0.
                    params.marginStart = 0
                    binding.secondImage.layoutParams = params
                }
            })
        }
    }
}
