/*
 * Edits a martin cover strategy for the symbols of one exchange and market type through two forms:
 * an AI form built from a risk-level template plus a first amount and a multiplier, and a manual
 * form over a GrpcMartinSet whose covers sit in covers2. initView reads the intent extras and
 * binds the lists, and initData chooses the manual form when a saved set with covers arrived.
 * updateViews fills the manual fields from grpcMartinSet and buildGrpcRequest reads them back,
 * while buildRequestFromConfig turns the AI form's covers into a request. Saving validates the
 * form, then sends one request, or one per symbol as a batch, to the view model.
 */
package com.elmevex.royalq.ui.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityMartinSetBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.BottomCheckDialog
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.strategy.adapter.MartinCoverAmountAdapter
import com.elmevex.royalq.ui.strategy.adapter.MartinSignalEditAdapter
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.vm.MartinSetActivityViewModel
import com.lxj.xpopup.XPopup
import android.annotation.SuppressLint
import android.app.Dialog
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.TextView
import app.util.DecimalInputFilter
import app.util.LanguageManager
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.home.model.SupportExchange
import com.elmevex.royalq.ui.member.MineStrategyTempActivity
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.utils.NumberUtil
import com.elmevex.royalq.widget.NoScrollLinearManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.interfaces.OnSelectListener
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import util.ToastUtil

/**
 * The view model and binding types are handed to BaseActivity; this class overrides initView,
 * initData and initEvents and creates both objects in createViewBinding and createViewModel at the
 * bottom.
 */
