package com.elmevex.royalq.ui.strategy

import a6.a_2.a_3
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.l_2
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityMartinSetBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.vm.MartinSetActivityViewModel
import e6.c_2
import java.math.BigDecimal
import java.util.Locale

class MartinSetActivity : BaseActivity<MartinSetActivityViewModel, ActivityMartinSetBinding>() {

    private var grpcMartinSet: GrpcMartinSet? = null
    private var positionSide: String? = null
    private var emptyPosition = false

    private var coverSize = 0
    private var lastSelectedOffset = 0
    private var exchange = "binance" // 当前选中的交易所
    private var marketType = "spot"
    private var symbolList = ArrayList<String>()
    private val covers = arrayListOf<MartinSet.Cover>()
    private val conditions = ArrayList<Pair<String, l_2>>()
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    companion object {

        fun start(
            context: Context,
            exchange: String?,
            asset: String?,
            symbols: ArrayList<String>,
            martinSet: GrpcMartinSet?,
            positionSide: String?,
            emptyPosition: Boolean?
        ) {
            // The symbols list and the set are passed as extras, so both must be serializable or
            // parcelable. emptyPosition may be null.
            val intent = Intent(context, MartinSetActivity::class.java).apply {
                putExtra("EXTRA_EXCHANGE", exchange)
                putExtra("EXTRA_ASSET", asset)
                putExtra("EXTRA_SYMBOLS", symbols)
                putExtra("EXTRA_SET", martinSet)
                putExtra("EXTRA_POSITION_SIDE", positionSide)
                putExtra("EXTRA_EMPTY_POSITION", emptyPosition)
            }
            context.startActivity(intent)
        }
    }

    fun applyMartinSet(martinSet: MartinSet) {
        val list = arrayListOf<GrpcMartinSet.Cover>()
        martinSet.cover?.forEachIndexed { index, cover ->
            // 未设置倍数时按 2 的幂次计算
            val mul = if (cover.mut.isNullOrEmpty()) {
                // With no multiplier set, the cover at index i gets 2^(i+1), so the first three
                // covers default to "2", "4" and "8". An explicit value is passed through
                // unchanged.
                BigDecimal("2").pow(index + 1).toPlainString()
            } else {
                cover.mut!!
            }
            list.add(
                GrpcMartinSet.Cover(
                    "0",
                    cover.back,
                    cover.rate,
                    mul,
                    cover.takeProfitRate?.ifEmpty { "0.013" } ?: "0.013",
                    cover.takeProfitBack?.ifEmpty { "0.003" } ?: "0.003",
                    "0"
                )
            )
        }
        val openDouble = martinSet.ext?.openDouble ?: "0"
        // The set is built only when none exists yet. After that the same object is edited in
        // place, and all fields below are overwritten from martinSet every time.
        if (grpcMartinSet == null) {
            grpcMartinSet = GrpcMartinSet(list, martinSet.loop, martinSet.takeProfitRate, martinSet.takeProfitBack)
            // The ext object is created only together with a new set. The open_double assignment
            // below is a no-op if an existing set has no ext.
            grpcMartinSet?.ext = GrpcMartinSet.Ext(openDouble)
        }
        grpcMartinSet?.cover = list
        grpcMartinSet?.take_profit_rate = martinSet.takeProfitRate
        grpcMartinSet?.take_profit_back = martinSet.takeProfitBack
        grpcMartinSet?.ext?.open_double = openDouble
        grpcMartinSet?.loop = martinSet.loop
        grpcMartinSet?.stop_price = martinSet.stopPrice
        grpcMartinSet?.first_rate = martinSet.firstRate
        if (marketType == "ufutures") {
            // Futures send a contract quantity in first_qty, converted for the first symbol only,
            // so symbolList must hold at least one entry. Spot sends the typed text in
            // first_amount instead. An empty field sends "" in both cases.
            grpcMartinSet?.first_qty =
                if (vb.edtFirstAmount.text.isNotEmpty()) {
                    val qty = vb.edtFirstAmount.text.toString().trim()
                    val dataCenter = ExchangeDataCenter.instance
                    // When open_double is "1", the converted contract quantity is doubled, so a
                    // quantity that converts to "5" is sent as "10".
                    if (openDouble == "1") {
                        BigDecimal(
                            dataCenter.toContractQuantity(
                                exchange,
                                symbolList[0],
                                qty
                            )
                        ).multiply(BigDecimal("2")).toPlainString()
                    } else {
                        dataCenter.toContractQuantity(exchange, symbolList[0], qty)
                    }
                } else ""
        } else {
            grpcMartinSet?.first_amount =
                if (vb.edtFirstAmount.text.isNotEmpty()) vb.edtFirstAmount.text.toString().trim().let {
                    // The spot amount is doubled the same way when open_double is "1": "50"
                    // becomes "100". Input that is not a number makes BigDecimal throw here.
                    if (openDouble == "1") BigDecimal(it).multiply(BigDecimal("2")).toPlainString() else it
                } else ""
        }
        // Indicator use is copied only when opening from an empty position. Otherwise the value
        // already on the set is kept.
        if (emptyPosition) {
            grpcMartinSet?.use_indicators = martinSet.useIndicators
        }
        updateViews()
    }

