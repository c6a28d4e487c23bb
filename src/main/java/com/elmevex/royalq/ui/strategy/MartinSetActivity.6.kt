package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityMartinSetBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.strategy.adapter.MartinCoverAmountAdapter
import com.elmevex.royalq.ui.strategy.adapter.MartinSignalEditAdapter
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.vm.MartinSetActivityViewModel
import com.elmevex.royalq.widget.NoScrollLinearManager
import java.math.BigDecimal

/**
 * 马丁策略参数设置页面.
 */
class MartinSetActivity : BaseActivity<MartinSetActivityViewModel, ActivityMartinSetBinding>() {
    // region 字段声明

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    // 交易所
    var exchange = "binance"
    // 资产类型 spot/ufutures ...
    var marketType = "spot"
    // 计划类型
    var strategyType = "martin"
    // 最大杠杆倍数
    var leverage = "10"

    var symbolList = ArrayList<String>()

    // 路由携带的马丁配置
    var futuresSet: GrpcMartinSet? = null // 入参原始配置
    var grpcMartinSet: GrpcMartinSet? = null // 实际编辑用
    var positionSide: String? = null
    var emptyPosition = false

    // 当前正在使用的本地模型映射
    var martinSet: MartinSet? = null

    // 列表适配器与数据
    val covers = ArrayList<MartinSet.Cover>()
    var coverAmountAdapter: MartinCoverAmountAdapter? = null
    var signalEditAdapter: MartinSignalEditAdapter? = null
    val conditions = ArrayList<Pair<String, JsonObject>>()

    // endregion

    override fun initView() {
        // region 读取入参

        exchange = intent?.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
        marketType = intent?.getStringExtra("EXTRA_ASSET") ?: "spot"
        intent?.getStringArrayListExtra("EXTRA_SYMBOLS")?.let { symbolList.addAll(it) }
        // API 33 added the typed getSerializableExtra. Older versions use the untyped call plus a
        // nullable cast, which throws ClassCastException if the extra has another type.
        futuresSet = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("EXTRA_SET", GrpcMartinSet::class.java)
        } else {
            intent?.getSerializableExtra("EXTRA_SET") as GrpcMartinSet?
        }
        positionSide = intent?.getStringExtra("EXTRA_POSITION_SIDE")
        // For a short ufutures position the nested short config is edited instead of the top-level
        // one. A config with no cover entries is treated as absent (null), so buildMartinSet
        // creates a new one.
        grpcMartinSet = when {
            marketType == "ufutures" && positionSide == "SHORT" -> {
                if (futuresSet?.short?.cover.isNullOrEmpty()) null else futuresSet?.short
            }

            else -> if (futuresSet?.cover.isNullOrEmpty()) null else futuresSet
        }

        // endregion

        // region 如果存在空仓的话

        if (intent?.getBooleanExtra("EXTRA_EMPTY_POSITION", false) == true) {
            binding.V.visibility = View.VISIBLE
        }

        // endregion

        // region 交易所倍率信息

        // 获取交易所的最大杠杆倍数, 没有或为 0 时按 1 处理
        val maxLeverageRatio = AppDataCenter.getInstance().findSupportExchange(exchange)?.maxLeverageRatio?.toString()
        // A missing, empty or zero max leverage becomes "1". Integer.valueOf throws if the value
        // is not an integer string.
        leverage = if (maxLeverageRatio.isNullOrEmpty() || Integer.valueOf(maxLeverageRatio) == 0) {
            "1"
        } else {
            maxLeverageRatio
        }

        refreshExchangeViews()
        updateDirectionLabels()

        // endregion

        // region 初始化数据

        refreshSymbolState()

        // endregion

        // region 补仓金额列表

        binding.c0.layoutManager = NoScrollLinearManager(this)
        coverAmountAdapter = MartinCoverAmountAdapter(this@MartinSetActivity, covers)
        binding.c0.adapter = coverAmountAdapter

        // endregion

        // region 添加新的条件列表

