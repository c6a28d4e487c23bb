/*
 * Shows a full-screen dialog of share cards for one strategy position, built from the arguments
 * packed by newInstance and read back in initView. Three card layouts get the user, the symbol,
 * the average price, an invite QR code and either a stored final profit or a profit rate computed
 * from the live ticker. Once the cards are laid out they are captured into bitmaps, which feeds a
 * ViewPager2 carousel with one indicator dot per entry. Share and save capture the selected page
 * again, pass it through requestStoragePermission and store it in the gallery.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.util.BitmapGrayscale
import app.util.DensityUtil
import app.util.ImageLoader
import app.util.QrCodeUtils
import app.util.ScreenMetrics
import app.util.SensitiveMasker
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentMartinShareBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseDialogFragment
import com.elmevex.royalq.ui.strategy.adapter.MartinSharePageAdapter
import com.elmevex.royalq.ui.strategy.vm.MartinShareFragmentViewModel
import com.elmevex.royalq.utils.NumberUtil
import util.ToastUtil
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Observes a lifecycle so it can dismiss itself on ON_DESTROY, and keeps the parsed arguments in
 * fields that all three fill methods and generateShareQrCodes read.
 */
class MartinShareFragment : BaseDialogFragment<MartinShareFragmentViewModel,FragmentMartinShareBinding>(), LifecycleEventObserver {

    /**
     * Only the exact value "SHORT" selects the short badge and the short profit formula; null or
     * any other value is treated as long.
     */
    private var side: String? = null//仓位方向
    private var avgPrice: String? = null
    private var qty: String? = null
    private var profitRate:String? = null
    /**
     * Decimal places passed to NumberUtil.formatNumber for the average, profit and last prices.
     */
    private var quoteDigits = 2 // 价格精度
    /**
     * When true the cards show the profitRate and profitPrice passed in; when false the rate is
     * computed from the current ticker and the last price is shown instead.
     */
    private var finish = false // 是否已完成
    private var profitPrice:String? = null// 盈亏价格 平仓盈亏
    private var leverage:String? = null// 杠杆
    private var pageAdapter: MartinSharePageAdapter? = null

    private var exchange = "binance"
    private var asset = "spot"
    private var symbol = "BTCUSDT"

    /**
     * Filled only inside the runnable posted by generateShareQrCodes, and cleared there first.
     * Until that runnable runs, the list is empty.
     */
    private val bitmaps = ArrayList<Bitmap>()

