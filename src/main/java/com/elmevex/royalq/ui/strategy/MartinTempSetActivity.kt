/*
 * Edits a spot-market strategy template and sends it to the view model as a MartinSetRequest. A
 * MartinSet passed in the intent, or one picked from the cached "spot" list, becomes currentSet,
 * and fillForm copies it into the fields and into the working covers list. The covers list is
 * resized as the cover count field changes, and it is replaced when either child screen returns a
 * result. submit reads the fields and covers, checks them in a fixed order, and converts percent
 * inputs to fractions by dividing by 100. fillForm does the reverse by multiplying by 100.
 * currentSet, covers, loop and riskType are shared by these steps, so any path that changes
 * currentSet ends by calling fillForm.
 */
package com.elmevex.royalq.ui.strategy

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityMartinTempSetBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.BottomCheckDialog
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.model.MartinSetRequest
import com.elmevex.royalq.ui.strategy.vm.MartinTempSetActivityViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import app.util.DecimalInputFilter
import util.ToastUtil
import ext.onClick

class MartinTempSetActivity : BaseActivity<MartinTempSetActivityViewModel, ActivityMartinTempSetBinding>() {

    /**
     * Copied from the passed set and sent back as the request id, so it stays null when the screen
     * opens without a set.
     */
    private var martinSetId: Long? = null
    /**
     * Source of every value fillForm writes. It is replaced by the risk dialog pick or by
     * loadDefaultSet.
     */
    private var currentSet: MartinSet? = null
    /**
     * Only 0 or 1. The tvLoop click flips it, and 0 also shows the panel holding the open-back
     * field. It is sent as the request loop.
     */
    private var loop: Int = 0
    /**
     * "highRisk" and "lowRisk" get their own labels, and any other value is shown with the robust
     * label.
     */
    private var riskType: String = "mediumRisk"
    /**
     * Working list of covers in index order. Entries from index 4 on are the ones whose own
     * take-profit values submit checks and sends.
     */
    private val covers = ArrayList<MartinSet.Cover>()
    /**
     * Both flags are only ever set to true, by checkSupportedExchanges. They decide whether submit
     * fills the indicator fields of the request.
     */
    private var supportsIndicators = false
    private var supportsIdcFirstOrder = false

    companion object {
        /**
         * The set travels as an extra under "EXTRA_DATA", and initView reads it back with
         * getSerializableExtra under the same key.
         */
        fun start(context: Context, set: MartinSet) {
            val intent = Intent(context, MartinTempSetActivity::class.java)
            intent.putExtra("EXTRA_DATA", set)
            context.startActivity(intent)
        }
    }

    /**
     * Both branches load the system templates. When the cache already has entries, the form is
     * filled from it first, so values show before the load ends.
     */
    override fun initData() {
        if (AppDataCenter.getInstance().listMartinSets("spot").isEmpty()) {
            viewModel.loadSystemTempSets("spot")
        } else {
            loadDefaultSet()
            viewModel.loadSystemTempSets("spot")
        }
    }

    override fun initView() {
        // From API 33 the typed overload is used. Older versions need the deprecated untyped call
        // and a cast, which yields null when the extra is absent.
        currentSet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("EXTRA_DATA", MartinSet::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("EXTRA_DATA") as MartinSet?
        }
        martinSetId = currentSet?.id
        riskType = currentSet?.type ?: "mediumRisk"
        
        // Only set here. fillForm never touches the remark, so switching templates keeps what the
        // user typed.
        vb.editText8.setText(currentSet?.remark ?: "")
        fillForm()
        initInputFilters()
        // Shows or hides the two indicator rows and sets the flags that submit reads later.
        checkSupportedExchanges()
    }

