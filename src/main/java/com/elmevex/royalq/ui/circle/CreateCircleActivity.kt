/*
 * Lets a user create a circle by choosing an avatar from the media library, cropping it to an oval
 * with a fixed aspect ratio, compressing it into the cache directory, and keeping its path in
 * imagePath. Picking starts only after the read permission for the running Android version is
 * granted. The picker result then feeds the crop launcher, and the crop result feeds compression.
 * Confirm is enabled only while name and profile are non-empty and the agreement toggle is
 * selected. On tap it sends trimmed text, a paid/free type and the image path to the view model.
 * initData asks the view model for qualification, and the option dialog finishes the activity
 * through its callback.
 */
package com.elmevex.royalq.ui.circle

import android.Manifest
import android.net.Uri
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityCreateCircleBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.dialog.CircleOptionDialog
import com.elmevex.royalq.ui.circle.vm.CreateCircleActivityViewModel
import ext.onClick
import util.ToastUtil
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import app.util.DensityUtil
import app.util.HtmlTextHelper
import app.util.ImageLoader

class CreateCircleActivity : BaseActivity<CreateCircleActivityViewModel, ActivityCreateCircleBinding>() {
    /**
     * Set only after a crop and its compression complete; while it is null, tapping confirm shows
     * a toast instead of creating the group.
     */
    private var imagePath: String? = null
    /**
     * Launchers are registered as property initializers so they exist before the activity starts,
     * as the Activity Result API requires.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) {
        onCropResult(it)
    }

    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) {
        onImagePicked(it)
    }

    override fun initView() {
        // LinkMovementMethod makes the anchors in the agreement text tappable; the protocol string
        // is a format template whose placeholder receives the agreement page address.
        vb.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        val htmlText = String.format(
            getString(R.string.circle_protocol),
            "https://news.example/#/articles/494"
        )
        HtmlTextHelper.setHtmlWithLinks(vb.tvAgreement, htmlText)
    }

    override fun initEvents() {
        vb.edtName.addTextChangedListener {
            updateConfirmEnabled()
        }
        vb.edtProfile.addTextChangedListener {
            updateConfirmEnabled()
        }
        vb.ivAgreement.onClick {
            // Flips the agreement state, which is one of the three conditions checked by
            // updateConfirmEnabled.
            vb.ivAgreement.isSelected = !vb.ivAgreement.isSelected
            updateConfirmEnabled()
        }
        vb.ivHeadDefault.onClick {
            requestImagePermission {
                pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
        vb.ivHead.onClick {
            requestImagePermission {
                pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
        vb.tvConfirm.onClick {
            val path = imagePath
            // The avatar is checked here rather than in updateConfirmEnabled, so the button can be
            // enabled without an avatar and tapping it prompts for one.
            if (path.isNullOrEmpty()) {
                ToastUtil.show(this, getString(R.string.plz_circle_head))
                return@onClick
            }
            val name = vb.edtName.text.toString().trim()
            val des = vb.edtProfile.text.toString().trim()
            // The second radio button maps to "paid"; any other selection, including none, maps to
            // "free".
            val type = if (vb.radioSecond.isChecked) "paid" else "free"
            viewModel.createGroup(name, des, type, path)
        }
    }

    private fun onCropResult(result: CropImageView.CropResult) {
        // A cancelled crop leaves the previous avatar and imagePath unchanged.
        if (result is CropImage.CancelledResult) {
            return
        }
        // If the crop result yields no file path, the flow ends without feedback.
        val path = result.getUriFilePath(this) ?: return
        compressImage(path) {
            imagePath = it
            // Swaps the placeholder view for the real avatar, loaded with corners of 7dp converted
            // to pixels.
            vb.ivHead.visibility = View.VISIBLE
            vb.ivHeadDefault.visibility = View.GONE
            ImageLoader.loadPathImage(
                this,
                it,
                DensityUtil.dpToPx(7f),
                vb.ivHead
            )
        }
    }

    private fun onImagePicked(uri: Uri?) {
        if (uri != null) {
            startCrop(uri)
        }
    }

    // Falls back to the original path when compression fails or yields no file.
    private fun compressImage(path: String, block: (String) -> Unit) {
        // Files under 100 KB are left as they are (ignoreBy). Output goes to cacheDir, and the
        // filter keeps paths rejected by isAcceptedImage out of compression.
        Luban.with(this)
            .load(path)
            .ignoreBy(100)
            .setTargetDir(cacheDir.absolutePath)
            .filter { path1 -> isAcceptedImage(path1) }
            .setCompressListener(object: OnCompressListener {
                override fun onStart() {
                    // Both the success path and the error path dismiss this loading view before
                    // handing a path to block.
                    showLoading()
                }

                override fun onSuccess(file: File?) {
                    dismissLoading()
                    block.invoke(file?.absolutePath ?: path)
                }

                override fun onError(e: Throwable?) {
                    dismissLoading()
                    block.invoke(path)
                }
            })
            .launch()
    }

    // GIFs are left uncompressed.
    private fun isAcceptedImage(path: String?): Boolean {
        // The check is case-insensitive, so "photo.GIF" is excluded too; null or empty paths are
        // also excluded.
        return !path.isNullOrEmpty() && !path.lowercase().endsWith(".gif")
    }

    private fun createTempImageFile(): File {
        // This local shadows the activity's cacheDir. The result is cacheDir/image/<current
        // millis>.jpg, a new name for each crop.
        val cacheDir = File(cacheDir, "image")
        if (!cacheDir.exists() || cacheDir.isFile) {
            cacheDir.mkdir()
        }
        return File(cacheDir, "${System.currentTimeMillis()}.jpg")
    }

    private fun updateConfirmEnabled() {
        // The text is checked untrimmed here; trimming happens only when confirm builds the
        // request.
        vb.tvConfirm.isEnabled = vb.edtName.text.toString().isNotEmpty()
                && vb.edtProfile.text.toString().isNotEmpty()
                && vb.ivAgreement.isSelected
    }

    private fun requestImagePermission(onGranted: () -> Unit) {
        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES; earlier versions ask for
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.requestPermission(
                this,
                { all, granted, denied -> onMediaPermissionResult(onGranted, all, granted, denied) },
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            PermissionUtil.requestPermission(
                this,
                { all, granted, denied -> onStoragePermissionResult(onGranted, all, granted, denied) },
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    private fun onMediaPermissionResult(
        onGranted: () -> Unit,
        all: Boolean,
        granted: List<String>,
        denied: List<String>
    ) {
        // onGranted runs only when every requested permission was granted; otherwise nothing
        // happens and the picker stays closed.
        if (all) {
            onGranted()
        }
    }

    private fun onStoragePermissionResult(
        onGranted: () -> Unit,
        all: Boolean,
        granted: List<String>,
        denied: List<String>
    ) {
        if (all) {
            onGranted()
        }
    }

    private fun startCrop(uri: Uri) {
        // The crop is written to this new cache file, and onCropResult reads the path back from
        // the result.
        val outputUri = Uri.fromFile(createTempImageFile())
        val options = CropImageOptions()
        options.imageSourceIncludeCamera = false
        options.imageSourceIncludeGallery = true
        options.guidelines = CropImageView.Guidelines.OFF
        // An oval with a locked aspect ratio gives a round avatar; rotation is turned off so the
        // user cannot rotate the image.
        options.cropShape = CropImageView.CropShape.OVAL
        options.fixAspectRatio = true
        options.allowCounterRotation = false
        options.allowRotation = false
        options.customOutputUri = outputUri
        cropImage.launch(CropImageContractOptions(uri, options))
    }

    override fun createViewBinding(): ActivityCreateCircleBinding {
        return ActivityCreateCircleBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): CreateCircleActivityViewModel {
        return CreateCircleActivityViewModel()
    }

    override fun initData() {
        // Only the qualification request runs at startup; group creation waits for confirm.
        viewModel.groupQualification()
    }

    /**
     * Finishing from the dialog callback closes this screen once the user acts on the dialog.
     */
    fun showCircleCreateOptionDialog(orderCount: String, profit: String) {
        val dialog = CircleOptionDialog(this, orderCount, profit) {
            finish()
        }
        showDialog(dialog)
    }
}
