/*
 * Collects a withdrawal address and amount for one selected Asset, checks them, and passes a JSON
 * withdrawal request to SecurityVerifyActivity. initView reads the Asset and an optional address
 * from the intent, and refreshAssetInfo turns the asset into the fee, minimum and whitelist-limit
 * fields that the rest of the class reads. Text watchers keep the submit button state and the
 * arrival amount current as the user types. tvWithdraw runs its checks in a fixed order and then
 * shows secondLayout, either directly or through the whitelist check. There, tvConfirm is enabled
 * only while the agreement box is ticked, and it builds the payload.
 */
package com.elmevex.royalq.ui.member

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityWithdrawBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.member.model.AddressBook
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.vm.WithdrawActivityViewModel
import com.elmevex.royalq.ui.scan.QrScannerActivity
import com.elmevex.royalq.utils.NumberUtil
import app.event.EventMessage
import app.util.AddressValidator
import app.util.DecimalInputFilter
import util.ToastUtil
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode

class WithdrawActivity : BaseActivity<WithdrawActivityViewModel, ActivityWithdrawBinding>() {

    /**
     * Decimal string that caps the amount field. At "0", any positive input is rewritten to "0".
     */
    var maxAmount = "0"
    /**
     * Restored to "2" by refreshAssetInfo whenever the asset has no fee of its own.
     */
    var withdrawFee = "2"
        private set
    var minWithdraw = "10"
        private set
    /**
     * Stays null until refreshAssetInfo runs, which sets it to "0" when the asset has no limit.
     * Both empty and "0" turn the whitelist check off.
     */
    var withdrawLimit: String? = null
        private set
    /**
     * windowStart and windowEnd are read only when noteText is formatted, and they are passed
     * there end first.
     */
    var windowStart = "09:00"
    var windowEnd = "21:00"
    private var asset: Asset? = null
    /**
     * A null value means the address list has not arrived yet. tvWithdraw then requests it instead
     * of checking against it.
     */
    var addressBooks: ArrayList<AddressBook>? = null

    /**
     * Registered when the activity is constructed, because result launchers must be registered
     * before the activity starts. A cancelled or empty scan leaves the address unchanged.
     */
    private val scanLauncher = registerForActivityResult(
        ScanContract()
    ) { result ->
        if (!result.contents.isNullOrEmpty()) {
            vb.edtAddress.setText(result.contents)
            // Puts the cursor after the inserted text.
            vb.edtAddress.setSelection(vb.edtAddress.text.length)
        }
    }

    override fun createViewModel(): WithdrawActivityViewModel = WithdrawActivityViewModel()

    override fun createViewBinding(): ActivityWithdrawBinding =
        ActivityWithdrawBinding.inflate(LayoutInflater.from(this))

    override fun initData() {
        viewModel.loadWithdrawReviewTime()
        updateWhitelistVisibility()
    }

