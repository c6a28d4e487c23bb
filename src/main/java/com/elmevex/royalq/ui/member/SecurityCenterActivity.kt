/*
 * Shows the account security screen, built from the cached user in UserDataCenter. Every time the
 * screen resumes, refreshStatus writes the email, trade password, Google authenticator and mobile
 * statuses, hides the security-question row once it is verified, and sets the PIN toggle from the
 * stored passcode. initData decides whether the real-name authentication entry should appear. If
 * the location list is not cached yet, initData only asks the view model to fetch it, so
 * showRealNameAuthIfNeeded has to run again once that list is stored. The click handlers open the
 * matching screens, and the Google row chooses between bind, question check or cancel.
 */
package com.elmevex.royalq.ui.member

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivitySecurityCenterBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.vm.SecurityCenterActivityViewModel
import ext.onClick

class SecurityCenterActivity : BaseActivity<SecurityCenterActivityViewModel, ActivitySecurityCenterBinding>() {
    override fun createViewModel(): SecurityCenterActivityViewModel {
        return SecurityCenterActivityViewModel()
    }

    override fun createViewBinding(): ActivitySecurityCenterBinding {
        return ActivitySecurityCenterBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
    }

    /**
     * Makes the real-name entry visible only when the user's country matches a cached location
     * whose certification is not the string "0" and certification_verified is not 1; it never sets
     * the entry back to hidden.
     */
    fun showRealNameAuthIfNeeded() {
        val userBean = UserDataCenter.getInstance().user
        // A missing user, props or country falls back to 0, which matches only if some location
        // has id 0.
        val countryId = userBean?.props?.country ?: 0
        val location = AppDataCenter.getInstance().locations?.find { it.id == countryId }
        // A null locations list or no matching id leaves the entry as it is.
        if (location != null && location.certification != "0") {
            val certPassed = UserDataCenter.getInstance().user?.certification_verified == 1
            if (!certPassed) {
                vb.tvRealNameAuth.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        val userBean = UserDataCenter.getInstance().user
        val countryId = userBean?.props?.country ?: 0
        // Country 0 skips the whole check, so the entry keeps whatever visibility the layout gives
        // it.
        if (countryId != 0) {
            val certPassed = UserDataCenter.getInstance().user?.certification_verified == 1
            if (!certPassed) {
                // With no cached locations only the fetch starts here, because
                // showRealNameAuthIfNeeded reads the list from AppDataCenter.
                if (AppDataCenter.getInstance().locations.isNullOrEmpty()) {
                    viewModel.getLocationList()
                } else {
                    showRealNameAuthIfNeeded()
                }
            }
        }
    }

    /**
     * Refreshing on every resume picks up changes made to the cached user or the stored PIN while
     * another screen was in front.
     */
    override fun onResume() {
        super.onResume()
        refreshStatus()
    }

    fun refreshStatus() {
        val userBean = UserDataCenter.getInstance().user
        // The safe call makes a missing user count the same as an empty email, so both show not
        // authenticated.
        vb.tvEmailStatus.text = if (userBean?.email.isNullOrEmpty())
            getString(R.string.not_authenticated)
        else
            getString(R.string.authenticated)

        // Comparing with true maps both false and null to not set.
        vb.tvTradePwdStatus.text = if (userBean?.fund_pwd_set == true)
            getString(R.string.already_set)
        else
            getString(R.string.not_set)

        //密保问题
        vb.layoutQuestionSet.visibility = if (userBean?.is_verify_question == true) View.GONE else View.VISIBLE

        vb.tvGoogleStatus.text = if (userBean?.google_bind == true)
            getString(R.string.authenticated)
        else
            getString(R.string.not_authenticated)

        vb.tvMobileStatus.text = if (userBean?.mobile.isNullOrEmpty())
            getString(R.string.not_authenticated)
        else
            getString(R.string.authenticated)

        // 快速PIN设置
        val pinPwd = DataStoreHelper.getString("SP_PIN_PASSCODE", "")
        // Only whether a PIN is stored is shown; the click handler below reads this selected state
        // to choose the PIN flow.
        vb.ivBiometric.isSelected = pinPwd.isNotEmpty()
    }

    override fun initEvents() {
        vb.tvRealNameAuth.onClick {
            startActivity(Intent(this, RealNameAuthActivity::class.java))
        }

        vb.tvChangePassword.onClick {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }

        vb.layoutChangeEmail.onClick {
            startActivity(Intent(this, EmailAuthActivity::class.java))
        }

        vb.layoutTradePwd.onClick {
            startActivity(Intent(this, SetTradePasswordActivity::class.java))
        }

        vb.layoutQuestionSet.onClick {
            startActivity(Intent(this, QuestionSetActivity::class.java))
        }

        vb.layoutGoogleAuthenticator.onClick {
            // A bound account goes to unbinding, through QuestionAuthActivity with UNBIND_GOOGLE
            // when a security question is verified and otherwise straight to GoogleCancelActivity;
            // an unbound account goes to binding.
            if (UserDataCenter.getInstance().user?.google_bind == true) {
                if (UserDataCenter.getInstance().user?.is_verify_question == true) {
                    QuestionAuthActivity.start(this, "UNBIND_GOOGLE")
                } else {
                    startActivity(Intent(this, GoogleCancelActivity::class.java))
                }
            } else {
                startActivity(Intent(this, GoogleBindActivity::class.java))
            }
        }
        vb.layoutMobile.onClick {
            startActivity(Intent(this, MobileAuthActivity::class.java))
        }

        vb.tvTelegram.onClick {
            startActivity(Intent(this, TelegramActivity::class.java))
        }

        vb.tvAddressManage.onClick {
            startActivity(Intent(this, AddressManageActivity::class.java))
        }

        vb.tvTrustDevice.onClick {
            startActivity(Intent(this, DeviceManageActivity::class.java))
        }

        vb.tvDeleteAccount.onClick {
            WebBrowserActivity.start(this, "https://ssr.app.example/safety/deleteAccount")
        }

        // 快速PIN功能入口
        vb.ivBiometric.onClick {
            // Selected means refreshStatus found a stored PIN, so a tap opens the close flow;
            // otherwise it opens the open flow.
            val type = if (vb.ivBiometric.isSelected) "TYPE_CLOSE_PIN" else "TYPE_OPEN_PIN"
            PinLockActivity.start(this, type)
        }
    }
}
