/*
 * Shows the member's asset balance and a paged list of transfer records, with a privacy toggle, a
 * seven-day date filter and a membership-expired banner. The view model is asked for accounts and
 * transfers, and the public methods updateBalanceDisplay and showTransfers render the results from
 * the balance fields and the shared transfers list. Paging state is shared. Every fresh load sets
 * pageIndex to 0 before requesting, because showTransfers replaces the list only when pageIndex is
 * 0 and otherwise appends. Closing the expire banner stores a per-user timestamp, which
 * updateExpireBanner reads to keep the banner hidden for the rest of that day.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityAssetsBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.adapter.AssetsRecordAdapter
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.model.Transfer
import com.elmevex.royalq.ui.member.vm.AssetsActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import app.event.EventMessage
import ext.onClick
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import app.util.DateUtils
import com.bigkoo.pickerview.view.OptionsPickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class AssetsActivity : BaseActivity<AssetsActivityViewModel, ActivityAssetsBinding>() {

    // Offset of the first record of the current page; advances by pageSize
    private var pageIndex = 0
    private val pageSize = 20
    /**
     * A startTime of "0" with a null endTime means no date range; applyDateFilter replaces both
     * with millisecond timestamps as strings.
     */
    private var startTime = "0"
    private var endTime: String? = null
    var totalAmount = "0"
    var balance = "0"
    /**
     * This same list instance is handed to the adapter, so it is only ever mutated in place and
     * never reassigned.
     */
    private var transfers = arrayListOf<Transfer>()
    private var adapter: AssetsRecordAdapter? = null
    private lateinit var datePicker: OptionsPickerView<String>

    override fun createViewModel(): AssetsActivityViewModel = AssetsActivityViewModel()

    override fun createViewBinding(): ActivityAssetsBinding =
        ActivityAssetsBinding.inflate(LayoutInflater.from(this))

    override fun onPreCreate() {
        super.onPreCreate()
        setLightStatusBar(true)
    }

    override fun initView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AssetsRecordAdapter(this, transfers)
        vb.recyclerView.adapter = adapter

        vb.refreshLayout.setOnRefreshListener { layout -> refreshFirstPage(layout) }
        vb.refreshLayout.setOnLoadMoreListener { layout -> loadNextPage(layout) }

        updateExpireBanner()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadAccounts()
        // Reset before the request so the response replaces the list instead of being appended
        // after stale records.
        pageIndex = 0
        viewModel.loadTransfers(true, pageIndex, pageSize, startTime, endTime)
    }

    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        if (msg.code == EventCode.REFRESH_USER_LEVEL || msg.code == EventCode.REFRESH_EXPIRE_SHOW) {
            updateExpireBanner()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateBalanceDisplay() {
        // The list layout shows only for a positive balance; "0" or a negative value hides it.
        if (balance.toDouble() > 0) {
            vb.listLayout.visibility = View.VISIBLE
        } else {
            vb.listLayout.visibility = View.GONE
        }

        // The title's selected state is the eye-open flag: selected shows the scaled amounts,
        // unselected masks all three labels.
        if (vb.tvBalanceTitle.isSelected) {
            vb.titleText.text = NumberUtil.formatScaled(totalAmount, 8)
            // The approximate converted line appears only once a rate is available.
            if (AppDataCenter.getInstance().rate != null) {
                vb.labelThree.visibility = View.VISIBLE
                vb.labelThree.text =
                    "\u2248 ${AppDataCenter.getInstance().formatAmount(totalAmount)}"
            } else {
                vb.labelThree.visibility = View.GONE
            }
            vb.labelOne.text = NumberUtil.formatScaled(balance, 8)
        } else {
            vb.titleText.text = "********"
            vb.labelThree.text = "********"
            vb.labelOne.text = "********"
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showTransfers(list: List<Transfer>?) {
        // Offset 0 means a first page, so it replaces the old records; offsets such as 20 or 40
        // append.
        if (pageIndex == 0) transfers.clear()
        list?.let { transfers.addAll(it) }

        // A short page marks the end. For example, 13 records (or a null list, counted as 0)
        // disables further load-more, while exactly 20 leaves it enabled and the next request
        // decides.
        if ((list?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }

        adapter?.notifyDataSetChanged()

        // The empty-state layout replaces the list only when no records remain after merging.
        if (transfers.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.contentLayout.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.contentLayout.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // Any stored value other than "close", including a missing user or props, starts with
        // amounts visible.
        vb.tvBalanceTitle.isSelected =
            UserDataCenter.getInstance().user?.props?.info?.get("assetEyes") != "close"
    }

    override fun initEvents() {
        vb.ivSet.onClick {
            startActivity(Intent(this, BalanceRemindActivity::class.java))
        }
        vb.tvBalanceTitle.onClick {
            // The display is flipped locally first, then the new state is sent to the view model
            // as "open" or "close".
            vb.tvBalanceTitle.isSelected = !vb.tvBalanceTitle.isSelected
            updateBalanceDisplay()
            val flag = if (vb.tvBalanceTitle.isSelected) "open" else "close"
            viewModel.updateAssetDisplay(flag)
        }
        vb.tvDateFilter.onClick { showDatePicker() }
        vb.tvRecharge.onClick {
            startActivity(Intent(this, DepositActivity::class.java))
        }
        vb.tvWithdraw.onClick {
            showWithdrawChainDialog { asset -> WithdrawActivity.start(this, asset) }
        }
        vb.tvTransfer.onClick {
            showWithdrawChainDialog { asset -> TransferActivity.start(this, asset) }
        }
        vb.ivRecord.onClick {
            startActivity(Intent(this, AssetsTransferActivity::class.java))
        }
        vb.tvExpireMore.onClick { showExpireRenewDialog() }
        vb.ivExpireClose.onClick {
            vb.expireLayout.visibility = View.GONE
            // Remember when the banner was closed, per user
            val key = "${UserDataCenter.getInstance().user?.id}_SP_EXPIRE_CLOSE_TIME"
            DataStoreHelper.put(key, System.currentTimeMillis())
            // onMessage answers this event by re-running updateExpireBanner, which now finds
            // today's close time and keeps the banner hidden.
            App.post(EventMessage(EventCode.REFRESH_EXPIRE_SHOW))
        }
    }

    private fun refreshFirstPage(refreshLayout: RefreshLayout) {
        pageIndex = 0
        viewModel.loadTransfers(false, pageIndex, pageSize, startTime, endTime)
    }

    private fun loadNextPage(refreshLayout: RefreshLayout) {
        // Offsets advance 0, 20, 40, and so on, matching pageSize.
        pageIndex += pageSize
        viewModel.loadTransfers(false, pageIndex, pageSize, startTime, endTime)
    }

    @SuppressLint("SetTextI18n")
    fun updateExpireBanner() {
        val key = "${UserDataCenter.getInstance().user?.id}_SP_EXPIRE_CLOSE_TIME"
        // A default of 0L means the banner was never closed for this user.
        val closeTime = DataStoreHelper.get(key, 0L)
        // Stay hidden if the banner was already closed today
        if (closeTime != 0L && DateUtils.isSameDay(closeTime, System.currentTimeMillis())) {
            vb.expireLayout.visibility = View.GONE
            return
        }

        // The banner shows only when isMembershipExpired returns true; a null user hides it.
        if (UserDataCenter.getInstance().user?.isMembershipExpired() == true) {
            vb.expireLayout.visibility = View.VISIBLE
            vb.tvExpireMore.text = "${getString(R.string.home_06)} >"
        } else {
            vb.expireLayout.visibility = View.GONE
        }
    }

    private fun showDatePicker() {
        // The picker is built once. Its seven dates and the captured nowDate stay tied to the day
        // the picker was first opened.
        if (!::datePicker.isInitialized) {
            val list = ArrayList<String>()
            val nowDate = Calendar.getInstance()
            nowDate.apply {
                this[Calendar.HOUR_OF_DAY] = 0
                this[Calendar.MINUTE] = 0
                this[Calendar.SECOND] = 0
            }
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            // Today and the six days before it
            for (i in 0 until 7) {
                // Each step subtracts whole days from today's midnight. For example, i = 3
                // subtracts 259,200,000 ms to give the date three days back. The largest product,
                // for i = 6, still fits in an Int.
                val dateStr = sdf.format(nowDate.timeInMillis - 24 * 60 * 60 * 1000 * i)
                list.add(dateStr)
            }

            datePicker =
                OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
                    applyDateFilter(nowDate, sdf, options1, options2, options3, v)
                }
                    .setCancelText(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                    .setSubmitText(getString(com.netease.yunxin.kit.common.ui.R.string.confirm))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.blue_3366FF))
                    .setCancelColor(ContextCompat.getColor(this, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
                    .setDividerColor(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.line_F0F0F0))
                    .setTextColorCenter(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.text_161b28))
                    .setTextColorOut(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.text_898989))
                    .setBgColor(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.bg_3))
                    .setTitleBgColor(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.bg_3))
                    .setContentTextSize(14)
                    .build()
            datePicker.setPicker(list)
        }
        // The picker is shown only while the activity is alive.
        if (!isFinishing && !isDestroyed) datePicker.show()
    }

    private fun applyDateFilter(
        nowDate: Calendar,
        sdf: SimpleDateFormat,
        options1: Int,
        options2: Int,
        options3: Int,
        v: View?
    ) {
        // options1 is the picked row index. For example, 2 gives two days before today's midnight.
        val selectedTime = nowDate.timeInMillis - 24 * 60 * 60 * 1000 * options1
        vb.tvDateFilter.text =
            if (options1 == 0) getString(R.string.all) else sdf.format(selectedTime)
        if (options1 == 0) {
            startTime = "0"
            endTime = null
            pageIndex = 0
            viewModel.loadTransfers(true, pageIndex, pageSize, startTime, endTime)
            return
        }

        // The day range is built in GMT+08:00, not the device zone. The calendar date is taken
        // from the device zone, so startTime and endTime mark that date's day in GMT+08:00.
        // Index 0 shows the "all" label and clears the range.
        val localCal = Calendar.getInstance()
        localCal.timeInMillis = selectedTime
        val startCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
        startCal.timeInMillis = selectedTime
        // The six-argument set keeps the millisecond field, so start and end both carry the same
        // leftover milliseconds from when nowDate was created. For a device at UTC, date D's start
        // becomes D 00:00 in GMT+08:00, which is 16:00 UTC on the previous day.
        startCal.set(localCal[Calendar.YEAR], localCal[Calendar.MONTH], localCal[Calendar.DAY_OF_MONTH], 0, 0, 0)

        val endCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
        endCal.timeInMillis = selectedTime
        // The end is the last whole second of the same GMT+08:00 day, so the filter spans about 24
        // hours.
        endCal.set(localCal[Calendar.YEAR], localCal[Calendar.MONTH], localCal[Calendar.DAY_OF_MONTH], 23, 59, 59)

        // Changing the filter restarts paging from the first page with the new range.
        startTime = startCal.timeInMillis.toString()
        endTime = endCal.timeInMillis.toString()
        pageIndex = 0
        viewModel.loadTransfers(true, pageIndex, pageSize, startTime, endTime)
    }

    private fun showExpireRenewDialog() {
        val dialog = ExpireDialog(this) {
            // A null or empty fee falls back to "120".
            val activeFee =
                AppDataCenter.getInstance().activeFee?.ifEmpty { "120" } ?: "120"
            // A result greater than -1 means totalAmount is at least the fee. A total of 120
            // against a fee of 120 opens activation, while 119.99 goes to deposit with
            // "VERIFY_ACTIVATE".
            if (totalAmount.toBigDecimal().compareTo(activeFee.toBigDecimal()) > -1) {
                startActivity(Intent(this, ActivateActivity::class.java))
            } else {
                DepositActivity.start(this, "VERIFY_ACTIVATE")
            }
        }
        showDialog(dialog)
    }

    private fun showWithdrawChainDialog(block: (Asset) -> Unit) {
        val dialog = WithdrawChainFragment()
        // Withdraw and transfer share this chooser; each passes its own block, which receives the
        // picked Asset.
        dialog.setOnAssetSelected { block.invoke(it) }
        // The fragment is shown only while the activity is not finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            dialog.show(supportFragmentManager, "WithdrawChainFragment")
        }
    }

}
