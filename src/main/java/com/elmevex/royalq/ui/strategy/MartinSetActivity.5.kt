package com.elmevex.royalq.ui.strategy

import android.view.View
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityMartinSetBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.vm.MartinSetActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import toast.ToastUtil
import java.math.BigDecimal

class MartinSetActivity : BaseActivity<MartinSetActivityViewModel, ActivityMartinSetBinding>() {

    var exchange: String = "binance"
    var marketType: String = "spot"
    var strategyType: String = "martin"
    var symbolList: ArrayList<String> = ArrayList()
    var positionSide: String? = null
    var martinSet: MartinSet? = null
    var grpcMartinSet: GrpcMartinSet? = null
    var emptyPosition: Boolean = false
    val covers2: ArrayList<GrpcMartinSet.Cover> = ArrayList()
    var coverSize: Int = 0
    var riskLevel: String = "mediumRisk"

    fun bindMartinSet() {
        setCoverLabel(viewBinding.x0, coverSize)
        viewBinding.F0.text = getRiskLabel(riskLevel)
        viewBinding.E0.text = NumberUtil.formatNumber(martinSet?.takeProfitRate ?: "0.013")
        // 铺单笔数
        viewBinding.o0.text = (martinSet?.cover?.size ?: 0).toString()
        // The indicator row shows only for an empty position whose set has indicators "open".
        if (emptyPosition) {
            if (martinSet?.useIndicators == "open") {
                viewBinding.y.visibility = View.VISIBLE
            } else {
                viewBinding.y.visibility = View.GONE
            }
        } else {
            viewBinding.y.visibility = View.GONE
        }
        // Only the first symbol is shown; an empty list leaves the field blank.
        viewBinding.g.text = if (symbolList.isNotEmpty()) {
            AppDataCenter.getInstance().resolveSymbol(exchange, marketType, symbolList[0])
        } else {
            ""
        }
        // 默认2
        viewBinding.c.text = "2"
        if (viewBinding.M.visibility == View.VISIBLE) {
            // Leverage is only filled while the leverage row is visible; a missing, empty or zero
            // value shows as "1". A value that isn't an integer would throw in toInt().
            viewBinding.j.text = if (martinSet?.leverage_ratio.isNullOrEmpty() || martinSet!!.leverage_ratio!!.toInt() == 0) {
                "1"
            } else {
                martinSet?.leverage_ratio
            }
        }
    }
    override fun initData() {
        // An existing gRPC set selects b0 and fills the views from it; otherwise a0 is the default
        // choice.
        if (grpcMartinSet!= null  ) {
            viewBinding.b0.isChecked = true
            updateViews()
        }else{
            viewBinding.a0.isChecked = true
        }
        // The system templates are always requested, but the current set is shown at once only
        // when cached sets for this market already exist.
        if (AppDataCenter.getInstance().listMartinSets(marketType).isEmpty()) {
            viewModel.getSystemTempMartinSetList(marketType)
        }else{
            initCurrentSet()
            viewModel.getSystemTempMartinSetList(marketType)
        }
    }


