/*
 * Lets the user remove the authenticator binding by entering its current code. An optional JSON
 * string arrives through the intent extra set by start, is read in initView, and is merged with
 * the typed code when the unbind button is tapped. The unbind button is enabled only while the
 * code field has text.
 */
package com.elmevex.royalq.ui.member

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.net.toUri
import ext.onClick
import app.util.ClipboardUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.databinding.ActivityGoogleCancelBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.vm.GoogleCancelActivityViewModel

class GoogleCancelActivity : BaseActivity<GoogleCancelActivityViewModel,ActivityGoogleCancelBinding>() {


   private var extraData:String?=null

    companion object {
        /**
         * The "EXTRA_DATA" key must match the one read in initView. A null extraData makes the
         * unbind request carry only the code.
         */
        fun start(context: Context, extraData: String?) {
            val intent = Intent(context, GoogleCancelActivity::class.java)
            intent.putExtra("EXTRA_DATA", extraData)
            context.startActivity(intent)
        }
    }


    override fun initData() {

    }

    override fun initEvents() {

        vb.edtGoogleCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                val code=s?.toString()

                // Unlike the submitted value, this check is not trimmed, so spaces alone enable
                // the button.
                vb.tvUnBind.isEnabled= !code.isNullOrEmpty()
            }

        })

        vb.tvSecurityUnavailable.onClick {
            val uri = "https://ssr.service.example/safety/resetOption".toUri()
            // The result is the reset-option page with isGoogleCode=true appended as a query
            // parameter.
            val uriBuilder = uri.buildUpon()
            uriBuilder.appendQueryParameter("isGoogleCode", "true")
            val url = uriBuilder.build().toString()

            WebBrowserActivity.navigator.start(this, url)
        }

        vb.tvPaste.onClick {
            val text = ClipboardUtil.readText(this)
            text?.let {
                vb.edtGoogleCode.setText(text)
            }
        }

        vb.tvUnBind.onClick {
            val code=vb.edtGoogleCode.text.toString().trim()
            // The JSON passed through start becomes the request body. For example, {"a":1} with
            // code 123456 becomes {"a":1,"code":"123456"}, and an existing "code" key is replaced.
            val jsonObject = if (!extraData.isNullOrEmpty()) {
                Gson().fromJson(extraData, JsonObject::class.java)
            } else {
                JsonObject()
            }
            jsonObject.addProperty("code", code)
            viewModel.unbindGoogleSecret(jsonObject)
        }

    }

    override fun initView() {

        // Read here so the unbind handler finds it before any tap.
        extraData=intent?.getStringExtra("EXTRA_DATA")
    }

    override fun createViewBinding(): ActivityGoogleCancelBinding {

        return ActivityGoogleCancelBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): GoogleCancelActivityViewModel {

        return GoogleCancelActivityViewModel()
    }


}
