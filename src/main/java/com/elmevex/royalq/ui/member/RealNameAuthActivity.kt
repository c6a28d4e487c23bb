/*
 * Runs an identity-verification screen where the user enters a name and ID number and attaches
 * front and back document photos, or sees the status of an earlier certification. Each photo
 * follows a fixed chain: a tap asks for image-read permission, the system photo picker returns a
 * Uri, the cropper writes a file into the cache image folder, and Luban compresses it before the
 * path is stored and shown. Front and back have separate launchers and handlers of the same shape
 * and share the crop and compress helpers. initData asks the view model for certifications, and
 * updateCertificationView, given that list, decides which layout shows and what submitting
 * requires.
 */
package com.elmevex.royalq.ui.member

import android.Manifest
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.util.SensitiveMasker
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityRealNameAuthBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.member.model.Certification
import com.elmevex.royalq.ui.member.vm.RealNameAuthActivityViewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import util.ToastUtil
import ext.onClick
import java.io.File

class RealNameAuthActivity : BaseActivity<RealNameAuthActivityViewModel,ActivityRealNameAuthBinding>() {
    /**
     * First record handed to updateCertificationView; when non-null, submit checks its stored
     * pictures instead of freshly picked ones and passes the record on to the view model.
     */
    private var certification: Certification? = null
    /**
     * Absolute paths of the processed front and back photos, set only inside the compression
     * callback; null until a photo has been picked and processed.
     */
    private var frontImagePath: String? = null
    private var backImagePath: String? = null