    @SuppressLint("SetTextI18n")
    override fun initEvents() {
        vb.edtAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })

        vb.edtAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Runs before the early return, so the button state also follows an emptied field.
                updateSubmitEnabled()
                // An input that begins with a dot is not parsed yet
                if (s.isNullOrEmpty() || s.toString().startsWith(".")) {
                    vb.feeText.text = "0 USDT"
                    return
                }
                // Inputs over the cap are rewritten. For example, maxAmount "12.3456789" becomes
                // "12.345678" after truncation to 6 places, and trailing zeros are then stripped.
                if (s.toString().toDouble() > maxAmount.toDouble()) {
                    // setText fires this watcher again with the capped text, which then takes the
                    // else branch and updates the arrival amount.
                    vb.edtAmount.setText(
                        BigDecimal(maxAmount).setScale(6, RoundingMode.DOWN)
                            .stripTrailingZeros().toPlainString()
                    )
                    vb.edtAmount.setSelection(vb.edtAmount.text.length)
                } else {
                    // Arrival is amount minus fee. With fee "2", "15" gives "13", and "1.5" gives
                    // -0.5, which is shown as "0".
                    var arrivalAmount = BigDecimal(s.toString()).subtract(BigDecimal(withdrawFee)).toPlainString()
                    if (arrivalAmount.toDouble() < 0) {
                        arrivalAmount = "0"
                    }
                    vb.feeText.text = "${NumberUtil.formatNumber(arrivalAmount)} USDT"
                    vb.minAmountText.text = "${NumberUtil.formatNumber(arrivalAmount)} USDT"
                }
            }
        })

        // Unticking the box disables confirm again, so confirm is clickable only while the box is
        // ticked.
        vb.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            vb.tvConfirm.isEnabled = isChecked
        }

        // From the confirmation step, back returns to thirdLayout and clears the agreement box
        // instead of closing the screen.
        vb.toolbar.setNavigationOnClickListener {
            if (vb.secondLayout.visibility == View.VISIBLE) {
                vb.secondLayout.visibility = View.GONE
                vb.agreeCheckBox.isChecked = false
                vb.thirdLayout.visibility = View.VISIBLE
                vb.timeText.text = getString(R.string.common_withdrawal_review_note)
            } else {
                finish()
            }
        }

        vb.ivScan.onClick {
            requestCameraPermission()
        }

        vb.ivAddressBook.onClick {
            showAddressSelector()
        }

        vb.viewAddressBook.onClick {
            showAddressSelector()
        }

        vb.layoutChain.onClick {
            showWithdrawChainDialog {
                // Fields are refreshed only for a different asset, as decided by Asset's equality.
                if (asset != it) {
                    asset = it
                    refreshAssetInfo()
                }
            }
        }

        // Checks run in order: asset chosen, address format, amount above fee, minimum, then
        // whitelist limit. The first one that fails shows a toast and stops.
        vb.tvWithdraw.onClick {
            if (asset == null) {
                ToastUtil.show(this, getString(R.string.select_network))
                return@onClick
            }
            val address = vb.edtAddress.text.toString().trim()
            vb.balanceText.text = address
            val rule = asset?.reRuler ?: ""
            // When the asset supplies a pattern, the whole trimmed address must match it.
            if (rule.isNotEmpty() && !address.matches(rule.toRegex())) {
                ToastUtil.show(this, getString(R.string.plz_right_address))
                return@onClick
            }
            // Without a rule from the asset, the address is checked against the chain
            if (asset?.reRuler.isNullOrEmpty() && !AddressValidator.isValidAddress(address, asset!!.chain)) {
                ToastUtil.show(this, getString(R.string.plz_right_address))
                return@onClick
            }
            val amount = vb.edtAmount.text.toString()
            // An empty field or a lone "." counts as 0 and fails the fee check below.
            val value = if (amount.isNotEmpty() && amount.trim() != ".") {
                amount.trim().toDouble()
            } else {
                0.0
            }
            // The amount must be strictly greater than the fee. With fee 2, an amount of 2 is
            // rejected.
            if (value <= withdrawFee.toDouble()) {
                ToastUtil.show(this, getString(R.string.coin_out_fee_tips))
                return@onClick
            }
            if (value < minWithdraw.toDouble()) {
                ToastUtil.show(
                    this,
                    String.format(getString(R.string.withdraw_min_limit), NumberUtil.formatNumber(minWithdraw))
                )
                return@onClick
            }
            // Amounts above the limit must go to a whitelisted address
            if (!withdrawLimit.isNullOrEmpty() &&
                withdrawLimit?.toDouble() != 0.0 &&
                value > withdrawLimit?.toDouble() ?: 0.0
            ) {
                // Without a loaded list, a load is requested and this click ends without reaching
                // the confirmation step.
                if (addressBooks == null) {
                    viewModel.loadAddressList(true)
                } else {
                    checkWhitelistAddress()
                }
                return@onClick
            }
            showAddressValid()
        }

        vb.tvConfirm.onClick {
            submitWithdraw(vb.edtAmount.text.toString().trim())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshAssetInfo() {
        vb.limitText.text = asset?.name.takeIf { !it.isNullOrEmpty() }
            ?: asset?.let { AddressValidator.chainLabel(it.chain) }
            ?: getString(R.string.select_network)

        withdrawFee = asset?.withdrawFee.takeIf { !it.isNullOrEmpty() } ?: "2"
        minWithdraw = asset?.withdrawMin.takeIf { !it.isNullOrEmpty() } ?: "10"
        // Each value falls back to its default when the asset field is null or empty.
        withdrawLimit = asset?.withdrawWLimit.takeIf { !it.isNullOrEmpty() } ?: "0"

        vb.edtAmount.hint = "${getString(R.string.common_withdraw_address)}: ${NumberUtil.formatNumber(minWithdraw)}"
        vb.rateText.text = "${NumberUtil.formatNumber(withdrawFee)} ${getString(R.string.common_stable_currency)}"
        // Format arguments are minimum, window end, then window start, in that order.
        vb.noteText.text = String.format(getString(R.string.coin_out_tip), minWithdraw, windowEnd, windowStart)
        // Re-evaluated because the asset may have just changed from null.
        updateSubmitEnabled()
    }

    @SuppressLint("SetTextI18n")
    fun updateBalanceText() {
        // Balance is shown with 6 decimal places.
        val balanceText = NumberUtil.formatScaled(maxAmount, 6)
        vb.hintText.text = "${getString(R.string.common_available)} $balanceText USDT"
    }

    /**
     * Only checks that the fields are present. Format and range checks wait for the tvWithdraw
     * click.
     */
    private fun updateSubmitEnabled() {
        vb.tvWithdraw.isEnabled =
            asset != null &&
            vb.edtAddress.text.toString().isNotEmpty() &&
            vb.edtAmount.text.toString().isNotEmpty()
    }

    fun updateWhitelistVisibility() {
        // The comparison with true treats a missing user, missing props or a non-boolean value as
        // disabled.
        val enabled = UserDataCenter.getInstance().user?.props?.info?.get("white") == true
        vb.viewAddressBook.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the return from SecurityVerifyActivity.
        viewModel.loadAccount()
    }

    private fun showAddressSelector() {
        val dialog = SelectAddressFragment.newInstance(asset)
        dialog.setCallback(object : SelectAddressFragment.Callback {
            override fun onAddressSelected(address: String) {
                vb.edtAddress.setText(address)
                vb.edtAddress.setSelection(vb.edtAddress.text.length)
            }
        })
        // No dialog is shown on a finishing or destroyed activity, where the fragment manager can
        // no longer take transactions.
        if (!isFinishing && !isDestroyed) {
            dialog.show(supportFragmentManager, "SelectAddressFragment")
        }
    }

    /**
     * The positive button opens address management for the current asset, so the address can be
     * whitelisted there.
     */
    fun showWhitelistAddressDialog() {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setMessage(getString(R.string.common_not_whitelisted))
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm)) { dialog ->
                    dialog.dismiss()
                    AddressManageActivity.start(this, asset)
                }
                .create()
        )
    }

    override fun onMessage(event: EventMessage) {
        super.onMessage(event)
        when (event.code) {
            // REFRESH_ADDRESS reloads the address list with false, and REFRESH_WHITELIST re-reads
            // the user flag.
            EventCode.REFRESH_ADDRESS -> viewModel.loadAddressList(false)
            EventCode.REFRESH_WHITELIST -> updateWhitelistVisibility()
            else -> {}
        }
    }

    /**
     * The block receives the Asset picked in the fragment. As above, nothing is shown once the
     * activity is finishing.
     */
    private fun showWithdrawChainDialog(block: (Asset) -> Unit) {
        val fragment = WithdrawChainFragment().apply {
            setOnAssetSelected {
                block(it)
            }
        }
        if (!isFinishing && !isDestroyed) {
            fragment.show(supportFragmentManager, "WithdrawChainFragment")
        }
    }

    private fun submitWithdraw(amount: String) {
        val toAddress = vb.edtAddress.text.toString().trim()
        // The asset name is fixed to "USDT" and the chain name is sent in lower case. tranId is
        // the current time in milliseconds.
        val payload = JsonObject().apply {
            addProperty("userId", UserDataCenter.getInstance().user?.id)
            addProperty("asset", "USDT")
            addProperty("chain", asset!!.chain.lowercase())
            addProperty("amount", amount)
            addProperty("to", toAddress)
            addProperty("tranId", System.currentTimeMillis().toString())
        }
        val requestJson = Gson().toJson(payload)
        // The JSON string goes to SecurityVerifyActivity under the operation name "WITHDRAW".
        SecurityVerifyActivity.start(this, "WITHDRAW", requestJson)
    }

    /**
     * This undoes the back handler's switch by hiding thirdLayout and showing the confirmation
     * layout.
     */
    private fun showAddressValid() {
        vb.thirdLayout.visibility = View.GONE
        vb.secondLayout.visibility = View.VISIBLE
        vb.timeText.text = ""
    }

    fun checkWhitelistAddress() {
        // The trimmed address must equal a book entry exactly, with case counted. A null list
        // counts as no match.
        val match = addressBooks?.any { it.address == vb.edtAddress.text.toString().trim() } ?: false
        if (match) {
            showAddressValid()
        } else {
            showWhitelistAddressDialog()
        }
    }

    private fun requestCameraPermission() {
        // From API 33 the media-image permission is requested, and below that external storage
        // read. Either way the scanner starts only when all permissions are granted, and a denial
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.requestPermission(
                this,
                { isAllGranted, _, _ ->
                    if (isAllGranted) {
                        // The scanner uses camera 0, reads QR codes only, has no beep and can
                        // rotate.
                        val options = ScanOptions()
                            .setOrientationLocked(false)
                            .setCaptureActivity(QrScannerActivity::class.java)
                            .setCameraId(0)
                            .setBeepEnabled(false)
                            .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                        scanLauncher.launch(options)
                    }
                },
                *arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            )
        } else {
            PermissionUtil.requestPermission(
                this,
                { isAllGranted, _, _ ->
                    if (isAllGranted) {
                        val options = ScanOptions()
                            .setOrientationLocked(false)
                            .setCaptureActivity(QrScannerActivity::class.java)
                            .setCameraId(0)
                            .setBeepEnabled(false)
                            .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                        scanLauncher.launch(options)
                    }
                },
                *arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        }
    }

    override fun initView() {
        // From API 33 the typed getSerializableExtra is used. Older versions use the untyped call
        // with a cast.
        asset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("EXTRA_DATA", Asset::class.java)
        } else {
            intent?.getSerializableExtra("EXTRA_DATA") as Asset?
        }
        // Fields are filled only when an asset came with the intent. Otherwise they wait for a
        // chain selection.
        asset?.let {
            refreshAssetInfo()
        }
        intent?.getStringExtra("EXTRA_ADDRESS")?.let {
            vb.edtAddress.setText(it)
            vb.edtAddress.setSelection(vb.edtAddress.text.length)
        }
        // The decimal keyboard, the 6-digit decimal filter and the 10-character limit together
        // bound what the watcher has to parse.
        vb.edtAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtAmount.filters = arrayOf(DecimalInputFilter().setDecimalDigits(6), InputFilter.LengthFilter(10))
        // The app name fills both placeholders of the tip.
        vb.statusText.text = String.format(
            getString(R.string.coin_out_tip3),
            getString(com.netease.nimlib.R.string.app_name),
            getString(com.netease.nimlib.R.string.app_name)
        )
    }

    companion object {

        /**
         * Puts the asset under EXTRA_DATA and sets no EXTRA_ADDRESS, so the address field starts
         * empty.
         */
        fun start(context: Context, asset: Asset) {
            val intent = Intent(context, WithdrawActivity::class.java)
            intent.putExtra("EXTRA_DATA", asset)
            context.startActivity(intent)
        }
    }
}
