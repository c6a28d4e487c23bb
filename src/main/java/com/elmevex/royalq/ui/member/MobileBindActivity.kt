/*
 * Collects a new phone number and an SMS code, then hands both to SecurityVerifyActivity as a JSON
 * string under the "BIND_MOBILE" action. initData makes sure AppDataCenter holds area codes and
 * then locations, asking the view model to load whichever is missing first. The default dialing
 * code is picked only when both lists are already cached. The chosen code lives in countryCode,
 * which a pick from AreaCodeActivity can replace, and it is joined with the typed number when
 * confirming. As the SendCodeManage countdown listener, the activity relabels the send button on
 * each tick and re-enables it at the end.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityMobileBindBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.vm.MobileBindActivityViewModel
import com.elmevex.royalq.utils.SendCodeManage
import util.ToastUtil
import ext.onClick
import java.util.Locale

class MobileBindActivity : BaseActivity<MobileBindActivityViewModel, ActivityMobileBindBinding>(), SendCodeManage.CountdownListener {
    /**
     * Created in initView with this activity as its countdown listener, so it is null before then.
     */
    var sendCodeManage: SendCodeManage? = null
        private set
    /**
     * Holds the dialing code without the plus sign. This literal stays in use until
     * loadDefaultCountryCode or an area-code pick replaces it.
     */
    private var countryCode: String? = "886"
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleAreaCodeResult(result)
    }

    override fun onFinish() {
        vb.tvSmsCodeSend.text = getString(R.string.get_code)
        vb.tvSmsCodeSend.isEnabled = true
    }

    /**
     * Fills the remaining seconds into the resend_time_down format string.
     */
    override fun onTick(remainingSeconds: Int) {
        vb.tvSmsCodeSend.text = String.format(getString(R.string.resend_time_down), remainingSeconds)
    }

    override fun createViewModel(): MobileBindActivityViewModel {
        return MobileBindActivityViewModel()
    }

    override fun createViewBinding(): ActivityMobileBindBinding {
        return ActivityMobileBindBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        sendCodeManage = SendCodeManage(this)
    }

    override fun initData() {
        val areaCodes = AppDataCenter.getInstance().areaCodes
        // When area codes are missing, only loadSupportAreas is requested, even if locations are
        // empty too.
        if (areaCodes.isNullOrEmpty()) {
            viewModel.loadSupportAreas()
        } else {
            val locations = AppDataCenter.getInstance().locations
            if (locations.isNullOrEmpty()) {
                viewModel.loadLocationList()
            } else {
                loadDefaultCountryCode()
            }
        }
    }

    /**
     * Resolves the default in three steps. First it tries the area_code of the location whose id
     * matches the user's country prop, kept only if some area has that country_code. Next it tries
     * the country_code of an area whose ab equals the device region. Last it uses the first area
     * code, or the literal if there are none. For example, a user in country 5, whose location has
     * area_code "44", keeps "44" only when an area with country_code "44" exists.
     */
    @SuppressLint("SetTextI18n")
    fun loadDefaultCountryCode() {
        val user = UserDataCenter.getInstance().user
        // A missing user or props gives id 0, which can match only a location whose id is 0.
        val countryId = user?.props?.country ?: 0

        val locations = AppDataCenter.getInstance().locations
        val defCountryCode: String? = locations?.firstOrNull { it.id == countryId }?.area_code

        val areaCodes = AppDataCenter.getInstance().areaCodes
        var defCountryCode1: String? = null
        var apiDefCountryCode: String? = null
        areaCodes?.forEach { area ->
            if (area.country_code == defCountryCode) {
                defCountryCode1 = defCountryCode
            }
            // If several areas share the device region, the last one in the list wins because the
            // loop keeps overwriting.
            if (area.ab == Locale.getDefault().country) {
                apiDefCountryCode = area.country_code
            }
        }

        // Fall back to the device region's area code, then the first supported area
        if (defCountryCode1.isNullOrEmpty()) {
            if (apiDefCountryCode.isNullOrEmpty()) {
                // The emptiness check comes first, so index 0 is read only from a non-empty list.
                defCountryCode1 = if (areaCodes.isNullOrEmpty()) "886" else areaCodes[0].country_code
            } else {
                defCountryCode1 = apiDefCountryCode
            }
        }
        countryCode = defCountryCode1
        vb.tvAreaCode.text = "+$countryCode"
    }

    override fun initEvents() {
        // Both watchers re-check the pair of fields, so the confirm button reflects a change in
        // either one.
        vb.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                updateConfirmEnabled()
            }
        })
        vb.edtSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                updateConfirmEnabled()
            }
        })

        vb.tvSmsCodeSend.onClick {
            val mobile = vb.edtPhone.text.toString().trim()
            if (mobile.isEmpty()) {
                ToastUtil.show(this, getString(R.string.plz_enter_phone))
                return@onClick
            }
            // Only the trimmed number is passed, without countryCode.
            viewModel.sendSmsCode(mobile)
        }

        vb.tvAreaCode.onClick {
            resultLauncher.launch(Intent(this@MobileBindActivity, AreaCodeActivity::class.java))
        }

        vb.tvConfirm.onClick {
            val mobile = vb.edtPhone.text.toString().trim()
            val code = vb.edtSmsCode.text.toString().trim()
            // For example, countryCode "44" and mobile "7700" give new_mobile "44_7700".
            val extraJsonStr = JsonObject().apply {
                addProperty("new_mobile", "${countryCode}_${mobile}")
                addProperty("new_mobile_code", code)
            }.let { Gson().toJson(it) }

            SecurityVerifyActivity.start(this, "BIND_MOBILE", extraJsonStr)
        }
    }

    private fun updateConfirmEnabled() {
        val mobile = vb.edtPhone.text.toString().trim()
        val code = vb.edtSmsCode.text.toString().trim()
        // Both values are trimmed, so whitespace-only input keeps confirm disabled.
        vb.tvConfirm.isEnabled = code.isNotEmpty() && mobile.isNotEmpty()
    }

    /**
     * Cancelled results, and results without a "data" string extra, leave the current code and
     * label unchanged.
     */
    private fun handleAreaCodeResult(result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            val selectedCountry = data?.getStringExtra("data")
            selectedCountry?.let {
                countryCode = it
                vb.tvAreaCode.text = "+$countryCode"
            }
        }
    }
}
