/*
 * Lets the user file a complaint by picking one of six reasons in a grid, typing a description and
 * optionally attaching one image, then hands everything to the view model. The start helper packs
 * type, id and IM username into extras, which initView reads back before filling the grid.
 * Attaching an image runs as a chain: permission request, photo picker, cropper writing into the
 * cache, Luban compression, then the resulting path is kept in imagePath and previewed. The
 * confirm tap reads the adapter's selection, the trimmed text and that path at the moment of
 * submission.
 */
package com.elmevex.royalq.ui.circle

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import app.util.DensityUtil
import app.util.ImageLoader
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImage
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityCircleComplaintBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.ComplaintAdapter
import com.elmevex.royalq.ui.circle.vm.CircleComplaintActivityViewModel
import ext.onClick
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale

class CircleComplaintActivity : BaseActivity<CircleComplaintActivityViewModel, ActivityCircleComplaintBinding>() {
    private var type: String? = null
    private var targetId: String? = null
    private var imUsername: String? = null
    private var adapter: ComplaintAdapter? = null

    private val reasons: ArrayList<String> = ArrayList<String>()
    /**
     * Holds at most one attachment: each completed crop and compress overwrites it, and it stays
     * null until the first image finishes.
     */
    private var imagePath: String? = null


    companion object {
        const val EXTRA_IM_USERNAME: String = "EXTRA_IM_USERNAME"

        const val EXTRA_TYPE: String = "EXTRA_TYPE"


        const val EXTRA_ID: String = "EXTRA_ID"

        /**
         * Both id and imUsername may be null, in which case the extras are read back as null in
         * initView.
         */
        fun start(context: Context, type: String, id: String?, imUsername: String? = null) {
            val intent = Intent(context, CircleComplaintActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_IM_USERNAME, imUsername)
            context.startActivity(intent)
        }
    }

    override fun createViewModel(): CircleComplaintActivityViewModel {
        return CircleComplaintActivityViewModel()
    }

    override fun createViewBinding(): ActivityCircleComplaintBinding {
        return ActivityCircleComplaintBinding.inflate(LayoutInflater.from(this))
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        type = getIntent()?.getStringExtra(EXTRA_TYPE)
        targetId = getIntent()?.getStringExtra(EXTRA_ID)
        imUsername = getIntent()?.getStringExtra(EXTRA_IM_USERNAME)

        // Grid positions follow this insertion order, so position 0 is the first reason and
        // position 5 is the "other" entry.
        reasons.add(getString(R.string.str_complaint_reason1))
        reasons.add(getString(R.string.str_complaint_reason2))
        reasons.add(getString(R.string.str_complaint_reason3))
        reasons.add(getString(R.string.str_complaint_reason4))
        reasons.add(getString(R.string.str_complaint_reason5))
        reasons.add(getString(R.string.other))

        adapter = ComplaintAdapter(this, reasons)
        vb.gridView.setAdapter(adapter)
        // The submit state depends on the selection, so it is recomputed after every tap, not only
        // on text edits.
        vb.gridView.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            adapter?.updateSelection(position)
            updateSubmitButton()
        }

