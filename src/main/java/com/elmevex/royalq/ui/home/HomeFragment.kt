package com.elmevex.royalq.ui.home

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentHomeBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.circle.initBanner
import com.elmevex.royalq.ui.circle.refreshBanner
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.home.CommonActivity.Companion.openFeature
import com.elmevex.royalq.ui.home.adapter.HomeCommonAdapter
import com.elmevex.royalq.ui.home.dialog.ExchangeDialog
import com.elmevex.royalq.ui.home.model.HomeCommon
import com.elmevex.royalq.ui.home.adapter.HomeTickerAdapter
import com.elmevex.royalq.ui.home.model.AnnounceDetail
import com.elmevex.royalq.ui.home.model.AnnounceTitle
import com.elmevex.royalq.ui.home.model.Banner
import com.elmevex.royalq.ui.home.model.ExchangeInvite
import com.elmevex.royalq.ui.home.model.ProfitBanner
import com.elmevex.royalq.ui.home.vm.HomeFragmentViewModel
import com.elmevex.royalq.ui.market.SymbolManageActivity
import com.elmevex.royalq.ui.market.SymbolMarketActivity
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.SecurityLogActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.home.model.SupportSymbol
import app.event.EventMessage
import app.util.DateUtils
import app.util.HtmlTextHelper
import app.util.ImageLoaderHolder
import ext.onClick

/**
 * 底部导航「首页」：公告、常用功能、当前交易所的行情
 */
class HomeFragment : BaseFragment<HomeFragmentViewModel, FragmentHomeBinding>() {

    companion object {
        fun newInstance() = HomeFragment()
    }

    private val commonList = ArrayList<String>()
    private val tickerList = ArrayList<SupportSymbol>()
    private var announceTitles: List<AnnounceTitle> = emptyList()
    private var profitBanners: List<ProfitBanner> = emptyList()
    private var profitIndex = 0
    private var exchangeInvites: List<ExchangeInvite>? = null
    private var asset = "spot"