    fun submitWithCovers() {
        // Every check below reads symbolList[0], so an empty list leaves without any message.
        if (symbolList.isEmpty()) return
        val amount = viewBinding.f.text.toString().trim()
        val coverCount = viewBinding.d.text.toString().trim()
        val multiplier = viewBinding.o.text.toString().trim()
        val priceStep = viewBinding.n.text.toString().trim()
        val coverProfitBack = viewBinding.b.text.toString().trim()
        val coverProfitIncrement = viewBinding.p.text.toString().trim()
        var lockPrice = viewBinding.q.text.toString().trim()
        var lowerPrice = viewBinding.m.text.toString().trim()
        var upperPrice = viewBinding.l.text.toString().trim()

        // Futures use a minimum quantity in the base asset, other markets a minimum notional in
        // the quote asset; unit below follows the same split for the message.
        val minAmount = if (marketType == "ufutures") {
            ExchangeDataCenter.getInstance().getMinOrderQuantity(exchange, symbolList[0])
        } else {
            // A null minimum skips the check entirely, while an empty one falls back to the
            // "binance" entry for the same symbol; if that is also null the minimum becomes "" and
            // no check is made.
            val minOrderNotional = ExchangeDataCenter.getInstance().getMinOrderNotional(exchange, symbolList[0])
            if (minOrderNotional == null) {
                ""
            } else if (minOrderNotional.isEmpty()) {
                ExchangeDataCenter.getInstance().getMinOrderNotional("binance", symbolList[0]) ?: ""
            } else {
                minOrderNotional
            }
        } ?: ""
        val unit = if (marketType == "ufutures") {
            ExchangeDataCenter.getInstance().getBaseAsset(exchange, marketType, symbolList[0])
        } else {
            ExchangeDataCenter.getInstance().getQuoteAsset(exchange, marketType, symbolList[0])
        }
        if (amount.isEmpty() || amount == ".") {
            ToastUtil.show(this, getString(R.string.plz_first_amount))
            return
        }
        // Amounts are compared as doubles; minAmount is empty when no minimum is known, and then
        // the check is skipped.
        if (minAmount.isNotEmpty() && amount.toDouble() < minAmount.toDouble()) {
            ToastUtil.show(this, String.format(getString(R.string.first_amount_min), NumberUtil.formatAmount(minAmount), unit))
            return
        }
        if (coverCount.isEmpty() || coverCount == "." || coverCount.toDouble() <= 0) {
            ToastUtil.show(this, getString(R.string.plz_cover_num))
            return
        }
        if (multiplier.isEmpty() || multiplier == "." || multiplier.toDouble() < 1) {
            ToastUtil.show(this, getString(R.string.profit_rate_tips1))
            return
        }
        // The price step must be strictly smaller than the multiplier; this uses the already
        // checked multiplier, which is at least 1.
        if (priceStep.isEmpty() || priceStep == "." || priceStep.toDouble() >= multiplier.toDouble()) {
            ToastUtil.show(this, getString(R.string.profit_rate_tips2))
            return
        }
        // Short futures positions get their own wording; every other case uses the generic
        // callback message.
        if (coverProfitBack.isEmpty() || coverProfitBack == ".") {
            if (marketType == "ufutures" && positionSide == "SHORT") {
                ToastUtil.show(this, getString(R.string.short_cover_back_tips))
                return
            }
            ToastUtil.show(this, getString(R.string.cover_back_tips))
            return
        }
        if (coverProfitIncrement.isEmpty() || coverProfitIncrement == ".") {
            ToastUtil.show(this, getString(R.string.cover_profit_rate_tips))
            return
        }
        var is_cover_profit_back = false
        covers2.forEach { item ->
            if (BigDecimal(coverProfitBack).divide(BigDecimal("100")).toDouble() >= item.rate.toDouble()) {
                is_cover_profit_back = true
            }
        }
        if (is_cover_profit_back) {
            if (marketType == "ufutures" && positionSide == "SHORT") {
                ToastUtil.show(this, getString(R.string.short_cover_back_tips))
            } else {
                ToastUtil.show(this, getString(R.string.cover_back_tips))
            }
            return
        }
        var is_cover_profit_back_invalid = false
        if (covers2.size > 4) {
            // Only covers from the fifth onward (index 4 and up) are checked; each needs a
            // take-profit rate of at least 0.01.
            for (i in 4 until covers2.size) {
                if (covers2[i].take_profit_rate.toDouble() < 0.01) {
                    is_cover_profit_back_invalid = true
                }
            }
        }
        if (is_cover_profit_back_invalid) {
            ToastUtil.show(this, getString(R.string.profit_rate_tips1))
            return
        }

        var is_cover_profit_increment = false
        if (covers2.size > 4) {
            for (i in 4 until covers2.size) {
                // The increment percent, as a fraction, must stay below each later cover's
                // take-profit rate: 0.8 becomes 0.008, so a 0.01 rate passes and 0.008 fails.
                if (BigDecimal(coverProfitIncrement).divide(BigDecimal("100")).toDouble() >= covers2[i].take_profit_rate.toDouble()) {
                    is_cover_profit_increment = true
                }
            }
        }
        if (is_cover_profit_increment) {
            ToastUtil.show(this, getString(R.string.cover_profit_rate_tips))
            return
        }
        if(lockPrice == ".")lockPrice = "0.0"
        if(lowerPrice == ".")lowerPrice = "0.0"
        if(upperPrice == ".")upperPrice = "0.0"
        if (lockPrice.isNotEmpty()) {
            // A set trigger price must lie within whichever of the lower and upper bounds are
            // given.
            if ((lowerPrice.isNotEmpty() && (lockPrice.toDouble() < lowerPrice.toDouble()))
                || (upperPrice.isNotEmpty() && (upperPrice.toDouble() < lockPrice.toDouble()))) {
                ToastUtil.show(this, getString(R.string.trigger_price_limit))
                return
            }
        }
        if (lowerPrice.isNotEmpty() && upperPrice.isNotEmpty() && lowerPrice.toDouble() >= upperPrice.toDouble()) {
            ToastUtil.show(this, getString(R.string.max_price_limit))
            return
        }
        // With no trigger price, an upper bound must not be below the last traded price; a missing
        // ticker counts as 0, so any non-negative bound passes.
        if (lockPrice.isEmpty() && upperPrice.isNotEmpty()) {
            val priceValue = ExchangeDataCenter.getInstance().getTicker(exchange, marketType, symbolList[0])
            val lastPrice = priceValue?.lastPrice
            if (upperPrice.toDouble() < (if (lastPrice.isNullOrEmpty()) "0" else lastPrice).toDouble()) {
                ToastUtil.show(this, getString(R.string.price_rang_limit))
                return
            }
        }
        // A single symbol is sent on its own and carries martinSetID, true when no saved gRPC set
        // exists; several symbols go out as one batch with a symbol-free request.
        if (symbolList.size == 1) {
            val symbol = symbolList[0]
            viewModel.setTradingStrategy(
                exchange,
                marketType,
                strategyType,
                symbol,
                buildGrpcRequest(symbol),
                martinSetID = grpcMartinSet == null,
                positionSide = positionSide,
                autoSetting = viewBinding.t.isSelected,
                leverage = viewBinding.e.text.toString().trim()
            )
        } else {
            val exchanges = mutableListOf<GrpcBaseRequest>()
            symbolList.forEach {
                exchanges.add(GrpcBaseRequest(exchange, marketType, strategyType, it))
            }
            viewModel.batchSetTradingStrategy(
                exchange,
                marketType,
                strategyType,
                exchanges,
                buildGrpcRequest(null),
                positionSide = positionSide,
                autoSetting = viewBinding.t.isSelected,
                leverage = viewBinding.e.text.toString().trim()
            )
        }
    }

