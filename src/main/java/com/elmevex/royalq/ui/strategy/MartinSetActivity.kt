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
import com.google.gson.l_2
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
import kotlin.Pair

class MartinSetActivity :
    BaseActivity<MartinSetActivityViewModel, ActivityMartinSetBinding>() {

    private var originalGrpcMartinSet: GrpcMartinSet? = null
    private var grpcMartinSet: GrpcMartinSet? = null
    private var positionSide: String? = null
    private var emptyPosition = false

    private var strategyMode: Int = 0
    private var martinSet: MartinSet? = null
    private var strategyLoop: Int = 0
    private var coverAmountAdapter: MartinCoverAmountAdapter? = null
    private var lastSelectedOffset: Int = 0
    private var signalEditAdapter: MartinSignalEditAdapter? = null

    private var exchange = "binance"
    private var marketType = "spot"

    private var strategyType = "martin"
    private var symbolList = arrayListOf<String>()
    private var futuresScale = 6
    private var defaultLeverage = 2
    private var amountScale = 2
    private var leverage = "10"
    private var riskLevel = "mediumRisk"

    private val signalParams = arrayListOf<Pair<String, l_2>>()

    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {

            val data: Intent? = result.data

            // API 33 and above use the typed lookup; older releases fall back to the untyped call
            // and cast, where a missing extra yields null.
            val reuseData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                data?.getSerializableExtra("EXTRA_DATA", MartinSet::class.java)

            } else {

                data?.getSerializableExtra("EXTRA_DATA") as MartinSet?

            }

            // A result without the extra, or with no data at all, leaves the current settings
            // untouched.
            reuseData?.let {

                applyMartinSet(it)

            }

        }

    }

    private val covers: ArrayList<MartinSet.Cover> = arrayListOf()
    private val covers2: ArrayList<GrpcMartinSet.Cover> = arrayListOf()

    // Warns about the leverage change once the second leverage field loses focus with a value above 1
    private fun onSecondLeverageFocusChange(view: View, hasFocus: Boolean) {

        val text = viewBinding.etSecondLeverage.text.toString()

        // Empty text skips the check, so the dialog appears only for a typed value above 1 and
        // only when focus leaves.
        if (!hasFocus && text.isNotEmpty() && text.toInt() > 1) {
            showTitledMessageDialog(
                getString(R.string.leverage_num),
                getString(R.string.change_leverage_remind)
            )
        }

    }

    // Shows the layout that belongs to the checked mode
    private fun onModeCheckedChanged(group: RadioGroup, checkedId: Int) {

        // Any other id, including -1 when the group is cleared, falls back to the default layout.
        if (checkedId == viewBinding.rbModeAlternate.id) {
            viewBinding.layoutDefaultMode.visibility = View.GONE
            viewBinding.layoutAlternateMode.visibility = View.VISIBLE
        } else {
            viewBinding.layoutDefaultMode.visibility = View.VISIBLE
            viewBinding.layoutAlternateMode.visibility = View.GONE
        }

    }

    private fun onBackClick(view: View) {

        // With no symbols the screen closes at once; otherwise leaving goes through the save
        // dialog and finishes only from its callback.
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

        // The current visibility of the advanced layout decides the direction, so each click flips
        // both views, the label and the end icon together.
        if (viewBinding.advancedLayout.visibility == View.GONE) {
            viewBinding.advancedLayout.visibility = View.VISIBLE
            viewBinding.advancedExtraView.visibility = View.VISIBLE
            viewBinding.tvAdvancedToggle.text = getString(2131886906)
            viewBinding.tvAdvancedToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(this, 2131231806), null
            )
        } else {
            viewBinding.advancedLayout.visibility = View.GONE
            viewBinding.advancedExtraView.visibility = View.GONE
            viewBinding.tvAdvancedToggle.text = getString(2131887682)
            viewBinding.tvAdvancedToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(this, 2131231437), null
            )
        }

    }

    // Warns about the leverage change once the leverage field loses focus with a value above 1
    private fun onLeverageFocusChange(view: View, hasFocus: Boolean) {

        val text = viewBinding.etLeverage.text.toString()

        // Same rule as the second leverage field: empty text is ignored and the warning shows only
        // on focus loss.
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
        // Both conditions must hold; spot, or ufutures on any other side, keeps the "global"
        // names.
        val isShortFutures = marketType == "ufutures" && positionSide == "SHORT"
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
     * Option 1 gives 80; every other index, including 0, gives 60.
     */
    private fun onDeadGtOptionSelected(block: (String, String?) -> Unit, index: Int, text: String?) {
        block("deadGt", if (index == 1) "80" else "60")
    }

    private fun onGlobalLtOptionSelected(block: (String, String?) -> Unit, index: Int, text: String?) {
        // Option 1 gives 50; every other index gives 30.
        block("globalLt", if (index == 1) "50" else "30")
    }

    private fun showSystemTempRiskDialog() {

        val appMartinTempList: List<MartinSet> =
            AppDataCenter.getInstance().listMartinSets(marketType)

        val items = arrayListOf<ItemCheck>()

        // Stays 0 when no template matches the current risk level; if several match, the last one
        // wins.
        var defaultIndex = 0

        appMartinTempList.forEachIndexed { index, martinSet ->

            if (martinSet.type == riskLevel) {
                defaultIndex = index
            }

            items.add(
                ItemCheck(
                    martinSet.type ?: "",
                    getRiskLabel(martinSet.type)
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

                viewBinding.textView25.text =
                    resolveType(riskLevel)

                // The first template whose type matches wins; with no match martinSet keeps its
                // previous value.
                for (set in appMartinTempList) {

                    if (set.type == it.data) {
                        martinSet = set
                        break
                    }

                }

                // A null set or null loop resets the loop count to 0.
                val loop = martinSet?.loop ?: 0
                strategyLoop = loop

                refreshSetViews()

            }
        )

    }


    private fun buildDefaultSet(): MartinSet {

        // Both branches build seven covers whose fourth field doubles from 2 to 128, while the
        // other shared fields stay fixed at 0.005, 0.013 and 0.003.
        return if (marketType == "ufutures") {

            // Here the first cover field is left empty and an extra trailing empty field is
            // passed; the set's third argument is empty as well.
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

            // The first field doubles per cover: 30, 60, 120 ... 1920, which is 30 × 2^6 for the
            // seventh.
            covers.add(MartinSet.Cover("30",  "0.005", "0.035", "2",  "0.013", "0.003"))
            covers.add(MartinSet.Cover("60",  "0.005", "0.04",  "4",  "0.013", "0.003"))
            covers.add(MartinSet.Cover("120", "0.005", "0.045", "8",  "0.013", "0.003"))
            covers.add(MartinSet.Cover("240", "0.005", "0.052", "16", "0.013", "0.003"))
            covers.add(MartinSet.Cover("480", "0.005", "0.08",  "32", "0.013", "0.003"))
            covers.add(MartinSet.Cover("960", "0.005", "0.1",   "64", "0.013", "0.003"))
            covers.add(MartinSet.Cover("1920","0.005", "0.12",  "128","0.013", "0.003"))

            // The spot default passes "15" as the third argument, where the ufutures default
            // passes an empty string.
            MartinSet(covers,"mediumRisk", "15",0,"0.013", "0.003")

        }

    }

    companion object {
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
            // The list is stored as a Serializable extra, so the receiver reads it back through
            // the same key.
            intent.putExtra("EXTRA_SYMBOLS", symbolList)
            intent.putExtra("EXTRA_SET", set)
            intent.putExtra("EXTRA_POSITION_SIDE", side)
            // Passed as a nullable Boolean, so the receiver can tell a missing value apart from
            // false.
            intent.putExtra("EXTRA_EMPTY_POSITION", emptyPosition)

            context.startActivity(intent)
        }
    }

    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {

            val data: Intent? = result.data

            val reuseData =
                data?.getSerializableExtra("EXTRA_COVERS") as ArrayList<GrpcMartinSet.Cover>?

            reuseData?.let {
                // When grpcMartinSet is null only covers2 is refreshed; the set itself stays
                // without the new covers.
                grpcMartinSet?.cover = it
                // Clearing before addAll makes covers2 an exact copy of the returned list rather
                // than an append.
                covers2.clear()
                covers2.addAll(it)
            }

        }

    }

    private val assetLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {

            val data: Intent? = result.data

            val reuseData =
                data?.getSerializableExtra("EXTRA_COVERS") as ArrayList<GrpcMartinSet.Cover>?

            reuseData?.let {
                // Same handling as resultLauncher: the returned covers replace both the set's
                // cover list and covers2.
                grpcMartinSet?.cover = it
                covers2.clear()
                covers2.addAll(it)
            }

        }

    }


}