    companion object {
        // Packs every value into the argument bundle. The key strings must match the ones read in
        // initView, and leverageRatio is stored under EXTRA_LEVERAGE.
        fun newInstance(exchange: String?, asset: String?, symbol: String?, side: String?, avgPrice: String?, qty: String?, quoteDigits: Int, finish: Boolean, profitRate: String?, profitPrice:String?, leverageRatio:String?): MartinShareFragment {
            return MartinShareFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_EXCHANGE", exchange)
                    putString("EXTRA_ASSET", asset)
                    putString("EXTRA_SYMBOL", symbol)
                    putString("EXTRA_SIDE", side)
                    putString("EXTRA_AVG_PRICE", avgPrice)
                    putString("EXTRA_QTY", qty)
                    putInt("EXTRA_QUOTE_DIGITS", quoteDigits)
                    putBoolean("EXTRA_FINISH", finish)
                    putString("EXTRA_PROFIT_RATE", profitRate)
                    putString("EXTRA_PROFIT_PRICE", profitPrice)
                    putString("EXTRA_LEVERAGE", leverageRatio)
                }
            }
        }
    }

    init {
        // setStyle must take effect before the dialog is created, so it is called from the
        // constructor rather than from a later lifecycle method.
        setStyle(STYLE_NORMAL, R.style.ShareDialog)
    }

    /**
     * Inflates without a parent; the dialog window's size is set separately in onStart.
     */
    override fun createViewBinding(): FragmentMartinShareBinding = FragmentMartinShareBinding.inflate(LayoutInflater.from(requireContext()))

    override fun createViewModel(): MartinShareFragmentViewModel = MartinShareFragmentViewModel()

    /**
     * The invite host is always requested, while the invite code is requested only when the
     * current user has no share code yet.
     */
    override fun initData() {
        viewModel.fetchInviteHost()
        if (UserDataCenter.getInstance().user?.inviteCodeShare.isNullOrEmpty()) {
            viewModel.fetchInviteCode()
        }
    }

    /**
     * The fallbacks for exchange, asset and symbol apply when a key is missing or null.
     * Bundle.getInt and getBoolean return 0 and false for a missing key, so the defaults of 2 and
     * false only apply when there are no arguments at all. The cards must be filled before
     * generateShareQrCodes, because its posted capture draws whatever the card views hold at that
     * moment. The adapter receives bitmaps while it is still empty and is refreshed by
     * notifyDataSetChanged after the capture.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 从 Arguments 读取参数
        exchange = arguments?.getString("EXTRA_EXCHANGE") ?: "binance"
        asset = arguments?.getString("EXTRA_ASSET") ?: "spot"
        symbol = arguments?.getString("EXTRA_SYMBOL") ?: "BTCUSDT"
        side = arguments?.getString("EXTRA_SIDE")
        avgPrice = arguments?.getString("EXTRA_AVG_PRICE")
        qty = arguments?.getString("EXTRA_QTY")
        profitRate = arguments?.getString("EXTRA_PROFIT_RATE")
        quoteDigits = arguments?.getInt("EXTRA_QUOTE_DIGITS") ?: 2
        finish = arguments?.getBoolean("EXTRA_FINISH") ?: false
        profitPrice= arguments?.getString("EXTRA_PROFIT_PRICE")
        leverage= arguments?.getString("EXTRA_LEVERAGE")

        fillShareContent1()
        fillShareContent2()
        fillShareContent3()

        generateShareQrCodes()

        // 初始化适配器（只创建一次）
        pageAdapter = MartinSharePageAdapter(requireContext(), bitmaps)
        vb.viewPager.adapter = pageAdapter

        vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Maps the pager position onto the list size, e.g. position 7 with 5 bitmaps gives
                // 2. Indicator dot 2 then becomes active and the adapter marks entry 2 as
                // selected.
                val realPosition = position % bitmaps.size
                // 仅更新选中状态，不重置 adapter
                pageAdapter?.setSelectedPosition(realPosition)
                // Dots are matched to pages by child index, so the dot count built by
                // rebuildIndicators must equal bitmaps.size.
                val size = vb.layoutIndicator.childCount
                for (i in 0 until size) {
                    val indicator = vb.layoutIndicator.getChildAt(i) as ImageView
                    indicator.setImageResource(
                        if (i == realPosition) R.drawable.icon_point_active else R.drawable.icon_point
                    )
                }
            }
        })
    }

    /**
     * The dialog window only exists by onStart, so its attributes are changed here to make it fill
     * the screen in both directions.
     */
    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
    }

    /**
     * Closes the dialog when whatever owner this observer is registered with reaches ON_DESTROY.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    }

    override fun initEvents() {
        // viewTop and viewBottom act as tap-outside areas, and either one dismisses the dialog.
        onClick(vb.viewTop) {
            dismiss()
        }
        onClick(vb.viewBottom) {
            dismiss()
        }
        // Shares a fresh capture of the adapter's selected view rather than an entry from bitmaps.
        // The chooser opens only when saving to the gallery returns a URI, and nothing happens if
        // no view is selected.
        onClick(vb.tvShare) {
            requestStoragePermission {
                pageAdapter?.getSelectedView()?.let { view ->
                    // 分享
                    val bitmap = BitmapGrayscale.createViewBitmap(view)
                    BitmapGrayscale.saveBitmapToGallery(requireContext(), bitmap)?.let { uri ->
                        launchShareIntent(uri)
                    }
                }
            }
        }
        onClick(vb.tvSave) {
            requestStoragePermission {
                // 保存图片
                pageAdapter?.getSelectedView()?.let { view ->
                    val bitmap = BitmapGrayscale.createViewBitmap(view)
                    // The success toast is shown only when saving returns a URI.
                    BitmapGrayscale.saveBitmapToGallery(requireContext(), bitmap)?.let {
                        ToastUtil.show(requireContext(), getString(R.string.picture_save_success))
                    }
                }
            }
        }
    }

    /**
     * Fills the first card. tvNickname shows the user's nickname here, whereas cards 2 and 3 show
     * the masked username instead.
     */
    @SuppressLint("SetTextI18n")
    private fun fillShareContent1() {
        // Uses the device's current time at fill time, formatted with Locale.ROOT so the digits
        // and separators do not depend on the user's locale.
        vb.layoutShareContent1.tvTime.text = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT).format(
            System.currentTimeMillis()
        )
        ImageLoader.loadAvatar(requireContext(), vb.layoutShareContent1.civHead, UserDataCenter.getInstance().user?.id)
        vb.layoutShareContent1.tvNickname.text = UserDataCenter.getInstance().user?.nickname
        vb.layoutShareContent1.ivExchange.setImageResource(Exchange.getExchangeIcon(exchange))
        // For "ufutures" the raw symbol is uppercased and followed by a smaller "perpetual" label
        // parsed from HTML. Other assets show BASE/QUOTE from the supported-symbol lookup, and
        // fall back to the uppercased raw symbol when the lookup returns null.
        vb.layoutShareContent1.tvSymbol.text = if (asset == "ufutures") {
            val symbolText = "${symbol.uppercase(Locale.ROOT)} <small>${requireContext().getString(R.string.strategy_card_perpetual)}</small>"
            HtmlCompat.fromHtml(symbolText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            ExchangeDataCenter.instance.findSupportedSymbol(exchange, asset, symbol)?.let {
                "${it.baseAsset?.uppercase(Locale.ROOT)}/${it.quoteAsset?.uppercase(Locale.ROOT)}"
            } ?: symbol.uppercase(Locale.ROOT)
        }
        // The long/short badge is shown only for "ufutures" and hidden with GONE for every other
        // asset, so it takes no space.
        if (asset == "ufutures") {
            vb.layoutShareContent1.tvPositionSide.visibility = View.VISIBLE
            if (side == "SHORT") {
                vb.layoutShareContent1.tvPositionSide.text = requireContext().getString(R.string.strategy_card_short)
                vb.layoutShareContent1.tvPositionSide.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_R1))
                vb.layoutShareContent1.tvPositionSide.setBackgroundResource(R.drawable.shape_bg_r1_r15)
            } else {
                vb.layoutShareContent1.tvPositionSide.text = requireContext().getString(R.string.strategy_card_long)
                vb.layoutShareContent1.tvPositionSide.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_G1))
                vb.layoutShareContent1.tvPositionSide.setBackgroundResource(R.drawable.shape_bg_g1_r15)
            }
        } else {
            vb.layoutShareContent1.tvPositionSide.visibility = View.GONE
        }
        val exchangeDataCenter = ExchangeDataCenter.instance
        // Becomes the suffix of the price titles, e.g. "(USDT)". An unknown pair yields empty
        // parentheses.
        val quoteCode = exchangeDataCenter.getQuoteAsset(exchange, asset, symbol)?.uppercase(Locale.ROOT) ?: ""
        vb.layoutShareContent1.tvAvgPriceTitle.text = "${requireContext().getString(R.string.strategy_card_avg_price)}(${quoteCode})"
        vb.layoutShareContent1.tvAvgPrice.text = NumberUtil.formatNumber(avgPrice, quoteDigits)
        // A finished position shows the values it was given. A null rate counts as "0", and red is
        // chosen only when the rate parses to a negative number.
        if (finish) {
            vb.layoutShareContent1.tvProfitRate.text = NumberUtil.formatPercent(profitRate ?: "0")
            if ((profitRate?.toDouble() ?: 0.0) < 0) {
                vb.layoutShareContent1.tvProfitRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_R2))
            } else {
                vb.layoutShareContent1.tvProfitRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_G2))
            }
            vb.layoutShareContent1.tvPriceTitle.text = "${requireContext().getString(R.string.strategy_card_profit)}(${quoteCode})"
            vb.layoutShareContent1.tvPrice.text = NumberUtil.formatNumber(profitPrice, quoteDigits)
        } else {
            // The rate label reads "ROI" for "ufutures" and otherwise uses the nominal-value
            // string, while tvProfitRate below holds the computed rate in both cases.
            vb.layoutShareContent1.tvProfitTitle.text = if (asset == "ufutures") "ROI" else requireContext().getString(R.string.strategy_card_nominal_value)
            // A missing ticker yields "0" as the last price, which the when below turns into zero
            // profit.
            val lastPrice = exchangeDataCenter.getTicker(exchange, asset, symbol)?.lastPrice ?: "0"
            val safeAvgPrice = avgPrice?.takeIf { it.isNotEmpty() } ?: "0"
            val safeQty = qty?.takeIf { it.isNotEmpty() } ?: "0"
            // avgPrice and qty must be numeric strings. Null or empty becomes "0", and the
            // BigDecimal constructor throws NumberFormatException for anything else.
            val bigAvg = BigDecimal(safeAvgPrice)
            val bigQty = BigDecimal(safeQty)
            val investValue = bigAvg * bigQty

            // Long: (last − avg) × qty, and short on "ufutures": (avg − last) × qty. Example: avg
            // 100, qty 2, last 110 gives +20 long or −20 short.
            val profitLossValue = when {
                lastPrice.toDouble() == 0.0 -> BigDecimal("0")
                asset == "ufutures" && side == "SHORT" -> bigAvg.subtract(BigDecimal(lastPrice)) * bigQty
                else -> BigDecimal(lastPrice).subtract(bigAvg) * bigQty
            }

            // 只有期货支持杠杆，其他为 1
            val safeLeverage = if (asset != "spot" && !leverage.isNullOrEmpty() && leverage!!.toInt() != 0) leverage!! else "1"

            // The rate is profit × leverage / (avg × qty), truncated toward zero to 4 places.
            // Example: profit 20, leverage "5", invest 200 gives "0.5000". The spot leverage of
            // "1" gives "0.1000". A zero investment short-circuits to "0", so the division never
            // sees a zero divisor.
            val profitRateValue = when {
                investValue.toDouble() == 0.0 -> "0"
                else -> (profitLossValue * BigDecimal(safeLeverage)).divide(investValue, 4, RoundingMode.DOWN).toPlainString()
            }
            vb.layoutShareContent1.tvProfitRate.text = NumberUtil.formatPercent(profitRateValue)

            if (profitRateValue.toDouble() < 0) {
                vb.layoutShareContent1.tvProfitRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_R2))
            } else {
                vb.layoutShareContent1.tvProfitRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_G2))
            }
            vb.layoutShareContent1.tvPriceTitle.text = "${requireContext().getString(R.string.strategy_card_current_price)}(${quoteCode})"
            vb.layoutShareContent1.tvPrice.text = NumberUtil.formatNumber(lastPrice, quoteDigits)
        }
    }

    /**
     * Builds one invite QR bitmap shared by all three cards, then captures the cards once they
     * have been laid out.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun generateShareQrCodes() {
        // Prefers the invite host kept in AppDataCenter and uses the fixed host otherwise.
        val host = if (!AppDataCenter.getInstance().inviteHost.isNullOrEmpty()) AppDataCenter.getInstance().inviteHost!! else "https://www.share.example/s"
        val size = DensityUtil.dpToPx(100f)
        // With a share code the link is host/code. Without one, the fixed fallback link is encoded
        // and the cards show an empty code.
        val inviteCode = UserDataCenter.getInstance().user?.inviteCodeShare?.let { "$host/$it" }
            ?: "https://www.share.example"
        // The QR bitmap is square, 100dp converted to pixels on each side.
        val qrBitmap = QrCodeUtils.createQrCode(inviteCode, size, size)

        fillQrCode1(qrBitmap)
        fillQrCode2(qrBitmap)
        fillQrCode3(qrBitmap)

        // Each post queues behind work already queued on the main thread, so the nested posts push
        // the capture after the three sizing runnables queued by fillQrCode1–3. By then the cards
        // have their text and the QR image when they are drawn into bitmaps.
        vb.layoutShareContent1.root.post {
            vb.layoutShareContent2.root.post {
                vb.layoutShareContent3.root.post {
                    // Clearing first makes a repeated call replace the captures instead of
                    // appending to them. The list then holds five entries: the first card three
                    // times, then the second and third cards. The indicators are rebuilt only
                    // after the list is filled, so the dot count matches it.
                    bitmaps.clear()
                    bitmaps.add(BitmapGrayscale.createViewBitmap(vb.layoutShareContent1.root))
                    bitmaps.add(BitmapGrayscale.createViewBitmap(vb.layoutShareContent1.root))
                    bitmaps.add(BitmapGrayscale.createViewBitmap(vb.layoutShareContent1.root))
                    bitmaps.add(BitmapGrayscale.createViewBitmap(vb.layoutShareContent2.root))
                    bitmaps.add(BitmapGrayscale.createViewBitmap(vb.layoutShareContent3.root))
                    pageAdapter?.notifyDataSetChanged()
                    rebuildIndicators()
                }
            }
        }
    }

    /**
     * 填充邀请码与二维码，并按卡片尺寸调整 ViewPager2
     */
    private fun fillQrCode1(bitmap: Bitmap) {
        // The first card shows the bare share code, while cards 2 and 3 prefix it with the
        // invite-code label.
        vb.layoutShareContent1.tvInviteCode.text = UserDataCenter.getInstance().user?.inviteCodeShare ?: ""
        vb.layoutShareContent1.ivQrcode.setImageBitmap(bitmap)

        // ViewPager2 初始化
        vb.layoutShareContent1.root.post {
            // 获取卡片尺寸
            val fullHeight: Int = vb.layoutShareContent1.root.measuredHeight
            // Measured sizes are only valid after layout, which is why this block runs in a posted
            // runnable.
            val fullWidth: Int = vb.layoutShareContent1.root.measuredWidth
            val screenWidth: Int = ScreenMetrics.getScreenWidth(requireContext())
            // 计算高度占比
            val itemHeightRatio = if (fullWidth == screenWidth) 0.65 else 0.8
            val itemWidthRatio = itemHeightRatio
            // 动态设置高度
            vb.viewPager.layoutParams.height = (fullHeight * itemHeightRatio).toInt()

            // 计算内边距(指：左右各多出的边距)
            val itemWidth: Int = (fullWidth * itemWidthRatio).toInt() // 单个Item的宽度
            // Example: screen 1080px and card 1080px give ratio 0.65, page width 702 and 189px of
            // padding per side.
            val horizontalPadding: Int = (screenWidth - itemWidth) / 2 // 两边各要多出多少padding
            // This is the gap between pages, also used to offset the RecyclerView padding.
            val margin: Int = DensityUtil.dpToPx(16f)

            // 使用 RecyclerView 实现小卡片居中,因 ViewPager2 的底层适配器是 RecyclerView
            val recyclerView: RecyclerView? = vb.viewPager.getChildAt(0) as RecyclerView?
            recyclerView?.apply {
                // Moves half the margin from the left side to the right, e.g. with a 48px margin
                // the 189px side padding becomes 165 left and 213 right. Turning clipToPadding off
                // lets the neighbouring pages show inside the padding. ViewPager2's first child is
                // its internal RecyclerView.
                setPadding(horizontalPadding - margin / 2, 0, horizontalPadding + margin / 2, 0)
                clipToPadding = false
            }

            // 页面间距
            val marginPageTransformer = MarginPageTransformer(margin)
            // Because fillQrCode2 and fillQrCode3 queue the same writes afterwards, the height,
            // padding and transformer from the last runnable to run are the ones that remain.
            vb.viewPager.setPageTransformer(marginPageTransformer)
        }
    }

    /**
     * Computes the same values and profit formula as fillShareContent1. It differs in the masked
     * username, the fixed font color on the perpetual label, the side backgrounds and the R/G
     * color resources.
     */
    @SuppressLint("SetTextI18n")
    private fun fillShareContent2() {
        vb.layoutShareContent2.tvTime.text = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT).format(
            System.currentTimeMillis()
        )
        ImageLoader.loadAvatar(requireContext(), vb.layoutShareContent2.civHead, UserDataCenter.getInstance().user?.id)
        // Shows the username passed through SensitiveMasker.maskEmail, or an empty string when the
        // user or username is null.
        vb.layoutShareContent2.tvNickname.text = UserDataCenter.getInstance().user?.username?.let {
            SensitiveMasker.maskEmail(it)
        } ?: ""
        vb.layoutShareContent2.tvSymbol.text = if (asset == "ufutures") {
            // Unlike the first card, the "perpetual" label here also carries a fixed font color
            // inside the HTML.
            val symbolText = "${symbol.uppercase(Locale.ROOT)} <font color='#7FFFFFFF'><small>${requireContext().getString(R.string.strategy_card_perpetual)}</small></font>"
            HtmlCompat.fromHtml(symbolText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            ExchangeDataCenter.instance.findSupportedSymbol(exchange, asset, symbol)?.let {
                "${it.baseAsset?.uppercase(Locale.ROOT)}/${it.quoteAsset?.uppercase(Locale.ROOT)}"
            } ?: symbol.uppercase(Locale.ROOT)
        }
        if (asset == "ufutures") {
            vb.layoutShareContent2.tvPositionSide.visibility = View.VISIBLE
            if (side == "SHORT") {
                vb.layoutShareContent2.tvPositionSide.text = requireContext().getString(R.string.strategy_card_short)
                // The side badge only swaps its text and background here; its text color is left
                // as the layout defines it.
                vb.layoutShareContent2.tvPositionSide.setBackgroundResource(R.drawable.shape_bg_side_short)
            } else {
                vb.layoutShareContent2.tvPositionSide.text = requireContext().getString(R.string.strategy_card_long)
                vb.layoutShareContent2.tvPositionSide.setBackgroundResource(R.drawable.shape_bg_side_long)
            }
        } else {
            vb.layoutShareContent2.tvPositionSide.visibility = View.GONE
        }
        val exchangeDataCenter = ExchangeDataCenter.instance
        val quoteCode = exchangeDataCenter.getQuoteAsset(exchange, asset, symbol)?.uppercase(Locale.ROOT) ?: ""
        vb.layoutShareContent2.tvAvgPriceTitle.text = "${requireContext().getString(R.string.strategy_card_avg_price)}(${quoteCode})"
        vb.layoutShareContent2.tvAvgPrice.text = NumberUtil.formatNumber(avgPrice, quoteDigits)
        if (finish) {
            vb.layoutShareContent2.tvProfitRate.text = NumberUtil.formatPercent(profitRate ?: "0")
            if ((profitRate?.toDouble() ?: 0.0) < 0) {
                // Cards 2 and 3 use color_R and color_G, while the first card uses color_R2 and
                // color_G2.
                vb.layoutShareContent2.tvProfitRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_R))
            } else {
                vb.layoutShareContent2.tvProfitRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_G))
            }
            vb.layoutShareContent2.tvPriceTitle.text = "${requireContext().getString(R.string.strategy_card_profit)}(${quoteCode})"
            vb.layoutShareContent2.tvPrice.text = NumberUtil.formatNumber(profitPrice, quoteDigits)
        } else {
            vb.layoutShareContent2.tvProfitTitle.text = if (asset == "ufutures") "ROI" else requireContext().getString(R.string.strategy_card_nominal_value)
            val lastPrice = exchangeDataCenter.getTicker(exchange, asset, symbol)?.lastPrice ?: "0"
            val safeAvgPrice = avgPrice?.takeIf { it.isNotEmpty() } ?: "0"
            val safeQty = qty?.takeIf { it.isNotEmpty() } ?: "0"
            val bigAvg = BigDecimal(safeAvgPrice)
            val bigQty = BigDecimal(safeQty)
            val investValue = bigAvg * bigQty

            val profitLossValue = when {
                lastPrice.toDouble() == 0.0 -> BigDecimal("0")
                asset == "ufutures" && side == "SHORT" -> bigAvg.subtract(BigDecimal(lastPrice)) * bigQty
                else -> BigDecimal(lastPrice).subtract(bigAvg) * bigQty
            }

            // 只有期货支持杠杆，其他为 1
            val safeLeverage = if (asset != "spot" && !leverage.isNullOrEmpty() && leverage!!.toInt() != 0) leverage!! else "1"

            val profitRateValue = when {
                investValue.toDouble() == 0.0 -> "0"
                else -> (profitLossValue * BigDecimal(safeLeverage)).divide(investValue, 4, RoundingMode.DOWN).toPlainString()
            }
            vb.layoutShareContent2.tvProfitRate.text = NumberUtil.formatPercent(profitRateValue)

            if (profitRateValue.toDouble() < 0) {
                vb.layoutShareContent2.tvProfitRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_R))
            } else {
                vb.layoutShareContent2.tvProfitRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_G))
            }
            vb.layoutShareContent2.tvPriceTitle.text = "${requireContext().getString(R.string.strategy_card_current_price)}(${quoteCode})"
            vb.layoutShareContent2.tvPrice.text = NumberUtil.formatNumber(lastPrice, quoteDigits)
        }
    }

    /**
     * 填充邀请码与二维码，并按卡片尺寸调整 ViewPager2
     */
    @SuppressLint("SetTextI18n")
    private fun fillQrCode2(bitmap: Bitmap) {
        // The code is prefixed with the localized invite-code label, e.g. "label: CODE", or the
        // label with an empty code when the user has none.
        vb.layoutShareContent2.tvInviteCode.text = "${getString(R.string.profile_invite_code)}: ${UserDataCenter.getInstance().user?.inviteCodeShare ?: ""}"
        vb.layoutShareContent2.ivQrcode.setImageBitmap(bitmap)

        // ViewPager2 初始化
        vb.layoutShareContent2.root.post {
            // 获取卡片尺寸
            val fullHeight: Int = vb.layoutShareContent2.root.measuredHeight
            // This runs the same sizing as fillQrCode1, but measured from the second card.
            val fullWidth: Int = vb.layoutShareContent2.root.measuredWidth
            val screenWidth: Int = ScreenMetrics.getScreenWidth(requireContext())
            // 计算高度占比
            val itemHeightRatio = if (fullWidth == screenWidth) 0.65 else 0.8
            val itemWidthRatio = itemHeightRatio
            // 动态设置高度
            vb.viewPager.layoutParams.height = (fullHeight * itemHeightRatio).toInt()

            // 计算内边距(指：左右各多出的边距)
            val itemWidth: Int = (fullWidth * itemWidthRatio).toInt() // 单个Item的宽度
            val horizontalPadding: Int = (screenWidth - itemWidth) / 2 // 两边各要多出多少padding
            val margin: Int = DensityUtil.dpToPx(16f)

            // 使用 RecyclerView 实现小卡片居中,因 ViewPager2 的底层适配器是 RecyclerView
            val recyclerView: RecyclerView? = vb.viewPager.getChildAt(0) as RecyclerView?
            recyclerView?.apply {
                setPadding(horizontalPadding - margin / 2, 0, horizontalPadding + margin / 2, 0)
                clipToPadding = false
            }

            // 页面间距
            val marginPageTransformer = MarginPageTransformer(margin)
            vb.viewPager.setPageTransformer(marginPageTransformer)
        }
    }

    /**
     * Fills the third card exactly like the second, except that its perpetual label is plain small
     * text with no font color.
     */
    @SuppressLint("SetTextI18n")
    private fun fillShareContent3() {
        vb.layoutShareContent3.tvTime.text = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT).format(
            System.currentTimeMillis()
        )
        ImageLoader.loadAvatar(requireContext(), vb.layoutShareContent3.civHead, UserDataCenter.getInstance().user?.id)
        // Like the second card, this shows the masked username rather than the nickname.
        vb.layoutShareContent3.tvNickname.text = UserDataCenter.getInstance().user?.username?.let {
            SensitiveMasker.maskEmail(it)
        } ?: ""
        vb.layoutShareContent3.tvSymbol.text = if (asset == "ufutures") {
            val symbolText = "${symbol.uppercase(Locale.ROOT)} <small>${requireContext().getString(R.string.strategy_card_perpetual)}</small>"
            HtmlCompat.fromHtml(symbolText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            ExchangeDataCenter.instance.findSupportedSymbol(exchange, asset, symbol)?.let {
                "${it.baseAsset?.uppercase(Locale.ROOT)}/${it.quoteAsset?.uppercase(Locale.ROOT)}"
            } ?: symbol.uppercase(Locale.ROOT)
        }
        if (asset == "ufutures") {
            vb.layoutShareContent3.tvPositionSide.visibility = View.VISIBLE
            if (side == "SHORT") {
                vb.layoutShareContent3.tvPositionSide.text = requireContext().getString(R.string.strategy_card_short)
                // The short and long badges reuse the same drawables as the second card.
                vb.layoutShareContent3.tvPositionSide.setBackgroundResource(R.drawable.shape_bg_side_short)
            } else {
                vb.layoutShareContent3.tvPositionSide.text = requireContext().getString(R.string.strategy_card_long)
                vb.layoutShareContent3.tvPositionSide.setBackgroundResource(R.drawable.shape_bg_side_long)
            }
        } else {
            vb.layoutShareContent3.tvPositionSide.visibility = View.GONE
        }
        val exchangeDataCenter = ExchangeDataCenter.instance
        val quoteCode = exchangeDataCenter.getQuoteAsset(exchange, asset, symbol)?.uppercase(Locale.ROOT) ?: ""
        vb.layoutShareContent3.tvAvgPriceTitle.text = "${requireContext().getString(R.string.strategy_card_avg_price)}(${quoteCode})"
        vb.layoutShareContent3.tvAvgPrice.text = NumberUtil.formatNumber(avgPrice, quoteDigits)
        if (finish) {
            vb.layoutShareContent3.tvProfitRate.text = NumberUtil.formatPercent(profitRate ?: "0")
            if ((profitRate?.toDouble() ?: 0.0) < 0) {
                // The profit colors match the second card.
                vb.layoutShareContent3.tvProfitRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_R))
            } else {
                vb.layoutShareContent3.tvProfitRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_G))
            }
            vb.layoutShareContent3.tvPriceTitle.text = "${requireContext().getString(R.string.strategy_card_profit)}(${quoteCode})"
            vb.layoutShareContent3.tvPrice.text = NumberUtil.formatNumber(profitPrice, quoteDigits)
        } else {
            vb.layoutShareContent3.tvProfitTitle.text = if (asset == "ufutures") "ROI" else requireContext().getString(R.string.strategy_card_nominal_value)
            val lastPrice = exchangeDataCenter.getTicker(exchange, asset, symbol)?.lastPrice ?: "0"
            val safeAvgPrice = avgPrice?.takeIf { it.isNotEmpty() } ?: "0"
            val safeQty = qty?.takeIf { it.isNotEmpty() } ?: "0"
            val bigAvg = BigDecimal(safeAvgPrice)
            val bigQty = BigDecimal(safeQty)
            val investValue = bigAvg * bigQty

            val profitLossValue = when {
                lastPrice.toDouble() == 0.0 -> BigDecimal("0")
                asset == "ufutures" && side == "SHORT" -> bigAvg.subtract(BigDecimal(lastPrice)) * bigQty
                else -> BigDecimal(lastPrice).subtract(bigAvg) * bigQty
            }

            // 只有期货支持杠杆，其他为 1
            val safeLeverage = if (asset != "spot" && !leverage.isNullOrEmpty() && leverage!!.toInt() != 0) leverage!! else "1"

            val profitRateValue = when {
                investValue.toDouble() == 0.0 -> "0"
                else -> (profitLossValue * BigDecimal(safeLeverage)).divide(investValue, 4, RoundingMode.DOWN).toPlainString()
            }
            vb.layoutShareContent3.tvProfitRate.text = NumberUtil.formatPercent(profitRateValue)

            if (profitRateValue.toDouble() < 0) {
                vb.layoutShareContent3.tvProfitRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_R))
            } else {
                vb.layoutShareContent3.tvProfitRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_G))
            }
            vb.layoutShareContent3.tvPriceTitle.text = "${requireContext().getString(R.string.strategy_card_current_price)}(${quoteCode})"
            vb.layoutShareContent3.tvPrice.text = NumberUtil.formatNumber(lastPrice, quoteDigits)
        }
    }
    /**
     * 填充邀请码与二维码，并按卡片尺寸调整 ViewPager2
     */
    @SuppressLint("SetTextI18n")
    private fun fillQrCode3(bitmap: Bitmap) {
        // The code is labelled the same way as on the second card.
        vb.layoutShareContent3.tvInviteCode.text = "${getString(R.string.profile_invite_code)}: ${UserDataCenter.getInstance().user?.inviteCodeShare ?: ""}"
        vb.layoutShareContent3.ivQrcode.setImageBitmap(bitmap)

        // ViewPager2 初始化
        vb.layoutShareContent3.root.post {
            // 获取卡片尺寸
            val fullHeight: Int = vb.layoutShareContent3.root.measuredHeight
            // This repeats the sizing from the third card's measurements. Since it is queued last,
            // its values are normally the ones left on the pager.
            val fullWidth: Int = vb.layoutShareContent3.root.measuredWidth
            val screenWidth: Int = ScreenMetrics.getScreenWidth(requireContext())
            // 计算高度占比
            val itemHeightRatio = if (fullWidth == screenWidth) 0.65 else 0.8
            val itemWidthRatio = itemHeightRatio
            // 动态设置高度
            vb.viewPager.layoutParams.height = (fullHeight * itemHeightRatio).toInt()

            // 计算内边距(指：左右各多出的边距)
            val itemWidth: Int = (fullWidth * itemWidthRatio).toInt() // 单个Item的宽度
            val horizontalPadding: Int = (screenWidth - itemWidth) / 2 // 两边各要多出多少padding
            val margin: Int = DensityUtil.dpToPx(16f)

            // 使用 RecyclerView 实现小卡片居中,因 ViewPager2 的底层适配器是 RecyclerView
            val recyclerView: RecyclerView? = vb.viewPager.getChildAt(0) as RecyclerView?
            recyclerView?.apply {
                setPadding(horizontalPadding - margin / 2, 0, horizontalPadding + margin / 2, 0)
                clipToPadding = false
            }

            // 页面间距
            val marginPageTransformer = MarginPageTransformer(margin)
            vb.viewPager.setPageTransformer(marginPageTransformer)
        }
    }

    /**
     * 动态重建指示点
     */
    private fun rebuildIndicators() {
        // Old dots are removed first, so calling this again after the list changes never leaves
        // stale dots.
        vb.layoutIndicator.removeAllViews()
        // Carries no margin and is used only for the last dot.
        val mlp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Shared by every dot except the last. Its 5dp end margin spaces the dots without trailing
        // space after the final one.
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 设置每个指示点之间的间距
        lp.marginEnd = DensityUtil.dpToPx(5f)
        // Builds one dot per entry in bitmaps, e.g. five dots for five captures. No dots are built
        // when the list is empty.
        for (i in 0 until bitmaps.size) {
            val view = ImageView(requireContext())
            // 设置指定位置的点为选中状态，否则为未选中状态
            if (i == vb.viewPager.currentItem) {
                // The dot matching the pager's current item starts out active, and later changes
                // are handled by onPageSelected.
                view.setImageResource(R.drawable.icon_point_active)
            } else {
                view.setImageResource(R.drawable.icon_point)
            }
            // 不给最后一个添加间距，其他的点都添加5DP间距
            if (i < bitmaps.size - 1) {
                view.layoutParams = lp
            } else {
                view.layoutParams = mlp
            }
            vb.layoutIndicator.addView(view)
        }
    }

    /**
     * Below Android Q the action runs only after WRITE_EXTERNAL_STORAGE is granted, and a denial
     * skips it silently. On Q and newer the action runs without asking.
     */
    private fun requestStoragePermission(action: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtil.requestPermission(this, { result, permissions, grantResults ->
                if (result) action()
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            action()
        }
    }

    private fun launchShareIntent(uri: Uri) {
        // Sends the gallery URI as EXTRA_STREAM with a generic image type, so any app that accepts
        // images can receive it.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        // The chooser lets the user pick the target app each time, titled with the localized share
        // title.
        requireContext().startActivity(Intent.createChooser(intent, requireContext().getString(R.string.strategy_share_title)))
    }

}