    fun showOptionPicker(
        data: Array<String>,
        atView: View,
        listener: c_2
    ) {
        showPopup(
            a_3(this@MartinSetActivity)
                .k(atView)
                .n(true)
                .l(false)
                .b(data, null, listener, R.layout.option_list_item, R.layout.option_list)
        )
    }

    fun showBackSaveDialog(onBack: (Dialog) -> Unit) {
        showDialog(
            AppConfirmDialog.Builder(this)
                .setMessage(getString(R.string.is_save_martin_Set))
                .setNegativeButton(getString(R.string.back), onBack)
                .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm)) {
                    it.dismiss()
                    // The chosen save path depends on the state of radioButton2 at the moment of
                    // confirming.
                    if (vb.radioButton2.isChecked) confirmSaveChecked() else confirmSaveUnchecked()
                }.create()
        )
    }

    fun showIndicatorPicker(
        indicator: String,
        view: View,
        onSelected: (String, String) -> Unit
    ) {
        // Matching uses Locale.ROOT so that the device language cannot change how the names are
        // lowercased. An indicator that matches none of these cases opens no picker.
        when (indicator.lowercase(Locale.ROOT)) {
            "rsi" -> {
                // 期货空单
                if (marketType == "ufutures" && positionSide == "SHORT") {
                    showOptionPicker(
                        arrayOf(
                            getString(R.string.ei_lq_buy_buy_check_buy_ventory),
                            getString(R.string.ei_lq_buy_buy_check_buy_sell),
                            getString(R.string.ei_lq_buy_buy_check_buy_oversold_check_buy_sell)
                        ),
                        view
                    ) { index, result ->
                        invokeOverbuyCondition(onSelected, index, result)
                    }
                } else {
                    showOptionPicker(
                        arrayOf(
                            getString(R.string.ei_lq_buy_buy_check_buy_ventory),
                            getString(R.string.ei_lq_buy_buy_check_buy_sell),
                            getString(R.string.lib_lq_scale_buy_buy_check_buy_overbought_check_buy_sell)
                        ),
                        view
                    ) { index, result ->
                        // 现货、期货多单
                        invokeOversellCondition(onSelected, index, result)
                    }
                }

            }

            "macd" -> {
                showOptionPicker(
                    arrayOf(
                        "< 0",
                        "> 0",
                    ),
                    view
                ) { index, result ->
                    invokeGlobalDeadCondition(this@MartinSetActivity, onSelected, index, result)
                }
            }

            "kdj" -> {
                // 期货空单
                if (marketType == "ufutures" && positionSide == "SHORT") {
                    showOptionPicker(
                        arrayOf(
                            "≥ 60",
                            "≥ 80"
                        ),
                        view
                    ) { index, result ->
                        invokeDeadGtCondition(onSelected, index, result)
                    }
                } else {
                    showOptionPicker(
                        arrayOf(
                            "≤ 30",
                            "≤ 50"
                        ),
                        view
                    ) { index, result ->
                        // 现货、期货多单
                        invokeGlobalLtCondition(onSelected, index, result)
                    }
                }

            }
        }
    }

    override fun onBackPressed() {
        // With no symbols there is nothing to save, so back exits at once. Otherwise the user is
        // asked whether to save first.
        if (symbolList.isEmpty()) super.onBackPressed()
        else
            showBackSaveDialog {
                it.dismiss()
                // This goes through callSuperOnBackPressed rather than onBackPressed, which would
                // show this dialog again.
                callSuperOnBackPressed()
            }
    }

    fun showConfirmDialog(message: String, onConfirm: (Dialog) -> Unit) {
        showDialog(
            AppConfirmDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), onConfirm)
                .create()
        )
    }
}