        // Wraps the localized string in parentheses at runtime, which is why the lint warning
        // about concatenated text is suppressed.
        vb.textView2.text = "(" + getString(com.elmevex.royalq.R.string.optional) + ")"
    }


    override fun initData() {
    }

    override fun initEvents() {
        vb.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, keeping the counter and the button state in step with the
            // field.
            override fun afterTextChanged(s: Editable?) {
                updateCharCount()
                updateSubmitButton()
            }
        })


        vb.ivImage.onClick {
            requestImagePermission {
                pickImageLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }
        }
        vb.tvConfirm.onClick {
            // With no reason selected the tap is ignored entirely, even if the button were
            // enabled.
            val reason = adapter?.getSelectedReason() ?: return@onClick
            val desc = vb.edtContent.text.toString().trim()
            val uploadPicture = ArrayList<String>()
            // Without an attachment an empty list is sent, never a list containing null.
            if (imagePath != null) {
                uploadPicture.add(imagePath!!)
            }

            viewModel.complaint(type, targetId, imUsername, reason, desc, uploadPicture)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCharCount() {
        val count = vb.edtContent.text.length
        // Shows only the current length against 200, for example 57 characters gives "57/200";
        // nothing in this method stops longer input.
        vb.textView3.text = "$count/200"
    }

    private fun updateSubmitButton() {
        val reason = adapter?.getSelectedReason()
        // Requires a non-empty reason and at least one character of raw, untrimmed text, so a
        // field holding only spaces also enables the button.
        val isEnabled = reason != null && reason.isNotEmpty() && vb.edtContent.text.toString().length > 0
        vb.tvConfirm.isEnabled = isEnabled
    }

    private fun requestImagePermission(onGranted: Function0<Unit>) {
        // Android 13 and newer use the media-specific image permission, while older versions fall
        // back to the general storage read permission.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf<String?>(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf<String?>(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        PermissionUtil.requestPermission(
            this,
            { allGranted: Boolean, _, _ ->
                if (allGranted) {
                    onGranted.invoke()
                }
            },
            *permissions
        )
    }

    /**
     * Declared as a property initializer so the launcher is registered before the activity starts,
     * which the Activity Result API requires.
     */
    private val cropImage = registerForActivityResult(
        CropImageContract()
    ) { result ->
        // A cancelled crop leaves the current image unchanged
        if (result is CropImage.CancelledResult) {
            return@registerForActivityResult
        }

        // Resolves the crop output to a file path; a null result ends the flow and keeps any
        // previously attached image.
        val uriContent = result.getUriFilePath(this@CircleComplaintActivity, false)
        if (uriContent == null) {
            return@registerForActivityResult
        }

        // The callback runs after compression, or with the uncompressed path if compression fails,
        // and then updates both the stored path and the preview.
        compressImage(uriContent) { imagePath ->
            this.imagePath = imagePath
            ImageLoader.loadPathImage(
                this@CircleComplaintActivity,
                imagePath,
                DensityUtil.dpToPx(7f),
                vb.ivImage
            )
        }
    }

    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let { startCrop(it) }
    }

    private fun startCrop(uri: Uri) {
        // Each crop gets its own file in a cache subfolder, named from the current millisecond
        // timestamp, so repeated crops do not overwrite one another.
        val outputUri: Uri = File(cacheDir, "image")
            .apply { if (!this.exists() || this.isFile()) { this.mkdir() } }
            .let { File(it, "${System.currentTimeMillis()}.jpg") }
            .toUri()
        // Restricts cropping to the already picked gallery image with rotation and guidelines
        // turned off, and writes the result to the URI built above.
        val cropImageOptions = CropImageOptions().apply {
            this.imageSourceIncludeCamera = false
            this.imageSourceIncludeGallery = true
            this.guidelines = CropImageView.Guidelines.OFF
            this.allowCounterRotation = false
            this.allowRotation = false
            this.customOutputUri = outputUri
        }
        val opts = cropImageOptions
        val cropOptions = CropImageContractOptions(uri, opts)
        cropImage.launch(cropOptions)
    }


    // Compresses the image into the cache dir; falls back to the original path on failure
    private fun compressImage(path: String, onResult: Function1<String, Unit>) {
        // Files under 100 KB are not compressed, and GIF paths are excluded by the filter, so
        // animated images are not re-encoded.
        Luban.with(this)
            .load(path)
            .ignoreBy(100)
            .setTargetDir(cacheDir.getAbsolutePath())
            .filter { !it.isNullOrEmpty() && !it.lowercase(Locale.ROOT).endsWith(".gif") }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    // The loading indicator covers the whole compression, and both completion
                    // callbacks dismiss it before passing on a path.
                    showLoading()
                }

                override fun onSuccess(file: File?) {
                    dismissLoading()
                    onResult.invoke(file?.absolutePath ?: path)
                }

                override fun onError(e: Throwable?) {
                    dismissLoading()
                    onResult.invoke(path)
                }

            })
            .launch()
    }

}
