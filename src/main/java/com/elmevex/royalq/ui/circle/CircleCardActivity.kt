/*
 * Shows a two-page shareable card for a circle in a ViewPager2, with one dot indicator per page.
 * initView reads the id and the serialized circle from the intent and builds the pager adapter;
 * initData depends on those fields, fetching details only when an id came without a circle, and
 * always calls inviteHost. Save and share render the card's layoutShare view to a bitmap and store
 * it in the gallery, asking for storage permission only below Android 10. Share caches one gallery
 * URI per page, so repeated shares of a page reuse the stored image.
 */
package com.elmevex.royalq.ui.circle

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityCircleCardBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.CircleCardPageAdapter
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.vm.CircleCardActivityViewModel
import util.ToastUtil
import ext.onClick
import app.util.BitmapGrayscale
import app.util.DensityUtil

class CircleCardActivity :
    BaseActivity<CircleCardActivityViewModel, ActivityCircleCardBinding>() {
    /**
     * Filled from EXTRA_ID in initView and read by initData.
     */
    private var circleId: String?= null
    var circle: Circle?= null

    var adapter: CircleCardPageAdapter?= null

    /**
     * Gallery URIs for page 1 and page 0, filled on the first share of each page and reused
     * afterwards; saving never fills them, so a save followed by a share stores the image twice.
     */
    private var firstPageUri: Uri? = null
    private var secondPageUri: Uri? = null

    override fun createViewBinding(): ActivityCircleCardBinding {
        return ActivityCircleCardBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): CircleCardActivityViewModel {
        return CircleCardActivityViewModel()
    }

    override fun initData() {
        // Detail is fetched only when an id exists and no Circle was passed in.
        if (circleId.isNullOrEmpty().not() && circle==null) {
            viewModel.loadCircleDetail(circleId!!)
        }
        viewModel.inviteHost()
    }

    override fun initView() {
        circleId = intent?.getStringExtra("EXTRA_ID")
        circle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("EXTRA_DATA", Circle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("EXTRA_DATA") as Circle?
        }

        // The adapter receives the circle as read from the intent, which may be null.
        adapter = CircleCardPageAdapter(this, circle)
        vb.viewPager.adapter = adapter

        vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Disables every dot and then enables the selected one; this needs one dot per
                // page, which addPageIndicators supplies for the two pages.
                for (i in 0 until vb.layout.childCount) {
                    vb.layout.getChildAt(i).isEnabled = false
                }
                vb.layout.getChildAt(position).isEnabled = true
            }
        })
        addPageIndicators()
    }

    override fun initEvents() {
        vb.tvSave.onClick {
            runWithStoragePermission {
                // The success toast appears only when the gallery save returned a URI.
                if (captureCard() != null) {
                    ToastUtil.show(this, getString(R.string.picture_save_success))
                }
            }
        }
        vb.tvShare.onClick {
            runWithStoragePermission {
                // Page index 1 uses the second cache; any other index uses the first.
                if (vb.viewPager.currentItem == 1) {
                    if (secondPageUri == null) {
                        secondPageUri = captureCard()
                    }
                    secondPageUri?.let { uri -> shareImage(uri) }
                } else {
                    if (firstPageUri == null) {
                        firstPageUri = captureCard()
                    }
                    firstPageUri?.let { uri -> shareImage(uri) }
                }
            }
        }
    }

    private fun runWithStoragePermission(block: () -> Unit) {
        // Below Android 10 (Q), writing to shared storage needs WRITE_EXTERNAL_STORAGE; from Q on,
        // the block runs at once, and when permission is denied it is skipped silently.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtil.requestPermission(this,
                { granted, _, _ ->
                    if (granted) {
                        block()
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            block()
        }
    }

    fun addPageIndicators() {
        // Cleared first so that repeated calls never stack extra dots.
        vb.layout.removeAllViews()
        val indicatorCount = 2
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.marginStart = DensityUtil.dpToPx(5f)
        for (i in 0 until indicatorCount) {
            val imageView = ImageView(this)
            imageView.setImageResource(R.drawable.shape_point_selector)
            // Only the first dot starts enabled, matching the pager's initial page 0.
            imageView.isEnabled = i == 0
            // Only the dots after the first get the 5dp start margin, so the spacing falls between
            // dots and not before the first.
            if (i > 0) {
                vb.layout.addView(imageView, layoutParams)
            } else {
                vb.layout.addView(imageView)
            }
        }
    }

    private fun captureCard(): Uri? {
        // The first child of ViewPager2 is its internal RecyclerView; its first attached child is
        // taken as the card, and the layoutShare section inside it is rendered. A null at any step
        // gives null, and nothing is saved.
        val cardView = (vb.viewPager.getChildAt(0) as RecyclerView?)
            ?.getChildAt(0)?.findViewById<LinearLayout>(R.id.layoutShare)
        return cardView?.let { it ->
            val bitmap = BitmapGrayscale.createViewBitmap(it)
            BitmapGrayscale.saveBitmapToGallery(this, bitmap)
        }
    }

    private fun shareImage(uri: Uri) {
        // A wildcard image type with EXTRA_STREAM lets any app that accepts images receive the
        // gallery URI, and the chooser is titled with share_to.
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_to))
        startActivity(shareIntent)
    }

    companion object {

        /**
         * 启动方法
         * */
        fun launchWithIdAndCircle(context: Context, id: String?, circle: Circle?) {
            val intent = Intent(context, CircleCardActivity::class.java)
            intent.putExtra("EXTRA_ID", id)
            intent.putExtra("EXTRA_DATA", circle)
            context.startActivity(intent)
        }
    }
}