class MartinSetActivity :
    BaseActivity<MartinSetActivityViewModel, ActivityMartinSetBinding>() {

    private var originalGrpcMartinSet: GrpcMartinSet? = null
    /**
     * The set the manual form edits. initView takes it from the received set, or from that set's
     * short part for short futures, only when it has covers, so null means a new strategy;
     * buildMartinSet and applyMartinSet create it when null. Its nullness also decides which radio
     * initData checks and the setDefaultSettings flag sent on a single save.
     */
    private var grpcMartinSet: GrpcMartinSet? = null
    /**
     * Read from the intent. "SHORT" together with marketType "ufutures" selects the short sub-set,
     * the mirrored indicator defaults and the short wording, while "LONG", null or any other value
     * takes the long paths.
     */
    private var positionSide: String? = null
    /**
     * Set by refreshExchangeViews from the exchange's indicator support flags, not from the
     * EXTRA_EMPTY_POSITION extra, which only reveals layoutAiCover. When true, both request
     * builders fill use_indicators and bindMartinSet may show layoutAiCoverAi.
     */
    private var emptyPosition = false

    /**
     * Holds 0, 1 or 2. updateViews derives it from a saved set's depart_limit and settle_mode,
     * updateCoverTypeText and showStrategyModeDialog display it, and buildGrpcRequest writes it
     * back as depart_limit 5 for 1 or 2 and settle_mode "real" for 2.
     */
    var strategyMode: Int = 0
    /**
     * The template behind the AI form: a cached system template for marketType picked by risk
     * level, or buildDefaultSet when none is cached. Its covers decide how many rows
     * recalculateCovers produces, and its take-profit pair and useIndicators go straight into
     * buildRequestFromConfig.
     */
    private var martinSet: MartinSet? = null
    /**
     * Preselected row of the AI loop dialog; showSystemTempRiskDialog copies the chosen template's
     * loop into it.
     */
    var strategyLoop: Int = 0
    private var coverAmountAdapter: MartinCoverAmountAdapter? = null
    /**
     * Loop switch of the manual form, 0 or 1. updateViews loads it from the saved loop, tvLoop
     * toggles it, and buildGrpcRequest sends it as loop; at 0 compatLayout2 is shown.
     */
    private var lastSelectedOffset: Int = 0
    private var signalEditAdapter: MartinSignalEditAdapter? = null

    /**
     * Used when the intent carries no exchange or market type. marketType "ufutures" switches
     * every futures branch in this class; any other value takes the spot branches.
     */
    private var exchange = "binance"
    private var marketType = "spot"

    /**
     * Sent as the strategy type with every single and batch request.
     */
    private var strategyType = "martin"
    /**
     * Symbols from the intent. Only the first entry feeds the scale, minimum, asset and ticker
     * lookups, the size decides single versus batch save, and buildGrpcRequest's default
     * contractSymbol reads index 0, so the save paths return early on an empty list.
     */
    private var symbolList = arrayListOf<String>()
    /**
     * Quantity digits of the first symbol; on futures it becomes amountScale and the decimal limit
     * of both first-amount fields.
     */
    private var futuresScale = 6
    /**
     * Holds the price digits returned by getPriceDigits for the first symbol. It limits the
     * decimals of the spot first-amount fields and of the trigger and range prices, sets
     * amountScale on spot, and truncates the prices updateViews shows.
     */
    private var defaultLeverage = 2
    /**
     * Decimals kept when a cover amount is derived from mut times the first amount, rounded DOWN
     * everywhere it is used; for example scale 2, mut 2.25 and amount 10.3 give 23.175, kept as
     * 23.17.
     */
    private var amountScale = 2
    /**
     * Upper cap of both leverage fields, taken in initView from the exchange's maxLeverageRatio
     * and "1" when that is missing or zero. The text watchers compare with leverage.toInt(), so it
     * has to hold an integer.
     */
    private var leverage = "10"
    /**
     * Template type key; "highRisk" and "lowRisk" have their own labels and anything else shows
     * the robust label. It selects the preselected row in showSystemTempRiskDialog.
     */
    private var riskLevel = "mediumRisk"
    /**
     * The set exactly as received. Even when grpcMartinSet is its short part, updateViews reads
     * leverage_ratio and will_status_check from here.
     */
    private var futuresSet: GrpcMartinSet? = null
    /**
     * Loop value of the chosen template; bindMartinSet labels tvLoopAi with it and
     * buildRequestFromConfig sends it as loop.
     */
    private var coverSize = 0
    private var selectedSymbol: String? = null
    private var assetType: String = "spot"
    private var symbols = ArrayList<String>()
    private var count = 2
    private var amount: String = "10"
    private var selectedIndex = 0
    private var editIndex = 0
    /**
     * Start conditions as pairs of indicator name and params object. signalEditAdapter receives
     * this same list, so edits must change it in place and then notify; the first entry's name
     * becomes use_idc_first_order and drives the start-condition label and help.
     */
    val conditions = ArrayList<Pair<String, JsonObject>>()
    var signalAdapter: MartinSignalEditAdapter? = null

    private val signalParams = arrayListOf<Pair<String, JsonObject>>()

    /**
     * Brings back a template from MineStrategyTempActivity as a serializable MartinSet under
     * EXTRA_DATA and hands it to applyMartinSet. The typed getSerializableExtra overload exists
     * only from API 33, hence the version split; cancelled results are ignored.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {

            val data: Intent? = result.data

            val reuseData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                data?.getSerializableExtra("EXTRA_DATA", MartinSet::class.java)

            } else {

                data?.getSerializableExtra("EXTRA_DATA") as MartinSet?

            }

            reuseData?.let {

                applyMartinSet(it)

            }

        }

    }

    /**
     * Rows of the AI form, rebuilt by recalculateCovers and read by buildRequestFromConfig.
     * coverAmountAdapter holds this same instance, so it is cleared and refilled, never
     * reassigned.
     */
    private val covers: ArrayList<MartinSet.Cover> = arrayListOf()
    /**
     * Covers of the manual form: filled by updateViews, resized by syncGrpcCovers, replaced by
     * either child-screen launcher, validated by submitWithCovers and turned into request covers
     * by buildGrpcRequest. The child screens receive this list when launched.
     */
    private val covers2: ArrayList<GrpcMartinSet.Cover> = arrayListOf()

    // Warns about the leverage change once the second leverage field loses focus with a value above 1
    private fun onSecondLeverageFocusChange(view: View, hasFocus: Boolean) {

        val text = vb.etSecondLeverage.text.toString()

        if (!hasFocus && text.isNotEmpty() && text.toInt() > 1) {
            showTitledMessageDialog(
                getString(R.string.leverage_num),
                getString(R.string.change_leverage_remind)
            )
        }

    }

    // Shows the layout that belongs to the checked mode
    private fun onModeCheckedChanged(group: RadioGroup, checkedId: Int) {

        if (checkedId == vb.rbModeAlternate.id) {
            vb.layoutDefaultMode.visibility = View.GONE
            vb.layoutAlternateMode.visibility = View.VISIBLE
        } else {
            vb.layoutDefaultMode.visibility = View.VISIBLE
            vb.layoutAlternateMode.visibility = View.GONE
        }

    }

    /**
     * With no symbols nothing can be saved, so the screen just closes; otherwise the save prompt's
     * negative button dismisses it and finishes without saving, and its positive button submits
     * the checked form.
     */
    private fun onBackClick(view: View) {

        if (symbolList.isEmpty()) {
            finish()
        } else {
            showBackSaveDialog { dialog ->
                dialog.dismiss()
                finish()
            }
        }

    }

    // Expands or collapses the advanced settings
    private fun onAdvancedToggleClick(view: View) {

        // The visibility of advancedLayout is the only toggle state; the label and end drawable
        // are swapped to match it.
        if (vb.advancedLayout.visibility == View.GONE) {
            vb.advancedLayout.visibility = View.VISIBLE
            vb.advancedExtraView.visibility = View.VISIBLE
            vb.tvAdvancedToggle.text = getString(2131886906)
            vb.tvAdvancedToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(this, 2131231806), null
            )
        } else {
            vb.advancedLayout.visibility = View.GONE
            vb.advancedExtraView.visibility = View.GONE
            vb.tvAdvancedToggle.text = getString(2131887682)
            vb.tvAdvancedToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(this, 2131231437), null
            )
        }

    }

    // Warns about the leverage change once the leverage field loses focus with a value above 1
    private fun onLeverageFocusChange(view: View, hasFocus: Boolean) {

        val text = vb.etLeverage.text.toString()

        if (!hasFocus && text.isNotEmpty() && text.toInt() > 1) {
            showTitledMessageDialog(
                getString(R.string.leverage_num),
                getString(R.string.change_leverage_remind)
            )
        }

    }

    // Option 1 maps to "gt", option 2 to "overbuy" with the value 80, any other to "lt"
    private fun onOverbuyOptionSelected(block: (String, String?) -> Unit, index: Int, text: String?) {
        block(
            if (index == 1) "gt" else if (index == 2) "overbuy" else "lt",
            if (index == 2) "80" else null
        )
    }

    // Option 1 maps to "gt", option 2 to "oversell" with the value 20, any other to "lt"
    private fun onOversellOptionSelected(block: (String, String?) -> Unit, index: Int, text: String?) {
        block(
            if (index == 1) "gt" else if (index == 2) "oversell" else "lt",
            if (index == 2) "20" else null
        )
    }

    // Short positions on ufutures use the "dead" conditions, everything else the "global" ones
    private fun onGlobalOptionSelected(block: (String, String?) -> Unit, index: Int, text: String?) {
        val isShortFutures = marketType == "ufutures" && positionSide == "SHORT"
        // The macd picker lists "< 0" then "> 0", so index 1 picks the Gt condition and index 0
        // the Lt one, both with the value "0".
        block(
            if (index == 1) {
                if (isShortFutures) "deadGt" else "globalGt"
            } else {
                if (isShortFutures) "deadLt" else "globalLt"
            },
            "0"
        )
    }

    /**
     * Index order follows the short kdj picker ("≥ 60", "≥ 80"): index 0 gives ("deadGt", "60")
     * and index 1 gives ("deadGt", "80"); the option text is ignored.
     */
    private fun onDeadGtOptionSelected(block: (String, String?) -> Unit, index: Int, text: String?) {
        block("deadGt", if (index == 1) "80" else "60")
    }

    /**
     * Mirrors the long kdj picker ("≤ 30", "≤ 50"): index 0 gives ("globalLt", "30") and index 1
     * gives ("globalLt", "50").
     */
    private fun onGlobalLtOptionSelected(block: (String, String?) -> Unit, index: Int, text: String?) {
        block("globalLt", if (index == 1) "50" else "30")
    }

    /**
     * Bottom sheet of the cached templates for marketType. The row whose type equals riskLevel is
     * preselected, the last such row if several match and row 0 if none; picking a row switches
     * the template, its loop and the AI fields.
     */
    private fun showSystemTempRiskDialog() {

        val appMartinTempList: List<MartinSet> =
            AppDataCenter.getInstance().listMartinSets(marketType)

        val items = arrayListOf<ItemCheck>()

        var defaultIndex = 0

        appMartinTempList.forEachIndexed { index, martinSet ->

            if (martinSet.type == riskLevel) {
                defaultIndex = index
            }

            // A template with a null type is listed under an empty key; picking it leaves
            // martinSet unchanged, because the search below compares that empty key with a null
            // type.
            items.add(
                ItemCheck(
                    martinSet.type ?: "",
                    getRiskLabel(martinSet.type ?: "")
                )
            )

        }

        showDialog(
            BottomCheckDialog(
                this,
                getString(R.string.strategy_mode),
                defaultIndex,
                items
            ) {

                riskLevel = it.data

                vb.tvRiskTypeAi.text =
                    getRiskLabel(riskLevel)

                for (set in appMartinTempList) {

                    if (set.type == it.data) {
                        martinSet = set
                        break
                    }

                }

                // The template's loop feeds both the loop dialog's preselection and the loop sent
                // by buildRequestFromConfig; a missing loop counts as 0.
                val loop = martinSet?.loop ?: 0
                strategyLoop = loop
                coverSize = loop

                // Refreshes the AI labels and also resets the AI first amount and multiplier
                // fields for the new template.
                bindMartinSet()

            }
        )

    }


    /**
     * Fallback template used only when no system template is cached: seven covers whose mut
     * doubles from 2 to 128 while rate widens from 0.035 to 0.12, each with back 0.005 and
     * take-profit 0.013 and 0.003. Spot covers also carry amounts doubling from 30 to 1920;
     * futures covers leave the amount empty and pass one more empty value.
     */
    private fun buildDefaultSet(): MartinSet {

        return if (marketType == "ufutures") {

            val covers = arrayListOf<MartinSet.Cover>()

            covers.add(MartinSet.Cover("","0.005", "0.035", "2",  "0.013", "0.003",""))
            covers.add(MartinSet.Cover("","0.005", "0.04",  "4",  "0.013", "0.003",""))
            covers.add(MartinSet.Cover("","0.005", "0.045", "8",  "0.013", "0.003",""))
            covers.add(MartinSet.Cover("","0.005", "0.052", "16", "0.013", "0.003",""))
            covers.add(MartinSet.Cover("","0.005", "0.08",  "32", "0.013", "0.003",""))
            covers.add(MartinSet.Cover("","0.005", "0.1",   "64", "0.013", "0.003",""))
            covers.add(MartinSet.Cover("","0.005", "0.12",  "128","0.013", "0.003",""))

            MartinSet(covers, "mediumRisk","",0, "0.013", "0.003")

        } else {

            val covers = arrayListOf<MartinSet.Cover>()

            covers.add(MartinSet.Cover("30",  "0.005", "0.035", "2",  "0.013", "0.003"))
            covers.add(MartinSet.Cover("60",  "0.005", "0.04",  "4",  "0.013", "0.003"))
            covers.add(MartinSet.Cover("120", "0.005", "0.045", "8",  "0.013", "0.003"))
            covers.add(MartinSet.Cover("240", "0.005", "0.052", "16", "0.013", "0.003"))
            covers.add(MartinSet.Cover("480", "0.005", "0.08",  "32", "0.013", "0.003"))
            covers.add(MartinSet.Cover("960", "0.005", "0.1",   "64", "0.013", "0.003"))
            covers.add(MartinSet.Cover("1920","0.005", "0.12",  "128","0.013", "0.003"))

            MartinSet(covers,"mediumRisk", "15",0,"0.013", "0.003")

        }

    }

    companion object {
        /**
         * Packs the arguments under the extra keys that initView reads back. set travels as a
         * Serializable, and a null emptyPosition reads back as false.
         */
        fun start(context: Context,
                  exchange: String?,
                  asset: String?,
                  symbolList: ArrayList<String>,
                  set: GrpcMartinSet?,
                  side: String?,
                  emptyPosition: Boolean?
        ) {
            val intent = Intent(context, MartinSetActivity::class.java)

            intent.putExtra("EXTRA_EXCHANGE", exchange)
            intent.putExtra("EXTRA_ASSET", asset)
            intent.putExtra("EXTRA_SYMBOLS", symbolList)
            intent.putExtra("EXTRA_SET", set)
            intent.putExtra("EXTRA_POSITION_SIDE", side)
            intent.putExtra("EXTRA_EMPTY_POSITION", emptyPosition)

            context.startActivity(intent)
        }
    }

    /**
     * Result of MartinSubProfitSetActivity: the edited list under EXTRA_COVERS replaces
     * grpcMartinSet's covers when a set exists, and the contents of covers2 in every case.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {

            val data: Intent? = result.data

            val reuseData =
                data?.getSerializableExtra("EXTRA_COVERS") as ArrayList<GrpcMartinSet.Cover>?

            reuseData?.let {
                grpcMartinSet?.cover = it
                covers2.clear()
                covers2.addAll(it)
            }

        }

    }

    /**
     * Same handling for the result of MartinCoverSetActivity, which layoutCover launches with
     * covers2.
     */
    private val assetLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {

            val data: Intent? = result.data

            val reuseData =
                data?.getSerializableExtra("EXTRA_COVERS") as ArrayList<GrpcMartinSet.Cover>?

            reuseData?.let {
                grpcMartinSet?.cover = it
                covers2.clear()
                covers2.addAll(it)
            }

        }

    }



    /**
     * Builds the request from the manual form. Percent fields are sent as fractions, and
     * BigDecimal parsing of an empty or "." value throws, so submitWithCovers rejects those first.
     * contractSymbol names the symbol whose contract size converts futures quantities; batches
     * pass each symbol there while symbol itself is null.
     */
    fun buildGrpcRequest(symbol: String?, contractSymbol: String = symbolList[0]): GrpcMartinSetRequest {

        val firstAmount = vb.edtFirstAmount.text.toString().trim()
        val leverageRatio = vb.edtLeverage.text.toString().trim()
        val takeProfitRate = vb.edtProfitRate.text.toString().trim()
        val takeProfitBack = vb.edtProfitBack.text.toString().trim()
        val coverBack = vb.edtCoverBack.text.toString().trim()
        val takeProfitRate2 = vb.edtSubProfitBack.text.toString().trim()
        val firstRate = vb.edtOpenBack.text.toString().trim()
        val firstOrderDelay = vb.edtFirstOrderDelay.text.toString().trim()
        val firstPrice = vb.edtTriggerPrice.text.toString().trim()
        val firstGteRice = vb.edtPriceMin.text.toString().trim()
        val firstLteRice = vb.edtPriceMax.text.toString().trim()
        // ivOpenDouble both sets ext to "1" and doubles the first order, while the cover amounts
        // below still use the undoubled amount; on spot a first amount of 10 sends first_amount
        // 20.
        val coverAutoOpen = if (vb.ivOpenDouble.isSelected) "1" else "0"

        // contracts send a quantity converted from the amount, spot sends the amount itself
        val firstOrderAmount = if (marketType == "ufutures") {
            if (coverAutoOpen == "1") {
                val qty = BigDecimal(firstAmount).multiply(BigDecimal("2")).toPlainString()
                ExchangeDataCenter.instance.toContractQuantity(exchange, contractSymbol, qty)
            } else {
                ExchangeDataCenter.instance.toContractQuantity(this@MartinSetActivity.exchange, contractSymbol, firstAmount)
            }
        } else if (coverAutoOpen == "1") {
            BigDecimal(firstAmount).multiply(BigDecimal("2")).toPlainString()
        } else firstAmount


        // Entered as a percent and sent as a price factor: long 2 gives 1 - 0.02 = 0.98 and short
        // 2 gives 1.02. Empty, ".", zero or negative input sends "0", as does 100 or more on a
        // non-short side. Dividing by 100 always terminates, so the scale-free divide does not
        // throw.
        val firstRate2 =
            if (firstRate.isEmpty() || firstRate == "." || firstRate.toDouble() <= 0 || (positionSide != "SHORT" && firstRate.toDouble() >= 100))
                "0"
            else
                if (positionSide == "SHORT")
                    BigDecimal("1").add(BigDecimal(firstRate).divide(BigDecimal("100"))).toPlainString()
                else
                    BigDecimal("1").subtract(BigDecimal(firstRate).divide(BigDecimal("100"))).toPlainString()

        val coverList = arrayListOf<GrpcMartinSet.Cover>()


        // Each cover's amount is mut times the first amount truncated to amountScale, so mut 4 and
        // amount 10 give "40"; it is empty when either is missing. Every cover's back is
        // overwritten by the single edtCoverBack percent, while rate and mut come from covers2 as
        // they are. On futures the amount goes through toContractQuantity and the first field is
        // "0".
        covers2.forEachIndexed { index, cover ->


            val amount = if (firstAmount.isEmpty() || cover.mut.isEmpty() ) ""
            else
                BigDecimal(cover.mut).multiply(BigDecimal(firstAmount)).setScale(amountScale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
            // the first four covers take no own take-profit
            val itemTakeProfitRate = if (index < 4) "0"  else cover.take_profit_rate
            // Later covers share the take-profit callback from edtSubProfitBack, given as a percent and
            // sent as a fraction: 0.3 becomes 0.003.
            val itemTakeProfitBack = if (index < 4) "0"  else BigDecimal(takeProfitRate2).divide(BigDecimal("100")).toPlainString()

            val cover2= if ( marketType ==  "ufutures"){

                GrpcMartinSet.Cover(
                    "0",BigDecimal(coverBack).divide(BigDecimal("100")).toPlainString(),cover.rate, cover.mut, itemTakeProfitRate,itemTakeProfitBack,
                    ExchangeDataCenter.instance.toContractQuantity(exchange, contractSymbol, amount)
                )
            }else{
                GrpcMartinSet.Cover(amount,BigDecimal(coverBack).divide(BigDecimal("100")).toPlainString(),cover.rate, cover.mut, itemTakeProfitRate,itemTakeProfitBack)
            }
            coverList.add(cover2)
        }
        // symbol is null for batch entries; submitWithCovers sends the symbols in a separate
        // GrpcBaseRequest list.
        val request = GrpcMartinSetRequest(exchange, symbol)


        // Futures send the quantity in first_qty with first_amount "0"; spot sends only
        // first_amount.
        if (marketType == "ufutures") {
            request.first_amount = "0"
            request.first_qty = firstOrderAmount
        } else {
            request.first_amount = firstOrderAmount
        }
        if (marketType == "ufutures") {
            // Leverage is sent only on futures, and an empty field sends 1.
            request.leverage_ratio = if (leverageRatio.isEmpty()) 1 else leverageRatio.toInt()
        }
        request.ext = GrpcMartinSet.Ext(coverAutoOpen)
        request.cover = coverList
        // Percent to fraction: 1.3 becomes 0.013 and 0.3 becomes 0.003; updateViews performs the
        // reverse when loading.
        request.take_profit_back = BigDecimal(takeProfitBack).divide(BigDecimal("100")).toPlainString()
        request.take_profit_rate = BigDecimal(takeProfitRate).divide(BigDecimal("100")).toPlainString()
        request.loop = lastSelectedOffset
        request.first_rate = firstRate2
        // Seconds to milliseconds, 2.5 becoming 2500; toLong drops any fraction of a millisecond,
        // so 0.0015 becomes 1.
        request.first_order_delay = if (firstOrderDelay.isEmpty()) 0 else BigDecimal(firstOrderDelay).multiply(BigDecimal("1000")).toLong()
        // ivAiCover is read only when the exchange supports indicators for this market; otherwise
        // use_indicators is not set here.
        if (emptyPosition) {
            val useIndicators = if (vb.ivAiCover.isSelected) "open" else "close"
            request.use_indicators = useIndicators

        }
        request.first_gte_price = if(firstGteRice.isEmpty()) "0" else firstGteRice
        request.first_lte_price = if(firstLteRice.isEmpty()) "0" else firstLteRice
        // This value comes from ivNewPositionCover, whereas ext's open_double above comes from
        // ivOpenDouble.
        val coverAutoOpen2 = if (vb.ivNewPositionCover.isSelected) "open" else "close"
        request.cover_auto_open = coverAutoOpen2

        // depart_limit and settle_mode are written only while layoutStrategyMode is visible: mode
        // 1 gives 5 and "", mode 2 gives 5 and "real", mode 0 gives 0 and "". updateViews reads a
        // depart_limit above 4 back as mode 1 or 2.
        if (vb.layoutStrategyMode.visibility == View.VISIBLE) {
            request.depart_limit = if (strategyMode == 1 || strategyMode == 2) 5 else 0
            request.settle_mode = if (strategyMode == 2) "real" else ""
        }
        // With conditions, the trigger price field is ignored and first_price is "0", and
        // use_idc_first_order carries the first condition's name as stored. updateViews treats any
        // use_idc_first_order other than "open" or "close" as carrying conditions, which matches
        // this. Two conditions rsi then kdj give a set of two objects, one keyed "rsi" and one
        // keyed "kdj", each holding its params in a one-element array.
        if (conditions.isNotEmpty()) {
            request.use_idc_first_order = conditions[0].first
            // {"buy": {"set": [{"<signal>": [params]}, ...]}}
            val root = JsonObject()
            val buy = JsonObject()
            val set = JsonArray()
            conditions.forEach {
                val item = JsonArray()
                item.add(it.second)
                val json = JsonObject()
                json.add("${it.first.lowercase(Locale.ROOT)}", item)
                set.add(json)
                buy.add("set", set)
                root.add("buy", buy)
            }
            request.first_order_idc_data = root
            request.first_price = "0"
        } else {
            // Without conditions the indicator start is switched off and an empty trigger price
            // sends "0".
            request.use_idc_first_order = "close"
            request.first_price = if (firstPrice.isEmpty()) "0" else firstPrice

        }
        // ivDelistStop selected sends "open", otherwise "close".
        request.will_status_check = if ( vb.ivDelistStop.isSelected) "open" else "close"
        return request
    }

    /**
     * Builds the request from the AI form. It relies on covers having been recomputed from the
     * current first amount and multiplier, which the two AI text watchers do on each edit. Spot
     * covers need a non-null amount and every cover a non-null mut; recalculateCovers supplies
     * strings for both, possibly empty.
     */
    fun buildRequestFromConfig(symbol: String?, contractSymbol: String = symbolList[0]): GrpcMartinSetRequest {
        var amount = vb.edtFirstAmountAi.text.toString().trim()
        val leverage = vb.edtLeverageAI.text.toString().trim()
        if (marketType == "ufutures") {
            // On futures the amount typed in edtFirstAmountAi is converted for contractSymbol
            // before it is sent as first_qty.
            amount = ExchangeDataCenter.instance.toContractQuantity(exchange, contractSymbol, amount)
        }

        val all = arrayListOf<GrpcMartinSet.Cover>()
        // The first four covers send take-profit "0"; later ones use the template's values, or
        // 0.013 and 0.003 when empty. Empty back and rate fall back to 0.005 and 0.05.
        covers.forEachIndexed { index, cover ->
            val takeProfitRate = if (index < 4) "0" else cover.takeProfitRate?.takeIf { it.isNotEmpty() } ?: "0.013"
            val takeProfitBack = if (index < 4) "0" else cover.takeProfitBack?.takeIf { it.isNotEmpty() } ?: "0.003"

            val cover2 = if (marketType == "ufutures") {
                GrpcMartinSet.Cover(
                    "0", cover.back.ifEmpty { "0.005" }, cover.rate.ifEmpty { "0.05" }, cover.mut!!, takeProfitRate, takeProfitBack,
                    ExchangeDataCenter.instance.toContractQuantity(exchange, contractSymbol, cover.amount ?: "0")
                )
            } else {
                GrpcMartinSet.Cover(
                    cover.amount!!, cover.back.ifEmpty { "0.005" }, cover.rate.ifEmpty { "0.05" }, cover.mut!!, takeProfitRate, takeProfitBack
                )
            }
            all.add(cover2)
        }
        val request = GrpcMartinSetRequest(exchange, symbol)
        if (marketType == "ufutures") {
            request.first_amount = "0"
            request.first_qty = amount
            request.leverage_ratio = if (leverage.isEmpty()) 1 else leverage.toInt()
        } else request.first_amount = amount
        request.ext = GrpcMartinSet.Ext("0")
        request.cover = all
        // The set-level take-profit comes from the template, not from any field; loop is
        // coverSize, and stop price, first rate and delay are fixed at zero with will_status_check
        // "open".
        request.take_profit_back = martinSet?.takeProfitBack ?: "0.003"
        request.take_profit_rate = martinSet?.takeProfitRate ?: "0.013"
        request.loop = coverSize
        request.stop_price = "0"
        request.first_rate = "0"
        request.first_order_delay = 0
        // use_indicators follows the template's setting, unlike the manual form where ivAiCover
        // decides.
        if (emptyPosition) request.use_indicators = martinSet?.useIndicators
        request.will_status_check = "open"

        return request
    }

    /**
     * Any type other than "highRisk" or "lowRisk", including an empty one, gets the robust label.
     */
    fun getRiskLabel(type: String): String {
        return if (type == "highRisk") {
            getString(R.string.radical)
        } else if (type == "lowRisk") {
            getString(R.string.conservative)
        } else {
            getString(R.string.robust)
        }
    }

    /**
     * Default params for a newly added signal, keyed by the lowercased name. Short futures get the
     * mirrored settings: rsi overbuy 80 instead of oversell 20, kdj 60 instead of 30, macd deadLt
     * instead of globalGt. Any other name, such as "price", yields an empty object.
     */
    fun buildIndicatorParams(signal: String): JsonObject {
        val jsonObject = JsonObject()
        when (signal.lowercase()) {
            "macd" -> {
                jsonObject.addProperty("type", "dif")
                jsonObject.addProperty("interval", "15m")
                jsonObject.addProperty("value", "0")
                if (marketType == "ufutures" && positionSide == "SHORT") jsonObject.addProperty("direction", "deadLt")
                else jsonObject.addProperty("direction", "globalGt")
            }
            "rsi" -> {
                jsonObject.addProperty("length", "6")
                jsonObject.addProperty("interval", "15m")
                if (marketType == "ufutures" && positionSide == "SHORT") {
                    jsonObject.addProperty("type", "overbuy")
                    jsonObject.addProperty("direction", "gt")
                    jsonObject.addProperty("value", "80")
                } else {
                    jsonObject.addProperty("type", "oversell")
                    jsonObject.addProperty("direction", "lt")
                    jsonObject.addProperty("value", "20")
                }
            }
            "kdj" -> {
                jsonObject.addProperty("type", "k")
                jsonObject.addProperty("interval", "15m")
                if (marketType == "ufutures" && positionSide == "SHORT") {
                    jsonObject.addProperty("value", "60")
                    jsonObject.addProperty("direction", "deadGt")
                } else {
                    jsonObject.addProperty("value", "30")
                    jsonObject.addProperty("direction", "globalLt")
                }
            }
        }
        return jsonObject
    }

    /**
     * Start-condition choices with lowercase keys; their order sets the row indices in
     * showStartConditionDialog, and showConditionPopup drops "price" and the current condition
     * from them.
     */
    fun getCheckItems(): ArrayList<ItemCheck> {
        val list = arrayListOf<ItemCheck>()
        list.add(ItemCheck("price", getString(R.string.price)))
        list.add(ItemCheck("rsi", "RSI"))
        list.add(ItemCheck("kdj", "KDJ(9,3,3)"))
        list.add(ItemCheck("macd", "MACD(12,26,9)"))
        return list
    }

    /**
     * These percent fields accept at most two decimals and four characters, such as "12.5" or
     * "1.25"; the watchers in initEvents also clamp edtProfitBack, edtCoverBack, edtSubProfitBack
     * and edtOpenBack at 100.
     */
    fun setupInputFilters() {
        vb.edtCoverMultiAi.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtCoverMultiAi.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))

        vb.edtProfitRate.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtProfitRate.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))

        vb.edtProfitBack.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtProfitBack.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))

        vb.edtCoverBack.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtCoverBack.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))

        vb.edtSubProfitBack.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtSubProfitBack.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))

        vb.edtOpenBack.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtOpenBack.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))
    }

    /**
     * Starts with the fake-order option off and its ticker row hidden, matching the ivFakeOrder
     * toggle in initEvents.
     */
    fun resetOptionViews() {
        vb.compatLayout1.visibility = View.GONE
        vb.ivFakeOrder.isSelected = false
        vb.layoutFakeTicker.visibility = View.GONE
    }

    /**
     * Shows the futures-only rows and sets emptyPosition from the supported exchange entry
     * matching exchange. If no entry matches, or the list is null, emptyPosition keeps its prior
     * value. bindMartinSet and both request builders read emptyPosition, so this has to run before
     * them.
     */
    fun refreshExchangeViews() {
        val isFutures = marketType == "ufutures"
        vb.linearLayout16.visibility = if (isFutures) View.VISIBLE else View.GONE
        vb.linearLayout17.visibility = if (isFutures) View.VISIBLE else View.GONE
        vb.layoutLeverage.visibility = if (isFutures) View.VISIBLE else View.GONE
        vb.linearLayout15.visibility = if (isFutures) View.VISIBLE else View.GONE
        val supportedExchanges = AppDataCenter.getInstance().filterSupportedExchanges()
        if (supportedExchanges != null) {
            for (ex in supportedExchanges) {
                if (ex.exchange == exchange) {
                    emptyPosition = if (isFutures) {
                        Exchange.isIdcUfuturesEnabled(ex)
                    } else {
                        Exchange.isIdcSpotEnabled(ex)
                    }
                    break
                }
            }
        }
        vb.linearLayout2.visibility = if (emptyPosition) View.VISIBLE else View.GONE
        vb.linearLayout13.visibility = if (emptyPosition) View.VISIBLE else View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun recalculateCovers() {
        // Rebuilds covers from the template: cover i gets mut = multiplier^(i+1) and amount = mut
        // times the first amount truncated to amountScale. With multiplier 1.5, amount 10 and
        // scale 2 the muts are 1.5, 2.25 and 3.375 and the amounts 15, 22.5 and 33.75. An empty
        // multiplier leaves mut and amount empty; back, rate and take-profit stay the template's,
        // and no template leaves covers empty.
        val baseAmountText = vb.edtFirstAmountAi.getText().toString().trim()
        val rateText = vb.edtCoverMultiAi.getText().toString().trim()
        covers.clear()
        if (martinSet != null && martinSet!!.cover != null) {
            for ((i, cover) in martinSet!!.cover!!.withIndex()) {
                val mutText = if (rateText.isNotEmpty())
                    BigDecimal(rateText).pow(i + 1).toPlainString() else ""
                val amountText =
                    if (baseAmountText.isNotEmpty() && rateText.isNotEmpty())
                        BigDecimal(mutText).multiply(BigDecimal(baseAmountText))
                            .setScale(amountScale, RoundingMode.DOWN).stripTrailingZeros()
                            .toPlainString()
                    else
                        ""
                covers.add(
                    MartinSet.Cover(
                        amountText, cover.back, cover.rate, mutText,
                        cover.takeProfitRate, cover.takeProfitBack, amountText
                    )
                )
            }
        }
        if (coverAmountAdapter != null) {
            coverAmountAdapter!!.notifyDataSetChanged()
        }
    }

    fun syncGrpcCovers() {
        // Grows or shrinks covers2 to the count typed in edtCovers, an empty field counting as 0.
        // Shrinking keeps the first n covers; growing appends covers whose values come from the
        // saved cover at the same index, else the template's, else defaults. A cover dropped and
        // then added back is rebuilt from those sources, so edits made to it are lost.
        var coverCountText = vb.edtCovers.getText().toString().trim()
        if (coverCountText.isEmpty()) {
            coverCountText = "0"
        }
        // With a base amount of 10 and no saved cover at index 2, the new cover gets mut 2^3 = 8
        // and amount 80; from index 7 on the mut is 1. Missing back, rate and take-profit values
        // fall back to 0.005, 0.05, 0.013 and 0.003.
        if (coverCountText.toInt() > covers2.size) {
            val baseAmountText = vb.edtFirstAmount.getText().toString().trim()
            for (i in covers2.size..<coverCountText.toInt()) {
                // Without a saved multiple, the multiple doubles for the first seven covers
                var mutText =
                    if (!grpcMartinSet?.cover.isNullOrEmpty() && i < grpcMartinSet!!.cover!!.size &&
                        grpcMartinSet!!.cover!![i].mut.isNotEmpty()
                    ) {
                        grpcMartinSet!!.cover!![i].mut
                    } else if (i < 7) {
                        BigDecimal("2").pow(i + 1).toPlainString()
                    } else {
                        "1"
                    }
                var amountText = ""
                if (baseAmountText.isNotEmpty()) {
                    amountText = BigDecimal(mutText).multiply(BigDecimal(baseAmountText))
                        .setScale(amountScale, RoundingMode.DOWN).stripTrailingZeros()
                        .toPlainString()
                }
                var rate =
                    if (grpcMartinSet?.cover != null && i < grpcMartinSet!!.cover!!.size) grpcMartinSet!!.cover!![i].rate
                    else if (martinSet?.cover != null && i < martinSet!!.cover!!.size) martinSet!!.cover!![i].rate
                    else null
                var back =
                    if (grpcMartinSet?.cover != null && i < grpcMartinSet!!.cover!!.size) grpcMartinSet!!.cover!![i].back
                    else if (martinSet?.cover != null && i < martinSet!!.cover!!.size) martinSet!!.cover!![i].back
                    else null
                var takeProfitRate =
                    if (grpcMartinSet?.cover != null && i < grpcMartinSet!!.cover!!.size) grpcMartinSet!!.cover!![i].take_profit_rate
                    else if (martinSet?.cover != null && i < (martinSet!!.cover!!.size)) martinSet!!.cover!![i].takeProfitRate
                    else null
                var takeProfitBack =
                    if (grpcMartinSet?.cover != null && i < grpcMartinSet!!.cover!!.size) grpcMartinSet!!.cover!![i].take_profit_back
                    else if (martinSet?.cover != null && i < martinSet!!.cover!!.size) martinSet!!.cover!![i].takeProfitBack
                    else null
                if (back == null || back.isEmpty()) {
                    back = "0.005"
                }
                if (rate == null || rate.isEmpty()) {
                    rate = "0.05"
                }
                if (takeProfitRate == null || takeProfitRate.isEmpty()) {
                    takeProfitRate = "0.013"
                }
                if (takeProfitBack == null || takeProfitBack.isEmpty()) {
                    takeProfitBack = "0.003"
                }
                covers2.add(
                    GrpcMartinSet.Cover(
                        amountText, back, rate, mutText, takeProfitRate, takeProfitBack,
                        amountText
                    )
                )
            }
        } else if (coverCountText.toInt() < covers2.size) {
            if (coverCountText.toInt() > 0) {
                val newCovers = ArrayList<GrpcMartinSet.Cover>()
                newCovers.addAll(covers2.subList(0, coverCountText.toInt()))
                covers2.clear()
                covers2.addAll(newCovers)
            } else {
                covers2.clear()
            }
        }
        // linearLayout23 and linearLayout24 appear only once covers2 has a fifth cover, the first
        // index to which buildGrpcRequest gives its own take-profit.
        if (covers2.size > 4) {
            vb.linearLayout23.visibility = View.VISIBLE
            vb.linearLayout24.visibility = View.VISIBLE
        } else {
            vb.linearLayout23.visibility = View.GONE
            vb.linearLayout24.visibility = View.GONE
        }
    }

    /**
     * Only a count of 1 uses the single-cover label; 0 and any other value use the other label.
     */
    fun setCoverLabel(textView: TextView, amount: Int) {
        textView.text =
            (if (amount == 1) getString(R.string.one_cover_conditions) else getString(R.string.first_cover_helper))
    }

    /**
     * A null or unknown side falls back to the long wording for three views and leaves textView20
     * and textView21 as laid out.
     */
    fun updateDirectionLabels() {
        if (positionSide == "LONG") {
            vb.textView21.setText(getString(R.string.Long_1))
            vb.textView20.setText(getString(R.string.Long_1))
            vb.textView11.setText(getString(R.string.Long_))
            vb.textView9.setText(getString(R.string.Long_3))
            vb.textView19.setText(getString(R.string.Long_8))
        } else if (positionSide == "SHORT") {
            vb.textView21.setText(getString(R.string.short_1))
            vb.textView20.setText(getString(R.string.short_1))
            vb.textView11.setText(getString(R.string.short_2))
            vb.textView9.setText(getString(R.string.Short_3))
            vb.textView19.setText(getString(R.string.short_6))
        } else {
            vb.textView11.setText(getString(R.string.Long_))
            vb.textView9.setText(getString(R.string.Long_3))
            vb.textView19.setText(getString(R.string.Long_8))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSignalViews() {
        // Refreshes the signal list and swaps between the empty-state rows and the list;
        // textView27 appears only when rsi is the sole condition.
        if (signalEditAdapter != null) {
            signalEditAdapter!!.notifyDataSetChanged()
        }
        if (conditions.isEmpty()) {
            vb.linearLayout26.visibility = View.VISIBLE
            vb.linearLayout11.visibility = View.VISIBLE
            vb.recyclerSignal.visibility = View.GONE
            vb.textView27.visibility = View.GONE
        } else {
            vb.linearLayout26.visibility = View.GONE
            vb.linearLayout11.visibility = View.GONE
            vb.recyclerSignal.visibility = View.VISIBLE
            if (conditions.size == 1 && conditions[0].first.lowercase() == "rsi") {
                vb.textView27.visibility = View.VISIBLE
            } else {
                vb.textView27.visibility = View.GONE
            }
        }
    }

    /**
     * The label follows strategyMode: 1 and 2 have their own strings, and 0 or any other value
     * shows the third.
     */
    fun updateCoverTypeText() {
        vb.textView30.setText(
            when (strategyMode) {
                1 -> getString(R.string.add_flat)
                2 -> getString(R.string.SmallBtc)
                else -> getString(R.string.SmallIncrease)
            }
        )
    }

    fun refreshSymbolState() {
        // Scales and asset labels come from the first symbol only, so every symbol of a batch is
        // entered with them; with no symbols the scales keep their initial values 6 and 2 before
        // the filters below are set.
        if (symbolList.isNotEmpty()) {

            futuresScale = ExchangeDataCenter.instance.getQuantityDigits(
                exchange, marketType, symbolList[0]
            )
            defaultLeverage = ExchangeDataCenter.instance.getPriceDigits(
                exchange, marketType, symbolList[0]
            )
            amountScale = if ("ufutures" == marketType) futuresScale else defaultLeverage
            vb.linearLayout19.visibility =
                if (symbolList.size == 1) View.VISIBLE else View.GONE
            // Futures amounts are labelled with the base asset, spot amounts with the quote asset.
            val quoteAsset =
                if ("ufutures" == marketType)
                    ExchangeDataCenter.instance
                        .getBaseAsset(exchange, marketType, symbolList[0]) else
                    ExchangeDataCenter.instance
                        .getQuoteAsset(exchange, marketType, symbolList[0])
            if (!quoteAsset.isNullOrEmpty()) {
                vb.tvAmountAsset.visibility = View.VISIBLE
                vb.tvAmountAssetAi.visibility = View.VISIBLE
                vb.tvAmountAsset.text = quoteAsset
                vb.tvAmountAssetAi.text = quoteAsset
            } else {
                vb.tvAmountAsset.visibility = View.GONE
                vb.tvAmountAssetAi.visibility = View.GONE
            }
            // Chinese text joins the asset without a space; other languages add one.
            vb.textView6.text =
                if ("ufutures" == marketType && "SHORT" == positionSide) {
                    if (LanguageManager.isChinese(LanguageManager.getLanguage())) {
                        getString(R.string.supported_contracts_as_margin_s) + quoteAsset
                    } else {
                        getString(R.string.supported_contracts_as_margin_s) + " " + quoteAsset
                    }
                } else {
                    if (LanguageManager.isChinese(LanguageManager.getLanguage())) {
                        getString(R.string.currency_specifications) + quoteAsset
                    } else {
                        getString(R.string.currency_specifications) + " " + quoteAsset
                    }
                }
        }
        // Amount fields allow the quantity digits on futures and the price digits on spot, up to
        // ten characters; the three price fields always use the price digits.
        vb.edtFirstAmountAi.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        vb.edtFirstAmountAi.setFilters(if ("ufutures" == marketType)
            arrayOf(
                DecimalInputFilter().setDecimalDigits(futuresScale),
                InputFilter.LengthFilter(10)
            ) else arrayOf(
            DecimalInputFilter().setDecimalDigits(
                defaultLeverage
            ), InputFilter.LengthFilter(10)
        ))
        vb.edtFirstAmount.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        vb.edtFirstAmount.setFilters(if ("ufutures" == marketType)
            arrayOf(
                DecimalInputFilter().setDecimalDigits(futuresScale),
                InputFilter.LengthFilter(10)
            ) else arrayOf(
            DecimalInputFilter().setDecimalDigits(
                defaultLeverage
            ), InputFilter.LengthFilter(10)
        ))
        vb.edtTriggerPrice.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        vb.edtTriggerPrice.setFilters(arrayOf(
            DecimalInputFilter()
                .setDecimalDigits(defaultLeverage), InputFilter.LengthFilter(10)
        ))
        vb.edtPriceMin.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        vb.edtPriceMin.setFilters(arrayOf(
            DecimalInputFilter()
                .setDecimalDigits(defaultLeverage), InputFilter.LengthFilter(10)
        ))
        vb.edtPriceMax.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        vb.edtPriceMax.setFilters(arrayOf(
            DecimalInputFilter()
                .setDecimalDigits(defaultLeverage), InputFilter.LengthFilter(10)
        ))
    }


    /**
     * Picks the "mediumRisk" template, else the first cached one, else buildDefaultSet, then binds
     * the AI form. updateViews runs here only for a new strategy, because initData already calls
     * it when a saved set exists.
     */
    fun initCurrentSet() {
        val listMartinSets = AppDataCenter.getInstance().listMartinSets(marketType)
        for (item in listMartinSets) {
            if (item.type == "mediumRisk") {
                martinSet = item
                break
            }
        }
        if (martinSet == null && listMartinSets.isNotEmpty()) {
            martinSet = listMartinSets[0]
        }
        if (martinSet == null) {
            martinSet = buildDefaultSet()
        }
        coverSize = martinSet?.loop ?: 0
        riskLevel = martinSet?.type ?: "mediumRisk"
        bindMartinSet()
        if (grpcMartinSet == null) {
            updateViews()
        }
    }
    // </editor-fold>
    private fun updateViews() {
        // Nothing is filled without symbols, since the amount and scale lookups need the first
        // one.
        if (symbolList.isEmpty()) return
        val openDouble = grpcMartinSet?.ext?.open_double
        vb.ivOpenDouble.isSelected = openDouble == "1"
        // A new strategy starts at the first symbol's minimum amount; a saved futures set converts
        // first_qty back with toBaseAmount, and a saved spot set uses first_amount.
        var firstAmount = if (grpcMartinSet == null)AppDataCenter.getInstance().getMinAmount(exchange, marketType, symbolList[0]) else if (marketType == "ufutures") ExchangeDataCenter.instance.toBaseAmount(exchange, symbolList[0],grpcMartinSet!!.first_qty!!)  else grpcMartinSet!!.first_amount!!
        // A doubled first order is halved for display, undoing the doubling the save paths apply:
        // a stored 20 with open_double "1" shows 10. An empty result falls back to the minimum
        // amount.
        firstAmount = if (firstAmount.isNotEmpty())if (openDouble == "1")BigDecimal(firstAmount).divide(BigDecimal("2"), amountScale, RoundingMode.DOWN).stripTrailingZeros().toPlainString() else firstAmount else AppDataCenter.getInstance().getMinAmount(exchange, marketType, symbolList[0])
        vb.edtFirstAmount.setText(firstAmount)
        if (vb.layoutLeverage.visibility == View.VISIBLE) {
            // Leverage comes from futuresSet, not grpcMartinSet, and shows "1" when missing or
            // zero.
            vb.edtLeverage.setText( if (futuresSet?.leverage_ratio != null && futuresSet?.leverage_ratio!!.isNotEmpty() && futuresSet?.leverage_ratio!!.toInt() != 0) futuresSet?.leverage_ratio else "1")
        }
        // The indicator cover switch starts on for a new strategy.
        vb.ivAiCover.isSelected = grpcMartinSet == null || grpcMartinSet?.use_indicators == "open"
        val cutLossRate = grpcMartinSet?.take_profit_rate ?: (martinSet?.takeProfitRate ?: "0.013")
        // Fractions become percents with two decimals, HALF_UP: 0.013 shows 1.3 and 0.003 shows
        // 0.3. A new strategy takes these from the template, or 0.013 and 0.003.
        vb.edtProfitRate.setText(BigDecimal(cutLossRate).multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
        val cutLossBack = grpcMartinSet?.take_profit_back ?: (martinSet?.takeProfitBack ?: "0.003")
        vb.edtProfitBack.setText(BigDecimal(cutLossBack).multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
        // covers2 is refilled rather than replaced, since the adapters and child launches use this
        // instance. Saved covers are taken as they are; otherwise the template covers get muts 2,
        // 4, 8 and so on, with amounts from the first amount.
        covers2.clear()
        grpcMartinSet?.cover?.let { covers2.addAll(it) }
        if (covers2.isEmpty()) {
            // Default covers: each step doubles the first order amount
            martinSet?.cover?.forEachIndexed { index, cover ->
                val itemMut = BigDecimal("2").pow(index + 1).toPlainString()
                val amount = if (firstAmount.isNotEmpty())BigDecimal(itemMut).multiply(BigDecimal(firstAmount)).setScale(amountScale, RoundingMode.DOWN).stripTrailingZeros().toPlainString() else ""
                covers2.add(GrpcMartinSet.Cover(amount,cover.back.ifEmpty { "0.005" },cover.rate.ifEmpty { "0.05" },itemMut,cover.takeProfitRate?.ifEmpty { "0.013" } ?: "0.013",cover.takeProfitBack?.ifEmpty { "0.003" } ?: "0.003",amount))
            }
        }
        // If the edtCovers watcher is attached, this runs syncGrpcCovers, which adds or drops
        // nothing since the count equals the size.
        vb.edtCovers.setText(covers2.size.toString())
        // The cover-back field shows the first cover's back, 0.005 as 0.5; the sub-take-profit
        // field shows the fifth cover's take_profit_back, or 0.5 when there are fewer than five
        // covers.
        vb.edtCoverBack.setText(BigDecimal(if(covers2.isNotEmpty())covers2[0].back else "0.005").multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
        vb.edtSubProfitBack.setText(BigDecimal((if (covers2.size < 5 || covers2[4].take_profit_back.isEmpty()) "0.005" else covers2[4].take_profit_back)).multiply(
            BigDecimal("100")
        ).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
        // A zero or missing trigger price leaves the field empty; otherwise it is truncated to the
        // price digits.
        val firstPrice = if (grpcMartinSet?.first_price.isNullOrEmpty()) "0" else grpcMartinSet?.first_price!!
        if (firstPrice.toDouble() > 0) {
            vb.edtTriggerPrice.setText(BigDecimal(firstPrice).setScale(defaultLeverage, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
        } else{
            vb.edtTriggerPrice.setText("")
        }
        // Loop 0 shows compatLayout2 and fills the fields below; a looping set hides them and
        // leaves their text as it was.
        lastSelectedOffset = grpcMartinSet?.loop ?: 0
        setCoverLabel(vb.tvLoop, lastSelectedOffset)
        // ivDelistStop is on unless the received set says "close", including when no set was
        // received.
        vb.ivDelistStop.isSelected = futuresSet?.will_status_check != "close"
        if (lastSelectedOffset == 0) {
            vb.compatLayout2.visibility = View.VISIBLE
            vb.ivNewPositionCover.isSelected = grpcMartinSet?.cover_auto_open != "close"
            val firstGtePrice = if (grpcMartinSet?.first_gte_price.isNullOrEmpty()) "0" else grpcMartinSet?.first_gte_price!!
            val firstLtePrice = if (grpcMartinSet?.first_lte_price.isNullOrEmpty()) "0" else grpcMartinSet?.first_lte_price!!
            if (firstGtePrice.toDouble() > 0) {
                vb.edtPriceMin.setText(BigDecimal(firstGtePrice).setScale(defaultLeverage, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
            } else {
                vb.edtPriceMin.setText("")
            }
            if (firstLtePrice.toDouble() > 0) {
                vb.edtPriceMax.setText(BigDecimal(firstLtePrice).setScale(defaultLeverage, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
            } else {
                vb.edtPriceMax.setText("")
            }
            // first_rate
            val firstRate = if (grpcMartinSet?.first_rate.isNullOrEmpty()) "0" else grpcMartinSet?.first_rate!!
            // Reverse of the first_rate formula in buildGrpcRequest: long 0.98 shows 2 and short
            // 1.02 shows 2. A factor above 1 on long, or below 1 on short, shows an empty field.
            if (firstRate.toDouble() == 0.0) {
                vb.edtOpenBack.setText("")
            } else {
                if (marketType == "ufutures" && positionSide == "SHORT") {
                    if (firstRate.toDouble() < 1) {
                        vb.edtOpenBack.setText("")
                    } else {
                        vb.edtOpenBack.setText(BigDecimal(firstRate).subtract(BigDecimal(1)).multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
                    }
                } else {
                    if (firstRate.toDouble() > 1) {
                        vb.edtOpenBack.setText("")
                    } else {
                        vb.edtOpenBack.setText(BigDecimal(1).subtract(BigDecimal(firstRate)).multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
                    }
                }
            }
            //FirstOrderDelay
            val firstOrderDelay = if (grpcMartinSet?.first_order_delay.isNullOrEmpty()) "0" else grpcMartinSet?.first_order_delay!!
            if (firstOrderDelay.toDouble() == 0.0) {
                vb.edtFirstOrderDelay.setText("")
            } else {
                // first_order_delay is stored in milliseconds and shown in seconds: 2500 shows as
                // 2.5.
                vb.edtFirstOrderDelay.setText(BigDecimal(firstOrderDelay).divide(BigDecimal("1000")).stripTrailingZeros().toPlainString())
            }
        } else {
            vb.compatLayout2.visibility = View.GONE
        }
        // depart_limit above 4 with settle_mode "real" gives mode 2, above 4 otherwise gives 1,
        // anything else 0; buildGrpcRequest writes 5 for modes 1 and 2.
        strategyMode = if ((grpcMartinSet?.depart_limit ?: 0) > 4 && grpcMartinSet?.settle_mode == "real") {
            2
        } else {
            if ((grpcMartinSet?.depart_limit ?: 0) > 4) {
                1
            } else{
                0
            }
        }
        updateCoverTypeText()
        // Only these three names are looked up in each set entry, in this order, so an entry
        // holding several names yields several conditions.
        val list = arrayListOf("rsi", "macd", "kdj")
        // Indicator conditions are collected only when use_idc_first_order is neither "open" nor
        // "close". conditions is cleared first, so each call rebuilds it from the set.
        if (grpcMartinSet?.use_idc_first_order != "open" && grpcMartinSet?.use_idc_first_order != "close") {
            conditions.clear()
            grpcMartinSet?.first_order_idc_data?.buy?.set?.forEach { item ->
                list.forEach { i ->
                    if (item[i] != null) {
                        val list1 = ArrayList<JsonObject>()
                        // The entry's value is round-tripped through Gson to get a
                        // List<JsonObject>, and only the first params object of each name is kept.
                        Gson().fromJson<List<JsonObject>>(
                            Gson().toJson(item[i]),
                            object : TypeToken<List<JsonObject>>() {}.type
                        )?.let { list1.addAll(it) }
                        if (list1.isNotEmpty()) {
                            conditions.add(Pair(i, list1[0]))
                        }
                    }
                }
            }
        }
        if (conditions.isEmpty()) {
            // Without conditions the label shows a fixed string; otherwise it shows the display
            // name of the first condition from getCheckItems.
            vb.textView28.setText(getString(2131887981))
        } else {
            getCheckItems().forEach { item ->
                if (item.data == conditions[0].first) {
                    vb.textView28.setText(item.content)
                }
            }
        }
        updateSignalViews()
    }

    /**
     * Fills the AI form from martinSet: loop and risk labels, the template's take-profit rate, its
     * cover count and, when visible, the leverage field. It also resets edtFirstAmountAi to the
     * minimum amount and edtCoverMultiAi to "2", which triggers recalculateCovers once the
     * watchers from initEvents are attached.
     */
    fun bindMartinSet() {
        setCoverLabel(vb.tvLoopAi, coverSize)
        vb.tvRiskTypeAi.text = getRiskLabel(riskLevel)
        vb.tvProfitRateAi.text = NumberUtil.formatNumber(martinSet?.takeProfitRate ?: "0.013")
        // 铺单笔数
        vb.tvCoverMaxAi.text = (martinSet?.cover?.size ?: 0).toString()
        // The AI indicator row shows only when the exchange supports indicators and the template
        // has useIndicators "open".
        if (emptyPosition) {
            if (martinSet?.useIndicators == "open") {
                vb.layoutAiCoverAi.visibility = View.VISIBLE
            } else {
                vb.layoutAiCoverAi.visibility = View.GONE
            }
        } else {
            vb.layoutAiCoverAi.visibility = View.GONE
        }
        vb.edtFirstAmountAi.setText(if (symbolList.isNotEmpty()) {
            AppDataCenter.getInstance().getMinAmount(exchange, marketType, symbolList[0])
        } else {
            ""
        })
        // 默认2
        vb.edtCoverMultiAi.setText("2")
        if (vb.layoutLeverageAI.visibility == View.VISIBLE) {
            // A template leverage that is missing or zero shows "1"; any other value must parse as
            // an integer.
            vb.edtLeverageAI.setText(if (martinSet?.leverage_ratio.isNullOrEmpty() || martinSet!!.leverage_ratio!!.toInt() == 0) {
                "1"
            } else {
                martinSet?.leverage_ratio
            })
        }
    }
    /**
     * A saved set selects the manual form and fills it at once; otherwise the AI form is selected.
     * Templates are requested from the view model either way, and when a cached list exists the AI
     * form is first filled from it.
     */
    override fun initData() {
        if (grpcMartinSet!= null  ) {
            vb.rbManualSet.isChecked = true
            updateViews()
        }else{
            vb.rbAiSet.isChecked = true
        }
        if (AppDataCenter.getInstance().listMartinSets(marketType).isEmpty()) {
            viewModel.getSystemTempMartinSetList(marketType)
        }else{
            initCurrentSet()
            viewModel.getSystemTempMartinSetList(marketType)
        }
    }


    /**
     * Validates the manual form in a fixed order, stopping at the first failure with a toast, then
     * saves. The checks must stay ahead of buildGrpcRequest, which parses these fields with
     * BigDecimal.
     */
    fun submitWithCovers() {
        if (symbolList.isEmpty()) return
        val amount = vb.edtFirstAmount.text.toString().trim()
        val coverCount = vb.edtCovers.text.toString().trim()
        val multiplier = vb.edtProfitRate.text.toString().trim()
        val priceStep = vb.edtProfitBack.text.toString().trim()
        val coverProfitBack = vb.edtCoverBack.text.toString().trim()
        val coverProfitIncrement = vb.edtSubProfitBack.text.toString().trim()
        var lockPrice = vb.edtTriggerPrice.text.toString().trim()
        var lowerPrice = vb.edtPriceMin.text.toString().trim()
        var upperPrice = vb.edtPriceMax.text.toString().trim()

        // Futures check the minimum quantity and spot the minimum notional; an empty notional for
        // this exchange falls back to the value stored under the default exchange key for the same
        // symbol, and a null one skips the minimum check.
        val minAmount = if (marketType == "ufutures") {
            ExchangeDataCenter.instance.getMinOrderQuantity(exchange, symbolList[0])
        } else {
            val minOrderNotional = ExchangeDataCenter.instance.getMinOrderNotional(exchange, symbolList[0])
            if (minOrderNotional == null) {
                ""
            } else if (minOrderNotional.isEmpty()) {
                ExchangeDataCenter.instance.getMinOrderNotional("binance", symbolList[0]) ?: ""
            } else {
                minOrderNotional
            }
        } ?: ""
        val unit = if (marketType == "ufutures") {
            ExchangeDataCenter.instance.getBaseAsset(exchange, marketType, symbolList[0])
        } else {
            ExchangeDataCenter.instance.getQuoteAsset(exchange, marketType, symbolList[0])
        }
        if (amount.isEmpty() || amount == ".") {
            ToastUtil.show(this, getString(R.string.plz_first_amount))
            return
        }
        if (minAmount.isNotEmpty() && amount.toDouble() < minAmount.toDouble()) {
            ToastUtil.show(this, String.format(getString(R.string.first_amount_min), NumberUtil.formatNumber(minAmount), unit))
            return
        }
        if (coverCount.isEmpty() || coverCount == "." || coverCount.toDouble() <= 0) {
            ToastUtil.show(this, getString(R.string.plz_cover_num))
            return
        }
        // multiplier holds the take-profit percent and must be at least 1; priceStep holds the
        // take-profit callback and must stay below it, so 1.3 with 0.3 passes and 1.3 with 1.3
        // fails.
        if (multiplier.isEmpty() || multiplier == "." || multiplier.toDouble() < 1) {
            ToastUtil.show(this, getString(R.string.profit_rate_tips1))
            return
        }
        if (priceStep.isEmpty() || priceStep == "." || priceStep.toDouble() >= multiplier.toDouble()) {
            ToastUtil.show(this, getString(R.string.profit_rate_tips2))
            return
        }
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
        // The cover callback, as a fraction, must be below every cover's rate: 0.5 becomes 0.005
        // and passes against rates from 0.035 up, while 4 becomes 0.04 and fails against a 0.035
        // cover.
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
        // From the fifth cover on, each take_profit_rate must be at least 0.01, and the
        // sub-take-profit callback as a fraction must be below each of them; 0.3 becomes 0.003 and
        // passes against 0.013.
        if (covers2.size > 4) {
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
                if (BigDecimal(coverProfitIncrement).divide(BigDecimal("100")).toDouble() >= covers2[i].take_profit_rate.toDouble()) {
                    is_cover_profit_increment = true
                }
            }
        }
        if (is_cover_profit_increment) {
            ToastUtil.show(this, getString(R.string.cover_profit_rate_tips))
            return
        }
        // A lone "." counts as 0.0 so the comparisons below can parse it.
        if(lockPrice == ".")lockPrice = "0.0"
        if(lowerPrice == ".")lowerPrice = "0.0"
        if(upperPrice == ".")upperPrice = "0.0"
        // A trigger price must lie inside the range, so a 100 to 200 range accepts 150 and rejects
        // 250; a lower bound must also be below the upper one.
        if (lockPrice.isNotEmpty()) {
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
        // Without a trigger price, an upper bound below the current last price is rejected; a
        // missing ticker counts as price 0, so the check then passes.
        if (lockPrice.isEmpty() && upperPrice.isNotEmpty()) {
            val priceValue = ExchangeDataCenter.instance.getTicker(exchange, marketType, symbolList[0])
            val lastPrice = priceValue?.lastPrice
            if (upperPrice.toDouble() < (if (lastPrice.isNullOrEmpty()) "0" else lastPrice).toDouble()) {
                ToastUtil.show(this, getString(R.string.price_rang_limit))
                return
            }
        }
        // A single symbol is sent on its own and carries martinSetID, true when no saved gRPC set
        // exists; several symbols go out as one batch, each with its own symbol-free request, its
        // futures quantities converted with that symbol's contract size.
        if (symbolList.size == 1) {
            val symbol = symbolList[0]
            viewModel.setTradingStrategy(
                exchange,
                marketType,
                strategyType,
                symbol,
                buildGrpcRequest(symbol),
                setDefaultSettings = grpcMartinSet == null,
                positionSide = positionSide,
                fakeOrder = vb.ivFakeOrder.isSelected,
                fakeTickerName = vb.edtFakeTicker.text.toString().trim()
            )
        } else {
            // One base request per symbol, built in symbolList's order like the request list
            // beside it, each request converted with its own symbol's contract size.
            val exchanges = mutableListOf<GrpcBaseRequest>()
            symbolList.forEach {
                exchanges.add(GrpcBaseRequest(exchange, marketType, strategyType, it))
            }
            viewModel.batchSetTradingStrategy(
                exchange,
                marketType,
                strategyType,
                exchanges,
                symbolList.map { buildGrpcRequest(null, it) },
                positionSide = positionSide,
                fakeOrder = vb.ivFakeOrder.isSelected,
                fakeTickerName = vb.edtFakeTicker.text.toString().trim()
            )
        }
    }

    /**
     * Validates and saves the AI form. The first-amount checks match submitWithCovers; the
     * multiplier must then lie between 1 and 2 inclusive, so 1.5 passes and 2.5 fails.
     */
    fun submitWithMultiplier() {
        if (symbolList.isEmpty()) return
        val amount = vb.edtFirstAmountAi.text.toString().trim()
        val multiplier = vb.edtCoverMultiAi.text.toString().trim()
        val minAmount = if (marketType == "ufutures") {
            ExchangeDataCenter.instance.getMinOrderQuantity(exchange, symbolList[0])
        } else {
            val minOrderNotional = ExchangeDataCenter.instance.getMinOrderNotional(exchange, symbolList[0])
            if (minOrderNotional == null) {
                ""
            } else if (minOrderNotional.isEmpty()) {
                ExchangeDataCenter.instance.getMinOrderNotional("binance", symbolList[0]) ?: ""
            } else {
                minOrderNotional
            }
        } ?: ""
        val unit = if (marketType == "ufutures") {
            ExchangeDataCenter.instance.getBaseAsset(exchange, marketType, symbolList[0])
        } else {
            ExchangeDataCenter.instance.getQuoteAsset(exchange, marketType, symbolList[0])
        }
        if (amount.isEmpty() || amount == ".") {
            ToastUtil.show(this, getString(R.string.plz_first_amount))
            return
        }
        if (minAmount.isNotEmpty() && amount.toDouble() < minAmount.toDouble()) {
            ToastUtil.show(this, String.format(getString(R.string.first_amount_min), NumberUtil.formatNumber(minAmount), unit))
            return
        }
        if (multiplier.isEmpty()) {
            ToastUtil.show(this, getString(R.string.plz_multi_num))
            return
        }
        if (multiplier == "." || multiplier.toDouble() < 1 || multiplier.toDouble() > 2) {
            ToastUtil.show(this, "1 ≤ ${getString(R.string.martin_multiplier)} ≤ 2")
            return
        }
        // Single symbol versus batch works as in submitWithCovers, with buildRequestFromConfig
        // supplying the requests.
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
                fakeOrder = vb.ivFakeOrder.isSelected,
                fakeTickerName = vb.edtFakeTicker.text.toString().trim()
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
                symbolList.map { buildRequestFromConfig(null, it) },
                positionSide,
                fakeOrder = vb.ivFakeOrder.isSelected,
                fakeTickerName = vb.edtFakeTicker.text.toString().trim()
            )
        }
    }


    override fun initView() {
        // region 读取入参

        exchange = intent?.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
        // The keys match those written by start(); missing values keep the defaults the fields
        // were declared with.
        marketType = intent?.getStringExtra("EXTRA_ASSET") ?: "spot"
        intent?.getStringArrayListExtra("EXTRA_SYMBOLS")?.let { symbolList.addAll(it) }
        // API 33 added the typed getter; older versions use the cast.
        futuresSet = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("EXTRA_SET", GrpcMartinSet::class.java)
        } else {
            intent?.getSerializableExtra("EXTRA_SET") as GrpcMartinSet?
        }
        positionSide = intent?.getStringExtra("EXTRA_POSITION_SIDE")
        // Short futures edit the received set's short part, every other case the set itself; a
        // part without covers counts as no saved set, which sends the screen down the new-strategy
        // paths.
        grpcMartinSet = when {
            marketType == "ufutures" && positionSide == "SHORT" -> {
                if (futuresSet?.short?.cover.isNullOrEmpty()) null else futuresSet?.short
            }

            else -> if (futuresSet?.cover.isNullOrEmpty()) null else futuresSet
        }

        // endregion

        // region 如果存在空仓的话

        if (intent?.getBooleanExtra("EXTRA_EMPTY_POSITION", false) == true) {
            // The extra only reveals layoutAiCover; emptyPosition itself is set by
            // refreshExchangeViews.
            vb.layoutAiCover.visibility = View.VISIBLE
        }

        // endregion

        // region 交易所倍率信息

        // 获取交易所的最大杠杆倍数, 没有或为 0 时按 1 处理
        val maxLeverageRatio = AppDataCenter.getInstance().findSupportExchange(exchange)?.maxLeverageRatio?.toString()
        // A missing or zero maximum becomes "1", which the leverage watchers then use as both
        // bounds.
        leverage = if (maxLeverageRatio.isNullOrEmpty() || Integer.valueOf(maxLeverageRatio) == 0) {
            "1"
        } else {
            maxLeverageRatio
        }

        // refreshExchangeViews sets emptyPosition, which bindMartinSet and both request builders
        // read later.
        refreshExchangeViews()
        updateDirectionLabels()

        // endregion

        // region 初始化数据

        refreshSymbolState()

        // endregion

        // region 补仓金额列表

        vb.recyclerCoverAi.layoutManager = NoScrollLinearManager(this)
        // The adapter is given covers itself, which recalculateCovers refills in place.
        coverAmountAdapter = MartinCoverAmountAdapter(this@MartinSetActivity, covers)
        vb.recyclerCoverAi.adapter = coverAmountAdapter

        // endregion

        // region 添加新的条件列表

        vb.recyclerSignal.layoutManager = NoScrollLinearManager(this)
        // The adapter shares the conditions list and reports row actions through the listener
        // below.
        signalEditAdapter = MartinSignalEditAdapter(
            this@MartinSetActivity,
            conditions,
            object : MartinSignalEditAdapter.SignalEditListener {

                @SuppressLint("NotifyDataSetChanged")
                override fun onRemove(index: Int) {
                    // The row is removed from the shared list before the adapter is told. Only
                    // emptying the list brings back tvSignalAdd, which hides itself after adding.
                    conditions.removeAt(index)
                    signalEditAdapter?.notifyDataSetChanged()
                    // Once the last condition is removed, the empty state and the add button are
                    // shown again.
                    if (conditions.size <= 0) {
                        updateSignalViews()
                        vb.tvSignalAdd.visibility = View.VISIBLE
                        return
                    }
                    // textView27 is shown when the new first condition is rsi; this branch does
                    // not hide it otherwise.
                    val str = conditions[0].first.lowercase()
                    if (str == "rsi") vb.textView27.visibility = View.VISIBLE // 只要是 RSI 就显示
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onConditionClick(atView: View, item: Pair<String, JsonObject>) {
                    // Only the name is replaced; the params object is kept as it is, so params
                    // built for the old indicator stay with the new name. indexOf finds the first
                    // equal pair.
                    showConditionPopup(item.first, atView) {
                        val index = conditions.indexOf(item)
                        if (index >= 0) {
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
                    // Only rsi offers a length picker with 6, 12 and 24; other indicators do
                    // nothing on this click.
                    when (item.first.lowercase()) {
                        "rsi" -> {
                            showOptionPicker(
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
                    // The picked text is written into the shared params object in place, so
                    // conditions sees it without the pair being replaced.
                    item.second.addProperty("length", item2)
                    activity.signalEditAdapter?.notifyDataSetChanged()
                }

            })
        vb.recyclerSignal.adapter = signalEditAdapter

        resetOptionViews()
        setupInputFilters()

        // endregion
    }

    /**
     * 从 martinSet 构建用于提交的 GrpcMartinSet.
     */
    fun buildMartinSet() {
        // Copies the AI template and its multiplier into grpcMartinSet, switches to the manual
        // form, then runs updateViews. When grpcMartinSet came from the intent it is the same
        // object as the received set or its short part, so these writes change that object too.
        vb.rbManualSet.isChecked = true

        val arrs = ArrayList<GrpcMartinSet.Cover>()
        martinSet?.cover?.forEachIndexed { index, item ->
            val index2 = index + 1

            // 倍数的 index2 次方
            val multiple = vb.edtCoverMultiAi.text.toString().trim().ifEmpty { "2" }
            // An empty multiplier counts as 2; multiplier 1.5 gives muts 1.5, 2.25, 3.375 and so
            // on.
            val itemMut = BigDecimal(multiple).pow(index2).toPlainString()

            val back = item.back
            val rate = item.rate
            val takeProfitRate = item.takeProfitRate?.ifEmpty { null } ?: "0.013" // 止盈比例
            val takeProfitBack = item.takeProfitBack?.ifEmpty { null } ?: "0.003" // 止盈回撤比例

            // Amounts are set to "0" here; buildGrpcRequest derives each sent amount from mut and
            // the first amount, and updateViews copies these covers into covers2 as they are.
            arrs += GrpcMartinSet.Cover("0", back, rate, itemMut, takeProfitRate, takeProfitBack, "0")
        }

        var openDouble = martinSet?.ext?.openDouble ?: "0"
        if (grpcMartinSet == null) {
            grpcMartinSet = GrpcMartinSet(
                cover = arrs,
                loop = martinSet?.loop ?: 0,
                take_profit_rate = martinSet?.takeProfitRate?.ifEmpty { null } ?: "0.013",
                take_profit_back = martinSet?.takeProfitBack?.ifEmpty { null } ?: "0.003"
            )
            grpcMartinSet?.ext = GrpcMartinSet.Ext(openDouble)
        }
        grpcMartinSet?.cover = arrs
        grpcMartinSet?.take_profit_rate = martinSet?.takeProfitRate?.ifEmpty { null } ?: "0.013" // 止盈比例
        grpcMartinSet?.take_profit_back = martinSet?.takeProfitBack?.ifEmpty { null } ?: "0.003" // 止盈回撤比例
        grpcMartinSet?.ext?.open_double = openDouble
        grpcMartinSet?.loop = martinSet?.loop ?: 0
        grpcMartinSet?.stop_price = martinSet?.stopPrice
        grpcMartinSet?.first_rate = martinSet?.firstRate

        // 首单数量/金额
        when (marketType == "ufutures") {
            // The doubling mirrors buildGrpcRequest, and updateViews halves it again for display:
            // spot 10 with open_double "1" stores 20 and shows 10.
            true -> {
                // 合约需要把金额转为合约张数
                grpcMartinSet?.apply {
                    if (vb.edtFirstAmountAi.text.isNotEmpty()) {
                        var firstAmount = vb.edtFirstAmountAi.text.toString().trim()
                        if (openDouble == "1") {
                            first_qty =
                                BigDecimal(ExchangeDataCenter.instance
                                    .toContractQuantity(this@MartinSetActivity.exchange, symbolList[0], firstAmount))
                                    .multiply(BigDecimal("2")).toPlainString()
                        } else {
                            first_qty =
                                ExchangeDataCenter.instance.toContractQuantity(this@MartinSetActivity.exchange, symbolList[0], firstAmount)
                        }
                    } else {
                        first_qty = ""
                    }
                }
            }

            false -> {
                grpcMartinSet?.apply {
                    if (vb.edtFirstAmountAi.text.isNotEmpty()) {
                        var firstAmount = vb.edtFirstAmountAi.text.toString().trim()
                        if (openDouble == "1") {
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
        // use_indicators is copied only when the exchange supports indicators.
        if (emptyPosition) {
            grpcMartinSet?.use_indicators = martinSet?.useIndicators
        }

        updateViews()
    }

    /**
     * The martinSet parameter shadows the field of the same name, so everything here reads the
     * chosen template. Like buildMartinSet it copies the template into grpcMartinSet and refreshes
     * the manual form, but it keeps saved muts, leaves the radio as it is and takes the first
     * amount from edtFirstAmount.
     */
    fun applyMartinSet(martinSet: MartinSet) {
        val list = arrayListOf<GrpcMartinSet.Cover>()
        martinSet.cover?.forEachIndexed { index, cover ->
            // 未设置倍数时按 2 的幂次计算
            val mul = if (cover.mut.isNullOrEmpty()) {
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
        if (grpcMartinSet == null) {
            // Take-profit values are copied as they come; if they are null, updateViews falls back
            // to the activity's own martinSet and then to 0.013 and 0.003.
            grpcMartinSet = GrpcMartinSet(list, martinSet.loop, martinSet.takeProfitRate, martinSet.takeProfitBack)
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
            grpcMartinSet?.first_qty =
                if (vb.edtFirstAmount.text.isNotEmpty()) {
                    val qty = vb.edtFirstAmount.text.toString().trim()
                    val dataCenter = ExchangeDataCenter.instance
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
                    if (openDouble == "1") BigDecimal(it).multiply(BigDecimal("2")).toPlainString() else it
                } else ""
        }
        if (emptyPosition) {
            grpcMartinSet?.use_indicators = martinSet.useIndicators
        }
        updateViews()
    }

    /**
     * Attached list anchored at atView and destroyed on dismiss; the listener receives the picked
     * index and text.
     */
    fun showOptionPicker(
        data: Array<String>,
        atView: View,
        listener: OnSelectListener
    ) {
        showPopup(
            XPopup.Builder(this@MartinSetActivity)
                .atView(atView)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .asAttachList(data, null, listener, R.layout.option_list_item, R.layout.option_list)
        )
    }

    /**
     * The positive button submits whichever form's radio is checked and does not finish the
     * screen; the negative button runs onBack with the dialog.
     */
    fun showBackSaveDialog(onBack: (Dialog) -> Unit) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setMessage(getString(R.string.is_save_martin_Set))
                .setNegativeButton(getString(R.string.back), onBack)
                .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm)) {
                    it.dismiss()
                    if (vb.rbManualSet.isChecked) submitWithCovers() else submitWithMultiplier()
                }.create()
        )
    }

    /**
     * Each picker lists its options in the order its handler maps them, so short kdj "≥ 60" at
     * index 0 gives ("deadGt", "60"). Names other than rsi, macd and kdj show nothing.
     */
    fun showIndicatorPicker(
        indicator: String,
        view: View,
        onSelected: (String, String?) -> Unit
    ) {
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
                        onOverbuyOptionSelected(onSelected, index, result)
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
                        onOversellOptionSelected(onSelected, index, result)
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
                    onGlobalOptionSelected(onSelected, index, result)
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
                        onDeadGtOptionSelected(onSelected, index, result)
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
                        onGlobalLtOptionSelected(onSelected, index, result)
                    }
                }

            }
        }
    }

    /**
     * Same prompt as onBackClick; its negative button falls through to the default back handling.
     */
    override fun onBackPressed() {
        if (symbolList.isEmpty()) super.onBackPressed()
        else
            showBackSaveDialog {
                it.dismiss()
                super.onBackPressed()
            }
    }

    /**
     * Only the positive button runs onConfirm, which receives the dialog.
     */
    fun showConfirmDialog(message: String, onConfirm: (Dialog) -> Unit) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setMessage(message)
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), onConfirm)
                .create()
        )
    }

    /**
     * Wires watchers, toggles and clicks. The toggle views keep their on or off value in
     * isSelected, which the request builders read at save time.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initEvents() {
        vb.edtLeverage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val input = vb.edtLeverage.text.toString()
                // Values above the cap are snapped to the multiplier from leverage and
                // values below 1 become "1", so a saved leverage stays in the range 1 to the
                // multiplier. An empty field is left alone so the user can clear it while typing.
                // Both sides assume digits only; text that is not an integer makes toInt() throw.
                if (input.isNotEmpty() && input.toInt() > leverage.toInt()) {
                    vb.edtLeverage.setText(leverage)
                    vb.edtLeverage.setSelection(vb.edtLeverage.text.length)
                } else if (input.isNotEmpty() && input.toInt() < 1) {
                    vb.edtLeverage.setText("1")
                    vb.edtLeverage.setSelection(vb.edtLeverage.text.length)
                }
            }
        })
        // Focusing an empty leverage field fills "1"; a filled one just moves the caret to the
        // end.
        vb.edtLeverage.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus && vb.edtLeverage.text.isNullOrEmpty()) {
                vb.edtLeverage.setText("1")
            } else if (hasFocus) {
                vb.edtLeverage.setSelection(vb.edtLeverage.text.length)
            }
        })
        vb.edtLeverageAI.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val input = vb.edtLeverageAI.text.toString()
                // Same clamp as the manual leverage field, applied to the AI leverage field
                // against the same leverage cap.
                if (input.isNotEmpty() && input.toInt() > leverage.toInt()) {
                    vb.edtLeverageAI.setText(leverage)
                    vb.edtLeverageAI.setSelection(vb.edtLeverageAI.text.length)
                } else if (input.isNotEmpty() && input.toInt() < 1) {
                    vb.edtLeverageAI.setText("1")
                    vb.edtLeverageAI.setSelection(vb.edtLeverageAI.text.length)
                }
            }
        })
        vb.edtLeverageAI.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus && vb.edtLeverageAI.text.isNullOrEmpty()) {
                vb.edtLeverageAI.setText("1")
            } else if (hasFocus) {
                vb.edtLeverageAI.setSelection(vb.edtLeverageAI.text.length)
            }
        })

        // AI 首单金额
        vb.edtFirstAmountAi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Every edit of the AI first amount recomputes the AI covers, keeping them in step
                // with the field for buildRequestFromConfig.
                recalculateCovers()
            }
        })

        // AI 倍数
        vb.edtCoverMultiAi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Every edit of the multiplier recomputes the AI covers in the same way.
                recalculateCovers()
            }
        })

        // 加仓次数
        vb.edtCovers.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Changing the number of covers runs syncGrpcCovers() after every edit, including
                // when the field is cleared.
                syncGrpcCovers()
            }
        })

        // 止盈回撤
        vb.edtProfitBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty() && editable.toString() != ".") {
                    val input: Double = editable.toString().toDouble()
                    if (input > 100) {
                        vb.edtProfitBack.setText("100")
                        vb.edtProfitBack.setSelection(vb.edtProfitBack.length())
                    }
                }
            }
        })

        // 补仓回撤
        vb.edtCoverBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Same 100 cap for the cover callback percent.
                if (editable != null && editable.isNotEmpty() && editable.toString() != ".") {
                    val input: Double = editable.toString().toDouble()
                    if (input > 100) {
                        vb.edtCoverBack.setText("100")
                        vb.edtCoverBack.setSelection(vb.edtCoverBack.length())
                    }
                }
            }
        })

        // 子仓止盈回撤
        vb.edtSubProfitBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Same 100 cap for the sub-take-profit callback percent.
                if (editable != null && editable.isNotEmpty() && editable.toString() != ".") {
                    val input: Double = editable.toString().toDouble()
                    if (input > 100) {
                        vb.edtSubProfitBack.setText("100")
                        vb.edtSubProfitBack.setSelection(vb.edtSubProfitBack.length())
                    }
                }
            }
        })

        // 开仓回撤
        vb.edtOpenBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Same 100 cap for the open callback percent; on a non-short side buildGrpcRequest
                // sends "0" for 100 itself.
                if (!editable.isNullOrEmpty() && editable.toString() != ".") {
                    val input: Double = editable.toString().toDouble()
                    if (input > 100) {
                        vb.edtOpenBack.setText("100")
                        vb.edtOpenBack.setSelection(vb.edtOpenBack.length())
                    }
                }
            }
        })

        // 增仓或减仓
        vb.radioGroup1.setOnCheckedChangeListener { radioGroup, id ->
            val positionSide = positionSide
            // radioButton1 shows linearLayout31 and the other button linearLayout32, with
            // strategyType "sweep" adding its own rows; the local positionSide shadows the field.
            if (id == R.id.radioButton1) {  //做多加仓
                if (!(positionSide == "LONG" && strategyType == "sweep")) {
                    vb.linearLayout31.visibility = View.VISIBLE
                    vb.linearLayout32.visibility = View.GONE
                }
                if (strategyType == "sweep") {  //做多扫单
                    vb.linearLayout33.visibility = View.VISIBLE
                    vb.linearLayout34.visibility = View.VISIBLE
                    vb.linearLayout9.visibility = View.VISIBLE
                }
            } else { //做多减仓
                if (!(positionSide == "SHORT" && strategyType == "sweep")) {
                    vb.linearLayout31.visibility = View.GONE
                    vb.linearLayout32.visibility = View.VISIBLE
                }
                if (strategyType == "sweep") {
                    vb.linearLayout33.visibility = View.GONE
                    vb.linearLayout34.visibility = View.GONE
                    vb.linearLayout9.visibility = View.VISIBLE
                }
            }
        }
        // The toolbar's back arrow finishes at once, without the save prompt that onBackPressed
        // shows.
        vb.toolbar.setNavigationOnClickListener {
            finish()
        }
        // strategyLoop preselects the loop dialog's row.
        vb.tvLoopAi.onClick { showStrategyLoopDialog(strategyLoop, MartinSetLoopClick(this)) }  //加仓循环

        vb.tvRiskTypeAi.onClick { showSystemTempRiskDialog() }  //风险类型

        // Copies the AI template into the manual form through buildMartinSet.
        vb.tvSetParamAi.onClick { buildMartinSet() }  //设置参数

        vb.textView10.setOnClickListener {
            if (vb.linearLayout30.visibility == View.GONE) {
                vb.linearLayout30.visibility = View.VISIBLE
                vb.textView10.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(this@MartinSetActivity, R.drawable.icon_arrow_up), null
                )
            } else {
                vb.linearLayout30.visibility = View.GONE
                vb.textView10.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(this@MartinSetActivity, R.drawable.icon_arrow_down), null
                )
            }
        }

        vb.tvStrategyTempSet.onClick {
            // The returned template comes back through launcher and is applied by applyMartinSet.
            launcher.launch(MineStrategyTempActivity.createIntent(this, true))
        }

        vb.tvStrategyMode.onClick { showStrategyModeDialog(MartinSetStrategyModeClick(this)) }  //策略模式

        vb.ivFakeOrder.onClick {
            // The selected state of ivFakeOrder doubles as the on/off value. layoutFakeTicker follows
            // it so that its fields are shown only while the option is on.
            vb.ivFakeOrder.isSelected = !vb.ivFakeOrder.isSelected
            if (vb.ivFakeOrder.isSelected) {
                vb.layoutFakeTicker.visibility = View.VISIBLE
            } else {
                vb.layoutFakeTicker.visibility = View.GONE
            }
        }

        // ivOpenDouble doubles the first order and sets ext to "1" on save.
        vb.ivOpenDouble.onClick {
            vb.ivOpenDouble.isSelected = !vb.ivOpenDouble.isSelected
        }

        vb.ivAiCover.onClick {
            vb.ivAiCover.isSelected = !vb.ivAiCover.isSelected
        }

        vb.ivNewPositionCover.onClick {
            vb.ivNewPositionCover.isSelected = !vb.ivNewPositionCover.isSelected
        }

        vb.ivDelistStop.onClick {
            vb.ivDelistStop.isSelected = !vb.ivDelistStop.isSelected
        }

        // Toggles the manual loop between 0 and 1; compatLayout2 is shown only for 0, while
        // buildGrpcRequest reads its fields either way.
        vb.tvLoop.onClick {
            lastSelectedOffset = if (lastSelectedOffset == 0) {
                1
            } else 0
            setCoverLabel(vb.tvLoop, lastSelectedOffset)
            if (lastSelectedOffset == 0) {
                vb.compatLayout2.visibility = View.VISIBLE
            } else {
                vb.compatLayout2.visibility = View.GONE
            }
        }  //循环

        vb.layoutCover.onClick {  //点击加仓间距设置
            // MartinCoverSetActivity edits covers2, and assetLauncher writes its result back.
            assetLauncher.launch(MartinCoverSetActivity.newIntent(this, marketType, covers2, positionSide))
        }

        vb.layoutSubCover.onClick {  //子仓止盈设置
            // MartinSubProfitSetActivity edits the per-cover take-profit, and resultLauncher
            // writes its result back.
            resultLauncher.launch(MartinSubProfitSetActivity.createIntent(this, covers2))
        }

        vb.tvLeverageTitle.onClick {
            showTitledMessageDialog(
                getString(R.string.leverage_num),
                getString(R.string.change_leverage_remind)
            )
        }  //杠杆倍数提示

        vb.tvLeverageTitleAI.onClick {
            showTitledMessageDialog(
                getString(R.string.leverage_num),
                getString(R.string.change_leverage_remind)
            )
        }  //AI 杠杆倍数提示

        vb.tvNewPositionCoverTitle.onClick {
            showTitledMessageDialog(
                getString(R.string.new_position_cover),
                getString(R.string.new_position_cover_remind)
            )
        }  //新仓补仓提示

        vb.tvProfitBack.onClick {  //止盈回撤提示
            showMessageDialog(getString(R.string.full_profit_back_desc))
        }

        vb.tvCoverBack.onClick {  // 补仓回撤提示
            showMessageDialog(getString(R.string.cover_back_desc))
        }

        vb.tvSubProfitBack.onClick {  // 子仓止盈回撤提示
            showMessageDialog(getString(R.string.sub_profit_back_desc))
        }

        vb.tvDelistStop.onClick {  //下架停止买入提示
            showMessageDialog(getString(R.string.delisting_stop_buy_desc))
        }

        vb.tvOpenBackTitle.onClick { //开仓回撤提示
            // The open callback help depends only on positionSide "SHORT", not on the market type.
            if (positionSide == "SHORT") {
                showMessageDialog(getString(R.string.short_open_back_rate_dec))
            } else {
                showMessageDialog(getString(R.string.open_back_rate_dec))
            }
        }

        vb.tvFirstOrderDelayTitle.onClick {  //首单延迟提示
            showMessageDialog(getString(R.string.first_order_delay_remind))
        }

        vb.tvPriceRangTitle.onClick {  //价格区间提示
            showTitledMessageDialog(
                getString(R.string.price_range),
                getString(R.string.price_rang_desc)
            )
        }

        vb.tvStartConditionTitle.onClick {  //开启条件点击事件
            if (conditions.isEmpty()) {
                showTitledMessageDialog(
                    getString(R.string.trigger_price),
                    getString(R.string.price_desc)
                )
            } else {
                // The help follows the first condition, using the short text only on short
                // futures.
                val type = conditions[0].first.lowercase(Locale.ROOT)
                when (type) {
                    "rsi" -> {
                        val content = if (marketType == "ufutures" && positionSide == "SHORT") {
                            getString(R.string.rsi_short_des)
                        } else getString(R.string.rsi_long_des)
                        showTitledMessageDialog(
                            getString(R.string.rsi_name),
                            content
                        )
                    }

                    "kdj" -> {
                        val content = if (marketType == "ufutures" && positionSide == "SHORT") {
                            getString(R.string.kdj_short_des)
                        } else getString(R.string.kdj_long_des)
                        showTitledMessageDialog(
                            getString(R.string.kdj_name),
                            content
                        )
                    }

                    "macd" -> {
                        val content = if (marketType == "ufutures" && positionSide == "SHORT") {
                            getString(R.string.macd_short_des)
                        } else getString(R.string.macd_long_des)
                        showTitledMessageDialog(
                            getString(R.string.macd_name),
                            content
                        )
                    }
                }
            }
        }

        vb.tvStartCondition.onClick {  //选择开启条件事件
            showStartConditionDialog(MartinSetStartConditionClick(this))
        }
        vb.tvSignalAdd.onClick {  //策略信号添加事件
            // A new signal starts as rsi with its default params; its name can then be changed
            // through onConditionClick.
            conditions.add(Pair("rsi", buildIndicatorParams("rsi")))
            signalEditAdapter?.notifyDataSetChanged()
            vb.tvSignalAdd.visibility = View.GONE
        }
        vb.tvAdv.onClick {  //高级风控事件
            if (vb.layoutAdv.visibility == View.GONE) {
                vb.layoutAdv.visibility = View.VISIBLE
                vb.tvAdv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(this, R.drawable.icon_arrow_up), null
                )
            } else {
                vb.layoutAdv.visibility = View.GONE
                vb.tvAdv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(this, R.drawable.icon_arrow_down), null
                )
            }

        }
        vb.tvConfirmAi.onClick {  //AI 保存事件
            // Without symbols neither save shows its confirmation.
            if (symbolList.isEmpty()) {
                return@onClick
            }
            showConfirmDialog(getString(R.string.save_remind), MartinSetAiSaveClick(this))
        }
        vb.tvConfirm.onClick {  //保存事件
            if (symbolList.isEmpty()) {
                return@onClick
            }
            showConfirmDialog(getString(R.string.save_remind), MartinSetSaveClick(this))
        }
    }

    private fun showMessageDialog(message: String) {
        AppRemindDialog.RemindBuilder(this).setMessage(message).create().apply {
            showDialog(this)
        }
    }

    private fun showTitledMessageDialog(title: String, message: String) {
        AppRemindDialog.RemindBuilder(this).setTitle(title).setMessage(message).create().apply {
            showDialog(this)
        }
    }

    private fun showStartConditionDialog(callback: (ItemCheck) -> Unit) {
        val items = getCheckItems()
        // Preselects the first condition's row, or row 0, price, when there are none.
        var position = 0
        items.forEachIndexed { index, item ->
            if (conditions.isNotEmpty() && conditions[0].first.lowercase() == item.data) {
                position = index
            }
        }
        BottomCheckDialog(this, getString(R.string.position_start_condition), position, items, StartConditionCallback(callback)::onSelect).also {
            showDialog(it)
        }
    }

    private fun showStrategyLoopDialog(position: Int, callback: (Int) -> Unit) {
        // Rows "0" for off and "1" for on; position is used as the preselected row, so it lines up
        // with them only for 0 and 1.
        val items = ArrayList<ItemCheck>().apply {
            add(ItemCheck("0", getString(R.string.base_off)))
            add(ItemCheck("1", getString(R.string.base_on)))
        }
        BottomCheckDialog(this, getString(R.string.strategy_cycle), position, items, StrategyLoopCallback(callback)::onSelect).also {
            showDialog(it)
        }
    }

    private fun showStrategyModeDialog(callback: (ItemCheck) -> Unit) {
        val items = ArrayList<ItemCheck>().apply {
            add(ItemCheck("0", getString(R.string.label_strategy_stop_circulation)))
            add(ItemCheck("1", getString(R.string.martin_strategy_mode_one)))
            add(ItemCheck("2", getString(R.string.base_follow_trade) + "-" + getString(R.string.base_follow_exit)))
        }
        // Preselects the row whose key equals strategyMode, row 0 otherwise.
        var position = 0
        items.forEachIndexed { index, item ->
            if (item.data == strategyMode.toString()) {
                position = index
            }
        }
        BottomCheckDialog(this, getString(R.string.strategy_mode), position, items, StrategyModeCallback(callback)::onSelect).also {
            showDialog(it)
        }
    }

    // Picks another start condition for a signal row, anchored at the row's view
    private fun showConditionPopup(current: String, atView: View, onSelected: (String) -> Unit) {
        // Offers only the other indicators: with current "rsi" the choices are kdj and macd, and
        // the picked index maps back into this filtered list.
        val items = getCheckItems().filter { it.data != "price" && it.data != current }
        showOptionPicker(items.map { it.content ?: "" }.toTypedArray(), atView) { index, _ -> onSelected(items[index].data) }
    }

    /**
     * Wraps the callback so its onSelect can be passed as a function reference; onCancel does
     * nothing.
     */
    private class StartConditionCallback(var listener: (ItemCheck) -> Unit) {

        fun onCancel() {

        }

        fun onSelect(item: ItemCheck) {
            listener.invoke(item)
        }
    }

    private class StrategyLoopCallback(var listener: (Int) -> Unit) {

        fun onCancel() {

        }

        fun onSelect(item: ItemCheck) {
            // An empty key counts as 0, otherwise the key is parsed, so "1" gives 1.
            val runTimes = if (TextUtils.isEmpty(item.data)) {
                0
            } else {
                item.data.toInt()
            }
            listener.invoke(runTimes)
        }
    }

    private class StrategyModeCallback(var listener: (ItemCheck) -> Unit) {

        fun onCancel() {

        }

        fun onSelect(item: ItemCheck) {
            listener.invoke(item)
        }
    }

    override fun createViewBinding(): ActivityMartinSetBinding {
        return ActivityMartinSetBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): MartinSetActivityViewModel {
        // The view model is constructed directly here.
        return MartinSetActivityViewModel()
    }

}
