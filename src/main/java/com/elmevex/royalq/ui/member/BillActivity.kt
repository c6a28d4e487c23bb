/*
 * Bill screen with a header of two amounts that can be masked, three tabbed fragments, an invite
 * QR code and a share action. updateSummary stores the two values it is given, and later clicks
 * reuse them to redraw the header or open BillDetailsActivity. The QR code is built from the
 * invite host in AppDataCenter and the user's share code. initData starts loading both and draws
 * the code at once from whatever is already present; refreshInviteInfo is public and can redraw
 * it. Sharing renders layoutShare to a bitmap, saves it to the gallery and offers it through a
 * chooser.
 */
package com.elmevex.royalq.ui.member

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityBillBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.vm.BillActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import app.util.BitmapGrayscale
import app.util.DensityUtil
import app.util.QrCodeUtils
import app.util.StatusBarUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class BillActivity : BaseActivity<BillActivityViewModel, ActivityBillBinding>() {
    private var countFragment: BillCountFragment? = null
    private var analyzeFragment: BillAnalyzeFragment? = null
    private var symbolFragment: BillSymbolFragment? = null
    /**
     * Last values passed to updateSummary; both are null until the first call, and the mask toggle
     * and the today click reuse them.
     */
    private var startDate: String? = null
    private var endDate: String? = null

    override fun createViewBinding(): ActivityBillBinding = ActivityBillBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel() = BillActivityViewModel()

    override fun initData() {
        viewModel.loadInviteHost()
        //获取邀请码为了获取二维码
        if (UserDataCenter.getInstance().user?.inviteCodeShare.isNullOrEmpty()) {
            viewModel.loadInviteCode()
        }
        //生成二维码
        refreshInviteInfo()
    }

    fun refreshInviteInfo() {
        var host = AppDataCenter.getInstance().inviteHost
        // Used when no host has been loaded yet, whether it is null or empty.
        if (host.isNullOrEmpty()) {
            host = "https://www.invite-host.example/s"
        }
        val size = DensityUtil.dpToPx(100f)
        // The encoded link is the host, a slash and the share code, drawn as a 100 dp square.
        val bitmap = QrCodeUtils.createQrCode("$host/${UserDataCenter.getInstance().user?.inviteCodeShare}", size, size)
        vb.firstImage.setImageBitmap(bitmap)
    }

    override fun initView() {
        // The spacer is looked up by id and may be absent; when present, its height is set to the
        // status bar height.
        val statusBarHeight: View? = findViewById(R.id.status_bar_height)
        val params = statusBarHeight?.layoutParams
        params?.height = StatusBarUtils.getStatusBarHeight(window, this)
        // Selected means the amounts are shown; unselected means they are masked, and the screen
        // starts unmasked.
        vb.tvProfitToday.isSelected = true
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        countFragment = BillCountFragment()
        analyzeFragment = BillAnalyzeFragment()
        symbolFragment = BillSymbolFragment()
        fragments.add(countFragment!!)
        fragments.add(analyzeFragment!!)
        fragments.add(symbolFragment!!)
        titles.add(getString(R.string.common_statistical_summary))
        titles.add(getString(R.string.common_account_statements))
        titles.add(getString(R.string.common_wallet))
        vb.pager.adapter = object :FragmentStateAdapter(supportFragmentManager, lifecycle){
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // Tab titles use the same index order as the fragments list.
        TabLayoutMediator(vb.tabs, vb.pager){ tab, posit ->
            tab.text = titles[posit]
        }.attach()
    }
    override fun onPreCreate() {
        super.onPreCreate()
        setLightStatusBar(true)
    }

    @SuppressLint("SetTextI18n")
    fun updateSummary(startDate: String?, endDate: String?) {
        this.startDate = startDate
        this.endDate = endDate
        // Formatting precision comes from each value itself. When masked, all four fields show
        // asterisks and their visibility is left unchanged.
        if (vb.tvProfitToday.isSelected) {
            vb.tvProfitToday.text = NumberUtil.formatNumber(startDate, NumberUtil.getPricePrecision(startDate))
            vb.thirdText.text = NumberUtil.formatNumber(endDate,NumberUtil.getPricePrecision(endDate))
            // The approximate converted amounts appear only when an exchange rate is loaded;
            // otherwise those two views are GONE.
            if (AppDataCenter.getInstance().rate != null) {
                vb.secondText.visibility = View.VISIBLE
                vb.fourthText.visibility = View.VISIBLE
                vb.secondText.text = "≈ ${AppDataCenter.getInstance().formatAmount(startDate)}"
                vb.fourthText.text = "≈ ${AppDataCenter.getInstance().formatAmount(endDate)}"
            } else {
                vb.secondText.visibility = View.GONE
                vb.fourthText.visibility = View.GONE
            }
        } else {
            vb.tvProfitToday.text = "********"
            vb.thirdText.text = "********"
            vb.secondText.text = "********"
            vb.fourthText.text = "********"
        }
    }

    override fun initEvents() {
        vb.tvProfitToday.onClick {
            val isSelect = !vb.tvProfitToday.isSelected
            vb.tvProfitToday.isSelected = isSelect
            updateSummary(startDate, endDate)
        }
        vb.ivShare.onClick {
            requestStoragePermission {
                // The container is shown only while the share layout is captured, then set
                // INVISIBLE, which keeps its space in the layout.
                vb.secondContainer.visibility = View.VISIBLE
                val bitmap: Bitmap = BitmapGrayscale.createViewBitmap(vb.layoutShare)
                vb.secondContainer.visibility = View.INVISIBLE
                val bitmapUri: Uri? = BitmapGrayscale.saveBitmapToGallery(this@BillActivity, bitmap)
                // If saving fails and returns null, nothing is shared and no message is shown.
                if (bitmapUri != null) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("image/*")
                    intent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
                    this@BillActivity.startActivity(Intent.createChooser(intent, getString(R.string.share)))
                }
            }
        }
        vb.layoutToday.onClick {
            val currentTime = System.currentTimeMillis()
            // Today's date in GMT+08:00, parsed back as a local-midnight timestamp
            val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ROOT)
            dateFormat.timeZone = TimeZone.getTimeZone("GMT+08:00")
            val date = dateFormat.format(currentTime)
            // This formatter keeps the device time zone, so the parsed date is local midnight of
            // the GMT+8 day. For example, at 23:30 UTC on 1 January it is already 2 January in
            // GMT+8, so the timestamp is local midnight of 2 January.
            val today = SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).parse(date)
            // The last argument is true when the amounts are currently masked.
            BillDetailsActivity.start(this@BillActivity, today?.time, startDate, endDate, !vb.tvProfitToday.isSelected)
        }

    }

    private fun requestStoragePermission(onGranted: () -> Unit) {
        // Below Android Q (API 29), saving to the gallery asks for WRITE_EXTERNAL_STORAGE; on Q
        // and later, onGranted runs immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtil.requestPermission(
                this,
                { allGranted, grantedList, deniedList ->
                    onPermissionResult(allGranted, grantedList, deniedList, onGranted)
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Here onGranted runs later, from the permission result callback.
            return
        }
        onGranted()
    }

    private fun onPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,
        onGranted: () -> Unit
    ) {
        // If any permission is denied, the share is dropped without feedback.
        if (allGranted) {
            onGranted()
        }
    }
}
