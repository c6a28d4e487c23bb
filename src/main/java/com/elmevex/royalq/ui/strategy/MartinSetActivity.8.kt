package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityMartinSetBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.MineStrategyTempActivity
import com.elmevex.royalq.ui.strategy.adapter.MartinCoverAmountAdapter
import com.elmevex.royalq.ui.strategy.adapter.MartinSignalEditAdapter
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.vm.MartinSetActivityViewModel
import java.util.Locale
import ext.onSafeClick

/**
 * 马丁策略设置页
 */
class MartinSetActivity : BaseActivity<MartinSetActivityViewModel, ActivityMartinSetBinding>() {

    private var exchange = "binance"
    private var symbolList = arrayListOf<String>()
    private var strategyType = "martin"
    private var grpcMartinSet: GrpcMartinSet? = null
    private var futuresSet: GrpcMartinSet? = null
    private var martinSet: MartinSet? = null
    private var selectedSymbol: String? = null
    private var emptyPosition = false
    private var lastSelectedOffset: Int = 0
    private var coverSize: Int = 0
    private var riskLevel = "mediumRisk"
    private var strategyMode = 0

    private val covers = ArrayList<MartinSet.Cover>()
    private var amountScale = 2
    private var signalEditAdapter: MartinSignalEditAdapter? = null
    private var coverAmountAdapter: MartinCoverAmountAdapter? = null
    private lateinit var launcher: ActivityResultLauncher<Intent>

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
            val intent = Intent(context, MartinSetActivity::class.java)
            intent.putExtra("EXTRA_EXCHANGE", exchange)
            intent.putExtra("EXTRA_ASSET", asset)
            intent.putExtra("EXTRA_SYMBOLS", symbols)
            intent.putExtra("EXTRA_SET", martinSet)
            intent.putExtra("EXTRA_POSITION_SIDE", positionSide)
            intent.putExtra("EXTRA_EMPTY_POSITION", emptyPosition)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initEvents() {
        viewBinding.edtLeverage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val input = viewBinding.edtLeverage.text.toString()
                // Values above the cap are snapped to the multiplier from getMultiplier() and
                // values below 1 become "1", so a saved leverage stays in the range 1 to the
                // multiplier. An empty field is left alone so the user can clear it while typing.
                // Both sides assume digits only; text that is not an integer makes toInt() throw.
                if (input.isNotEmpty() && input.toInt() > getMultiplier().toInt()) {
                    viewBinding.edtLeverage.setText(getMultiplier())
                    // setText puts the cursor back at the start. Moving it to the end lets typing
                    // carry on, and it also fires this watcher once more, which stops because the
                    // new value is inside the range.
                    viewBinding.edtLeverage.setSelection(viewBinding.edtLeverage.text.length)
                } else if (input.isNotEmpty() && input.toInt() < 1) {
                    viewBinding.edtLeverage.setText("1")
                    viewBinding.edtLeverage.setSelection(viewBinding.edtLeverage.text.length)
                }
            }
        })
        // When the field gains focus it is filled with "1" if empty, so it never shows a blank
        // leverage. If it already has text, only the cursor is moved to the end.
        viewBinding.edtLeverage.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus && viewBinding.edtLeverage.text.isNullOrEmpty()) {
                viewBinding.edtLeverage.setText("1")
            } else if (hasFocus) {
                viewBinding.edtLeverage.setSelection(viewBinding.edtLeverage.text.length)
            }
        })
        viewBinding.edtLeverageAI.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val input = viewBinding.edtLeverageAI.text.toString()
                // Same clamp as the manual leverage field, applied to the AI leverage field
                // against the same getMultiplier() cap.
                if (input.isNotEmpty() && input.toInt() > getMultiplier().toInt()) {
                    viewBinding.edtLeverageAI.setText(getMultiplier())
                    viewBinding.edtLeverageAI.setSelection(viewBinding.edtLeverageAI.text.length)
                } else if (input.isNotEmpty() && input.toInt() < 1) {
                    viewBinding.edtLeverageAI.setText("1")
                    viewBinding.edtLeverageAI.setSelection(viewBinding.edtLeverageAI.text.length)
                }
            }
        })
        viewBinding.edtLeverageAI.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus && viewBinding.edtLeverageAI.text.isNullOrEmpty()) {
                viewBinding.edtLeverageAI.setText("1")
            } else if (hasFocus) {
                viewBinding.edtLeverageAI.setSelection(viewBinding.edtLeverageAI.text.length)
            }
        })

        // AI 首单金额
        viewBinding.edtFirstAmountAi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The AI amounts depend on both the first amount and the multiple, so a change to
                // either field triggers the same recalculation.
                calculateAiAmount()
            }
        })

        // AI 倍数
        viewBinding.edtCoverMultiAi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                calculateAiAmount()
            }
        })

        // 加仓次数
        viewBinding.edtCovers.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Changing the number of covers runs onCoversChanged() after every edit, including
                // when the field is cleared.
                onCoversChanged()
            }
        })

        // 止盈回撤
        viewBinding.edtProfitBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty() && editable.toString() != ".") {
                    val input: Double = editable.toString().toDouble()
                    if (input > 100) {
                        viewBinding.edtProfitBack.setText("100")
                        viewBinding.edtProfitBack.setSelection(viewBinding.edtProfitBack.length())
                    }
                }
            }
        })

        // 补仓回撤
        viewBinding.edtCoverBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty() && editable.toString() != ".") {
                    val input: Double = editable.toString().toDouble()
                    if (input > 100) {
                        viewBinding.edtCoverBack.setText("100")
                        viewBinding.edtCoverBack.setSelection(viewBinding.edtCoverBack.length())
                    }
                }
            }
        })

        // 子仓止盈回撤
        viewBinding.edtSubProfitBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty() && editable.toString() != ".") {
                    val input: Double = editable.toString().toDouble()
                    if (input > 100) {
                        viewBinding.edtSubProfitBack.setText("100")
                        viewBinding.edtSubProfitBack.setSelection(viewBinding.edtSubProfitBack.length())
                    }
                }
            }
        })

        // 开仓回撤
        viewBinding.edtOpenBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Same 0 to 100 cap as the other drawdown fields, here for the opening drawdown.
                if (!editable.isNullOrEmpty() && editable.toString() != ".") {
                    val input: Double = editable.toString().toDouble()
                    if (input > 100) {
                        viewBinding.edtOpenBack.setText("100")
                        viewBinding.edtOpenBack.setSelection(viewBinding.edtOpenBack.length())
                    }
                }
            }
        })

        // 增仓或减仓
        viewBinding.radioGroup1.setOnCheckedChangeListener { radioGroup, id ->
            val positionSide = getSelectedSymbol()
            // For sweep, linearLayout31 and linearLayout32 are only swapped when the checked
            // direction differs from the selected position side. With LONG plus the first button,
            // or SHORT plus the second, the current layouts stay as they are. linearLayout9 is
            // shown in both sweep branches, while linearLayout33 and linearLayout34 are shown only
            // with the first button.
            if (id == R.id.radioButton1) {  //做多加仓
                if (!(positionSide == "LONG" && strategyType == "sweep")) {
                    viewBinding.linearLayout31.visibility = View.VISIBLE
                    viewBinding.linearLayout32.visibility = View.GONE
                }
                if (strategyType == "sweep") {  //做多扫单
                    viewBinding.linearLayout33.visibility = View.VISIBLE
                    viewBinding.linearLayout34.visibility = View.VISIBLE
                    viewBinding.linearLayout9.visibility = View.VISIBLE
                }
            } else { //做多减仓
                if (!(positionSide == "SHORT" && strategyType == "sweep")) {
                    viewBinding.linearLayout31.visibility = View.GONE
                    viewBinding.linearLayout32.visibility = View.VISIBLE
                }
                if (strategyType == "sweep") {
                    viewBinding.linearLayout33.visibility = View.GONE
                    viewBinding.linearLayout34.visibility = View.GONE
                    viewBinding.linearLayout9.visibility = View.VISIBLE
                }
            }
        }
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The loop dialog receives the current strategyLoop and reports the choice back through
        // loopCallback.
        viewBinding.tvLoopAi.onSafeClick { invokeShowStrategyLoopDialog(strategyLoop, ::loopCallback) }  //加仓循环

        viewBinding.tvRiskTypeAi.onSafeClick { invokeDeferredAction() }  //风险类型

        viewBinding.tvSetParamAi.onSafeClick { setAiParams() }  //设置参数

        viewBinding.textView10.setOnClickListener {
            if (viewBinding.linearLayout30.visibility == View.GONE) {
                viewBinding.linearLayout30.visibility = View.VISIBLE
                viewBinding.textView10.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(this@MartinSetActivity, R.drawable.icon_arrow_up), null
                )
            } else {
                viewBinding.linearLayout30.visibility = View.GONE
                viewBinding.textView10.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(this@MartinSetActivity, R.drawable.icon_arrow_down), null
                )
            }
        }

        viewBinding.tvStrategyTempSet.onSafeClick {
            // This opens the template list in a mode where a template can be picked, and the
            // result returns through symbolLauncher.
            symbolLauncher.launch(MineStrategyTempActivity.newIntent(this, true))
        }

        viewBinding.tvStrategyMode.onSafeClick { modeCallbackInvoke(::modeCallback) }  //策略模式

        viewBinding.ivFakeOrder.onSafeClick {
            // The selected state of ivFakeOrder doubles as the on/off value. linearLayout8 follows
            // it so that its fields are shown only while the option is on.
            viewBinding.ivFakeOrder.isSelected = !viewBinding.ivFakeOrder.isSelected
            if (viewBinding.ivFakeOrder.isSelected) {
                viewBinding.linearLayout8.visibility = View.VISIBLE
            } else {
                viewBinding.linearLayout8.visibility = View.GONE
            }
        }

        viewBinding.ivOpenDouble.onSafeClick {
            viewBinding.ivOpenDouble.isSelected = !viewBinding.ivOpenDouble.isSelected
        }

        viewBinding.ivAiCover.onSafeClick {
            viewBinding.ivAiCover.isSelected = !viewBinding.ivAiCover.isSelected
        }

        viewBinding.ivNewPositionCover.onSafeClick {
            viewBinding.ivNewPositionCover.isSelected = !viewBinding.ivNewPositionCover.isSelected
        }

        viewBinding.ivDelistStop.onSafeClick {
            viewBinding.ivDelistStop.isSelected = !viewBinding.ivDelistStop.isSelected
        }

        viewBinding.tvLoop.onSafeClick {
            // startCondition toggles between 0 and 1. compatLayout2 is visible only at 0, so the
            // label and the layout must change together with the flag.
            startCondition = if (startCondition == 0) {
                1
            } else 0
            setLoopText(viewBinding.tvLoop, getStartCondition())
            if (startCondition == 0) {
                viewBinding.compatLayout2.visibility = View.VISIBLE
            } else {
                viewBinding.compatLayout2.visibility = View.GONE
            }
        }  //循环

        viewBinding.layoutCover.onSafeClick {  //点击加仓间距设置
            // The cover list is passed to the cover spacing screen together with the asset and the
            // selected position side, and the result comes back through assetLauncher.
            assetLauncher.launch(MartinCoverSetActivity.newIntent(this, asset, covers, getSelectedSymbol()))
        }

        viewBinding.layoutSubCover.onSafeClick {  //子仓止盈设置
            setLauncher.launch(MartinSubProfitSetActivity.createIntent(this, covers))
        }

        viewBinding.tvLeverageTitle.onSafeClick {
            invokeShowTitledMessageDialog(
                getString(R.string.leverage_num),
                getString(R.string.change_leverage_remind)
            )
        }  //杠杆倍数提示

        viewBinding.tvLeverageTitleAI.onSafeClick {
            invokeShowTitledMessageDialog(
                getString(R.string.leverage_num),
                getString(R.string.change_leverage_remind)
            )
        }  //AI 杠杆倍数提示

        viewBinding.tvNewPositionCoverTitle.onSafeClick {
            invokeShowTitledMessageDialog(
                getString(R.string.new_position_cover),
                getString(R.string.new_position_cover_remind)
            )
        }  //新仓补仓提示

        viewBinding.tvProfitBack.onSafeClick {  //止盈回撤提示
            invokeShowMessageDialog(getString(R.string.full_profit_back_desc))
        }

        viewBinding.tvCoverBack.onSafeClick {  // 补仓回撤提示
            invokeShowMessageDialog(getString(R.string.cover_back_desc))
        }

        viewBinding.tvSubProfitBack.onSafeClick {  // 子仓止盈回撤提示
            invokeShowMessageDialog(getString(R.string.sub_profit_back_desc))
        }

        viewBinding.tvDelistStop.onSafeClick {  //下架停止买入提示
            invokeShowMessageDialog(getString(R.string.delisting_stop_buy_desc))
        }

        viewBinding.tvOpenBackTitle.onSafeClick { //开仓回撤提示
            // The explanation text depends on direction: SHORT gets the short-side description,
            // and every other value gets the default one.
            if (getSelectedSymbol() == "SHORT") {
                invokeShowMessageDialog(getString(R.string.short_open_back_rate_dec))
            } else {
                invokeShowMessageDialog(getString(R.string.open_back_rate_dec))
            }
        }

        viewBinding.tvFirstOrderDelayTitle.onSafeClick {  //首单延迟提示
            invokeShowMessageDialog(getString(R.string.first_order_delay_remind))
        }

        viewBinding.tvPriceRangTitle.onSafeClick {  //价格区间提示
            invokeShowTitledMessageDialog(
                getString(R.string.price_range),
                getString(R.string.price_rang_desc)
            )
        }

        viewBinding.tvStartConditionTitle.onSafeClick {  //开启条件点击事件
            if (getSignals().isEmpty()) {
                invokeShowTitledMessageDialog(
                    getString(R.string.trigger_price),
                    getString(R.string.price_desc)
                )
            } else {
                // Only the first signal decides which help text is shown. Types other than rsi,
                // kdj and macd show nothing. The short-side text is used only for ufutures with
                // SHORT, and every other asset or side gets the long-side text.
                val type = getSignals()[0].first.lowercase(Locale.ROOT)
                when (type) {
                    "rsi" -> {
                        val content = if (getAsset() == "ufutures" && getSelectedSymbol() == "SHORT") {
                            getString(R.string.rsi_short_des)
                        } else getString(R.string.rsi_long_des)
                        invokeShowTitledMessageDialog(
                            getString(R.string.rsi_name),
                            content
                        )
                    }

                    "kdj" -> {
                        val content = if (getAsset() == "ufutures" && getSelectedSymbol() == "SHORT") {
                            getString(R.string.kdj_short_des)
                        } else getString(R.string.kdj_long_des)
                        invokeShowTitledMessageDialog(
                            getString(R.string.kdj_name),
                            content
                        )
                    }

                    "macd" -> {
                        val content = if (getAsset() == "ufutures" && getSelectedSymbol() == "SHORT") {
                            getString(R.string.macd_short_des)
                        } else getString(R.string.macd_long_des)
                        invokeShowTitledMessageDialog(
                            getString(R.string.macd_name),
                            content
                        )
                    }
                }
            }
        }

        viewBinding.tvStartCondition.onSafeClick {  //选择开启条件事件
            invokeShowStartConditionDialog(::startConditionCallback)
        }
        viewBinding.tvSignalAdd.onSafeClick {  //策略信号添加事件
            // A new signal always starts as rsi. The add button is then hidden, so only one signal
            // can be added this way until something shows the button again.
            getSignals().add(Pair("rsi", resolveSignal("rsi")))
            signalEditAdapter?.notifyDataSetChanged()
            viewBinding.tvSignalAdd.visibility = View.GONE
        }
        viewBinding.tvAdv.onSafeClick {  //高级风控事件
            if (viewBinding.linearLayout1.visibility == View.GONE) {
                viewBinding.linearLayout1.visibility = View.VISIBLE
                viewBinding.tvAdv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(this, R.drawable.icon_arrow_up), null
                )
            } else {
                viewBinding.linearLayout1.visibility = View.GONE
                viewBinding.tvAdv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(this, R.drawable.icon_arrow_down), null
                )
            }

        }
        viewBinding.tvConfirmAi.onSafeClick {  //AI 保存事件
            // Saving does nothing when no symbols are chosen. The AI screen and the manual screen
            // open the same confirm dialog but use different callbacks.
            if (getSymbols().isEmpty()) {
                return@onSafeClick
            }
            showSaveDialog(getString(R.string.save_remind), ::saveConfirmCallback)
        }
        viewBinding.tvConfirm.onSafeClick {  //保存事件
            if (getSymbols().isEmpty()) {
                return@onSafeClick
            }
            showSaveDialog(getString(R.string.save_remind), ::saveConfirmCallbackAlt)
        }
    }
}
