/*
 * Shows a circle's name, profile and avatar, and lets the circle's owner edit them. The screen is
 * started with an id and an optional Circle; initView reads both extras, and initData then either
 * asks the view model to load the detail by id or renders the passed circle at once. Tapping the
 * avatar runs a chain: a storage permission check, the system photo picker, an oval crop into a
 * cache file, then Luban compression, whose resulting path is kept in avatarPath and previewed.
 * Confirm sends the trimmed name and profile, the circle and that path to the view model's
 * editGroup.
 */
package com.elmevex.royalq.ui.circle

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.util.DensityUtil
import app.util.ImageLoader
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImage
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityCircleInfoBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.vm.CircleInfoActivityViewModel
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import ext.onClick

class CircleInfoActivity : BaseActivity<CircleInfoActivityViewModel, ActivityCircleInfoBinding>() {

    /**
     * Read from the "EXTRA_ID" extra; it is used only when no Circle object was passed.
     */
    private var circleId: String? = null
    var circle: Circle? = null
    /**
     * Path of the newly chosen and compressed avatar; it stays null until a crop completes, so
     * editGroup receives null when the avatar was not changed.
     */
    private var avatarPath: String? = null

    companion object {
        /**
         * Either argument may be null; when a circle is given, initData shows it and does not load
         * anything by id.
         */
        fun start(context: Context, id:String?,circle: Circle?) {
            val intent = Intent(context, CircleInfoActivity::class.java)
            intent.putExtra("EXTRA_ID", id)
            intent.putExtra("EXTRA_DATA", circle)
            context.startActivity(intent)
        }
    }

    /**
     * A cancelled crop is ignored, and so is a result whose file path cannot be resolved;
     * otherwise the cropped file is compressed before it is stored and shown.
     */
    private val cropLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result !is CropImage.CancelledResult) {
            val filePath = result.getUriFilePath(this) ?: return@registerForActivityResult

            compressImage(filePath) { compressedPath ->
                avatarPath = compressedPath
                vb.ivHead.visibility = View.VISIBLE
                ImageLoader.loadPathImage(this, compressedPath, DensityUtil.dpToPx(7f), vb.ivHead)
            }
        }
    }

    /**
     * The picker returns null when the user backs out, in which case no crop is started.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { startCrop(it) }
    }

    /**
     * The callback always receives a usable path: the compressed file when Luban produces one,
     * otherwise the original path on error or when no file comes back. The loading indicator is
     * shown on start and dismissed on both outcomes.
     */
    private fun compressImage(path: String, callback: (String) -> Unit) {
        Luban.with(this)
            .load(path)
            .ignoreBy(100)
            .setTargetDir(cacheDir.absolutePath)
            // empty paths and GIFs are left uncompressed
            .filter { !TextUtils.isEmpty(it) && !it.lowercase().endsWith(".gif") }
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
     * Each call names a new file after the current time in milliseconds, under the "image" folder
     * of the cache directory.
     */
    private fun createTempImageFile(): File {
        val tempDir = File(cacheDir, "image")
        if (!tempDir.exists() || tempDir.isFile) tempDir.mkdir()
        return File(tempDir, "${System.currentTimeMillis()}.jpg")
    }

    fun showCircleInfo() {
        vb.edtName.setText(circle?.name)
        vb.edtProfile.setText(circle?.info)
        // The first picture entry is parsed as a numeric file id and appended to the image
        // endpoint; with no pictures, the default avatar drawable is shown.
        if (!circle?.pictures.isNullOrEmpty()){
            val url = circle!!.pictures!![0]
            val fileId = url.toLong()
            val finalUrl = "https://api.app.example/sso/image/$fileId"
            ImageLoader.loadPathImage(this, finalUrl, DensityUtil.dpToPx(6f), vb.ivHead)
        }else{
            vb.ivHead.setImageResource(R.drawable.circle_default_avatar)
        }
        // Only the circle's owner, matched by user id against the signed-in user, gets editable
        // fields, a tappable avatar and the confirm button; everyone else sees the same fields
        // read-only.
        if (circle?.userId == UserDataCenter.getInstance().user?.id){
            vb.secondImage.visibility = View.VISIBLE
            vb.ivHead.isEnabled = true
            vb.edtName.isEnabled = true
            vb.edtProfile.isEnabled = true
            vb.tvConfirm.visibility = View.VISIBLE
        }else{
            vb.secondImage.visibility = View.GONE
            vb.ivHead.isEnabled = false
            vb.edtName.isEnabled = false
            vb.edtProfile.isEnabled = false
            vb.tvConfirm.visibility = View.GONE
        }
    }

    /**
     * Both fields must be non-empty after the text is trimmed, so whitespace-only input leaves
     * the button disabled.
     */
    private fun updateConfirmButton() {
        vb.tvConfirm.isEnabled = vb.edtName.text.toString().trim().isNotEmpty() &&
                vb.edtProfile.text.toString().trim().isNotEmpty()
    }


    /**
     * On API 33 and above the media-images permission is requested, below that external storage;
     * the block runs only when every permission is granted, and a denial does nothing.
     */
    private fun checkPermissionAndRun(addBlock: () -> Unit) {
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionUtil.requestPermission(
                this,
                { isAllGranted, _, _ -> if (isAllGranted) addBlock() },
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            PermissionUtil.requestPermission(
                this,
                { isAllGranted, _, _ -> if (isAllGranted) addBlock() },
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    private fun startCrop(uri: Uri) {
        // The crop output is written to a fresh cache file, so each pick produces its own file.
        val destinationUri = Uri.fromFile(createTempImageFile())
        val cropOptions = CropImageOptions().apply {
            imageSourceIncludeCamera = false
            imageSourceIncludeGallery = true
            guidelines = CropImageView.Guidelines.OFF
            // Oval shape with a fixed aspect ratio and rotation turned off gives a round avatar
            // that the user cannot turn.
            cropShape = CropImageView.CropShape.OVAL
            fixAspectRatio = true
            allowCounterRotation = false
            allowRotation = false
            customOutputUri = destinationUri
        }
        val contractOptions = CropImageContractOptions(uri, cropOptions)
        cropLauncher.launch(contractOptions)
    }

    override fun initData() {
        // A passed Circle takes priority over the id; with neither, nothing is loaded or shown.
        if (!circleId.isNullOrEmpty() && circle==null){
            viewModel.loadCircleDetail(circleId)
        }else if (circle!=null){
            showCircleInfo()
        }
    }

    override fun initView() {
        // Must run before initData, which decides between loading and rendering from these two
        // values; API 33+ uses the typed getSerializableExtra overload.
        circleId = intent?.getStringExtra("EXTRA_ID")
        circle = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("EXTRA_DATA", Circle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("EXTRA_DATA") as Circle?
        }

    }

    override fun initEvents() {
        vb.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
        vb.edtProfile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
        // The picker is restricted to images and opens only after the permission check succeeds.
        vb.ivHead.onClick {
            checkPermissionAndRun {
                pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
        vb.tvConfirm.onClick {
            val name = vb.edtName.text.toString().trim()
            val info = vb.edtProfile.text.toString().trim()
            // Nothing is sent while circle is still null, for example before a detail load has
            // filled it.
            circle?.let {
                viewModel.editGroup(name,info,it,avatarPath)
            }
        }
    }

    override fun createViewBinding(): ActivityCircleInfoBinding {
        return ActivityCircleInfoBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): CircleInfoActivityViewModel {
        return CircleInfoActivityViewModel()
    }

}
