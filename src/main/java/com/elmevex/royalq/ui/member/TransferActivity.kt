/*
 * A screen for sending USDT to another member's account or to an on-chain address. The chosen
 * Asset, read from the launching Intent or picked in WithdrawChainFragment, sets the fee, the
 * minimum and the limit fields, which the amount checks on the withdraw button then read. A
 * recipient that fails the address rule is passed to viewModel.searchUser. A recipient that
 * passes, or one confirmed through checkAccount, is packed into a JSON payload and handed to
 * SecurityVerifyActivity under "WITHDRAW". When the amount is over withdrawLimit, the recipient
 * must first be found in addressBooks, which is loaded on demand through the view model.
 */
package com.elmevex.royalq.ui.member

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.event.EventMessage
import app.util.AddressValidator
import app.util.DecimalInputFilter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityTransferBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.member.model.AddressBook
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.vm.TransferActivityViewModel
import com.elmevex.royalq.ui.scan.QrScannerActivity
import com.elmevex.royalq.utils.NumberUtil
import util.ToastUtil
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern

class TransferActivity : BaseActivity<TransferActivityViewModel, ActivityTransferBinding>() {

    var asset: Asset? = null // 资产
    /**
     * This is the cap for the amount field and the balance shown by refreshAmountHint; while it
     * stays "0", any positive amount typed in is reset to "0".
     */
    var maxAmount: String = "0"
    var minAmount: String = "10"
    var innerFee: String = "2"
    /**
     * A null or "0" value turns the limit check off in the withdraw button's handler.
     */
    var withdrawLimit: String? = null
    /**
     * It stays null until it is set from outside this class, and validateAndSubmit treats null as
     * having no matching address.
     */
    var addressBooks: ArrayList<AddressBook>? = null


    companion object {
        /**
         * The Asset travels as a Serializable extra under "EXTRA_DATA", the key that initView
         * reads back.
         */
        fun start(context: Context, asset: Asset) {
            val intent = Intent(context, TransferActivity::class.java)
            intent.putExtra("EXTRA_DATA", asset)
            context.startActivity(intent)
        }
    }

    /**
     * A false result only shows a toast. A true result asks for confirmation and then builds the
     * same payload as submitWithdraw, but it sends the raw trimmed amount text rather than a
     * re-formatted Double.
     */
    fun checkAccount(hasAccount: Boolean) {
        if (hasAccount) {
            val to = vb.edtAccount.text.toString().trim()
            showConfirmDialog(to) {
                it.dismiss()
                val amount = vb.edtAmount.text.toString().trim()
                val volMap = JsonObject()
                val user = UserDataCenter.getInstance().user
                volMap.addProperty("userId", user?.id)
                volMap.addProperty("asset", "USDT")
                volMap.addProperty("chain", asset!!.chain.lowercase())
                volMap.addProperty("amount", amount)
                volMap.addProperty("to", to)
                volMap.addProperty("tranId", System.currentTimeMillis().toString())
                val param = Gson().toJson(volMap)
                SecurityVerifyActivity.start(this, "WITHDRAW", param)
            }
        } else {
            ToastUtil.show(mContext, mContext.getString(R.string.account_not_exit))
        }
    }

    fun validateAndSubmit() {
        val amount = vb.edtAccount.text.toString().trim()
        val address = vb.edtAmount.text.toString().trim()

        // With addressBooks null, any returns null and the comparison with true is false, so the
        // whitelist notice is shown.
        val hasAddress = addressBooks?.any { it.address == amount } == true

        if (hasAddress) {
            submitWithdraw(address)
        } else {
            showWhitelistAddressDialog()
        }
    }

    override fun initView() {
        // On API 33 and later the typed getSerializableExtra overload is used, and older releases
        // use the untyped call with a cast; when the Asset is missing, the labels and fee fields
        // keep their defaults.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("EXTRA_DATA", Asset::class.java)
        } else {
            intent?.getSerializableExtra("EXTRA_DATA") as Asset?
        }
        this.asset = item
        item?.let {
            refreshAssetInfo()
        }