    override fun initEvents() {
        vb.edtProfitBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty() && s.toString() != "." && s.toString().toDouble() > 100) {
                    vb.edtProfitBack.setText("100")
                    vb.edtProfitBack.setSelection(vb.edtProfitBack.length())
                }
            }
        })

        // Same cap. In submit this value divided by 100 must also stay below every cover's rate.
        vb.edtCoverBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty() && s.toString() != "." && s.toString().toDouble() > 100) {
                    vb.edtCoverBack.setText("100")
                    vb.edtCoverBack.setSelection(vb.edtCoverBack.length())
                }
            }
        })

        // Same cap. In submit this value divided by 100 must stay below the take-profit rate of
        // each cover from index 4 on.
        vb.edtSubProfitBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty() && s.toString() != "." && s.toString().toDouble() > 100) {
                    vb.edtSubProfitBack.setText("100")
                    vb.edtSubProfitBack.setSelection(vb.edtSubProfitBack.length())
                }
            }
        })

        // Same cap. In submit only values strictly between 0 and 100 are converted, and anything
        // else is sent as "0".
        vb.edtOpenBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty() && s.toString() != "." && s.toString().toDouble() > 100) {
                    vb.edtOpenBack.setText("100")
                    vb.edtOpenBack.setSelection(vb.edtOpenBack.length())
                }
            }
        })

        // Every edit resizes covers, including the setText from fillForm, where the count already
        // matches and only the visibility is refreshed.
        vb.edtCovers.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                syncCoverCount()
            }
        })

        vb.tvRiskType.onClick { showSystemTempRiskDialog() }

        // These toggles keep their state only in isSelected, which submit reads.
        vb.ivOpenDouble.onClick {
            vb.ivOpenDouble.isSelected = !vb.ivOpenDouble.isSelected
        }

        vb.ivAiFirstOrder.onClick {
            vb.ivAiFirstOrder.isSelected = !vb.ivAiFirstOrder.isSelected
        }

        vb.ivAiCover.onClick {
            vb.ivAiCover.isSelected = !vb.ivAiCover.isSelected
        }

        // The panel shown for loop 0 holds the open-back field. fillForm uses the same rule when
        // it loads a set.
        vb.tvLoop.onClick {
            loop = if (loop == 0) 1 else 0
            setLoopText(vb.tvLoop, loop)
            if (loop == 0) {
                vb.linearLayoutCompat1.visibility = View.VISIBLE
            } else {
                vb.linearLayoutCompat1.visibility = View.GONE
            }
        }

        // The !! calls require amount, mut, takeProfitRate and takeProfitBack on every cover.
        // Entries built by syncCoverCount always set them, and onCoverResult results go to
        // coverLauncher.
        vb.layoutCover.onClick {
            val subCovers = covers.mapTo(ArrayList()) {
                GrpcMartinSet.Cover(it.amount!!, it.back, it.rate, it.mut!!, it.takeProfitRate!!, it.takeProfitBack!!)
            }
            coverLauncher.launch(MartinCoverSetActivity.newIntent(this, "spot", subCovers, null))
        }

        // Sends the same cover list. The child's result replaces covers through onSubProfitResult.
        vb.layoutSubCover.onClick {
            val subProfitCovers = covers.mapTo(ArrayList()) {
                GrpcMartinSet.Cover(it.amount!!, it.back, it.rate, it.mut!!, it.takeProfitRate!!, it.takeProfitBack!!)
            }
            subProfitLauncher.launch(MartinSubProfitSetActivity.createIntent(this, subProfitCovers))
        }

        vb.tvProfitBack.onClick { showRemindDialog(getString(R.string.full_profit_back_desc)) }
        vb.tvCoverBack.onClick { showRemindDialog(getString(R.string.cover_back_desc)) }
        vb.tvSubProfitBack.onClick { showRemindDialog(getString(R.string.sub_profit_back_desc)) }
        vb.tvMaxOpenPriceTitle.onClick { showRemindDialog(getString(R.string.max_open_price_dec)) }
        vb.tvOpenBackTitle.onClick { showRemindDialog(getString(R.string.open_back_rate_dec)) }
        // All field checks and the request building happen in submit.
        vb.tvConfirm.onClick { submit() }
    }

    override fun createViewBinding(): ActivityMartinTempSetBinding {
        return ActivityMartinTempSetBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): MartinTempSetActivityViewModel {
        return MartinTempSetActivityViewModel()
    }

    /**
     * Registered in a property initializer, so registration happens during construction. Activity
     * result callers must be registered before the activity reaches STARTED.
     */
    private val coverLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onCoverResult(result)
    }

    private val subProfitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onSubProfitResult(result)
    }

    /**
     * Ignores a missing intent or a non-OK code, then replaces the whole covers list with the
     * returned one. The edtCovers text is left as it was.
     */
    private fun onCoverResult(result: ActivityResult) {
        val data = result.data ?: return
        if (result.resultCode != Activity.RESULT_OK) return
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val returnedList = data.getSerializableExtra("EXTRA_COVERS") as ArrayList<GrpcMartinSet.Cover>? ?: return
        covers.clear()
        returnedList.forEach {
            covers.add(MartinSet.Cover(it.amount, it.back, it.rate, it.mut, it.take_profit_rate, it.take_profit_back))
        }
    }

    /**
     * Same handling as onCoverResult, reading the same "EXTRA_COVERS" key.
     */
    private fun onSubProfitResult(result: ActivityResult) {
        val data = result.data ?: return
        if (result.resultCode != Activity.RESULT_OK) return
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val returnedList = data.getSerializableExtra("EXTRA_COVERS") as ArrayList<GrpcMartinSet.Cover>? ?: return
        covers.clear()
        returnedList.forEach {
            covers.add(MartinSet.Cover(it.amount, it.back, it.rate, it.mut, it.take_profit_rate, it.take_profit_back))
        }
    }

    private fun submit() {
        val firstAmount = vb.editText3.text.toString().trim()
        val coverCount = vb.edtCovers.text.toString().trim()
        val mut = vb.editText7.text.toString().trim()
        val profitPlus = vb.edtProfitBack.text.toString().trim()
        val coverRate = vb.edtCoverBack.text.toString().trim()
        val subProfitRate = vb.edtSubProfitBack.text.toString().trim()
        val remark = vb.editText8.text.toString().trim()
        val firstRate = vb.editText4.text.toString().trim()
        val topHighPrice = vb.edtOpenBack.text.toString().trim()

        if (firstAmount.isEmpty() || firstAmount == "." || firstAmount.toDouble() <= 0) {
            ToastUtil.show(this, String.format(getString(R.string.first_amount_min), "0", ""))
            return
        }
        if (coverCount.isEmpty() || coverCount == "." || coverCount.toDouble() <= 0) {
            ToastUtil.show(this, getString(R.string.plz_cover_num))
            return
        }
        // Percent inputs: mut must be at least 1 and profitPlus must be below mut. For example,
        // mut "1.3" with profitPlus "0.3" passes, and profitPlus "1.3" fails.
        if (mut.isEmpty() || mut == "." || mut.toDouble() < 1) {
            ToastUtil.show(this, getString(R.string.profit_rate_tips1))
            return
        }
        if (profitPlus.isEmpty() || profitPlus == "." || profitPlus.toDouble() >= mut.toDouble()) {
            ToastUtil.show(this, getString(R.string.profit_rate_tips2))
            return
        }
        if (coverRate.isEmpty() || coverRate == ".") {
            ToastUtil.show(this, getString(R.string.cover_back_tips))
            return
        }
        if (subProfitRate.isEmpty() || subProfitRate == ".") {
            ToastUtil.show(this, getString(R.string.cover_profit_rate_tips))
            return
        }
        
        // Dividing by 100 always terminates, so divide without a MathContext cannot throw here.
        // Example: coverRate "0.5" gives 0.005, which passes a cover rate of "0.035" and fails one
        // of "0.005".
        var hasBackError = false
        for (item in covers) {
            if (BigDecimal(coverRate).divide(BigDecimal("100")).toDouble() >= item.rate.toDouble()) {
                hasBackError = true
            }
        }
        if (hasBackError) {
            ToastUtil.show(this, getString(R.string.cover_back_tips))
            return
        }
        
        // Covers from the fifth one on carry their own take-profit settings
        var hasSubError1 = false
        // A null takeProfitRate counts as 0.0 and fails the check. Only covers at index 4 and
        // above are checked, matching the panel shown for more than four covers.
        if (covers.size > 4) {
            for (i in 4 until covers.size) {
                if ((covers[i].takeProfitRate?.toDouble() ?: 0.0) < 0.01) {
                    hasSubError1 = true
                }
            }
        }
        if (hasSubError1) {
            ToastUtil.show(this, getString(R.string.profit_rate_tips1))
            return
        }
        
        // Example: subProfitRate "0.3" gives 0.003, which must be below each such cover's
        // takeProfitRate, such as "0.013".
        var hasSubError2 = false
        if (covers.size > 4) {
            for (i in 4 until covers.size) {
                if (BigDecimal(subProfitRate).divide(BigDecimal("100")).toDouble() >= (covers[i].takeProfitRate?.toDouble() ?: 0.0)) {
                    hasSubError2 = true
                }
            }
        }
        if (hasSubError2) {
            ToastUtil.show(this, getString(R.string.cover_profit_rate_tips))
            return
        }

        // Each amount is mut times the entered first amount, cut to 8 decimals with trailing zeros
        // stripped. With mut "4" and first amount "15" it is "60". The entered value is used here,
        // before any doubling.
        val subCovers = ArrayList<MartinSetRequest.Cover>()
        for ((index, item) in covers.withIndex()) {
            val amount = if (firstAmount.isEmpty()) "" else {
                val pow = if (item.mut.isNullOrEmpty()) "" else BigDecimal(item.mut).multiply(BigDecimal(firstAmount)).setScale(8, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                pow
            }
            // The first four covers send "0" for both take-profit values. Later ones send their
            // own rate and the shared subProfitRate divided by 100. Every cover sends the same
            // back value, coverRate divided by 100, whatever its stored back.
            val subRate = if (index < 4) "0" else item.takeProfitRate!!
            val subCallBack = if (index < 4) "0" else BigDecimal(subProfitRate).divide(BigDecimal("100")).toPlainString()
            subCovers.add(MartinSetRequest.Cover(amount.toDouble(), BigDecimal(coverRate).divide(BigDecimal("100")).toDouble(), item.rate.toDouble(), item.mut!!.toDouble(), subRate.toDouble(), subCallBack.toDouble(), null))
        }

        val openDouble = if (vb.ivOpenDouble.isSelected) "1" else "0"
        // A blank first-rate field is sent as 0.0.
        val newFirstRate = if (firstRate.isEmpty() || firstRate == ".") 0.0 else firstRate.toDouble()
        // The entered first amount is half of the real one when the first order is doubled
        var firstAmountReal = firstAmount
        // Example: an entered "15" is sent as "30". fillForm halves it again when loading.
        if (openDouble == "1") {
            firstAmountReal = BigDecimal(firstAmount).multiply(BigDecimal("2")).toPlainString()
        }
        var newTopHighPrice = "0"
        // Example: "20" becomes "0.8". Blank, 0, and anything from 100 up stay "0". fillForm turns
        // 0.8 back into 20.
        if (topHighPrice.isNotEmpty() && topHighPrice != "." && topHighPrice.toDouble() > 0 && topHighPrice.toDouble() < 100) {
            newTopHighPrice = BigDecimal("1").subtract(BigDecimal(topHighPrice).divide(BigDecimal("100"))).toPlainString()
        }
        
        val ext = MartinSetRequest.Ext(openDouble)

        // profitPlus and mut are sent as fractions, so "1.3" becomes 0.013. The 0.0 argument is
        // fixed and does not come from any field.
        val submitData = MartinSetRequest(subCovers, null, ext, firstAmountReal.toDouble(), loop, null, BigDecimal(profitPlus).divide(BigDecimal("100")).toDouble(), BigDecimal(mut).divide(BigDecimal("100")).toDouble(), 0.0, newFirstRate, newTopHighPrice)
        submitData.type = riskType
        submitData.remark = remark
        submitData.id = martinSetId
        
        // When no exchange supports a feature, its field is left at whatever the request already
        // holds.
        if (supportsIndicators) {
            submitData.useIndicators = if (vb.ivAiCover.isSelected) "open" else "close"
        }
        if (supportsIdcFirstOrder) {
            submitData.useIdcFirstOrder = if (vb.ivAiFirstOrder.isSelected) "open" else "close"
        }
        
        viewModel.submitTempSet(submitData)
    }

    /**
     * Grows or shrinks covers to match the typed count, and an empty field counts as 0. A new
     * entry at index i gets mul 2^(i+1) for i below 7 and "1" from index 7 on. Example: first
     * amount "15" gives index 0 mul "2" and amount "30", index 6 mul "128", and index 7 mul "1"
     * and amount "15".
     */
    private fun syncCoverCount() {
        val coverCountStr = vb.edtCovers.text.toString().trim().ifEmpty { "0" }
        if (coverCountStr.toInt() > covers.size) {
            val firstAmountStr = vb.editText3.text.toString().trim()
            for (i in covers.size until coverCountStr.toInt()) {
                val mul = if (i < 7) BigDecimal("2").pow(i + 1).toPlainString() else "1"
                val amount = if (firstAmountStr.isNullOrEmpty()) "" else BigDecimal(mul).multiply(BigDecimal(firstAmountStr)).setScale(8, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                // The local named mut holds the rate. Rate, back and the take-profit values come
                // from currentSet's cover at the same index, with fixed defaults when it has none.
                val mut = currentSet?.cover?.getOrNull(i)?.rate
                val back = currentSet?.cover?.getOrNull(i)?.back
                val takeProfitRate = currentSet?.cover?.getOrNull(i)?.takeProfitRate
                val takeProfitBack = currentSet?.cover?.getOrNull(i)?.takeProfitBack
                
                covers.add(MartinSet.Cover(amount, if (back.isNullOrEmpty()) "0.005" else back, if (mut.isNullOrEmpty()) "0.05" else mut, mul, if (takeProfitRate.isNullOrEmpty()) "0.013" else takeProfitRate, if (takeProfitBack.isNullOrEmpty()) "0.003" else takeProfitBack, amount))
            }
        } else if (coverCountStr.toInt() < covers.size) {
            // The kept prefix is copied before clearing because subList is a view of covers and
            // would be invalidated by clear.
            if (coverCountStr.toInt() > 0) {
                val newCovers = ArrayList<MartinSet.Cover>()
                newCovers.addAll(covers.subList(0, coverCountStr.toInt()))
                covers.clear()
                covers.addAll(newCovers)
            } else {
                covers.clear()
            }
        }
        // The threshold of more than four matches the index-4 rule used in submit and fillForm.
        if (covers.size > 4) {
            vb.layoutSubCover.visibility = View.VISIBLE
            vb.linearLayout10.visibility = View.VISIBLE
        } else {
            vb.layoutSubCover.visibility = View.GONE
            vb.linearLayout10.visibility = View.GONE
        }
    }

    private fun setLoopText(view: TextView, loop: Int) {
        // Loop 1 gets the fixed label, and any other value gets the other label.
        view.text = if (loop == 1) getString(R.string.fixed) else getString(R.string.constiy)
    }

    /**
     * The caller's onConfirm receives the dialog and must dismiss it itself, as the risk dialog
     * callback does.
     */
    private fun showConfirmDialog(message: String, onConfirm: (Dialog) -> Unit) {
        val dialog = AppConfirmDialog.ConfirmBuilder(this)
            .setMessage(message)
            .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
            .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), onConfirm)
            .create()
        showDialog(dialog)
    }

    private fun showRemindDialog(message: String) {
        val dialog = AppRemindDialog.RemindBuilder(this).setMessage(message).create()
        showDialog(dialog)
    }

    /**
     * Lists the cached "spot" templates by type and preselects the one matching riskType, or index
     * 0 when none matches. Only a pick followed by a confirm changes state. It then takes the
     * first template of that type, and fillForm overwrites any cover edits. Cancelling leaves
     * everything as it was.
     */
    private fun showSystemTempRiskDialog() {
        val systemMartinSetList = AppDataCenter.getInstance().listMartinSets("spot")
        var selectedIndex = 0
        val items = ArrayList<ItemCheck>()
        
        for ((i, item) in systemMartinSetList.withIndex()) {
            if (item.type == riskType) selectedIndex = i
            val text = item.type ?: ""
            items.add(ItemCheck(text, getRiskTypeLabel(text)))
        }
        
        val dialog = BottomCheckDialog(this, getString(R.string.strategy_mode), selectedIndex, items) { selected ->
            showConfirmDialog(getString(R.string.switch_strategy_temp_remind)) { dialogInstance ->
                dialogInstance.dismiss()
                riskType = selected.data
                vb.tvRiskType.text = getRiskTypeLabel(riskType)
                
                for (item in systemMartinSetList) {
                    if (item.type == selected.data) {
                        currentSet = item
                        break
                    }
                }
                loop = currentSet?.loop ?: 0
                fillForm()
            }
        }
        showDialog(dialog)
    }

    private fun getRiskTypeLabel(type: String): String {
        // Any other value, including "mediumRisk" and an empty type, gets the robust label.
        if (type == "highRisk") return getString(R.string.radical)
        if (type == "lowRisk") return getString(R.string.conservative)
        return getString(R.string.robust)
    }

    /**
     * One exchange enabling a feature is enough to show its row. A null list leaves both rows
     * hidden.
     */
    private fun checkSupportedExchanges() {
        val exchanges = AppDataCenter.getInstance().filterSupportedExchanges()
        exchanges?.forEach {
            if (Exchange.isIdcSpotEnabled(it)) supportsIndicators = true
            if (Exchange.isIdcFirstOrderSpotEnabled(it)) supportsIdcFirstOrder = true
        }
        if (supportsIdcFirstOrder) {
            vb.linearLayout2.visibility = View.VISIBLE
        } else {
            vb.linearLayout2.visibility = View.GONE
        }
        if (supportsIndicators) {
            vb.linearLayout1.visibility = View.VISIBLE
        } else {
            vb.linearLayout1.visibility = View.GONE
        }
    }

    private fun initInputFilters() {
        // LengthFilter caps the amount and rate fields at 10 characters and the percent fields
        // below at 4, such as "12.5".
        vb.editText3.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.editText3.filters = arrayOf(DecimalInputFilter().setDecimalDigits(8), InputFilter.LengthFilter(10))
        vb.editText4.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.editText4.filters = arrayOf(DecimalInputFilter().setDecimalDigits(8), InputFilter.LengthFilter(10))
        vb.editText7.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.editText7.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))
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
     * Does nothing when a set is already known, such as one passed in the intent. Otherwise it
     * prefers a "mediumRisk" template, then the first cached one, then the built-in set. riskType
     * is updated only in the last two cases.
     */
    fun loadDefaultSet() {
        if (currentSet != null) return
        val sets = AppDataCenter.getInstance().listMartinSets("spot")
        for (item in sets) {
            if (item.type == "mediumRisk") {
                currentSet = item
                break
            }
        }
        if (currentSet == null && sets.isNotEmpty()) {
            currentSet = sets[0]
            riskType = sets[0].type ?: "mediumRisk"
        }
        if (currentSet == null) {
            currentSet = createDefaultSet()
            riskType = currentSet?.type ?: "mediumRisk"
        }
        fillForm()
    }

    /**
     * Seven covers whose mul doubles from 2 to 128. Each amount is 15 times its mul, so 30 is 2 ×
     * 15 and 1920 is 128 × 15. Rates rise from 0.035 to 0.12.
     */
    private fun createDefaultSet(): MartinSet {
        val defaultCovers = ArrayList<MartinSet.Cover>()
        defaultCovers.add(MartinSet.Cover("30", "0.005", "0.035", "2", "0.013", "0.003"))
        defaultCovers.add(MartinSet.Cover("60", "0.005", "0.04", "4", "0.013", "0.003"))
        defaultCovers.add(MartinSet.Cover("120", "0.005", "0.045", "8", "0.013", "0.003"))
        defaultCovers.add(MartinSet.Cover("240", "0.005", "0.052", "16", "0.013", "0.003"))
        defaultCovers.add(MartinSet.Cover("480", "0.005", "0.08", "32", "0.013", "0.003"))
        defaultCovers.add(MartinSet.Cover("960", "0.005", "0.1", "64", "0.013", "0.003"))
        defaultCovers.add(MartinSet.Cover("1920", "0.005", "0.12", "128", "0.013", "0.003"))
        return MartinSet(defaultCovers, "mediumRisk", "15", 0, "0.013", "0.003")
    }

    private fun fillForm() {
        // The mode in force reads beside its label from the start, not only after a pick.
        vb.tvRiskType.text = getRiskTypeLabel(riskType)
        // Anything other than "1", including a missing ext, loads the first order as not doubled.
        val openDouble = currentSet?.ext?.openDouble
        vb.ivOpenDouble.isSelected = openDouble == "1"
        
        // With a doubled first order the field shows half of the stored amount
        val firstAmount = if (openDouble == "1") {
            // The doubled default "30" halves to "15", which equals the undoubled default. Halving
            // truncates to 8 decimals.
            val amountStr = if (currentSet?.firstAmount.isNullOrEmpty()) "30" else currentSet?.firstAmount!!
            BigDecimal(amountStr).divide(BigDecimal("2"), 8, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
        } else {
            if (currentSet?.firstAmount.isNullOrEmpty()) "15" else currentSet?.firstAmount!!
        }
        
        vb.editText3.setText(firstAmount)
        vb.ivAiFirstOrder.isSelected = currentSet?.useIdcFirstOrder == "open"
        // With no set at all the indicator toggle starts on. With a set, it is on only when the
        // set says "open".
        vb.ivAiCover.isSelected = currentSet?.let { it.useIndicators == "open" } ?: true
        
        // Stored fractions are shown as percents: 0.013 shows "1.3" and 0.003 shows "0.3".
        val profitRate = if (currentSet?.takeProfitRate.isNullOrEmpty()) "0.013" else currentSet?.takeProfitRate!!
        vb.editText7.setText(BigDecimal(profitRate).multiply(BigDecimal("100")).stripTrailingZeros().toPlainString())
        
        val profitBack = if (currentSet?.takeProfitBack.isNullOrEmpty()) "0.003" else currentSet?.takeProfitBack!!
        vb.edtProfitBack.setText(BigDecimal(profitBack).multiply(BigDecimal("100")).stripTrailingZeros().toPlainString())
        
        covers.clear()
        // covers now mirrors the set's list, and the cover count field is then set from its size.
        currentSet?.cover?.let { covers.addAll(it) }
        
        if (covers.isEmpty()) {
            currentSet?.cover?.forEachIndexed { index, item ->
                val mul = BigDecimal("2").pow(index + 1).toPlainString()
                val amount = if (firstAmount.isEmpty()) "" else BigDecimal(mul).multiply(BigDecimal(firstAmount)).setScale(8, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                val back = if (item.back.isEmpty()) "0.005" else item.back
                val rate = if (item.rate.isEmpty()) "0.05" else item.rate
                val takeProfitRate = if (item.takeProfitRate.isNullOrEmpty()) "0.013" else item.takeProfitRate!!
                val takeProfitBack = if (item.takeProfitBack.isNullOrEmpty()) "0.003" else item.takeProfitBack!!
                covers.add(MartinSet.Cover(amount, back, rate, mul, takeProfitRate, takeProfitBack, amount))
            }
        }
        
        // This setText fires the count watcher. Since the count already equals covers.size,
        // syncCoverCount only refreshes visibility.
        vb.edtCovers.setText(covers.size.toString())
        // The single cover-back field shows the first cover's back, so 0.005 shows "0.5". submit
        // later writes that one value to every cover.
        var firstBack = "0.005"
        if (covers.isNotEmpty()) {
            firstBack = covers[0].back
        }
        vb.edtCoverBack.setText(BigDecimal(firstBack).multiply(BigDecimal("100")).stripTrailingZeros().toPlainString())
        
        if (covers.size > 4) {
            vb.layoutSubCover.visibility = View.VISIBLE
            vb.linearLayout10.visibility = View.VISIBLE
        } else {
            vb.layoutSubCover.visibility = View.GONE
            vb.linearLayout10.visibility = View.GONE
        }
        
        var subFirstBack = "0.005"
        // The sub-profit field starts from the fifth cover's takeProfitBack, which is the first
        // cover that submit sends its own take-profit values for.
        if (covers.size >= 5 && !covers[4].takeProfitBack.isNullOrEmpty()) {
            subFirstBack = covers[4].takeProfitBack!!
        }
        vb.edtSubProfitBack.setText(BigDecimal(subFirstBack).multiply(BigDecimal("100")).stripTrailingZeros().toPlainString())
        
        // The loop value and the panel visibility follow the loaded set, just as a click on tvLoop
        // would set them.
        loop = currentSet?.loop ?: 0
        setLoopText(vb.tvLoop, loop)
        
        if (loop == 0) {
            vb.linearLayoutCompat1.visibility = View.VISIBLE
            var firstRateStr = "0"
            if (!currentSet?.firstRate.isNullOrEmpty()) {
                firstRateStr = currentSet?.firstRate!!
            }
            // A rate of 0 or above 1 leaves the field blank. Otherwise it shows (1 − rate) × 100,
            // so 0.8 shows "20", the inverse of submit's conversion.
            if (firstRateStr.toDouble() == 0.0) {
                vb.edtOpenBack.setText("")
            } else if (firstRateStr.toDouble() > 1) {
                vb.edtOpenBack.setText("")
            } else {
                vb.edtOpenBack.setText(BigDecimal("1").subtract(BigDecimal(firstRateStr)).multiply(BigDecimal("100")).stripTrailingZeros().toPlainString())
            }
        } else {
            vb.linearLayoutCompat1.visibility = View.GONE
        }
    }
}
