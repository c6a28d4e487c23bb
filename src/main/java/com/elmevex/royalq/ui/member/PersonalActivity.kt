/*
 * Shows the signed-in user's profile from UserDataCenter and lets them edit the nickname and
 * avatar. The user can also copy the ID, view the email and open InviterFragment. Changing the
 * avatar is a chain of callbacks: permission request, then the system media picker, then an oval
 * crop into a cache file, then Luban compression, and finally viewModel.changeUserImage. The area
 * label depends on the location list in AppDataCenter. When that list is absent, the view model is
 * asked to load it, and updateAreaText is public so it can fill the label later.
 */
package com.elmevex.royalq.ui.member

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityPersonalBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.EditDialog
import com.elmevex.royalq.ui.member.vm.PersonalActivityViewModel
import util.ToastUtil
import ext.onClick
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import app.util.ClipboardUtil
import app.util.ImageLoader

/**
 * 个人信息
 */
class PersonalActivity: BaseActivity<PersonalActivityViewModel,ActivityPersonalBinding>() {

    override fun createViewBinding(): ActivityPersonalBinding = ActivityPersonalBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): PersonalActivityViewModel = PersonalActivityViewModel()

    override fun initView() {
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // With no user, none of the profile fields are filled in.
        UserDataCenter.getInstance().user?.let { user ->
            // 昵称
            vb.tvNickname.text = user.nickname
            // 头像
            ImageLoader.loadAvatar(this, vb.civHead, user.id, true)
            // ID
            vb.tvId.text = user.id
            // 邮箱
            vb.tvEmail.text = if (user.email.isNullOrEmpty()) getString(R.string.not_bound_email) else getString(R.string.value_email)
            // 地区，先判断本地数据是否存在
            val locations = AppDataCenter.getInstance().locations
            // If the location list is missing or empty, the area label is left unset here and a
            // load is requested instead.
            if (locations.isNullOrEmpty()) {
                viewModel.loadLocationList()
            }else {
                updateAreaText()
            }
            // 邀请人
            vb.tvInviter.text = user.inviterNickname + " (" + user.inviterCode + ")"
        }
    }

    override fun initEvents() {
        // 点击昵称
        onClick(vb.tvNickname) {
            showEditNicknameDialog()
        }
        // 点击ID
        onClick(vb.tvId) {
            // This copies the text shown on screen, which initData set to user.id.
            ClipboardUtil.copyText(this, vb.tvId.text.toString())
        }
        // 点击头像
        onClick(vb.civHead) {
            // The picker only opens after the permission callback reports every requested
            // permission granted.
            requestImagePermission {
                pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
        // 点击邮箱
        onClick(vb.tvEmail) {
            showEmailDialog()
        }
        // 点击邀请人
        onClick(vb.tvInviter) {
            showInviterFragment()
        }
    }

    /**
     * Compresses the cropped image and hands it to the view model as the new avatar.
     */
    private val cropLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result !is CropImage.CancelledResult) {
            // Cancelled crops are ignored. A null file path also ends the chain without any
            // change.
            result.getUriFilePath(this, false)?.let {uriPath ->
                compressImage(uriPath) {
                    viewModel.changeUserImage(it)
                }
            }
        }
    }

    /**
     * Opens the cropper for the image picked from the system's media picker.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // A null uri means nothing was picked, so no crop starts.
                launchCrop(uri)
            }
        }

    fun updateAreaText() {
        // A missing user or props falls back to id 0.
        val userLocationId = UserDataCenter.getInstance().user?.props?.country  ?: 0
        // 获取地区列表
        val locations = AppDataCenter.getInstance().locations
        if (locations != null) {
            // The first location whose id matches sets the label and stops the loop. If nothing
            // matches, the label keeps its previous text.
            for (location in locations) {
                if (location.id == userLocationId) {
                    // An area_code of "-1" shows the generic "other" string instead of name_ab.
                    if (location.area_code == "-1") {
                        vb.textFour.text = getString(R.string.other)
                    }else {
                        vb.textFour.text = location.name_ab
                    }
                    return
                }
            }
        }
    }

    private fun compressImage(path: String, callback: (String) -> Unit) {
        // The filter excludes null or empty paths and any path containing ".gif",
        // case-insensitively. Compressed output goes to the cache directory.
        val file = Luban.with(this@PersonalActivity).load(path).ignoreBy(100)
            .setTargetDir(this@PersonalActivity.cacheDir.absolutePath)
            .filter { inputPath: String? ->
                !(inputPath.isNullOrEmpty() || inputPath.lowercase(Locale.ROOT).contains(".gif"))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    this@PersonalActivity.showLoading()
                }

                override fun onSuccess(file: File?) {
                    this@PersonalActivity.dismissLoading()
                    // Both outcomes call back. On success the compressed file is used, or the
                    // original path when the file is null. On error the original path is used, so
                    // the avatar change goes ahead either way.
                    callback(file?.absolutePath ?: path)
                }

                override fun onError(e: Throwable?) {
                    this@PersonalActivity.dismissLoading()
                    callback(path)
                }
            })
        // Compression runs asynchronously, and the loading indicator covers the time between
        // onStart and the result.
        file.launch()
    }

    /**
     * Requests permission to read images (READ_MEDIA_IMAGES on Android 13 and later,
     * READ_EXTERNAL_STORAGE before) and runs addBlock once it is granted.
     */
    private fun requestImagePermission(addBlock: () -> Unit) {
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionUtil.requestPermission(
                this@PersonalActivity,
                { allGranted, _, _ ->
                    if (allGranted) {
                        // If permission is denied, nothing happens and no message is shown.
                        addBlock()
                    }
                },
                *arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            )
        } else {
            PermissionUtil.requestPermission(
                this@PersonalActivity,
                { allGranted, _, _ ->
                    if (allGranted) {
                        addBlock()
                    }
                },
                *arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            )
        }
    }

    private fun launchCrop(uri: Uri) {
        // The cropper writes its result to this path, and cropLauncher reads it back through
        // getUriFilePath.
        val file = createTempImageFile()
        val outputFileUri = Uri.fromFile(file)
        val cropImageOptions = CropImageOptions()
        // The crop is oval, uses only the picked image (not the camera), and disables rotation and
        // flipping.
        cropImageOptions.imageSourceIncludeCamera = false
        cropImageOptions.imageSourceIncludeGallery = true
        cropImageOptions.guidelines = CropImageView.Guidelines.OFF
        cropImageOptions.cropShape = CropImageView.CropShape.OVAL
        cropImageOptions.showCropOverlay = true
        cropImageOptions.allowFlipping = false
        cropImageOptions.allowRotation = false
        cropImageOptions.customOutputUri = outputFileUri
        val contractOptions = CropImageContractOptions(uri, cropImageOptions)
        cropLauncher.launch(contractOptions)
    }

    /**
     * 新建一个文件路径
     */
    private fun createTempImageFile(): File {
        val file = File(this@PersonalActivity.cacheDir, "image")
        if (!file.exists() || file.isFile) {
            file.mkdir()
        }
        // Only a path is returned here, not a file on disk. It lives in the "image" subfolder of
        // the cache and is named by the current time in milliseconds.
        return File(file, "${System.currentTimeMillis()}.jpg")
    }

    // 修改昵称
    private fun showEditNicknameDialog() {
        val title = getString(R.string.change_nickname)

        val oldName = UserDataCenter.getInstance().user?.nickname
        // Declared before the dialog is built so the submit lambda can dismiss the dialog it
        // belongs to.
        var editDialog: EditDialog? = null

        editDialog = EditDialog(this@PersonalActivity, title, oldName, 10) { newName ->
            if (newName.length < 3) {
                // A name under three characters, such as "ab", shows a toast and returns without
                // dismissing, so the user can keep editing.
                ToastUtil.show(this, getString(R.string.nickname_limit))
                return@EditDialog
            }
            editDialog?.dismiss()
            viewModel.changeNickname(newName)
        }

        showDialog(editDialog)
    }

    /**
     * 显示邮箱
     */
    private fun showEmailDialog() {
        // A null email is shown as an empty message.
        val dialog = AppRemindDialog.RemindBuilder(this@PersonalActivity)
            .setTitle(getString(R.string.user_email))
            .setMessage(UserDataCenter.getInstance().user?.email ?: "")
            .setPositiveButton(getString(R.string.i_known))
            .create()
        showDialog(dialog)
    }

    /**
     * 显示邀请人对话框
     */
    private fun showInviterFragment() {
        val fragment = InviterFragment()

        // Skips showing the fragment while the activity is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            fragment.show(supportFragmentManager, "InviterFragment")
        }
    }

}
