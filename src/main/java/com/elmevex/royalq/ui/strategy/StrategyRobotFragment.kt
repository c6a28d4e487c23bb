/*
 * Shows the strategy robots for the current exchange and sends a tapped robot through a chain of
 * checks before opening a strategy page. The checks run in a fixed order: the risk reminder, then
 * the hedged-grid permission, then membership and API binding. When all of them pass, the tap
 * either opens robot creation directly or opens symbol selection. The chosen symbol comes back
 * through resultLauncher. The robots list is shared with the adapter and refilled in place by
 * refreshList, both at startup and when the exchange changes. openStrategy, openActivateOrDeposit
 * and showHedgedApplyDialog are public, so other code can call them to move the flow on.
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventMessage
import com.google.gson.Gson
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentStrategyRobotBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.home.RequiredLoadingActivity
import com.elmevex.royalq.ui.market.SymbolSelectActivity
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.ApiBindActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.strategy.adapter.StrategyRobotAdapter
import com.elmevex.royalq.ui.strategy.model.GrpcGridSet
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSet
import com.elmevex.royalq.ui.strategy.model.StrategyRobot
import com.elmevex.royalq.ui.strategy.vm.StrategyRobotFragmentViewModel

class StrategyRobotFragment : BaseFragment<StrategyRobotFragmentViewModel, FragmentStrategyRobotBinding>() {
    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires. A cancelled result or missing data does nothing.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // Each missing extra falls back to its default. With no extras at all, the result
            // becomes binance, spot, martin and BTCUSDT, and MartinStrategyActivity opens.
            val exchange = data.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
            val asset = data.getStringExtra("EXTRA_ASSET") ?: "spot"
            val strategy = data.getStringExtra("EXTRA_STRATEGY") ?: "martin"
            val symbol: String = data.getStringExtra("EXTRA_SYMBOL") ?: "BTCUSDT"

            // Only martin opens a page directly. grid2 and hedgedgrid are handed to the view
            // model, and any other strategy value is ignored.
            when (strategy) {
                "martin" -> MartinStrategyActivity.start(requireContext(), exchange, asset, symbol)
                "grid2","hedgedgrid" -> viewModel.getTradingStrategy(exchange, asset, strategy, symbol)
            }
        }
    }

    /**
     * The same list instance is given to the adapter. refreshList changes it in place, so the
     * adapter sees the new rows, and replacing the list would break that link.
     */
    private val robots = ArrayList<StrategyRobot>()
    /**
     * This stays null until initView runs, so refreshList uses a safe call on it.
     */
    private var adapter: StrategyRobotAdapter? = null

    override fun initView() {
        binding.b.layoutManager = LinearLayoutManager(requireContext())
        adapter = StrategyRobotAdapter(
            requireContext(), robots,
            object : StrategyRobotAdapter.OnRobotClickListener {
                // Each check calls the next one only through its onPass. For example, spot martin
                // skips the first two checks, passes membership, and then opens
                // RobotCreateActivity with a null symbol. Every other robot goes to symbol
                // selection instead.
                override fun onRobotClick(robot: StrategyRobot) {
                    confirmRiskRemind(robot.asset, robot.strategy) {
                        checkHedgedApply(robot.exchange, robot.asset, robot.strategy) {
                            checkMembershipAndApi(robot.exchange) {
                                if (robot.asset == "spot" && robot.strategy == "martin") {
                                    RobotCreateActivity.start(requireContext(), robot.exchange, robot.asset, robot.strategy, null)
                                } else {
                                    resultLauncher.launch(SymbolSelectActivity.newIntent(requireContext(), robot.exchange, robot.asset, robot.strategy))
                                }
                            }
                        }
                    }
                }
            },
        )
        binding.b.adapter = adapter
    }

    override fun handleEventMessage(msg: EventMessage) {
        super.handleEventMessage(msg)
        // The event code is compared by identity, not by equality.
        if (msg.code === EventCode.REFRESH_EXCHANGE) {
            refreshList()
        }
    }

    /**
     * The binding is inflated with no parent view.
     */
    override fun createBinding() = FragmentStrategyRobotBinding.inflate(LayoutInflater.from(requireContext()))

    override fun createViewModel() = StrategyRobotFragmentViewModel()

    override fun initListener() {

    }

    override fun initData() {
        refreshList()
    }

    /**
     * 根据状态打开激活或补缴页面
     */
    fun openActivateOrDeposit(shouldActivate: Boolean) {
        // true opens the activation page, and false opens the deposit page with the
        // "VERIFY_ACTIVATE" tag.
        if (shouldActivate) {
            startActivity(Intent(requireContext(), ActivateActivity::class.java))
        } else {
            DepositActivity.start(requireContext(), "VERIFY_ACTIVATE")
        }
    }

    /**
     * 打开策略页面
     */
    fun openStrategy(exchange: String, asset: String, strategy: String, symbol: String, tradeSet: String) {
        // If status is null, empty or "close", the setup page opens. Otherwise the
        // running-strategy page opens with the raw tradeSet. Pairs that match no branch, such as
        // spot hedgedgrid, do nothing.
        when {
            (asset == "spot") && (strategy == "grid2") ->{
                // The spot and ufutures grid2 branches have the same body, and the asset passed
                // along is what tells the pages apart.
                val json = Gson().fromJson(tradeSet, GrpcGridSet::class.java)
                if (json.status.isNullOrEmpty()||json.status=="close") {
                    GridSetActivity.launch(requireContext(), exchange, asset, symbol)
                } else {
                    GridStrategyActivity.start(requireContext(), exchange, asset, symbol, tradeSet)
                }
            }
            (asset == "ufutures") &&(strategy == "grid2") ->{
                val json = Gson().fromJson(tradeSet, GrpcGridSet::class.java)
                if (json.status.isNullOrEmpty()||json.status=="close") {
                    GridSetActivity.launch(requireContext(), exchange, asset, symbol)
                } else {
                    GridStrategyActivity.start(requireContext(), exchange, asset, symbol, tradeSet)
                }
            }
            (asset == "ufutures") && (strategy == "hedgedgrid") -> {
                // The hedged pages take no asset argument, because only ufutures reaches them.
                val json = Gson().fromJson(tradeSet, GrpcHedgedSet::class.java)
                if (json.status.isNullOrEmpty()||json.status=="close") {
                    HedgedSetActivity.start(requireContext(), exchange, symbol)
                }else{
                    HedgedStrategyActivity.start(requireContext(), exchange, symbol, tradeSet)
                }
            }
        }
    }

    /**
     * 刷新列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshList() {
        // The list is cleared before the exchange's robots are added, so no rows are left over
        // from the previous exchange.
        robots.clear()
        val exchange = AppDataCenter.getInstance().exchange
        robots.addAll(AppDataCenter.getInstance().listRobots(exchange))
        // This rebinds every row, which is why the lint warning is suppressed.
        adapter?.notifyDataSetChanged()
    }

    /**
     * 显示合约套利网格申请弹窗
     */
    fun showHedgedApplyDialog(exchange: String, applyStatus: String) {
        val dialog = HedgedApplyFragment.newInstance(exchange, applyStatus)
        // If the activity is finishing or destroyed, no dialog appears and nothing else happens.
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            dialog.show(childFragmentManager, "HedgedApplyFragment")
        }
    }

    /**
     * 检查是否需要拦截去申请合约套利网格
     */
    private fun checkHedgedApply(exchange: String, asset: String, strategy: String, onPass: () -> Unit) {
        // 1. 是否是合约套利网格，否则，放行
        if (asset != "ufutures" || strategy != "hedgedgrid") {
            onPass()
            return
        }
        // 2. 是否已经有资格，放行
        if (UserDataCenter.getInstance().user?.applyStatus == "pass") {
            onPass()
            return
        }
        // 3. 没有资格，调用接口进行查询，并跳转后续流程
        viewModel.getStrategyPermission(exchange, asset, strategy, onPass)
    }

    /**
     * 风险提醒，需要用户确认，才继续下一步
     */
    private fun confirmRiskRemind(asset: String, strategy: String, onPass: () -> Unit) {
        if (asset != "ufutures" || strategy != "hedgedgrid") {
            onPass()// 非合约套利网格，则放行
            return
        }
        // The key is fixed for this one asset and strategy pair. Because the read defaults to
        // false, the first tap always reaches the dialog.
        val riskRemindKey = "ufutures_hedgedgrid_SP_STRATEGY_RISK_REMIND"
        val riskRemindState = DataStoreHelper.getBoolean(riskRemindKey, false)
        if (riskRemindState) {
            // 1. 提醒过后，后续不再提醒，下一步
            onPass()
        } else {
            // 2. 未确认过则提醒，用户确认之后才继续
            val dialog = RiskRemindFragment.newInstance("7461", riskRemindKey)
            // onPass becomes the dialog's dismiss callback, so the chain goes on only when the
            // dialog calls it.
            dialog.setDismissCallback(onPass)
            // If the activity is finishing, the dialog is skipped and onPass never runs, so the
            // tap ends here.
            if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                dialog.show(childFragmentManager, "RiskRemindFragment")
            }
        }
    }

    /**
     * 检查会员资格与API绑定（策略机器人专用）
     *
     * 业务逻辑：
     * 1. 会员资格不符合或API未绑定 -> 跳转到 RequiredLoadingActivity
     * 2. 会员资格正常且API已绑定 -> 检查API是否对应交易所，成功则进入活动，失败则弹窗提示去绑定
     */
    private fun checkMembershipAndApi(exchange: String, onPass: () -> Unit) {
        // 检查会员资格和API状态
        val isMembershipValid = UserDataCenter.getInstance().user?.isMembershipValid() == true
        // Expiry is checked before these two flags are used. So an expired member without an API
        // key sees ExpireDialog, not RequiredLoadingActivity.
        val hasValidApiKey = UserDataCenter.getInstance().hasValidApiKey()
        //  检查是否是过期，如果是，弹窗显示，进行续费激活
        val isExpired = UserDataCenter.getInstance().user?.isMembershipExpired()
        if (isExpired == true) {
            // The dialog's action only asks the view model to check the balance. onPass is not
            // forwarded, so the robot flow stops here.
            showDialog(ExpireDialog(requireContext()) { viewModel.checkBalanceEnoughToActivate() })
            return
        }
        // A null user counts as invalid membership, so this branch sends the user to
        // RequiredLoadingActivity.
        if (!isMembershipValid || !hasValidApiKey) {
            // 1. 会员资格不符合或API未绑定，跳转到 RequiredLoadingActivity
            startActivity(Intent(requireContext(), RequiredLoadingActivity::class.java))
            return
        }
        // 2. 会员资格正常且API已绑定，查找交易所对应的API是否绑定
        val exchangeApi = UserDataCenter.getInstance().findExchangeApi(exchange)
        // hasValidApiKey can be true while this exchange has no key. A missing record or an empty
        // key both count as unbound.
        if (exchangeApi == null || exchangeApi.apiKey.isNullOrEmpty()) {
            // 未绑定对应交易所的API，弹窗提示
            showDialog(
                OobeConfirmDialog.Builder(requireContext())
                    .setTitle(getString(R.string.connect))
                    .setMessage(
                        String.format(
                            getString(R.string.required_exchange_api),
                            Exchange.getExchangeName(requireContext(), exchange)
                        )
                    )
                    .setNegativeButton(getString(R.string.later))
                    .setPositiveButton(getString(R.string.go_connect)) { dialog ->
                        dialog.dismiss()
                        // 跳转到API绑定页面
                        ApiBindActivity.start(requireContext(), exchange)
                    }
                    .create()
            )
            // Both dialog buttons leave the flow here. "Go connect" only opens ApiBindActivity, so
            // the user must tap the robot again afterwards.
            return
        }
        // 3. API已绑定，直接进入后续流程
        onPass()
    }
}
