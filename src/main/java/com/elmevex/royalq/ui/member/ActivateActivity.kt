/*
 * Runs the account activation screen. It shows a four-page carousel with a dot indicator, the
 * activation fee and the user's inviter. A tap on activate first passes the verifyThen gate, then
 * a confirmation naming the inviter, and only then calls viewModel.activate. If the user's country
 * is unset, the gate sends them to LocationActivity instead. The chosen country comes back through
 * resultLauncher and is saved with updateUserCountry. clsIntent is read in initView and later used
 * by openNextAndFinish to move on to the caller's next page.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityActivateBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.member.adapter.ActivatePageAdapter
import com.elmevex.royalq.ui.member.dialog.RealNameRemindDialog
import com.elmevex.royalq.ui.member.vm.ActivateActivityViewModel
import com.elmevex.royalq.utils.ScaleAlphaPageTransformer
import app.util.DensityUtil
import app.util.HtmlTextHelper
import ext.onClick

class ActivateActivity : BaseActivity<ActivateActivityViewModel, ActivityActivateBinding>() {

    /**
     * Created and attached in setupPager; kept as a field so the adapter outlives that call.
     */
    private var pageAdapter: ActivatePageAdapter? = null

    /**
     * Stays null when the screen was started without EXTRA_CLS, and then openNextAndFinish only
     * closes this page.
     */
    private var clsIntent: Intent? = null

    companion object {

        private const val EXTRA_CLS = "EXTRA_CLS"

        /**
         * The caller's follow-up Intent travels as a Parcelable extra, because Intent itself
         * implements Parcelable.
         */
        fun start(context: Context, cls: Intent) {
            context.startActivity(Intent(context, ActivateActivity::class.java).apply {
                putExtra(EXTRA_CLS, cls)
            })
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        clsIntent = intent?.getParcelableExtra(EXTRA_CLS)

        setupPager()

        // Without LinkMovementMethod the anchor spans from the HTML would display but would not
        // react to taps.
        vb.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        HtmlTextHelper.setHtmlWithLinks(
            vb.tvAgreement,
            getString(
                R.string.steps_prepare_for_activation,
                "https://news.app.example/#/articles/2721"
            )
        )

        val fee = AppDataCenter.getInstance().activeFee
        // A null or empty config value falls back to the default, e.g. null gives "120 USDT" and
        // "200" gives "200 USDT".
        val content = if (fee.isNullOrEmpty()) "120" else fee
        vb.stepTextTwo.text = "$content USDT"

        // With no user, the safe calls turn into the literal text null inside the template, e.g.
        // ": null (null)".
        vb.stepTextThree.text =
            (getString(R.string._inviter) + ": ${UserDataCenter.getInstance().user?.inviterNickname} (${UserDataCenter.getInstance().user?.inviterCode})")
    }

    override fun initEvents() {
        vb.ivClose.onClick {
            finish()
        }

        vb.ivDoubt.onClick {
            WebBrowserActivity.start(
                this,
                "https://news.app.example/#/articles/4866"
            )
        }

        vb.tvActivate.onClick {
            // Verification runs first and the inviter confirmation second. activate fires only
            // from the positive button, after that dialog is dismissed.
            verifyThen {
                showConfirmDialog(
                    String.format(
                        getString(R.string.inviter_check_tips),
                        "${UserDataCenter.getInstance().user?.inviterNickname} (${UserDataCenter.getInstance().user?.inviterCode})"
                    )
                ) {
                    it.dismiss()
                    viewModel.activate()
                }
            }
        }
    }

    override fun createViewModel(): ActivateActivityViewModel {
        return ActivateActivityViewModel()
    }

    override fun createViewBinding(): ActivityActivateBinding {
        return ActivityActivateBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {

    }

    private fun setupPager() {
        // 获取 RecyclerView 并设置内边距
        val recyclerView = vb.pager.getChildAt(0) as RecyclerView?
        recyclerView?.setPadding(
            DensityUtil.dpToPx(20f), // 左右内边距
            0,
            DensityUtil.dpToPx(20f), // 左右内边距
            0
        )
        // Turning off clipping lets the neighbouring pages draw inside the 20dp side padding, so
        // their edges peek in beside the current page.
        recyclerView?.clipToPadding = false // 不裁剪内边距区域

        // 设置页面变换器
        val pageTransformer = CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(DensityUtil.dpToPx(11f)))
            // Both transformers run on each page: an 11dp gap between pages, plus an alpha fade
            // with no scaling.
            addTransformer(ScaleAlphaPageTransformer(alpha = true, scale = false))
        }
        vb.pager.setPageTransformer(pageTransformer)
        pageAdapter = ActivatePageAdapter(this)
        vb.pager.adapter = pageAdapter

        vb.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Recolours the dots by index. This expects every indicator child to be an ImageView,
            // with the dot order matching the page order.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val count = vb.indicatorContainer.childCount
                for (i in 0 until count) {
                    val image = vb.indicatorContainer.getChildAt(i) as ImageView
                    if (i == position) {
                        image.setImageResource(R.drawable.shape_circle_selected_2x4)
                    } else {
                        image.setImageResource(R.drawable.shape_circle_unselected)
                    }
                }
            }
        })

        // Clears any views already in the container, so the dots below are the only children.
        vb.indicatorContainer.removeAllViews()

        val layoutParamsWrap = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val layoutParamsWrap8 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = DensityUtil.dpToPx(4f)
        }

        // Always builds four dots, whatever the adapter's page count. The first three get a 4dp
        // end margin and the last gets none, which gives three gaps between four dots.
        for (i in 0 until 4) {
            val image = ImageView(this)
            if (i == vb.pager.currentItem) {
                image.setImageResource(R.drawable.shape_circle_selected_2x4)
            } else {
                image.setImageResource(R.drawable.shape_circle_unselected)
            }
            if (i < 3) {
                image.layoutParams = layoutParamsWrap8
            } else {
                image.layoutParams = layoutParamsWrap
            }
            vb.indicatorContainer.addView(image)
        }
    }

    /**
     * Because this is a property initializer, the launcher is registered while the activity is
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            //country 选择返回
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                @Suppress("DEPRECATION")
                val data: ItemCheck? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.data!!.getSerializableExtra("EXTRA_DATA", ItemCheck::class.java)
                } else {
                    it.data!!.getSerializableExtra("EXTRA_DATA") as ItemCheck?
                }
                data?.let { item ->
                    //维护country
                    viewModel.updateUserCountry(item.data.toInt())
                }
            }
        }

    // Runs onVerified unless the user's country still needs real-name certification
    private fun verifyThen(onVerified: () -> Unit) {
        // Only a value of exactly 1 passes at once. A null user also falls to the else branch.
        if (UserDataCenter.getInstance().user?.certification_verified == 1) {
            //已验证完成
            onVerified()
        } else {
            // A null user, null props or null country all collapse to 0, which counts as no
            // country set.
            val countryId = UserDataCenter.getInstance().user?.props?.country ?: 0
            if (countryId == 0) {
                //用户没存在此 props 情况, 表示 user.props.country 非法, 需要更新他的国家
                showConfirmDialog(getString(R.string.location_noset_tips)) {
                    it.dismiss()
                    //进国家选择页面
                    resultLauncher.launch(LocationActivity.createIntent(this, null))
                }
            } else {
                val locations = AppDataCenter.getInstance().locations
                // The result is true only if a configured location has this id and a certification
                // other than "0". A null list or an unknown id gives false, so activation goes
                // ahead. For example, country 5 listed with "1" shows the reminder, and country 5
                // not listed calls onVerified.
                val needCertification =
                    locations?.any { it.id == countryId && it.certification != "0" } == true
                if (!needCertification) {
                    // config country 的 certification = "0" 表示用户这个国家不需要认证, 可以直接确认激活
                    onVerified()
                } else {
                    showRealNameRemind()
                }
            }
        }
    }

    /**
     * The positive callback receives the Dialog, so each caller dismisses it before acting.
     */
    private fun showConfirmDialog(message: String, onPositive: (dialog: Dialog) -> Unit) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setMessage(message)
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), onPositive)
                .create()
        )
    }

    private fun showRealNameRemind() {
        // The gate stops here: onVerified is not called on this path.
        RealNameRemindDialog(this)
            .also {
                showDialog(it)
            }
    }

    // Opens the page passed in EXTRA_CLS, if any, and closes this one
    fun openNextAndFinish() {
        // startActivity runs before finish, so the next page opens before this one closes.
        clsIntent?.let { startActivity(it) }
        finish()
    }

}
