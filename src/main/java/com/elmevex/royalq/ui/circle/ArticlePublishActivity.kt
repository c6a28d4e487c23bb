/*
 * Lets a user write or edit a circle article with text and a grid of images, then hands it to the
 * view model for publishing. The activity reads its target id, member role and optional existing
 * article from intent extras and pre-fills the editor when editing. Tapping a grid cell runs a
 * chain: permission request, system photo picker, cropping, compression, and finally replacement
 * or append in imagePaths. The adapter and publish call both share imagePaths, so every change to
 * it is followed by notifyDataSetChanged.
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
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImage
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityArticlePublishBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.ArticleImageAddAdapter
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.ui.circle.model.CircleMember
import com.elmevex.royalq.ui.circle.vm.ArticlePublishActivityViewModel
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import util.ToastUtil
import ext.onClick

class ArticlePublishActivity : BaseActivity<ArticlePublishActivityViewModel, ActivityArticlePublishBinding>() {

    companion object {
        /**
         * The extra keys written here must match the ones initView reads; passing no article opens
         * the screen for a new post.
         */
        fun start(
            context: Context,
            extraId: String?,
            member: CircleMember?,
            article: CircleArticle? = null // 初始化为 null
        ) {
            val intent = Intent(context, ArticlePublishActivity::class.java)
            intent.putExtra("EXTRA_ID", extraId)
            intent.putExtra("EXTRA_ROLE", member)
            intent.putExtra("EXTRA_DATA", article)
            context.startActivity(intent)
        }
    }

    private var extraId: String? = null
    var member: CircleMember? = null
    var article: CircleArticle? = null
    private var imageAdapter: ArticleImageAddAdapter? = null
    /**
     * Grid position of the last tapped cell, kept across the picker and crop round trips so the
     * result lands in that slot.
     */
    private var selectedIndex = 0

    private val imagePaths = arrayListOf<String>()


    override fun initData() {
        // 如果 member 为空才去加载身份
        if (member == null && !extraId.isNullOrEmpty()) {
            viewModel.loadGroupRole(extraId)
        }

        // Runs after initView, so the adapter exists when fillArticleData notifies it; local
        // fields are shown at once while the full detail loads.
        article?.let {
            fillArticleData()
            viewModel.loadArticleDetail(it.id)
        }
    }


    override fun createViewBinding(): ActivityArticlePublishBinding =
        ActivityArticlePublishBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): ArticlePublishActivityViewModel =
        ArticlePublishActivityViewModel()

    override fun initView() {
        extraId = intent?.getStringExtra("EXTRA_ID")

        // From API 33 the typed getSerializableExtra overload is used; older versions fall back to
        // the deprecated call plus a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            member = intent?.getSerializableExtra("EXTRA_ROLE", CircleMember::class.java)
            article = intent?.getSerializableExtra("EXTRA_DATA", CircleArticle::class.java)
        } else {
            @Suppress("DEPRECATION")
            member = intent?.getSerializableExtra("EXTRA_ROLE") as CircleMember?
            @Suppress("DEPRECATION")
            article = intent?.getSerializableExtra("EXTRA_DATA") as CircleArticle?
        }

        imageAdapter = ArticleImageAddAdapter(this, imagePaths)
        vb.gridView.adapter = imageAdapter
        vb.gridView.setOnItemClickListener { parent, view, position, id ->
            selectedIndex = position
            requestImagePermission {
                pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }

        updateWordCount()
    }


    override fun initEvents() {
        vb.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The untrimmed text decides this, so whitespace alone enables the button even
                // though the content is trimmed on publish.
                vb.tvConfirm.isEnabled = !s?.toString().isNullOrEmpty()
                updateWordCount()
            }
        })

        vb.tvClear.onClick {
            // Clearing the text fires afterTextChanged, which disables the confirm button.
            vb.edtContent.setText("")
            imagePaths.clear()
            imageAdapter?.notifyDataSetChanged()
        }

        vb.tvConfirm.onClick {
            if (member?.mute == true) {
                ToastUtil.show(this, this.getString(R.string.in_circle_mute))
                return@onClick
            }
            val input = vb.edtContent.text.toString().trim()
            // For a new post article is null, so the id passed is null; an existing article's id
            // is converted to Long.
            viewModel.publishArticle(extraId, input, imagePaths, article?.id?.toLong())
        }
    }


    /**
     * Null, empty and .gif paths are treated as not compressible, e.g. "a.GIF" is lowercased and
     * excluded.
     */
    private fun isNotGif(path: String?): Boolean = !path.isNullOrEmpty() && !path.lowercase().endsWith(".gif")

    /**
     * The callback always receives a usable path: the compressed file on success, or the original
     * path when compression fails or returns no file.
     */
    private fun compressImage(path: String, callback: (String) -> Unit) {
        Luban.with(this)
            .load(path)
            .ignoreBy(100)
            // Compressed image saved address
            .setTargetDir(cacheDir.absolutePath)
            .filter { isNotGif(it) }
            .setCompressListener(object : OnCompressListener {
                override fun onSuccess(file: File?) {
                    dismissLoading()
                    callback(file?.absolutePath ?: path)
                }

                override fun onError(e: Throwable?) {
                    dismissLoading()
                    callback(path) // Compression failed, it is still the original image path
                }

                override fun onStart() {
                    showLoading()
                }
            }).launch()
    }

    @SuppressLint("SetTextI18n")
    private fun updateWordCount() {
        vb.thirdText.text = "${vb.edtContent.text.length}/5000"
    }

    /**
     * Picture entries are turned into remote image addresses, while picked images are local cache
     * paths, so the list can hold both kinds.
     */
    fun fillArticleData() {
        vb.edtContent.setText(article?.content.orEmpty())
        vb.edtContent.setSelection(vb.edtContent.length())

        imagePaths.clear() // 先清空旧数据
        article?.pictures?.forEach { pic ->
            val url = "https://api.publisher.example/sso/image/${pic}"
            imagePaths.add(url)
        }
        imageAdapter?.notifyDataSetChanged()
    }

    /**
     * The block runs only when permission is granted; a denial does nothing.
     */
    private fun requestImagePermission(addBlock: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.requestPermission(
                this, { granted, _, _ -> if (granted) addBlock() }, Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            PermissionUtil.requestPermission(
                this, { granted, _, _ -> if (granted) addBlock() }, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }


    /**
     * Names the file after the current time in milliseconds, so each crop gets its own file in
     * cache/image.
     */
    private fun createCacheImageFile(): File {
        val fileDir = File(cacheDir, "image")
        if (!fileDir.exists() || fileDir.isFile) fileDir.mkdir()
        return File(fileDir, "${System.currentTimeMillis()}.jpg")
    }

    /**
     * Cancelled crops and results with no file path are ignored. With two images, selectedIndex 2
     * appends a third, while selectedIndex 0 replaces the first.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result !is CropImage.CancelledResult) {
            val path = result.getUriFilePath(this, true) ?: return@registerForActivityResult
            compressImage(path) { compressed ->
                if (selectedIndex >= imagePaths.size) imagePaths.add(compressed)
                else imagePaths[selectedIndex] = compressed
                imageAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Cropping writes into the app cache and turns off rotation and guidelines.
     */
    private fun startCrop(uri: Uri) {
        // 裁剪结果的保存位置
        val destUri = Uri.fromFile(createCacheImageFile())

        val options = CropImageOptions().apply {
            this.customOutputUri = destUri

            this.imageSourceIncludeCamera = false
            this.imageSourceIncludeGallery = true
            this.guidelines = CropImageView.Guidelines.OFF
            this.allowCounterRotation = false
            this.allowRotation = false
        }

        cropImage.launch(
            CropImageContractOptions(
                uri = uri,
                cropImageOptions = options
            )
        )
    }




    private fun onPickImageResult(uri: Uri?) {
        // A null uri means the picker was closed without a choice.
        uri ?: return
        startCrop(uri)
    }


    /**
     * Registered as a property at construction, as the Activity Result API requires registration
     * before the activity starts.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        onPickImageResult(it)
    }
}