        binding.d0.layoutManager = NoScrollLinearManager(this)
        signalEditAdapter = MartinSignalEditAdapter(
            this@MartinSetActivity,
            conditions,
            object : MartinSignalEditAdapter.SignalEditListener {

                @SuppressLint("NotifyDataSetChanged")
                override fun onRemove(index: Int) {
                    conditions.removeAt(index)
                    signalEditAdapter?.notifyDataSetChanged()
                    // Once the last condition is removed, no visibility change is made.
                    if (conditions.size <= 0) return
                    val str = conditions[0].first.lowercase()
                    // Only the first remaining condition is checked. H0 is shown when it is RSI
                    // but never hidden here.
                    if (str == "rsi") binding.H0.visibility = View.VISIBLE // 只要是 RSI 就显示
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onConditionClick(atView: View, item: Pair<String, JsonObject>) {
                    showConditionPopup(item.first, atView) {
                        // indexOf matches by Pair equality, so with duplicate pairs the first one
                        // is replaced. If the item is no longer in the list, only a refresh
                        // occurs.
                        val index = conditions.indexOf(item)
                        if (index >= 0) {
                            // The condition name is replaced while the same JsonObject is kept, so
                            // its parameters carry over.
                            conditions[index] = Pair(it, item.second)
                        }
                        signalEditAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onStartConditionClick(item: Pair<String, JsonObject>) {
                    showTitledMessageDialog(
                        getString(R.string.rsi_condition_2),
                        getString(R.string.condition_more_remind)
                    )
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onTimeframeClick(atView: View, item: Pair<String, JsonObject>) {

                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onLineTriggerClick(atView: View, item: Pair<String, JsonObject>) {
                    when (item.first.lowercase()) {
                        "rsi" -> {
                            showOptionPopup(
                                arrayOf("6", "12", "24"),
                                atView
                            ) { index, item2 ->
                                setLength(item, this@MartinSetActivity, index, item2)
                            }
                        }
                    }
                }

                private fun setLength(
                    item: Pair<String, JsonObject>,
                    activity: MartinSetActivity,
                    index: Int,
                    item2: String
                ) {
                    // This mutates the JsonObject in place, which is shared by the pair in
                    // conditions. The index argument is not used.
                    item.second.addProperty("length", item2)
                    activity.signalEditAdapter?.notifyDataSetChanged()
                }

            })
        binding.d0.adapter = signalEditAdapter

        // Both calls run after both adapters are assigned, so these helpers may reference them.
        resetOptionViews()
        setupInputFilters()

        // endregion
    }

    /**
     * 从 martinSet 构建用于提交的 GrpcMartinSet.
     */
    fun buildMartinSet() {
        binding.b0.isChecked = true

        val arrs = ArrayList<GrpcMartinSet.Cover>()
        martinSet?.cover?.forEachIndexed { index, item ->
            val index2 = index + 1

            // 倍数的 index2 次方
            val multiple = binding.c.text.toString().trim().ifEmpty { "2" }
            // Multiplier for cover N (1-based) is multiple^N, so with the default "2" the first
            // three covers get 2, 4 and 8. BigDecimal throws NumberFormatException if the field
            // holds non-numeric text.
            val itemMut = BigDecimal(multiple).pow(index2).toPlainString()

            val back = item.back
            val rate = item.rate
            // Blank or null per-cover values fall back to the defaults 0.013 and 0.003.
            val takeProfitRate = item.takeProfitRate?.ifEmpty { null } ?: "0.013" // 止盈比例
            val takeProfitBack = item.takeProfitBack?.ifEmpty { null } ?: "0.003" // 止盈回撤比例

            arrs += GrpcMartinSet.Cover("0", back, rate, itemMut, takeProfitRate, takeProfitBack, "0")
        }

        var openDouble = martinSet?.ext?.openDouble ?: "0"
        // A fresh GrpcMartinSet is built only when no usable incoming config was selected in
        // initView. Only this path creates ext, so an incoming set without ext keeps ext null and
        // the open_double assignment below does nothing.
        if (grpcMartinSet == null) {
            grpcMartinSet = GrpcMartinSet(
                cover = arrs,
                loop = martinSet?.loop ?: 0,
                take_profit_rate = martinSet?.takeProfitRate?.ifEmpty { null } ?: "0.013",
                take_profit_back = martinSet?.takeProfitBack?.ifEmpty { null } ?: "0.003"
            )
            grpcMartinSet?.ext = GrpcMartinSet.Ext(openDouble)
        }
        // These fields are overwritten whether the set is new or came from the intent, so local
        // edits always win over the incoming values.
        grpcMartinSet?.cover = arrs
        grpcMartinSet?.take_profit_rate = martinSet?.takeProfitRate?.ifEmpty { null } ?: "0.013" // 止盈比例
        grpcMartinSet?.take_profit_back = martinSet?.takeProfitBack?.ifEmpty { null } ?: "0.003" // 止盈回撤比例
        grpcMartinSet?.ext?.open_double = openDouble
        grpcMartinSet?.loop = martinSet?.loop ?: 0
        grpcMartinSet?.stop_price = martinSet?.stopPrice
        grpcMartinSet?.first_rate = martinSet?.firstRate

        // 首单数量/金额
        when (marketType == "ufutures") {
            true -> {
                // 合约需要把金额转为合约张数
                grpcMartinSet?.apply {
                    if (binding.g.text.isNotEmpty()) {
                        var firstAmount = binding.g.text.toString().trim()
                        // When openDouble is "1" the contract quantity from the first amount is
                        // doubled. For example, an amount converting to 5 contracts sends
                        // first_qty "10".
                        if (openDouble == "1") {
                            first_qty =
                                BigDecimal(ExchangeDataCenter.getInstanceLazy()
                                    .toContractQuantity(exchange, symbolList[0], firstAmount))
                                    .multiply(BigDecimal("2")).toPlainString()
                        } else {
                            first_qty =
                                ExchangeDataCenter.getInstanceLazy().toContractQuantity(exchange, symbolList[0], firstAmount)
                        }
                    } else {
                        // An empty field sends an empty string, not null, for first_qty.
                        first_qty = ""
                    }
                }
            }

            false -> {
                grpcMartinSet?.apply {
                    if (binding.g.text.isNotEmpty()) {
                        var firstAmount = binding.g.text.toString().trim()
                        if (openDouble == "1") {
                            // Spot doubles the raw amount itself when openDouble is "1". For
                            // example, "50" becomes "100". Non-numeric input throws.
                            first_amount = BigDecimal(firstAmount).multiply(BigDecimal("2")).toPlainString()
                        } else {
                            first_amount = firstAmount
                        }
                    } else {
                        first_amount = ""
                    }
                }
            }
        }
        // Indicator settings are copied only when emptyPosition is set. Otherwise any value
        // already on grpcMartinSet stays unchanged.
        if (emptyPosition) {
            grpcMartinSet?.use_indicators = martinSet?.useIndicators
        }

        updateViews()
    }
}
