package com.elmevex.royalq.ui.strategy

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityMartinSetBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.BottomCheckDialog
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.strategy.adapter.MartinSignalEditAdapter
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.vm.MartinSetActivityViewModel

// This excerpt is the last part of MartinSetActivity: it declares the activity state, opens the picker
// and message dialogs, holds the companion start method, and provides the view binding and view model.
// Members used here that are declared in other parts:
//   fun getCheckItems(): ArrayList<ItemCheck>
class MartinSetActivity : BaseActivity<MartinSetActivityViewModel, ActivityMartinSetBinding>() {

    companion object {
        const val EXTRA_EXCHANGE = "EXTRA_EXCHANGE"
        const val EXTRA_ASSET = "EXTRA_ASSET"
        const val EXTRA_SYMBOLS = "EXTRA_SYMBOLS"
        const val EXTRA_SET = "EXTRA_SET"
        const val EXTRA_POSITION_SIDE = "EXTRA_POSITION_SIDE"
        const val EXTRA_EMPTY_POSITION = "EXTRA_EMPTY_POSITION"
        /**
         * Builds the Intent from the given values and starts the activity with the caller's
         * context; a non-activity context may need a new-task flag to launch it.
         */
        fun start(
            context: Context,
            exchange: String?,
            assetType: String?,
            symbols: ArrayList<String>,
            martinSet: GrpcMartinSet?,
            positionSide: String?,
            emptyPosition: Boolean?
        ) {
            val intent = Intent(context, MartinSetActivity::class.java)
            intent.putExtra(EXTRA_EXCHANGE, exchange)
            intent.putExtra(EXTRA_ASSET, assetType)
            // The list is stored as a serializable extra, so the receiver reads it back as a list
            // of strings under EXTRA_SYMBOLS.
            intent.putExtra(EXTRA_SYMBOLS, symbols)
            // GrpcMartinSet has to be storable in an Intent extra for this overload to apply; the
            // value is null when there is no existing set.
            intent.putExtra(EXTRA_SET, martinSet)
            intent.putExtra(EXTRA_POSITION_SIDE, positionSide)
            // Passed as a nullable Boolean, so the extra may be stored as null; a reader using a
            // default value gets that default then.
            intent.putExtra(EXTRA_EMPTY_POSITION, emptyPosition)
            context.startActivity(intent)
        }
    }

    private var assetType: String = "spot"
    private var symbols = ArrayList<String>()
    private var positionSide: String? = null
    /**
     * Defaults used until other values are set; amount is kept as text, not as a number.
     */
    private var count = 2
    private var emptyPosition = false
    private var strategyMode = 0
    private var amount: String = "10"
    private var martinSet: MartinSet? = null
    private var selectedIndex = 0
    private var riskLevel: String = "mediumRisk"
    private var editIndex = 0
    private val covers = ArrayList<GrpcMartinSet.Cover>()
    private val conditions = ArrayList<Pair<String, JsonObject>>()
    private var signalAdapter: MartinSignalEditAdapter? = null

    // Assigned during construction.
    private val editResultLauncher: ActivityResultLauncher<Intent>
    private val signalResultLauncher: ActivityResultLauncher<Intent>
    private val coverResultLauncher: ActivityResultLauncher<Intent>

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
        var position = 0
        // Preselects the first item whose data equals the first stored condition's key,
        // lowercased; with no conditions, or no match, the first item stays selected. If several
        // items match, the last one wins.
        items.forEachIndexed { index, item ->
            if (conditions.isNotEmpty() && conditions[0].first.lowercase() == item.data) {
                position = index
            }
        }
        BottomCheckDialog(this, getString(R.string.position_start_condition), position, items, StartConditionCallback(callback)).also {
            showDialog(it)
        }
    }

    private fun showStrategyLoopDialog(position: Int, callback: (Int) -> Unit) {
        val items = ArrayList<ItemCheck>().apply {
            // The data strings "0" and "1" are what StrategyLoopCallback parses into the Int
            // passed to the callback, so they must stay numeric.
            add(ItemCheck("0", getString(R.string.base_off)))
            add(ItemCheck("1", getString(R.string.base_on)))
        }
        BottomCheckDialog(this, getString(R.string.strategy_cycle), position, items, StrategyLoopCallback(callback)).also {
            showDialog(it)
        }
    }

    private fun showStrategyModeDialog(callback: (ItemCheck) -> Unit) {
        val items = ArrayList<ItemCheck>().apply {
            // Item data "0", "1" and "2" are matched against strategyMode.toString() below, so
            // they must stay in step with the mode values.
            add(ItemCheck("0", getString(R.string.label_strategy_stop_circulation)))
            add(ItemCheck("1", getString(R.string.martin_strategy_mode_one)))
            add(ItemCheck("2", getActivity().getString(R.string.base_follow_trade) + "-" + getActivity().getString(R.string.base_follow_exit)))
        }
        var position = 0
        // Preselects the item whose data equals the current strategyMode as text; a mode other
        // than 0, 1 or 2 leaves the first item selected.
        items.forEachIndexed { index, item ->
            if (item.data == strategyMode.toString()) {
                position = index
            }
        }
        BottomCheckDialog(this, getString(R.string.strategy_mode), position, items, StrategyModeCallback(callback)).also {
            showDialog(it)
        }
    }

    private class StartConditionCallback(var listener: (ItemCheck) -> Unit) : BottomCheckDialog.Callback {

        /**
         * Dismissing the picker does nothing, so the current selection stays unchanged.
         */
        override fun onCancel() {

        }

        override fun onSelect(item: ItemCheck) {
            listener.invoke(item)
        }
    }

    private class StrategyLoopCallback(var listener: (Int) -> Unit) : BottomCheckDialog.Callback {

        override fun onCancel() {

        }

        override fun onSelect(item: ItemCheck) {
            // An empty data string maps to 0 (loop off); any other value must parse as an Int, or
            // toInt throws NumberFormatException.
            val runTimes = if (TextUtils.isEmpty(item.data)) {
                0
            } else {
                item.data.toInt()
            }
            listener.invoke(runTimes)
        }
    }

    private class StrategyModeCallback(var listener: (ItemCheck) -> Unit) : BottomCheckDialog.Callback {

        override fun onCancel() {

        }

        override fun onSelect(item: ItemCheck) {
            listener.invoke(item)
        }
    }

    override fun createViewBinding(): ActivityMartinSetBinding {
        return ActivityMartinSetBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): MartinSetActivityViewModel {
        return MartinSetActivityViewModel()
    }

}
