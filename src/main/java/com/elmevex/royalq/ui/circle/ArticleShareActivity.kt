/*
 * Builds a shareable card for a circle article, with the article's text, first picture, an article
 * QR code and the user's invite QR code, then lets the user save it, share it, or forward it into
 * a chat. The intent extras read in initView feed initData, which binds what it already has and
 * asks the view model to load the article, invite host and invite code when they are missing. All
 * three buttons go through the storage-permission gate and then render the share layout to an
 * image with captureShareLayout. Forwarding adds a contact-picker round trip and a confirm dialog
 * before the view model sends the saved file.
 */
package com.elmevex.royalq.ui.circle

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.netease.yunxin.kit.common.utils.UriUtils
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityArticleShareBinding
import com.elmevex.royalq.nim.ui.RecentContactSelectActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.ui.circle.vm.ArticleShareActivityViewModel
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import app.util.BitmapGrayscale
import app.util.DensityUtil
import app.util.QrCodeUtils
import util.ToastUtil
import ext.onClick
import java.text.SimpleDateFormat
import java.util.Locale

class ArticleShareActivity :
    BaseActivity<ArticleShareActivityViewModel, ActivityArticleShareBinding>() {

    companion object ActivityStarter {
        /**
         * The three extra keys must match the ones read back in initView; the article travels as a
         * Serializable extra and may be null, in which case only the id is useful.
         */
        fun start(context: Context, articleId: String, article: CircleArticle?, groupName: String?) {
            val intent = Intent(context, ArticleShareActivity::class.java)
            intent.putExtra("EXTRA_ID", articleId)
            intent.putExtra("EXTRA_DATA", article)
            intent.putExtra("EXTRA_GROUP_NAME", groupName)
            context.startActivity(intent)
        }
    }

    private var articleId: String? = null
    var article: CircleArticle? = null
    private var groupName: String? = null
    private var pictureUri: Uri? = null
    /**
     * Locale.ROOT keeps the date digits and separators the same whatever the device locale is.
     */
    private val sdf: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }
    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires.
     */
    private val selectRecentContact: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onRecentContactResult)

    /**
     * Relies on initView having already filled article, groupName and articleId from the intent.
     */
    override fun initData() {
        article?.let {
            bindArticleData()
        }
        // A passed-in article is bound at once but still reloaded by id when the group name is
        // missing, since the header line needs it; with no id nothing is loaded.
        if (groupName.isNullOrEmpty() || article == null) {
            val id = articleId
            if (!id.isNullOrEmpty()) {
                viewModel.loadArticle(id)
            }
        }
        viewModel.loadInviteHost()
        if (UserDataCenter.getInstance().user?.inviteCodeShare.isNullOrEmpty()) {
            viewModel.loadInviteCode()
        }
        // Drawn right away from whatever host and invite code the data centers hold at this
        // moment.
        bindInviteQrCode()
    }

    override fun initView() {
        articleId = intent?.getStringExtra("EXTRA_ID")
        groupName = intent?.getStringExtra("EXTRA_GROUP_NAME")
        // On API 33+ the typed getSerializableExtra overload is used; older releases only have the
        // untyped one, so the result is cast.
        article = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("EXTRA_DATA", CircleArticle::class.java)
        } else {
            intent?.getSerializableExtra("EXTRA_DATA") as CircleArticle?
        }
    }

    override fun initEvents() {
        vb.tvSave.onClick {
            requestStoragePermission {
                val uri = captureShareLayout()
                if (uri != null) {
                    ToastUtil.show(this@ArticleShareActivity, getString(R.string.picture_save_success))
                }
            }
        }
        vb.tvShare.onClick {
            requestStoragePermission {
                // The first successful capture is cached in pictureUri, so repeated shares reuse
                // one saved image instead of writing a new one each tap.
                val uri = pictureUri ?: captureShareLayout()
                if (uri != null) {
                    pictureUri = uri
                    shareImage(uri)
                }
            }
        }
        vb.tvForward.onClick {
            requestStoragePermission {
                // The contact picker is opened only once the view model's IM login callback runs.
                viewModel.loginIm {
                    selectRecentContact.launch(
                        Intent(
                            this@ArticleShareActivity,
                            RecentContactSelectActivity::class.java
                        )
                    )
                }
            }
        }
    }

    override fun createViewBinding(): ActivityArticleShareBinding {
        return ActivityArticleShareBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): ArticleShareActivityViewModel {
        return ArticleShareActivityViewModel()
    }

    @SuppressLint("SetTextI18n")
    fun bindArticleData() {
        val article = article ?: return

        vb.tvGroupName.text = when {
            // A group name from the intent wins over the article's own; with neither, the header
            // is left blank.
            !groupName.isNullOrEmpty() -> getString(R.string.from_circle) + " $groupName"
            !article.groupName.isNullOrEmpty() -> getString(R.string.from_circle) + " ${article.groupName}"
            else -> ""
        }
        // The nickname line shows the author's nickname.
        vb.tvNickname.text = article.nickname
        vb.tvDate.text = sdf.format(article.createdAt)

        if (!article.content.isNullOrEmpty()) {
            vb.tvContent.visibility = View.VISIBLE
            vb.tvContent.text = article.content
        } else {
            vb.tvContent.visibility = View.GONE
        }

        if (!article.pictures.isNullOrEmpty()) {
            vb.ivPicture.visibility = View.VISIBLE
            // Only the first picture is shown, even when the article has several.
            val url = "https://api.sharing.example/sso/image/${article.pictures.elementAt(0)}"
            Glide.with(this).load(url).into(vb.ivPicture)
        } else {
            vb.ivPicture.visibility = View.GONE
        }

        loadArticleQrCode()
    }

    fun loadArticleQrCode() {
        // Falls back to a built-in default host when the data center has none yet.
        var inviteHost = AppDataCenter.getInstance().inviteHost
        if (!inviteHost.isNullOrEmpty()) {
            inviteHost = AppDataCenter.getInstance().inviteHost!!
        } else {
            inviteHost = "https://www.sharing.example/s"
        }
        var host = inviteHost
        // Article links are built from the host without the trailing "/s" path
        if (host.endsWith("/s")) {
            host = host.substring(0, host.length - 2)
        }
        // The QR code is a square of 100 dp converted to pixels.
        val baseSize = DensityUtil.dpToPx(100f)
        val qrBitmap = QrCodeUtils.createQrCode(
            text = "$host/article/$articleId",
            width = baseSize,
            height = baseSize
        )
        vb.ivArticleQrCode.setImageBitmap(qrBitmap)
    }

    fun bindInviteQrCode() {
        var inviteHost = AppDataCenter.getInstance().inviteHost
        if (!inviteHost.isNullOrEmpty()) {
            inviteHost = AppDataCenter.getInstance().inviteHost!!
        } else {
            inviteHost = "https://www.sharing.example/s"
        }
        val baseSize = DensityUtil.dpToPx(100f)
        val qrBitmap = QrCodeUtils.createQrCode(
            "$inviteHost/${UserDataCenter.getInstance().user?.inviteCodeShare}",
            baseSize,
            baseSize
        )
        vb.ivInviteQrCode.setImageBitmap(qrBitmap)
    }

    private fun requestStoragePermission(block: () -> Unit) {
        // Below Android Q, writing to the gallery needs WRITE_EXTERNAL_STORAGE; the block runs
        // only if every requested permission is granted, and a denial silently does nothing. From
        // Q on the block runs directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtil.requestPermission(
                this,
                { all, _, _ ->
                    if (all) {
                        block()
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            block()
        }
    }

    private fun onRecentContactResult(result: ActivityResult) {
        // A cancelled picker, a missing result intent or a missing contact all end here without
        // showing any dialog.
        if (result.resultCode != RESULT_OK || result.data == null) {
            return
        }
        val recentContact = if (Build.VERSION.SDK_INT >= 33) {
            result.data!!.getSerializableExtra("EXTRA_DATA", RecentContact::class.java)
        } else {
            result.data!!.getSerializableExtra("EXTRA_DATA") as RecentContact?
        } ?: return

        // Team sessions take their display name from the team repo, every other session type from
        // the user repo.
        val receiverName = if (recentContact.sessionType == SessionTypeEnum.Team) {
            TeamRepo.getTeamInfo(recentContact.contactId)?.name
        } else {
            ChatRepo.getUserInfo(recentContact.contactId)?.name
        }
        val message = String.format(getString(R.string.forward_remind), receiverName)

        showForwardConfirm(message) { dialog ->
            dialog.dismiss()
            // Unlike sharing, forwarding always captures a fresh image rather than reusing
            // pictureUri.
            val uri = captureShareLayout()
            if (uri != null) {
                // The view model sends a file path, so the content URI is turned into a real path
                // first; an empty path skips the send.
                val filePath = UriUtils.uri2FileRealPath(uri)
                if (!filePath.isNullOrEmpty()) {
                    viewModel.forwardImage(recentContact, filePath)
                }
            }
        }
    }

    private fun captureShareLayout(): Uri? {
        // The share layout is drawn into a bitmap and saved to the gallery; a null URI means the
        // save produced no image.
        val bitmap = BitmapGrayscale.createViewBitmap(vb.layoutShare)
        return BitmapGrayscale.saveBitmapToGallery(this, bitmap)
    }

    private fun shareImage(uri: Uri?) {
        // ACTION_SEND with EXTRA_STREAM hands the saved image to whichever app the user picks in
        // the chooser.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
    }

    /**
     * Only the positive button gets a callback, and it receives the dialog so the caller can
     * dismiss it.
     */
    private fun showForwardConfirm(message: String, onConfirm: (Dialog) -> Unit) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setMessage(message)
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), onConfirm)
                .create()
        )
    }
}
