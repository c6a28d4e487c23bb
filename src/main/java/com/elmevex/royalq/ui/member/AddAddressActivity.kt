/*
 * Adds a new address book entry or edits an existing one. The screen reads an optional AddressBook
 * and Asset from the intent and works out which chain applies. It prefills the form, then checks
 * the typed or scanned address against that chain. On confirm it builds a JSON payload and passes
 * it to SecurityVerifyActivity under an action key. The addressBook and asset fields hold the
 * shared state: addressBook chooses between edit and add, and asset drives the chain label and
 * whether confirm is enabled. initData depends on the extras that initView reads.
 */
package com.elmevex.royalq.ui.member

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.journeyapps.barcodescanner.ScanContract
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityAddAddressBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.model.AddressBook
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.vm.AddAddressActivityViewModel
import com.elmevex.royalq.ui.scan.QrScannerActivity
import app.util.AddressValidator
import com.journeyapps.barcodescanner.ScanOptions
import util.ToastUtil
import ext.onClick

class AddAddressActivity :
    BaseActivity<AddAddressActivityViewModel, ActivityAddAddressBinding>() {

    companion object Launcher {

        /**
         * A null addressBook opens the screen in add mode. These extra keys must match the ones
         * initView reads back.
         */
        fun start(context: Context, addressBook: AddressBook?, asset: Asset? = null) {
            val intent = Intent(context, AddAddressActivity::class.java)
            intent.putExtra("EXTRA_DATA", addressBook)
            intent.putExtra("EXTRA_ASSET", asset)
            context.startActivity(intent)
        }
    }

    /**
     * When non-null this is edit mode: initData prefills the fields from it, and confirm sends an
     * edit payload keyed by its id.
     */
    private var addressBook: AddressBook? = null

    // 当前选中的链
    private var asset: Asset? = null

    override fun createViewModel(): AddAddressActivityViewModel {
        return AddAddressActivityViewModel()
    }

    override fun createViewBinding(): ActivityAddAddressBinding {
        return ActivityAddAddressBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // API 33 and above use the typed getSerializableExtra overload. Older versions use the
        // deprecated call with a nullable cast, so a missing extra leaves the field null rather
        // than throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+
            addressBook = intent?.getSerializableExtra("EXTRA_DATA", AddressBook::class.java)
            asset = intent?.getSerializableExtra("EXTRA_ASSET", Asset::class.java)
        } else {
            // Android 旧版
            @Suppress("DEPRECATION")
            addressBook = intent?.getSerializableExtra("EXTRA_DATA") as AddressBook?
            @Suppress("DEPRECATION")
            asset = intent?.getSerializableExtra("EXTRA_ASSET") as Asset?
        }
        if (asset != null) {
            updateChainLabel()
        }

        val book = addressBook
        // The whitelist row is shown if the entry being edited is whitelisted or the user's info
        // map has "white" set to true. Comparing with == true turns any null in the property chain
        // into false. The toggle's starting state takes the entry's own flag first and falls back
        // to the user flag. For example, a new address for a user whose flag is true shows the row
        // with the toggle selected.
        val whiteUser = UserDataCenter.getInstance().user?.props?.info?.get("white") == true
        if (book?.white == true || whiteUser) {
            vb.defaultRow.visibility = View.VISIBLE
        } else {
            vb.defaultRow.visibility = View.GONE
        }
        vb.ivWhitelist.isSelected = book?.white ?: whiteUser
        updateWhitelistVisibility()

        // The memo hint reads the limit from a format string, with 15 filled in.
        vb.phoneInput.hint = String.format(getString(R.string.input_length_limit), 15)
    }

    override fun initData() {
        // 如果是编辑地址，且还没确定链，尝试用 addressBook.chain 和 assets 匹配
        if (addressBook != null && asset == null) {
            // In edit mode with no asset passed in, the chain is resolved from the cached asset
            // list. If the cache is null or empty, the view model is asked to load it; otherwise
            // the match is made straight away.
            val assets = AppDataCenter.getInstance().assets
            if (assets.isNullOrEmpty()) {
                viewModel.loadAssetList()
            } else {
                selectMatchingAsset(assets)
            }
        }

        // 如果是编辑地址，预填充数据
        addressBook?.let {
            vb.edtAddress.setText(it.address)
            vb.phoneInput.setText(it.tag)
        }
    }

    override fun initEvents() {
        vb.edtAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
        // Tapping the toggle flips its selection and keeps the saveText visibility in step with
        // it.
        vb.ivWhitelist.onClick {
            vb.ivWhitelist.isSelected = !vb.ivWhitelist.isSelected
            updateWhitelistVisibility()
        }
        vb.ivScan.onClick { startScan() }
        vb.layoutChain.onClick {
            showSelectChainDialog { selectedAsset ->
                if (asset != selectedAsset) {
                    asset = selectedAsset
                    updateChainLabel()
                }
            }
        }

        vb.tvConfirm.onClick {
            // Confirm stops with a prompt until a chain has been chosen.
            val current = asset
            if (current == null) {
                ToastUtil.show(this, getString(R.string.select_network))
                return@onClick
            }

            val address = vb.edtAddress.text.toString().trim()
            val memo = vb.phoneInput.text.toString().trim()
            val isWhite = vb.ivWhitelist.isSelected

            // 有规则时用正则校验地址，否则用地址校验工具校验
            val rule = current.reRuler
            // If the asset has a non-empty reRuler, the whole trimmed address must match it as a
            // regex. The AddressValidator check below runs only when there is no rule, so an
            // address that passes the regex is never checked a second time.
            if (!rule.isNullOrEmpty()) {
                if (!rule.toRegex().matches(address)) {
                    ToastUtil.show(this, getString(R.string.plz_right_address))
                    return@onClick
                }
            }
            if (rule.isNullOrEmpty() && !AddressValidator.isValidAddress(address, current.chain)) {
                ToastUtil.show(this, getString(R.string.plz_right_address))
                return@onClick
            }

            val book = addressBook
            // The edit payload has the shape {"ids":[id],"update":{address,tag,white}}. The add
            // payload below is flat, with the asset fixed to "USDT" and the chain taken from the
            // selected asset.
            if (book != null) {
                val ids = JsonArray()
                ids.add(book.id)
                val update = JsonObject()
                update.addProperty("address", address)
                update.addProperty("tag", memo)
                update.addProperty("white", isWhite)

                val root = JsonObject()
                root.add("ids", ids)
                root.add("update", update)

                val gson = Gson()
                val edit = gson.toJson(root)
                // The verification screen receives the action key together with the serialized
                // JSON string.
                SecurityVerifyActivity.start(this, "EDIT_ADDRESS", edit)
            } else {
                val update = JsonObject()
                update.addProperty("asset", "USDT")
                update.addProperty("chain", current.chain)
                update.addProperty("address", address)
                update.addProperty("tag", memo)
                update.addProperty("white", isWhite)

                val gson = Gson()
                val add = gson.toJson(update)
                SecurityVerifyActivity.start(this, "ADD_ADDRESS", add)
            }
        }
    }

    // 根据 asset 显示链名称
    private fun updateChainLabel() {
        // The label uses the asset's name if it has one, then AddressValidator's label for its
        // chain, then the select-network prompt. The confirm state is recomputed because asset may
        // have just changed.
        val name = asset?.name
        vb.labelOne.text = if (!name.isNullOrEmpty()) {
            name
        } else {
            val current = asset
            if (current != null) {
                AddressValidator.chainLabel(current.chain)
            } else {
                getString(R.string.select_network)
            }
        }
        updateConfirmButton()
    }

    @SuppressLint("NotifyDataSetChanged")
    // 根据 addressBook.chain 在 assets 中找到对应的链
    fun selectMatchingAsset(assets: List<Asset>) {
        // This returns early in add mode. The chain is compared ignoring case, so a stored chain
        // that differs from an asset's chain only in letter case still matches. If nothing
        // matches, the current asset is kept, which is null when called from initData.
        val address = addressBook ?: return
        val chain = address.chain
        asset = assets.firstOrNull { chainItem ->
            chainItem.chain.equals(chain, ignoreCase = true)
        } ?: asset

        updateChainLabel()
    }

    private fun startScan() {
        // Both branches build the same scan options and start scanning only when the permission
        // callback reports true. They differ only in the storage permission requested:
        // READ_MEDIA_IMAGES on API 33 and above, READ_EXTERNAL_STORAGE before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.requestPermission(this, { permission, _, _ ->
                if (permission) {
                    val options = ScanOptions()
                        .setBeepEnabled(false)
                        .setCaptureActivity(QrScannerActivity::class.java)
                        .setCameraId(0)
                        .setOrientationLocked(false)
                        .setDesiredBarcodeFormats("QR_CODE")
                    scanLauncher.launch(options)
                }
            }, *arrayOf(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES"))
        } else {
            PermissionUtil.requestPermission(this, { permission, _, _ ->
                if (permission) {
                    val options = ScanOptions()
                        .setBeepEnabled(false)
                        .setCaptureActivity(QrScannerActivity::class.java)
                        .setCameraId(0)
                        .setOrientationLocked(false)
                        .setDesiredBarcodeFormats("QR_CODE")
                    scanLauncher.launch(options)
                }
            }, *arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * Registering in a property initializer happens while the activity is being constructed, which
     * the Activity Result API requires to happen before the activity starts. A cancelled or empty
     * scan leaves the field unchanged. A successful scan goes through the text watcher, which
     * refreshes the confirm button, and the cursor is then moved to the end.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        if (!result.contents.isNullOrEmpty()) {
            // 扫码结果填入地址输入框
            vb.edtAddress.setText(result.contents)
            vb.edtAddress.setSelection(vb.edtAddress.text.length)
        }
    }

    private fun updateWhitelistVisibility() {
        // INVISIBLE keeps the view's layout space, so the rows below do not shift when the toggle
        // changes.
        vb.saveText.visibility = if (vb.ivWhitelist.isSelected) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    private fun updateConfirmButton() {
        // The check uses the untrimmed text, so input made only of spaces enables the button; the
        // validation on confirm then rejects it.
        vb.tvConfirm.isEnabled =
            asset != null && vb.edtAddress.text.toString().isNotEmpty()
    }

    private fun showSelectChainDialog(onChainSelected: (Asset) -> Unit) {
        val dialog = SelectChainFragment()
        dialog.setAssetCallback { asset ->
            onChainSelected(asset)
        }
        // The dialog is shown only while the activity is neither finishing nor destroyed, so no
        // fragment transaction is started on an activity that is going away.
        if (!isFinishing && !isDestroyed) dialog.show(supportFragmentManager, "SelectChainFragment")
    }
}