    fun submitWithMultiplier() {
        // Same early exit as submitWithCovers, since symbolList[0] is read below.
        if (symbolList.isEmpty()) return
        val amount = viewBinding.g.text.toString().trim()
        val multiplier = viewBinding.c.text.toString().trim()
        val minAmount = if (marketType == "ufutures") {
            ExchangeDataCenter.getInstance().getMinOrderQuantity(exchange, symbolList[0])
        } else {
            val minOrderNotional = ExchangeDataCenter.getInstance().getMinOrderNotional(exchange, symbolList[0])
            if (minOrderNotional == null) {
                ""
            } else if (minOrderNotional.isEmpty()) {
                ExchangeDataCenter.getInstance().getMinOrderNotional("binance", symbolList[0]) ?: ""
            } else {
                minOrderNotional
            }
        } ?: ""
        val unit = if (marketType == "ufutures") {
            ExchangeDataCenter.getInstance().getBaseAsset(exchange, marketType, symbolList[0])
        } else {
            ExchangeDataCenter.getInstance().getQuoteAsset(exchange, marketType, symbolList[0])
        }
        if (amount.isEmpty() || amount == ".") {
            ToastUtil.show(this, getString(R.string.plz_first_amount))
            return
        }
        if (minAmount.isNotEmpty() && amount.toDouble() < minAmount.toDouble()) {
            ToastUtil.show(this, String.format(getString(R.string.first_amount_min), NumberUtil.formatAmount(minAmount), unit))
            return
        }
        if (multiplier.isEmpty()) {
            ToastUtil.show(this, getString(R.string.plz_multi_num))
            return
        }
        // The multiplier is limited to the inclusive range 1 to 2, as the message shows.
        if (multiplier == "." || multiplier.toDouble() < 1 || multiplier.toDouble() > 2) {
            ToastUtil.show(this, "1 ≤ ${getString(R.string.martin_multiplier)} ≤ 2")
            return
        }
        if (symbolList.size == 1) {
            val symbol = symbolList[0]
            viewModel.setTradingStrategy(
                exchange,
                marketType,
                strategyType,
                symbol,
                buildRequestFromConfig(symbol),
                grpcMartinSet == null,
                positionSide = positionSide,
                autoSetting = viewBinding.t.isSelected,
                leverage = viewBinding.e.text.toString().trim()
            )
        } else {
            val exchanges = mutableListOf<GrpcBaseRequest>()
            symbolList.forEach {
                exchanges.add(GrpcBaseRequest(exchange, marketType, strategyType, it))
            }
            viewModel.batchSetTradingStrategy(
                exchange,
                marketType,
                strategyType,
                exchanges,
                buildRequestFromConfig(null),
                positionSide,
                autoSetting = viewBinding.t.isSelected,
                leverage = viewBinding.e.text.toString().trim()
            )
        }
    }

}