        // The filters allow at most 6 decimal places and 10 characters in total, counting the dot.
        vb.edtAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtAmount.filters = arrayOf<InputFilter>(
            DecimalInputFilter().setDecimalDigits(6),
            InputFilter.LengthFilter(10)
        )
    }

    override fun createViewBinding(): ActivityTransferBinding {
        return ActivityTransferBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): TransferActivityViewModel {
        return TransferActivityViewModel()
    }

    override fun initData() {
        refreshWhitelistVisibility()
    }

    override fun onResume() {
        super.onResume()
        // The account is reloaded on every resume, including the return from
        // SecurityVerifyActivity.
        viewModel.loadAccount()
    }

    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        if (msg.code == EventCode.REFRESH_ADDRESS) {
            viewModel.loadAddressList(false)
        } else if (msg.code == EventCode.REFRESH_WHITELIST) {
            refreshWhitelistVisibility()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initEvents() {
        vb.edtAccount.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only emptiness is checked here, so the button can be enabled while the recipient is
            // still invalid; the click handler does the real checks.
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitButton()
            }
        })

        vb.edtAmount.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                refreshSubmitButton()
                if (s != null && s.isEmpty() == false && s.toString().startsWith(".") == false) {
                    if (s.toString().toDouble() > maxAmount.toDouble()) {
                        // Example: maxAmount "12.3456789" and input "20" give "12.345678". The new
                        // text is at or below the cap, so the watcher that setText fires again
                        // does not reset it a second time.
                        vb.edtAmount.setText(BigDecimal(maxAmount).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
                        vb.edtAmount.setSelection(vb.edtAmount.length())
                    }
                }
            }
        })

        vb.ivScan.onClick {
            requestScanPermission()
        }
        vb.ivAddressBook.onClick {
            showAddressBook()
        }
        vb.viewAddressBook.onClick {
            showAddressBook()
        }

        vb.layoutChain.onClick {
            // Asset equality decides whether the labels and limits need refreshing; picking the
            // same asset again changes nothing.
            showWithdrawChainDialog { selectedAsset ->
                if (this.asset != selectedAsset) {
                    this.asset = selectedAsset
                    refreshAssetInfo()
                }
            }
        }

        // The checks run in order: asset chosen, recipient not self, address format, fee, minimum,
        // then the limit. The first check that fails shows a toast and stops.
        vb.tvWithdraw.onClick {
            val asset = this.asset
            if (asset == null) {
                ToastUtil.show(this, getString(R.string.select_network))
                return@onClick
            }
            val to = vb.edtAccount.text.toString().trim()
            val userId = UserDataCenter.getInstance().user?.username
            // The recipient is compared with the user's username, not with the id that goes into
            // the payload.
            if (to == userId) {
                ToastUtil.show(this, getString(R.string.transfer_self_error))
                return@onClick
            }
            // A recipient that looks like an email address skips the address checks. Any other
            // recipient must match the asset's reRuler regex when one is set, or else
            // AddressValidator for the chain.
            val matches = Pattern.matches("^[a-zA-Z0-9]+([._\\-]*[a-zA-Z0-9])*@([a-zA-Z0-9]([-a-zA-Z0-9]*[a-zA-Z0-9])?\\.){1,63}[a-zA-Z0-9]+$", to)
            if (matches == false) {
                if (asset.reRuler.isNullOrEmpty() == false) {
                    if (Regex(asset.reRuler!!).matches(to) == false) {
                        ToastUtil.show(this, getString(R.string.plz_right_address))
                        return@onClick
                    }
                }
                if (asset.reRuler.isNullOrEmpty()) {
                    if (AddressValidator.isValidAddress(to, asset.chain) == false) {
                        ToastUtil.show(this, getString(R.string.plz_right_address))
                        return@onClick
                    }
                }
            }

            // Empty text or "." counts as 0.0, which always fails the fee check below, since
            // innerFee falls back to "0" and 0.0 <= 0.0.
            var amount = 0.0
            val amountStr = vb.edtAmount.text.toString().trim()
            if (vb.edtAmount.text.toString().isNullOrEmpty() || amountStr == ".") {
                amount = 0.0
            } else {
                amount = amountStr.toDouble()
            }

            // 手续费判断
            if (amount <= innerFee.toDouble()) {
                ToastUtil.show(this, getString(R.string.coin_out_fee_tips))
                return@onClick
            }

            // 最小值判断
            if (amount < minAmount.toDouble()) {
                val message = String.format(getString(R.string.withdraw_min_limit), NumberUtil.formatNumber(minAmount))
                ToastUtil.show(this, message)
                return@onClick
            }

            // 提现限额判断
            if (withdrawLimit.isNullOrEmpty() == false && withdrawLimit?.toDouble() != 0.0 && amount > withdrawLimit?.toDouble()!!) {
                // Over the limit, the address book must contain the recipient. When the book is
                // not loaded yet, loadAddressList(true) fetches it and the submit continues
                // elsewhere; when it is loaded, validateAndSubmit checks it now.
                if (addressBooks == null) {
                    viewModel.loadAddressList(true)
                } else {
                    validateAndSubmit()
                }
                return@onClick
            }

            // The parsed Double is sent as plain decimal text, so "10" goes out as "10.0".
            submitWithdraw(BigDecimal.valueOf(amount).toPlainString())
        }
    }

    /**
     * The label falls back from asset.name to the chain label, and then to the "select network"
     * text when there is no asset. Blank fee fields fall back to fixed defaults, and withdrawFee
     * is used only in the tip text, not in any check.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshAssetInfo() {
        // 更新币种标签
        val chainName = if (asset?.name.isNullOrEmpty() == false) {
            asset?.name
        } else {
            asset?.let {
                AddressValidator.chainLabel(it.chain)
            } ?: getString(R.string.select_network)
        }
        vb.labelSecond.text = chainName

        // 更新手续费信息
        val withdrawFee = asset?.withdrawFee?.takeIf { it.isNotEmpty() } ?: "2"
        // Defaults used here: innerFee "0", minAmount "10" and withdrawLimit "0", so a blank limit
        // turns the limit check off.
        this.innerFee = asset?.withdrawInnerFee?.takeIf { it.isNotEmpty() } ?: "0"
        this.minAmount = asset?.withdrawMin?.takeIf { it.isNotEmpty() } ?: "10"
        this.withdrawLimit = asset?.withdrawWLimit?.takeIf { it.isNotEmpty() } ?: "0"

        // 更新输入框提示
        vb.edtAmount.hint = "${getString(R.string.withdraw_limitmin)}: ${NumberUtil.formatNumber(minAmount)}"

        // 更新手续费显示
        vb.labelThird.text = "${NumberUtil.formatNumber(this.innerFee)} ${getString(R.string.withdraw_feeinhtw_on)}"
        // The tip is formatted with the raw withdrawFee string, while labelThird runs innerFee
        // through NumberUtil.formatNumber.
        vb.labelFourth.text = String.format(getString(R.string.transfer_tips), withdrawFee)

        refreshSubmitButton()
    }

    @SuppressLint("SetTextI18n")
    fun refreshAmountHint() {
        vb.labelFirst.text = "${getString(R.string.account_avaliable)} ${NumberUtil.formatScaled(maxAmount, 6)} USDT"
    }

    private fun refreshSubmitButton() {
        // The button is enabled only when an asset is chosen and both fields are non-empty,
        // whatever they contain.
        vb.tvWithdraw.isEnabled = asset != null &&
                vb.edtAccount.text.toString().length > 0 &&
                vb.edtAmount.text.toString().length > 0
    }

    private fun refreshWhitelistVisibility() {
        val user = UserDataCenter.getInstance().user
        // The comparison is with Boolean true, so a stored string "true" leaves the entry point
        // hidden.
        val white = user?.props?.info?.get("white") == true
        vb.viewAddressBook.visibility = if (white) View.VISIBLE else View.GONE
    }

    private fun showAddressBook() {
        val fragment = SelectAddressFragment.newInstance(asset)
        fragment.setCallback(object : SelectAddressFragment.Callback {
            override fun onAddressSelected(address: String) {
                vb.edtAccount.setText(address)
                vb.edtAccount.setSelection(vb.edtAccount.text.length)
            }
        })
        // The sheet is not shown once the activity is finishing or destroyed, because showing a
        // fragment then would fail.
        if (!isFinishing && !isDestroyed) {
            fragment.show(supportFragmentManager, "SelectAddressFragment")
        }
    }

    // 二维码扫描
    private val scanLauncher: ActivityResultLauncher<ScanOptions?> =
        registerForActivityResult<ScanOptions?, ScanIntentResult?>(
            ScanContract(),
            { result: ScanIntentResult? ->
                // 处理扫码结果
                if (result?.contents.isNullOrEmpty()) {
                    // A cancelled or empty scan leaves the recipient field as it was.
                    return@registerForActivityResult
                }
                vb.edtAccount.setText(result?.contents)
                vb.edtAccount.setSelection(vb.edtAccount.text.length)
            })

    /**
     * The camera is asked for together with READ_MEDIA_IMAGES on API 33 and later, or with
     * READ_EXTERNAL_STORAGE on older releases. scanLauncher is opened with QR-only options only
     * when all of them are granted, and it is registered as a property initializer so that it
     * exists before the activity starts.
     */
    private fun requestScanPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.requestPermission(this, { isAllGranted, permissions, grantResults ->
                if (isAllGranted) {
                    val options = ScanOptions().setBeepEnabled(false).setCaptureActivity(QrScannerActivity::class.java).setCameraId(0).setOrientationLocked(false).setDesiredBarcodeFormats("QR_CODE")
                    scanLauncher.launch(options)
                }
            }, *arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES))
        } else {
            PermissionUtil.requestPermission(this, { isAllGranted, permissions, grantResults ->
                if (isAllGranted) {
                    val options = ScanOptions().setBeepEnabled(false).setCaptureActivity(QrScannerActivity::class.java).setCameraId(0).setOrientationLocked(false).setDesiredBarcodeFormats("QR_CODE")
                    scanLauncher.launch(options)
                }
            }, *arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * The positive button hands the dialog to onConfirm, which must dismiss it itself, as
     * checkAccount does.
     */
    private fun showConfirmDialog(to: String, onConfirm: (Dialog) -> Unit) {
        AppConfirmDialog.ConfirmBuilder(this)
            .setMessage(
                String.format(getString(R.string.transfer_confirm), to)
            )
            .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
            .setPositiveButton(
                getString(com.netease.yunxin.kit.common.ui.R.string.confirm),
                onConfirm
            )
            .create()
            .let { showDialog(it) }
    }

    /**
     * Both buttons only close the notice, so nothing is submitted when the recipient is not in
     * addressBooks.
     */
    private fun showWhitelistAddressDialog() {
        AppConfirmDialog.ConfirmBuilder(this)
            .setMessage(getString(R.string.home_transfer_1_tips))
            .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
            .setPositiveButton(
                getString(com.netease.yunxin.kit.common.ui.R.string.confirm)
            ) {
                it.dismiss()
            }
            .create()
            .let { showDialog(it) }
    }

    private fun showWithdrawChainDialog(block: (Asset) -> Unit) {
        val fragment = WithdrawChainFragment()
        fragment.setOnAssetSelected { asset ->
            block(asset)
        }
        if (!isFinishing && !isDestroyed) {
            fragment.show(supportFragmentManager, "WithdrawChainFragment")
        }
    }

    /**
     * Despite its name, the parameter becomes the payload's "amount", and the recipient is read
     * from edtAccount again. A recipient that fails the address rule goes to viewModel.searchUser
     * instead of being submitted.
     */
    private fun submitWithdraw(to: String) {
        val recipient = vb.edtAccount.text.toString().trim()
        if (asset!!.reRuler.isNullOrEmpty() == false) {
            if (Regex(asset!!.reRuler!!).matches(recipient) == false) {
                viewModel.searchUser(recipient)
                return
            }
        }
        if (asset!!.reRuler.isNullOrEmpty()) {
            if (AddressValidator.isValidAddress(recipient, asset!!.chain) == false) {
                viewModel.searchUser(recipient)
                return
            }
        }
        // The "asset" field is always "USDT" whatever the chain. The tranId is the current time in
        // milliseconds, so two submits in the same millisecond share an id.
        val volMap = JsonObject()
        val user = UserDataCenter.getInstance().user
        volMap.addProperty("userId", user?.id)
        volMap.addProperty("asset", "USDT")
        volMap.addProperty("chain", asset!!.chain.lowercase())
        volMap.addProperty("amount", to)
        volMap.addProperty("to", recipient)
        volMap.addProperty("tranId", System.currentTimeMillis().toString())
        val param = Gson().toJson(volMap)
        SecurityVerifyActivity.start(this, "WITHDRAW", param)
    }

}
