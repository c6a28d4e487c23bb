/*
 * Lists the trading-robot positions for one exchange, asset and symbol, and starts robot creation
 * or editing from them. When asset is "spot" it shows Talvivel.SymbolRobotDetail rows fetched by
 * viewModel.fetchSymbolRobots and refilled through updateSpotRobots. Otherwise it shows
 * StrategySymbol rows from fetchSymbols, filtered in updateFutureSymbols. For "ufutures" it also
 * keeps a ticker subscription on the shown symbols while visible and closes the socket when
 * hidden. Creating a robot goes from RobotSelectDialog through checkStrategyPermission to the
 * matching strategy screen. initData and onRefresh read the exchange, asset and symbol fields that
 * initView fills from the arguments.
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventMessage
import talvivel.Talvivel
import com.google.gson.Gson
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentMarketStrategyBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.home.RequiredLoadingActivity
import com.elmevex.royalq.ui.market.SymbolMarketActivity
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.ApiBindActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.strategy.adapter.FutureRobotPositionAdapter
import com.elmevex.royalq.ui.strategy.adapter.SpotRobotPositionAdapter
import com.elmevex.royalq.ui.strategy.dialog.RobotSelectDialog
import com.elmevex.royalq.ui.strategy.model.GrpcGridSet
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSet
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import com.elmevex.royalq.ui.strategy.vm.MarketStrategyFragmentViewModel
import ext.onClick

class MarketStrategyFragment :
    BaseFragment<MarketStrategyFragmentViewModel, FragmentMarketStrategyBinding>() {

  /**
   * Only one of these two adapters is created, chosen in initView by asset, so the other stays
   * null and its calls are skipped by the safe-call.
   */
  private var spotAdapter: SpotRobotPositionAdapter? = null
  private var futureAdapter: FutureRobotPositionAdapter? = null

  private var exchange: String = ""
  private var asset: String = ""
  private var symbol: String = ""
  /**
   * These lists are passed to the adapters once. After that the fragment only clears and refills
   * them, never reassigns them, and then notifies the adapter.
   */
  private var spotRobots = arrayListOf<Talvivel.SymbolRobotDetail>()
  private var futureSymbols = arrayListOf<StrategySymbol>()

  override fun createBinding() = FragmentMarketStrategyBinding.inflate(LayoutInflater.from(requireContext()))

  override fun createViewModel() = MarketStrategyFragmentViewModel()

  override fun initListener() {
    binding.tvCreateRobot.onClick {
      showRobotSelectDialog()
    }
  }

  override fun initData() {
    if (asset == "spot") {
      viewModel.fetchSymbolRobots(exchange, asset, symbol)
    } else {
      viewModel.fetchSymbols(true, exchange, asset, symbol)
    }
  }

  override fun initView() {
    // Missing arguments fall back to binance, spot and an empty symbol. Any asset other than
    // "spot" takes the futures branch, but the ticker code only acts on exactly "ufutures".
    exchange = arguments?.getString("EXTRA_EXCHANGE") ?: "binance"
    asset = arguments?.getString("EXTRA_ASSET") ?: "spot"
    symbol = arguments?.getString("EXTRA_SYMBOL") ?: ""

    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    if (asset == "spot") {
      val listener = object : SpotRobotPositionAdapter.PositionListener {
        override fun onItemClick(item: Talvivel.SymbolRobotDetail) {
          val strategy = item.strategy
          openStrategyActivity(strategy)
        }
      }
      spotAdapter = SpotRobotPositionAdapter(requireContext(), exchange, symbol, spotRobots, listener)
      binding.recyclerView.adapter = spotAdapter
    } else {
      val listener = object : FutureRobotPositionAdapter.StrategyActionListener {
        override fun onItemClick(item: StrategySymbol) {
          (requireActivity() as SymbolMarketActivity?)?.checkSecondRadio()
        }

        override fun onEdit(item: StrategySymbol, strategy: String?) {
          // An item with no strategy is opened as "martin". The adapter's second argument is
          // forwarded as configType.
          openStrategyActivity(item.strategy ?: "martin", strategy)
        }
      }
      futureAdapter = FutureRobotPositionAdapter(requireContext(), futureSymbols, listener)
      binding.recyclerView.adapter = futureAdapter
    }

    binding.refreshLayout.setOnRefreshListener {
      onRefresh()
    }
  }

  private fun onRefresh() {
    if (asset == "spot") {
      viewModel.fetchSymbolRobots(exchange, asset, symbol)
    } else {
      viewModel.fetchSymbols(true, exchange, asset, symbol)
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun handleEventMessage(msg: EventMessage) {
    super.handleEventMessage(msg)
    // Events are acted on only in ufutures mode, and only when the Bundle payload names this
    // fragment's exchange and asset. Events for other markets are ignored.
    if (msg.code == EventCode.REFRESH_EXCHANGE_INFO && asset == "ufutures") {
      val bundle = msg.payload as Bundle?
      if (bundle != null && bundle.getString("exchange") == exchange
        && bundle.getString("asset") == asset
      ) {
        // First redraws the rows, then subscribes again to the tickers of the current symbols.
        futureAdapter?.notifyDataSetChanged()
        refreshSymbols()
      }
    } else if(msg.code == EventCode.REFRESH_EXCHANGE_TICKER && asset == "ufutures") {
      val bundle = msg.payload as Bundle?
      if (bundle != null && bundle.getString("exchange") == exchange
        && bundle.getString("asset") == asset
      ) {
        futureAdapter?.also {
          // The cast holds because initView always installs a LinearLayoutManager.
          it.refreshVisibleItems(binding.recyclerView, binding.recyclerView.layoutManager as LinearLayoutManager)
        }
      }
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  fun onSymbolChanged(symbol: String) {
    // Both branches empty the list and notify before fetching. The rows of the previous symbol
    // disappear at once instead of lingering until the response arrives.
    this.symbol = symbol
    if (asset == "spot") {
      spotRobots.clear()
      spotAdapter?.notifyDataSetChanged()
      viewModel.fetchSymbolRobots(exchange, asset, symbol)
    } else {
      futureSymbols.clear()
      futureAdapter?.notifyDataSetChanged()
      viewModel.fetchSymbols(true, exchange, asset, symbol)
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if(hidden) {
      // Hiding drops the ticker socket. Showing again subscribes anew through refreshSymbols,
      // which does nothing outside ufutures.
      viewModel.closeSocket()
    } else {
      refreshSymbols()
    }
  }

  override fun onResume() {
    super.onResume()

    // Subscribes with the current list right away, then refetches. updateFutureSymbols subscribes
    // again once the list is refilled.
    if(!isHidden && asset == "ufutures") {
      refreshSymbols()
      viewModel.fetchSymbols(true, exchange, asset, symbol)
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  fun updateFutureSymbols(it: List<StrategySymbol>?) {
    futureSymbols.clear()
    it?.forEach {  sym ->
      if (sym.strategy == "martin") {
        // A null short quantity or an empty quantity counts as "0", so that side is treated as not
        // trading.
        val long = sym.tradeQty.takeIf { qty -> qty.isNotEmpty() } ?: "0"
        val short = sym.shortTradeQty?.takeIf { qty -> qty.isNotEmpty() } ?: "0"
        val longTrading = long.toDouble() != .0
        val shortTrading = short.toDouble() != .0
        // a martin symbol is listed twice when both sides qualify, once when only one does
        if((longTrading && shortTrading) || (sym.setStatus == "open" && sym.longStatus == "open" && sym.shortStatus == "open") ||
          (longTrading && sym.setStatus == "open" && sym.shortStatus == "open") ||
          (shortTrading && sym.setStatus == "open" && sym.longStatus == "open")) {
          futureSymbols.add(sym)
          futureSymbols.add(sym)
        } else if(longTrading || shortTrading || ((sym.setStatus == "open" && sym.longStatus == "open")
            || (sym.setStatus == "open" && sym.shortStatus == "open"))) {
          futureSymbols.add(sym)
        }
      } else if(sym.strategy == "hedgedgrid" && sym.setStatus == "open") {
        // hedgedgrid and grid2 symbols appear only while setStatus is "open". Symbols with any
        // other strategy are dropped.
        futureSymbols.add(sym)
      } else if(sym.strategy == "grid2" && sym.setStatus == "open") {
        futureSymbols.add(sym)
      }
    }
    // Ends the pull-to-refresh animation that onRefresh may have started.
    binding.refreshLayout.finishRefresh()
    futureAdapter?.notifyDataSetChanged()
    // linearLayout acts as the empty-state view. Exactly one of it and the list is visible.
    if (futureSymbols.isNotEmpty()) {
      binding.recyclerView.visibility = View.VISIBLE
      binding.linearLayout.visibility = View.GONE
    } else {
      binding.recyclerView.visibility = View.GONE
      binding.linearLayout.visibility = View.VISIBLE
    }

    // The ids come from the refilled list, so a martin symbol listed twice is passed twice.
    refreshSymbols()
  }

  @SuppressLint("NotifyDataSetChanged")
  fun updateSpotRobots(it: List<Talvivel.SymbolRobotDetail>?) {
    spotRobots.clear()
    it?.also { list ->
      spotRobots.addAll(list)
    }
    binding.refreshLayout.finishRefresh()
    spotAdapter?.notifyDataSetChanged()
    if (spotRobots.isNotEmpty()) {
      binding.recyclerView.visibility = View.VISIBLE
      binding.linearLayout.visibility = View.GONE
    } else {
      binding.recyclerView.visibility = View.GONE
      binding.linearLayout.visibility = View.VISIBLE
    }
  }

  /**
   * Strategies other than these three open nothing. hedgedgrid uses neither asset nor configType.
   */
  fun openStrategyActivity(strategy: String, configType: String? = null) {
    when (strategy) {
      "martin" ->  MartinStrategyActivity.start(requireContext(), exchange, asset, symbol, configType)
      "grid2" -> GridStrategyActivity.start(requireContext(), exchange, asset, symbol)
      "hedgedgrid" -> HedgedStrategyActivity.start(requireContext(), exchange, symbol)
    }
  }

  private fun checkStrategyPermission(onPass: () -> Unit) {
    val isNormal = UserDataCenter.getInstance().user?.isMembershipValid() == true
    val hasApiKey = UserDataCenter.getInstance().hasValidApiKey()
    val isExpired = UserDataCenter.getInstance().user?.isMembershipExpired() == true
    // Expiry is checked first. Only an unexpired valid membership together with a valid API key
    // can reach onPass. Every other case opens RequiredLoadingActivity.
    if(isExpired) {
      showDialog(ExpireDialog(requireContext()) {
        viewModel.checkBalanceEnoughToActivate()
      })
    } else if (isNormal && hasApiKey) {
      val api = UserDataCenter.getInstance().findExchangeApi(exchange)
      // Even with hasValidApiKey true, this exchange may have no key of its own. The user is then
      // offered ApiBindActivity, and onPass is not run.
      if(api?.apiKey.isNullOrEmpty()) {
        showDialog(OobeConfirmDialog.Builder(requireContext())
          .setTitle(getString(R.string.account_id_exist_tip))
          .setMessage(String.format(getString(R.string.required_exchange_api),  Exchange.getExchangeName(requireContext(), exchange)))
          .setNegativeButton(getString(R.string.later))
          .setPositiveButton(getString(R.string.go_connect)) {
            it.dismiss()
            ApiBindActivity.start(requireContext(), exchange)
          }
          .create())
      } else {
        onPass.invoke()
      }
    } else {
      startActivity(Intent(requireContext(), RequiredLoadingActivity::class.java))
    }
  }

  private fun showRobotSelectDialog() {
    showDialog(
      RobotSelectDialog(
        requireContext(),
        exchange,
        asset,
        symbol,
      ) { robot ->
        checkStrategyPermission {
          // Spot martin goes to RobotCreateActivity. Otherwise martin opens MartinStrategyActivity
          // directly, and grid2 first asks the view model for the trading strategy. Any other
          // strategy does nothing.
          if (robot.asset == "spot" && robot.strategy == "martin") {
            RobotCreateActivity.start(requireContext(), exchange, asset, robot.strategy, symbol)
          } else {
            if (robot.strategy == "martin") {
              MartinStrategyActivity.start(requireContext(), exchange, asset, symbol)
            } else if(robot.strategy == "grid2") {
              viewModel.fetchTradingStrategy(exchange, asset, robot.strategy, symbol)
            }
          }
        }
      })
  }

  private fun refreshSymbols() {
    if(!isHidden && asset == "ufutures") {
      // Ids follow futureSymbols order, including duplicates.
      val ids = arrayListOf<String>()
      futureSymbols.forEach {
        ids.add(it.symbol)
      }
      viewModel.subscribeTickers(exchange, asset, ids)
    }
  }

  fun openActivateOrDeposit(needActivate: Boolean) {
    // true opens the activation screen. false opens the deposit screen tagged "VERIFY_ACTIVATE".
    if(needActivate) {
      startActivity(Intent(requireContext(), ActivateActivity::class.java))
    } else {
      DepositActivity.start(requireContext(), "VERIFY_ACTIVATE")
    }
  }

  fun openStrategyPage(asset: String, strategy: String, config: String) {
    // The asset and strategy come from the caller, but exchange and symbol are this fragment's.
    // The config JSON's status decides the screen: null, empty or "close" opens the setup screen,
    // and anything else opens the running strategy with config. A combination not listed here,
    // such as spot hedgedgrid, opens nothing.
    if (asset == "spot" && strategy == "grid2") {
      val gson = Gson().fromJson(config, GrpcGridSet::class.java)
      if (gson.status.isNullOrEmpty() || gson.status == "close") {
        GridSetActivity.launch(requireContext(), exchange, asset, symbol)
      } else {
        GridStrategyActivity.start(requireContext(), exchange, asset, symbol, config)
      }
    } else if (asset == "ufutures" && strategy == "grid2") {
      val gson = Gson().fromJson(config, GrpcGridSet::class.java)
      if (gson.status.isNullOrEmpty() || gson.status == "close") {
        GridSetActivity.launch(requireContext(), exchange, asset, symbol)
      } else {
        GridStrategyActivity.start(requireContext(), exchange, asset, symbol, config)
      }
    } else if (asset == "ufutures" && strategy == "hedgedgrid") {
      val gson = Gson().fromJson(config, GrpcHedgedSet::class.java)
      if (gson.status.isNullOrEmpty() || gson.status == "close") {
        HedgedSetActivity.start(requireContext(), exchange, symbol)
      } else {
        HedgedStrategyActivity.start(requireContext(), exchange, symbol, config)
      }
    }

  }

  companion object {

    /**
     * The keys stored here are the ones initView reads back.
     */
    fun newInstance(
      exchange: String,
      asset: String,
      symbol: String
    ) = MarketStrategyFragment().apply {
      arguments = Bundle().apply {
        putString("EXTRA_EXCHANGE", exchange)
        putString("EXTRA_ASSET", asset)
        putString("EXTRA_SYMBOL", symbol)
      }
    }
  }
}