    // 自选管理返回后按新的自选刷新行情列表
    private val symbolManage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onSupportSymbolsLoaded(true) }

    override fun createViewModel() = HomeFragmentViewModel()

    override fun createBinding(): FragmentHomeBinding =
        FragmentHomeBinding.inflate(LayoutInflater.from(requireContext()))

    override fun initView() {
        initBanner(binding.banner)
        binding.tvName.text = Exchange.getExchangeName(requireContext(), AppDataCenter.getInstance().exchange)
        binding.recyclerCommon.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerCommon.adapter = HomeCommonAdapter(requireContext(), commonList).apply {
            setOnItemClickListener { _, key ->
                if (key == HomeCommon.MORE) startActivity(Intent(requireContext(), CommonActivity::class.java))
                else requireActivity().openFeature(key)
            }
        }
        binding.recyclerTicker.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerTicker.adapter = HomeTickerAdapter(requireContext(), tickerList, object : HomeTickerAdapter.OnSymbolClickListener {
            override fun onSymbolClick(symbol: SupportSymbol) {
                SymbolMarketActivity.start(requireContext(), symbol.exchange, asset, symbol.symbol)
            }
        }, ImageLoaderHolder.isNightMode(requireContext()))
    }

    override fun initListener() {
        binding.originalArtwork.setOnCheckedChangeListener { _, checkedId ->
            asset = if (checkedId == binding.rbFuture.id) "ufutures" else "spot"
            onSupportSymbolsLoaded(true)
        }
        binding.switcher.onClick {
            announceTitles.firstOrNull()?.let { viewModel.getAnnounceDetail(it.menuid) }
        }
        binding.tvExpireRenew.onClick {
            startActivity(Intent(requireContext(), ActivateActivity::class.java))
        }
        binding.tvExpireMore.onClick {
            showDialog(ExpireDialog(requireContext()) { startActivity(Intent(requireContext(), ActivateActivity::class.java)) })
        }
        // binding.linearLayout2 is layoutExpire, binding.defaultLayout layoutRewardMissed, binding.relativeLayout layoutBottomSheet
        binding.ivExpireClose.onClick {
            binding.linearLayout2.visibility = View.GONE
            // 当天不再显示，与圈子、资产页共用关闭时间
            DataStoreHelper.put("${UserDataCenter.getInstance().user?.id}_SP_EXPIRE_CLOSE_TIME", System.currentTimeMillis())
            App.post(EventMessage(EventCode.REFRESH_EXPIRE_SHOW))
        }
        binding.ivMissedClose.onClick { binding.defaultLayout.visibility = View.GONE }
        binding.ivBottomSheetClose.onClick { binding.relativeLayout.visibility = View.GONE }
        binding.tvName.onClick {
            showDialog(ExchangeDialog(requireContext(), AppDataCenter.getInstance().exchange) {
                binding.tvName.text = Exchange.getExchangeName(requireContext(), it)
                onSupportSymbolsLoaded(true)
                updateExchangeInvites(exchangeInvites)
            })
        }
        binding.ivSymbolAdd.onClick { symbolManage.launch(Intent(requireContext(), SymbolManageActivity::class.java)) }
        binding.ivNotification.onClick { startActivity(NotificationActivity.createIntent(requireContext(), null)) }
        binding.ivSecurityLog.onClick { startActivity(Intent(requireContext(), SecurityLogActivity::class.java)) }
    }

    override fun handleEventMessage(msg: EventMessage) {
        super.handleEventMessage(msg)
        if (msg.code == EventCode.REFRESH_COMMON) viewModel.getHomeCommonList()
        if (msg.code == EventCode.REFRESH_USER || msg.code == EventCode.REFRESH_USER_LEVEL || msg.code == EventCode.REFRESH_EXPIRE_SHOW) refreshExpireRow()
        // 已读后收起未读标记
        if (msg.code == EventCode.NOTIFICATION_UNREAD) binding.ivNotificationUnread.visibility = if (msg.payload == true) View.VISIBLE else View.GONE
        if (msg.code == EventCode.SECURITY_UNREAD) binding.ivSecurityLogUnread.visibility = if (msg.payload == true) View.VISIBLE else View.GONE
        val b = msg.payload as? android.os.Bundle
        if (msg.code == EventCode.REFRESH_EXCHANGE_TICKER && b?.getString("exchange") == AppDataCenter.getInstance().exchange && b.getString("asset") == asset) {
            (binding.recyclerTicker.adapter as HomeTickerAdapter).refreshVisibleItems(binding.recyclerTicker, binding.recyclerTicker.layoutManager as LinearLayoutManager)
        }
    }

    override fun initData() {
        refreshExpireRow()
        viewModel.getSupportExchange()
        viewModel.getSupportQuotes()
        viewModel.getSupportSymbols()
        viewModel.getHomeCommonList()
        viewModel.getAnnounceList()
        viewModel.getBanner()
        viewModel.getOrderRotationList()
        viewModel.getExchangeInvite()
        if (!UserDataCenter.getInstance().isTokenEmpty()) viewModel.getUserGroceries()
    }

    override fun onDestroyView() {
        viewModel.closeSockets()
        profitHandler.removeCallbacks(profitRotation)
        super.onDestroyView()
    }

    fun updateBanners(list: List<Banner>?) = refreshBanner(binding.banner, binding.ivBannerDefault, list)

    fun showAnnounceTitles(list: List<AnnounceTitle>) {
        announceTitles = list
        binding.switcher.setText(list.firstOrNull()?.content ?: "")
    }

    fun onAnnounceResponse(detail: AnnounceDetail?) {
        val doc = detail?.docdet ?: return
        binding.tvBottomSheetTitle.text = doc.title ?: ""
        HtmlTextHelper.setHtmlWithLinks(binding.tvBottomSheetContent, doc.content ?: "")
        binding.relativeLayout.visibility = View.VISIBLE
        // 公告在行情列表下方，滚动到公告处
        binding.relativeLayout.post { binding.relativeLayout.requestRectangleOnScreen(android.graphics.Rect(0, 0, binding.relativeLayout.width, binding.relativeLayout.height)) }
    }

    // binding.linearLayout5 is layoutProfitBanner, binding.soldOutList switcherProfit
    fun updateOrderRotations(list: List<ProfitBanner>?) {
        profitBanners = list.orEmpty()
        profitIndex = 0
        binding.linearLayout5.visibility = if (profitBanners.isEmpty()) View.GONE else View.VISIBLE
        profitHandler.removeCallbacks(profitRotation)
        if (profitBanners.isNotEmpty()) profitRotation.run()
    }

    // 收益轮播：显示一条，3 秒后换下一条（ProfitSwitcher 无切换动画，直接换当前一行）
    // On the fragment's own Handler: by onDestroyView the view is detached, and removing through it misses the turn
    private val profitHandler = android.os.Handler(android.os.Looper.getMainLooper())
    private val profitRotation = object : Runnable {
        override fun run() {
            val p = profitBanners[profitIndex++ % profitBanners.size]
            binding.soldOutList.setCurrentText("${p.nickname} ${p.symbol} +${p.profit}")
            profitHandler.postDelayed(this, 3000L)
        }
    }

    /**
     * 到期提示：仅会员已过期时显示，当天关闭过则不再显示
     */
    private fun refreshExpireRow() {
        val closed = DataStoreHelper.get("${UserDataCenter.getInstance().user?.id}_SP_EXPIRE_CLOSE_TIME", 0L)
        val expired = UserDataCenter.getInstance().user?.isMembershipExpired() == true
        val show = expired && !(closed != 0L && DateUtils.isSameDay(closed, System.currentTimeMillis()))
        binding.tvExpireMessage.text = getString(R.string.your_membership_has_expired)
        binding.linearLayout2.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun updateHomeCommonList(list: List<String>?) {
        commonList.clear()
        list?.let { commonList.addAll(it) }
        binding.recyclerCommon.adapter?.notifyDataSetChanged()
    }

    // 邀请行（binding.linearLayout3 即 layoutInvitation）：仅当前交易所有邀请时显示，点击打开其注册链接
    fun updateExchangeInvites(list: List<ExchangeInvite>?) {
        exchangeInvites = list
        val invite = list?.firstOrNull { it.exchange == AppDataCenter.getInstance().exchange }
        binding.linearLayout3.visibility = if (invite == null) View.GONE else View.VISIBLE
        binding.tvInviteExchange.text = Exchange.getExchangeName(requireContext(), invite?.exchange ?: return)
        binding.tvInviteDesc.text = getString(R.string.register)
        // 注册链接在交易所站点，不追加本应用的 token
        binding.linearLayout3.onClick { invite.registerUrl?.let { WebBrowserActivity.start(requireContext(), it, null, false) } }
    }

    fun onSupportExchangesLoaded(loaded: Boolean) {
        binding.tvName.text = Exchange.getExchangeName(requireContext(), AppDataCenter.getInstance().exchange)
    }

    fun onSupportQuotesLoaded(loaded: Boolean) {}

    /**
     * 支持的币对就绪：按当前交易所和资产类型刷新自选列表并订阅行情
     */
    fun onSupportSymbolsLoaded(loaded: Boolean) {
        val exchange = AppDataCenter.getInstance().exchange
        tickerList.clear()
        tickerList.addAll(UserDataCenter.getInstance().getSupportSymbols(exchange, asset, null))
        binding.recyclerTicker.adapter?.notifyDataSetChanged()
        if (tickerList.isNotEmpty()) {
            viewModel.startTickerSocket(exchange, asset, tickerList.map { it.symbol })
        }
    }

    /**
     * 自动续费结果：成功后收起到期提示
     */
    fun checkClicking(renewed: Boolean?) {
        if (renewed == true) binding.linearLayout2.visibility = View.GONE
    }

    fun showAccounts(list: List<Account>?) {
        val usdt = list?.lastOrNull { it.asset.equals("USDT", true) }?.balance
        binding.tvLastPrice.text = usdt ?: "0"
    }
}