    /**
     * Launchers are created as field initializers so they are registered before the activity
     * starts, as the Activity Result API requires; a chosen image goes to onFrontPicked, which
     * starts the front crop.
     */
    private val frontPickLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
    ) { uri -> onFrontPicked(uri) }

    private val frontImage =
        registerForActivityResult(CropImageContract()) { result ->
        onFrontCropped(result)
    }

    override fun initView() {
    }

    /**
     * A cancelled crop changes nothing, and a result whose file path comes back null returns
     * quietly, so any front photo chosen earlier stays in place.
     */
    private fun onFrontCropped(result: CropImageView.CropResult) {
        if (result !is CropImage.CancelledResult) {
            val filePath = result.getUriFilePath(this, true) ?: return
            compressImage(filePath) { path ->
                frontImagePath = path
                Glide.with(this).load(path).into(vb.ivFront)
            }
        }
    }

    private fun onFrontPicked(uri: Uri?) {
        // A null Uri means the picker was closed without a choice, so no crop is started.
        if (uri == null) return
        frontImage.launch(buildCropRequest(uri))
    }

    /**
     * Back-side counterpart of the front launchers; its results end in backImagePath and ivBack.
     */
    private val backPickLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
    ) { uri -> onBackPicked(uri) }

    private val backImage = registerForActivityResult(CropImageContract()) { result ->
        onBackCropped(result)
    }

    private fun onBackCropped(result: CropImageView.CropResult) {
        if (result !is CropImage.CancelledResult) {
            val filePath = result.getUriFilePath(this, true) ?: return
            compressImage(filePath) { path ->
                backImagePath = path
                Glide.with(this).load(path).into(vb.ivBack)
            }
        }
    }

    private fun onBackPicked(uri: Uri?) {
        if (uri == null) return
        backImage.launch(buildCropRequest(uri))
    }

    override fun initData() {
        viewModel.loadCertifications()
    }

    override fun initEvents() {
        // The picker opens only from inside the permission callback, so a denied permission leaves
        // the tap with no visible effect.
        vb.ivFront.onClick {
            requestImagePermission {
                frontPickLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly,
                    ),
                )
            }
        }
        vb.ivBack.onClick {
            requestImagePermission {
                backPickLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly,
                    ),
                )
            }
        }
        // Checks run in order name, ID number, photos; the first failure shows one toast and
        // stops, so nothing is submitted until all pass.
        vb.tvConfirm.onClick {
            val certName = vb.etCertName.text.toString().trim()
            val certNo = vb.etCertNo.text.toString().trim()
            if (certName.isEmpty()) {
                ToastUtil.show(this,getString(R.string.plz_name))
                return@onClick
            }
            if (certNo.isEmpty()) {
                ToastUtil.show(this,getString(R.string.plz_id_number))
                return@onClick
            }
            // With no earlier record both newly processed photos are required.
            if (certification == null) {
                if (frontImagePath.isNullOrEmpty() || backImagePath.isNullOrEmpty()) {  // 请先上传证件正反面
                    ToastUtil.show(this,getString(R.string.plz_upload_auth_photo))
                    return@onClick
                }
            } else {
                // With an earlier record only its comma-separated picture list is checked: "a,b"
                // gives two entries and passes, "a" gives one and fails; newly picked paths may
                // still be null when passed on.
                val pictures =
                    certification!!.pictures.split(",")
                if (pictures.size < 2) { // 请先上传证件正反面
                    ToastUtil.show(this,getString(R.string.plz_upload_auth_photo))
                    return@onClick
                }
            }
            viewModel.submitCertification(
                certName,
                certNo,
                frontImagePath,
                backImagePath,
                certification,
            )
        }
    }

    override fun createViewBinding(): ActivityRealNameAuthBinding {
        return ActivityRealNameAuthBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): RealNameAuthActivityViewModel {
        return RealNameAuthActivityViewModel()
    }

    /**
     * Only a non-empty list replaces the stored record, so null or empty keeps the previous one.
     * The status is upper-cased before matching, so "pass" and "PASS" act the same; a null record
     * or unknown status takes the else branch.
     */
    fun updateCertificationView(list: List<Certification>?) {
        if (!list.isNullOrEmpty()) {
            certification = list[0]
        }
        when (certification?.status?.uppercase()) {
            "PASS" -> {
                // Besides showing the verified view, PASS marks the cached user as verified and
                // saves that user.
                UserDataCenter.getInstance().user?.certification_verified = 1
                UserDataCenter.getInstance().saveUser()
                vb.layoutEdit.visibility = android.view.View.GONE
                vb.layoutInfo.visibility = android.view.View.VISIBLE
                vb.tvName.text = certification!!.name
                vb.tvNo.text =
                    SensitiveMasker.maskIdCard(certification!!.id_number)
                vb.tvTitle.text = getString(R.string.uvu)
                vb.tvTitle2.text = getString(R.string.certified)
                vb.statusIcon.setImageResource(R.drawable.vector_pass)
            }

            "APPLY" -> {
                // APPLY shows the same read-only layout as PASS but with pending texts and icon,
                // and touches no user data.
                vb.layoutEdit.visibility = android.view.View.GONE
                vb.layoutInfo.visibility = android.view.View.VISIBLE
                vb.tvName.text = certification!!.name
                vb.tvNo.text =
                    SensitiveMasker.maskIdCard(certification!!.id_number)
                vb.tvTitle.text = getString(R.string.certification_verifying)
                vb.tvTitle2.text = getString(R.string.certification_verifying_tip)
                vb.statusIcon.setImageResource(R.drawable.vector_verifying)
            }

            "NOPASS" -> {
                // NOPASS reopens the editable form filled with the rejected name and number, so
                // the user can correct and resubmit.
                vb.layoutEdit.visibility = android.view.View.VISIBLE
                vb.layoutInfo.visibility = android.view.View.GONE
                vb.etCertName.setText(certification!!.name)
                vb.etCertNo.setText(certification!!.id_number)
                vb.statusIcon.setImageResource(R.drawable.vector_refused)
                val images =
                    certification!!.pictures.split(",")
                // Splitting a string always yields at least one element, so the first image load
                // runs even when pictures is empty; the second runs only when a comma gives a
                // second entry.
                if (images.isNotEmpty()) {
                    Glide.with(this)
                        .load("https://api.app.example/sso/image/${images[0]}")
                        .into(vb.ivFront)
                }
                if (images.size > 1) {
                    Glide.with(this)
                        .load("https://api.app.example/sso/image/${images[1]}")
                        .into(vb.ivBack)
                }
                // The rejection remark from the record is appended to the fixed texts and shown in
                // a dialog with a confirm button.
                val warningText = "${getString(R.string.recommendation1)}<br>${getString(
                    R.string.certification_not_pass
                )}: ${certification!!.remark}"
                showRemindDialog(warningText, getString(com.netease.yunxin.kit.common.ui.R.string.confirm))
            }

            else -> {
                // No record or an unrecognised status shows the empty editable form.
                vb.layoutEdit.visibility = android.view.View.VISIBLE
                vb.layoutInfo.visibility = android.view.View.GONE
                vb.statusIcon.setImageResource(R.drawable.vector_verifying)
            }
        }
    }

    /**
     * A null button text becomes an empty label; the button gets no listener of its own.
     */
    private fun showRemindDialog(msg: String?, btnText: String?) {
        val dialog =
            AppRemindDialog.RemindBuilder(this).setMessage(msg)
                .setPositiveButton(btnText ?: "", null)
                .create()
        showDialog(dialog)
    }

    /**
     * Makes the image subfolder of cacheDir when it is missing and names the file after the
     * current millisecond, so two calls in the same millisecond return the same file.
     */
    private fun createCacheFile(): File {
        val imageDir = File(cacheDir, "image")
        if (!imageDir.exists() || imageDir.isFile) {
            imageDir.mkdir()
        }
        return File(imageDir, "" + System.currentTimeMillis() + ".jpg")
    }

    /**
     * The cropper is limited to the picked source image with guidelines, flipping and rotation
     * off, and its output goes to a new cache file instead of its default location.
     */
    private fun buildCropRequest(sourceUri: Uri): CropImageContractOptions {
        val outputUri = Uri.fromFile(createCacheFile())
        val cropOptions = CropImageOptions()
        cropOptions.imageSourceIncludeCamera = false
        cropOptions.imageSourceIncludeGallery = true
        cropOptions.guidelines = CropImageView.Guidelines.OFF
        cropOptions.allowFlipping = false
        cropOptions.allowRotation = false
        cropOptions.customOutputUri = outputUri
        return CropImageContractOptions(
            sourceUri,
            cropOptions,
        )
    }

    /**
     * Luban leaves images under its 100 size threshold uncompressed and skips GIF paths through
     * the filter. Loading is shown on start and dismissed on both outcomes; on error, or when no
     * file comes back, the callback gets the cropped path, so a photo is still stored when
     * compression fails.
     */
    private fun compressImage(path: String, callback: (String) -> Unit) {
        Luban.with(this)
            .load(path)
            .ignoreBy(100)
            .setTargetDir(cacheDir.absolutePath)
            // Only compress non-empty, non-GIF paths
            .filter { !it.isNullOrEmpty() && !it.lowercase().endsWith(".gif") }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(file: File?) {
                    dismissLoading()
                    callback(file?.absolutePath ?: path)
                }

                override fun onError(e: Throwable?) {
                    dismissLoading()
                    callback(path)
                }
            }).launch()
    }

    /**
     * Runs the pending action only when every requested permission is granted; partial or full
     * denial silently does nothing.
     */
    private fun onReadStoragePermissionResult(
        addBlock: () -> Unit,
        allGranted: Boolean,
        grantedList: MutableList<String>,
        deniedList: MutableList<String>,
    ) {
        if (allGranted) {
            addBlock()
        }
    }

    private fun onReadImagesPermissionResult(
        addBlock: () -> Unit,
        allGranted: Boolean,
        grantedList: MutableList<String>,
        deniedList: MutableList<String>,
    ) {
        if (allGranted) {
            addBlock()
        }
    }

    /**
     * Chooses the permission by SDK level and routes the result to the matching handler, which
     * decides whether addBlock, the picker launch, runs.
     */
    private fun requestImagePermission(addBlock: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上只需要读取媒体图片权限；
            com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil.requestPermission(
                this,
                { allGranted, grantedList, deniedList ->
                    onReadImagesPermissionResult(addBlock, allGranted, grantedList, deniedList)
                },
                Manifest.permission.READ_MEDIA_IMAGES,
            )
        } else {
            // Android 12 及以下需要读取外部存储权限；
            com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil.requestPermission(
                this,
                { allGranted, grantedList, deniedList ->
                    onReadStoragePermissionResult(addBlock, allGranted, grantedList, deniedList)
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }
    }
}
