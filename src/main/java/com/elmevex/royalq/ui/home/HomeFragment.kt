package com.elmevex.royalq.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentHomeBinding
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.home.adapter.HomeCommonAdapter
import com.elmevex.royalq.ui.home.adapter.HomeTickerAdapter
import com.elmevex.royalq.ui.home.model.AnnounceDetail
import com.elmevex.royalq.ui.home.model.AnnounceTitle
import com.elmevex.royalq.ui.home.model.Banner
import com.elmevex.royalq.ui.home.model.ExchangeInvite
import com.elmevex.royalq.ui.home.model.ProfitBanner
import com.elmevex.royalq.ui.home.vm.HomeFragmentViewModel
import com.elmevex.royalq.ui.market.SymbolMarketActivity
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.home.model.SupportSymbol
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
    private var asset = "spot"

    override fun createViewModel() = HomeFragmentViewModel()

    override fun createBinding(): FragmentHomeBinding =
        FragmentHomeBinding.inflate(LayoutInflater.from(requireContext()))

    override fun initView() {
        binding.tvName.text = AppDataCenter.getInstance().exchange
        binding.recyclerCommon.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerCommon.adapter = HomeCommonAdapter(requireContext(), commonList)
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
        binding.ivExpireClose.onClick { binding.defaultLayout.visibility = View.GONE }
    }

    override fun initData() {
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
        super.onDestroyView()
    }

    fun updateBanners(list: List<Banner>?) {
        binding.ivBannerDefault.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun showAnnounceTitles(list: List<AnnounceTitle>) {
        announceTitles = list
        binding.switcher.setText(list.firstOrNull()?.content ?: "")
    }

    fun onAnnounceResponse(detail: AnnounceDetail?) {
        detail?.docdet?.content?.let { binding.tvBottomSheetContent.text = it }
    }

    fun updateOrderRotations(list: List<ProfitBanner>?) {
        val first = list?.firstOrNull() ?: return
        binding.tvRewardMissed.text = "${first.nickname} ${first.symbol} +${first.profit}"
    }

    fun updateHomeCommonList(list: List<String>?) {
        commonList.clear()
        list?.let { commonList.addAll(it) }
        binding.recyclerCommon.adapter?.notifyDataSetChanged()
    }

    fun updateExchangeInvites(list: List<ExchangeInvite>?) {
        val invite = list?.firstOrNull { it.exchange == AppDataCenter.getInstance().exchange }
        binding.tvInviteExchange.visibility = if (invite == null) View.GONE else View.VISIBLE
        binding.tvInviteExchange.text = invite?.exchange ?: ""
    }

    fun onSupportExchangesLoaded(loaded: Boolean) {
        binding.tvName.text = AppDataCenter.getInstance().exchange
    }

    fun onSupportQuotesLoaded(loaded: Boolean) {}

    /**
     * 支持的币对就绪：按当前交易所和资产类型刷新列表并订阅行情
     */
    fun onSupportSymbolsLoaded(loaded: Boolean) {
        val exchange = AppDataCenter.getInstance().exchange
        tickerList.clear()
        tickerList.addAll(AppDataCenter.getInstance().listSupportSymbols(exchange, asset, null))
        binding.recyclerTicker.adapter?.notifyDataSetChanged()
        if (tickerList.isNotEmpty()) {
            viewModel.startTickerSocket(exchange, asset, tickerList.map { it.symbol })
        }
    }

    /**
     * 自动续费结果：成功后收起到期提示
     */
    fun checkClicking(renewed: Boolean?) {
        if (renewed == true) binding.defaultLayout.visibility = View.GONE
    }

    fun showAccounts(list: List<Account>?) {
        val usdt = list?.lastOrNull { it.asset.equals("USDT", true) }?.balance
        binding.tvLastPrice.text = usdt ?: "0"
    }
}
