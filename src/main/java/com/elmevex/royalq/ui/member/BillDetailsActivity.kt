/*
 * Shows one day's profit and the running total, two order-list tabs for that day, and a personal
 * invite QR code, and can share a snapshot of the card. start packs the day, profits and a hide
 * flag into the Intent. initView unpacks them, builds the tabs and picks the starting tab from a
 * stored asset type. Whether profit is shown is kept in tvProfitDay's selected state, which
 * refreshProfitText reads each time it redraws. initData may ask the view model for a missing
 * invite host or code, but it draws the QR code at once from whatever values are already stored.
 */
package com.elmevex.royalq.ui.member

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityBillDetailsBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.vm.BillDetailsActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import app.util.BitmapGrayscale
import app.util.DensityUtil
import app.util.QrCodeUtils
import app.util.StatusBarUtils
import java.text.SimpleDateFormat
import java.util.Locale

class BillDetailsActivity: BaseActivity<BillDetailsActivityViewModel, ActivityBillDetailsBinding>() {

    companion object{
        /***
         * BillCountFragment 启动
         */
        fun start(context: Context, timestamp:Long?, dayProfit: String?, totalProfit: String?, profitHide:Boolean) {
            // The extra keys here must match the ones read in initView. The hide flag is read back
            // with a default of false.
            val intent = Intent(context, BillDetailsActivity::class.java)
            intent.putExtra("EXTRA_TIME", timestamp)
            intent.putExtra("EXTRA_PROFIT_DAY", dayProfit)
            intent.putExtra("EXTRA_PROFIT_TOTAL", totalProfit)
            intent.putExtra("EXTRA_PROFIT_HIDE", profitHide)
            context.startActivity(intent)
        }
    }
    private var dayProfit: String? = null
    private var totalProfit: String? = null
    /**
     * Uses the device's default time zone, so the date shown depends on where the device is.
     */
    private val sdf by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }

    override fun initData() {
        if(AppDataCenter.getInstance().inviteHost.isNullOrEmpty()){
            viewModel.loadInviteHost()
        }
        if(UserDataCenter.getInstance().user?.inviteCodeShare.isNullOrEmpty()){
           viewModel.loadInviteCode()
        }
        showInviteQrCode()
    }

    override fun initView() {
        val statusBar = findViewById<View>(R.id.view_status_bar)
        val layoutParams = statusBar?.layoutParams
        layoutParams?.height = StatusBarUtils.getStatusBarHeight(window, this)
        // -1 marks a missing time. The date text is set only when a real timestamp arrived, and
        // the same value, -1 included, is passed on to both order tabs.
        val time: Long? = intent?.getLongExtra("EXTRA_TIME", -1)
        dayProfit = intent?.getStringExtra("EXTRA_PROFIT_DAY")
        totalProfit = intent?.getStringExtra("EXTRA_PROFIT_TOTAL")
        val profitHide: Boolean = intent?.getBooleanExtra("EXTRA_PROFIT_HIDE", false) ?: false
        if (time != null && time != -1L) vb.fifthText.text = sdf.format(time)
        // A selected tvProfitDay means profits are visible, so the incoming hide flag is inverted.
        vb.tvProfitDay.isSelected = !profitHide
        refreshProfitText()

        // 设置ViewPager2
        val fragments = arrayListOf<Fragment>(
            BillOrderFragment.newInstance("spot", time),
            BillOrderFragment.newInstance("ufutures", time))
        val titles = listOf(
            getString(R.string.txt_bill_current),
            getString(R.string.txt_bill_open_future)
        )

        // 设置ViewPager2适配器
        val viewPager = vb.pager
        // The fragments are created up front and handed out by position, so tab order here must
        // match the titles list.
        viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = fragments.size
        }

        // 关联TabLayout和ViewPager2
        TabLayoutMediator(vb.tabs, viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        // The asset type is stored per exchange under "<exchange>_SP_ASSET". An empty value falls
        // back to spot (tab 0), and only "ufutures" opens on the futures tab (index 1).
        val acc = DataStoreHelper.getString(
            AppDataCenter.getInstance().exchange + "_SP_ASSET", "")
        val assetType = if(acc.isEmpty()) "spot" else acc
        if(assetType == "ufutures") {
            viewPager.setCurrentItem(1)
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshProfitText(){
        // The approximate converted amounts appear only when an exchange rate is loaded. Otherwise
        // their rows are removed from the layout.
        if(AppDataCenter.getInstance().rate != null){
            vb.secondText.visibility = View.VISIBLE
            vb.fourthText.visibility = View.VISIBLE
        } else {
            vb.secondText.visibility = View.GONE
            vb.fourthText.visibility = View.GONE
        }
        // The decimal precision comes from each value itself, so each amount keeps its own number
        // of places.
        if(vb.tvProfitDay.isSelected) {
            vb.tvProfitDay.text = NumberUtil.formatScaled(dayProfit, NumberUtil.getPricePrecision(dayProfit))
            vb.thirdText.text = NumberUtil.formatScaled(totalProfit,  NumberUtil.getPricePrecision(totalProfit))
            if(AppDataCenter.getInstance().rate != null) {
                vb.secondText.text = "≈ " + AppDataCenter.getInstance().formatAmount(dayProfit)
                vb.fourthText.text = "≈ " + AppDataCenter.getInstance().formatAmount(totalProfit)
            }
        } else {
            // Hidden mode masks all four profit fields, including the converted lines, whatever
            // the rate state.
            vb.tvProfitDay.text = "********"
            vb.thirdText.text = "********"
            vb.secondText.text = "********"
            vb.fourthText.text = "********"
        }
    }

    /***
     * 显示当前用户分享二维码
     */
    fun showInviteQrCode(){
        val host = AppDataCenter.getInstance().inviteHost
        // Falls back to a built-in host when none has been stored yet. The code is added as the
        // last path segment.
        val baseUrl = if(host.isNullOrEmpty()) {
            "https://www.invite-host.example/s"
        } else {
            AppDataCenter.getInstance().inviteHost!!
        }
        // The bitmap is square, 100 dp converted to pixels, so its sharpness follows screen
        // density.
        val size = DensityUtil.dpToPx(100.0f)
        val user = UserDataCenter.getInstance().user
        val inviteCode = user?.inviteCodeShare
        val fullUrl = "$baseUrl/$inviteCode"
        val qrCodeBitmap = QrCodeUtils.createQrCode(
            text = fullUrl,
            width = size,
            height = size
        )
        vb.firstImage.setImageBitmap(qrCodeBitmap)
    }

    override fun initEvents() {
        vb.tvProfitDay.onClick {
            // Toggles the show/hide state and redraws from the stored profit strings, with no new
            // request.
            vb.tvProfitDay.isSelected = !vb.tvProfitDay.isSelected
            refreshProfitText()
        }
        vb.ivShare.onClick {
            requestStoragePermission {
                // secondContainer is made visible only while the layoutShare bitmap is captured,
                // then set back to invisible, so the snapshot includes it but the screen does not
                // keep it.
                vb.secondContainer.visibility = View.VISIBLE
                val bitmap = BitmapGrayscale.createViewBitmap(vb.layoutShare)
                vb.secondContainer.visibility = View.INVISIBLE
                val imageUri = BitmapGrayscale.saveBitmapToGallery(this, bitmap)
                // The share sheet opens only if the gallery save returned a URI. Otherwise nothing
                // happens and no error is shown.
                if (imageUri != null) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.setType("image/*")
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            getString(R.string.txt_share)
                        )
                    )
                }
            }
        }
    }

    private fun requestStoragePermission(block: () -> Unit) {
        // Before Android 10 (API 29) writing to shared storage needs WRITE_EXTERNAL_STORAGE, so
        // the block runs only after it is granted. From Android 10 on, the block runs straight
        // away.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtil.requestPermission(this, { ok, _, _ ->
                if(ok) {
                    block()
                }
            }, *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        } else {
            block()
        }
    }

    override fun createViewBinding() = ActivityBillDetailsBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel() = BillDetailsActivityViewModel()
}
