/*
 * Deposit screen that opens a chain picker at start. Picking an asset fills in its name, its
 * deposit minimum and a description, then asks the view model for that chain's address.
 * showAddress shows the address as text and as a QR code, and the copy button puts that text on
 * the clipboard. Separately, a tip line reads user level and expiry plus the activation fee, and
 * fetches the fee first when none is cached.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityDepositBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.vm.DepositActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import app.util.AddressValidator
import app.util.ClipboardUtil
import app.util.DensityUtil
import app.util.QrCodeUtils
import ext.onClick
import java.util.Date

class DepositActivity : BaseActivity<DepositActivityViewModel, ActivityDepositBinding>() {

    /**
     * The verify type goes into the intent as "EXTRA_TYPE", and initView reads it back under the
     * same key.
     */
    companion object starter{
        fun start(context: Context,
                  verifyType: String,
        ) {
            val intent = Intent(context, DepositActivity::class.java).apply {
                putExtra("EXTRA_TYPE", verifyType)
            }
            context.startActivity(intent)
        }
    }

    private var verifyType : String?=null

    private var asset: Asset? = null

    fun copyAddress(view: View) {
        // The copy is skipped while no address has been shown yet.
        if (vb.firstText.text.toString().length > 0) {
            ClipboardUtil.copyText(this, vb.firstText.text.toString())
        }
    }

    fun showAddress(address: String) {
        vb.firstText.setText(address)
        // The QR bitmap is square: 180dp is turned into pixels and used for both width and height.
        val size = DensityUtil.dpToPx(180f)
        val qrCode = QrCodeUtils.createQrCode(address, size, size)
        vb.firstImage.setImageBitmap(qrCode)


    }

    @SuppressLint("SetTextI18n")
    private fun updateAssetInfo() {
        vb.firstContainer.visibility = View.VISIBLE

        // Name fallback order: the asset's own name, then a label for its chain if an asset
        // exists, then the us_dollar string when no asset is chosen.
        val assetNamed = if (!asset?.name.isNullOrEmpty()) {
            asset?.name
        } else {
            if (asset != null) AddressValidator.chainLabel(asset!!.chain) else getString(R.string.us_dollar)
        }

        vb.secondText.text = assetNamed

        // The minimum row shows only for a positive value. For example "0" hides it, and "10"
        // shows "> " plus the formatted 10 and USDT.
        if (!asset?.depositMin.isNullOrEmpty() && asset?.depositMin!!.toDouble() > 0) {
            val depositMin = asset?.depositMin!!
            vb.thirdContainer.visibility = View.VISIBLE
            vb.sixthText.text =
                "> ${NumberUtil.formatNumber(depositMin)} USDT"
        } else {
            vb.thirdContainer.visibility = View.GONE
        }


        // The description uses the same resolved name as secondText.
        val fourthText = String.format(getString(R.string.deposit_desc1), assetNamed)
        vb.fourthText.text = fourthText
    }

    fun showActivateTips() {
        // A missing user gives level 0 and expiry 0, so the inactive branch below is taken.
        val userLevel = UserDataCenter.getInstance().user?.userLevel ?: 0
        val userExpire = UserDataCenter.getInstance().user?.expireAt ?: 0L

        // 未激活 或者 已过期
        if (userLevel == 0 || !Date().before(Date(userExpire))){
            val activeFee = AppDataCenter.getInstance().activeFee
            // A null or empty cached fee falls back to a fixed default amount string.
            val money = if (activeFee.isNullOrEmpty()) {
                "120"
            } else {
                activeFee
            }

            val format = String.format(getString(R.string.deposit_activate_tips), money)
            vb.thirdText.text = format
        } else {
            vb.thirdText.text = getString(R.string.activate_deposit_tips_001)
        }
    }

    private fun showChainDialog() {
        val fragment = DepositChainFragment()

        // There are three outcomes. A null item before any asset is chosen closes the whole
        // screen. A real item replaces asset, refreshes the info and fetches that chain's address.
        // A null item after an earlier pick only closes the dialog and keeps the current asset.
        fragment.setOnAssetSelected { item ->
            if (item == null && asset == null) {
                finish()
            } else if (item != null) {
                fragment.dismiss()
                asset = item

                updateAssetInfo()
                viewModel.fetchAssetAddress(item.chain)
            } else {
                fragment.dismiss()
            }
        }

        // The dialog is not shown on an activity that is finishing or destroyed.
        if (isFinishing || isDestroyed) return

        fragment.show(supportFragmentManager, "DepositChainFragment")
    }

    override fun initData() {

        val activeFee = AppDataCenter.getInstance().activeFee
        // Without a cached fee it is fetched first; with one, the tips are redrawn from it
        // directly.
        if (activeFee.isNullOrEmpty()) {
            viewModel.fetchActiveFee()
        } else {
            showActivateTips()
        }

    }

    override fun onPreCreate() {
        super.onPreCreate()
        setLightStatusBar(true)
    }

    override fun initView() {
        verifyType = intent?.getStringExtra("EXTRA_TYPE")
        // The picker opens right away, so the user chooses an asset before any address is
        // requested.
        showChainDialog()
        showActivateTips()
    }

    override fun createViewBinding(): ActivityDepositBinding {
        return ActivityDepositBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): DepositActivityViewModel {
        return DepositActivityViewModel()
    }

    override fun initEvents() {
        vb.ivClose.onClick{

            finish()
        }

        vb.ivDoubt.onClick {

            WebBrowserActivity.navigator.start(
                this,
                "https://news.example/#/articles/4864",
            )
        }
        vb.thirdImage.setOnClickListener { view ->
            copyAddress(view)
        }
        // Reopening the picker after an asset is set means a dismiss without a choice keeps the
        // current asset instead of closing the screen.
        vb.layoutChain.onClick {
             showChainDialog()
        }

    }


}
