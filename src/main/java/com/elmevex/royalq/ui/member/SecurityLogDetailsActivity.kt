/*
 * Shows one security log entry, which start passes in as a Serializable extra under the
 * "EXTRA_DATA" key. initData reads the entry back and asks the view model to mark it read if
 * needed. It then fills the header, status icon and colour, hint, device, location, timestamp and
 * IP views from the entry's type, props map and fields. For "login" entries, the "isDeviceId" and
 * "isGeoIp" flags in props decide between risky and normal presentation in three separate
 * branches, which must be kept in step with each other. initEvents makes the service row open a
 * web page inside the app.
 */
package com.elmevex.royalq.ui.member

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivitySecurityLogDetailsBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.model.SecurityLog
import com.elmevex.royalq.ui.member.vm.SecurityLogDetailsActivityViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import ext.onClick

class SecurityLogDetailsActivity :
    BaseActivity<SecurityLogDetailsActivityViewModel, ActivitySecurityLogDetailsBinding>() {
    override fun createViewBinding(): ActivitySecurityLogDetailsBinding =
        ActivitySecurityLogDetailsBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): SecurityLogDetailsActivityViewModel =
        SecurityLogDetailsActivityViewModel()


    override fun initData() {
        // Android 13 (TIRAMISU) adds the typed getSerializableExtra overload, while older releases
        // only have the untyped one, whose result is cast here. Both give null when the extra is
        // absent; in that case nothing below runs and every view keeps its layout default.
        val data: SecurityLog? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("EXTRA_DATA", SecurityLog::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("EXTRA_DATA") as SecurityLog?
        }
        data?.let {
            // Only unread entries trigger the read-marking call, so reopening an entry that is
            // already read does not call the view model again.
            if (!it.is_read) {
                viewModel.setSecurityLogRead(it.id)
            }
            vb.text5.text = when (it.type) {
                "login" -> {
                    // A missing props map or a missing key gives null, and null is not false, so
                    // the entry counts as a normal login; only an explicit false marks it as
                    // risky. When both flags are false, the device-ID header wins over the geo-IP
                    // one. The cast throws if the stored value is not a Boolean.
                    val isDeviceId = it.props?.get("isDeviceId") as Boolean?
                    val isGeoIp = it.props?.get("isGeoIp") as Boolean?
                    if (isDeviceId == false) {
                        mContext.getString(R.string.security_log_risky_login_header)
                    } else if (isGeoIp == false) {
                        mContext.getString(R.string.security_log_antigeoip_localtion_header)
                    } else {
                        mContext.getString(R.string.security_log_login_header)
                    }
                }

                "googleBind" -> {
                    mContext.getString(R.string.security_log_bind_google_header)
                }

                "googleCancel" -> {
                    mContext.getString(R.string.security_log_cencel_google_header)
                }

                "changeFundPwd" -> {
                    mContext.getString(R.string.security_log_fundpwd_header)
                }

                "changePwd" -> {
                    mContext.getString(R.string.security_log_pwd_header)
                }

                "setVerifyAnswer" -> {
                    mContext.getString(R.string.security_log_secanswer_header)
                }

                "changeEmail" -> {
                    mContext.getString(R.string.security_log_email_header)
                }

                "setMobile" -> {
                    mContext.getString(R.string.security_log_mobile_header)
                }

                "changeMobile" -> {
                    mContext.getString(R.string.security_log_changemobile_header)
                }

                "telBotWithdrawCheckOpen" -> {
                    mContext.getString(R.string.security_log_open_telbot_header)
                }

                "telBotWithdrawCheckClose" -> {
                    mContext.getString(R.string.security_log_close_telbot_header)
                }

                "openAddrWhite" -> {
                    mContext.getString(R.string.security_log_open_whitelist_header)
                }

                "closeAddrWhite" -> {
                    mContext.getString(R.string.security_log_close_whitelist_header)
                }

                "withdraw" -> {
                    mContext.getString(R.string.menu_recharge_withdraw)
                }

                else -> {
                    it.type
                }
            }
            when (it.type) {
                "googleCancel", "telBotWithdrawCheckClose", "closeAddrWhite", "changeMobile" -> {
                    vb.imageView2.setImageResource(R.drawable.ic_minus_circle)
                    vb.text5.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_333343
                        )
                    )
                }

                "login" -> {
                    val isDeviceId = it.props?.get("isDeviceId") as Boolean?
                    val isGeoIp = it.props?.get("isGeoIp") as Boolean?
                    if (isDeviceId == false || isGeoIp == false) {
                        vb.imageView2.setImageResource(R.drawable.ic_minus_circle)
                        vb.text5.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_333343
                            )
                        )
                    } else {
                        vb.imageView2.setImageResource(R.drawable.ic_check_circle)
                        vb.text5.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_121317
                            )
                        )
                    }
                }

                else -> {
                    vb.imageView2.setImageResource(R.drawable.ic_check_circle)
                    vb.text5.setTextColor(ContextCompat.getColor(this, R.color.color_121317))
                }
            }
            // A login shows the normal hint only when neither flag is false. A flagged login and
            // every other type show the abnormal hint.
            vb.text4.text = if (it.type == "login") {
                val isDeviceId = it.props?.get("isDeviceId") as Boolean?
                val isGeoIp = it.props?.get("isGeoIp") as Boolean?
                if (isDeviceId == false || isGeoIp == false) {
                    getString(R.string.security_log_abnormal_hint)
                } else {
                    getString(R.string.security_log_normal_hint)
                }
            } else {
                getString(R.string.security_log_abnormal_hint)
            }
            val props = it.props
            // Without props, both the device text and the location row are hidden. With props,
            // each one is made visible only when its value is non-empty; otherwise it keeps its
            // layout visibility.
            if (props == null) {
                vb.text2.visibility = View.GONE
                vb.layout1.visibility = View.GONE
            } else {
                val device = props["device"] as String?
                if (!device.isNullOrEmpty()) {
                    vb.text2.visibility = View.VISIBLE
                    vb.imageView1.visibility = View.VISIBLE
                    vb.text2.text = device
                    // Matching ignores case and does not depend on locale. For example, "Web PC
                    // Chrome" lowercases to "web pc chrome" and gets the laptop icon; any other
                    // device text gets the smartphone icon.
                    val lowerCase = device.lowercase(Locale.ROOT)
                    if (lowerCase.contains("web pc")) {
                        vb.imageView1.setImageResource(R.drawable.ic_laptop)
                    } else {
                        vb.imageView1.setImageResource(R.drawable.ic_smartphone)
                    }
                }
                val geoIp = props["geoIp"] as String?
                if (!geoIp.isNullOrEmpty()) {
                    vb.layout1.visibility = View.VISIBLE
                    vb.text1.text = geoIp
                }
            }
            // SimpleDateFormat uses the device's default time zone unless told otherwise.
            // Locale.ROOT keeps the output from varying with the user's locale.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
            vb.text6.text = sdf.format(it.createAt)
            // The IP row is made visible only when the IP is non-empty.
            if (!it.ip.isNullOrEmpty()) {
                vb.layout2.visibility = View.VISIBLE
                vb.text3.text = it.ip
            }
        }
    }

    override fun initView() {

    }

    override fun initEvents() {
        // Opens the feedback page in the app's own web browser activity.
        onClick(vb.layoutService) {
            WebBrowserActivity.navigator.start(this, "https://ssr.service.example/feedback")
        }
    }

    companion object {
        /**
         * Builds the intent that initData reads. The "EXTRA_DATA" key here must match the key read
         * there, and SecurityLog must stay Serializable for this putExtra overload to be chosen.
         */
        fun start(context: Context, securityLog: SecurityLog) {
            val intent = Intent(context, SecurityLogDetailsActivity::class.java)
            intent.putExtra("EXTRA_DATA", securityLog)
            context.startActivity(intent)
        }

    }
}
