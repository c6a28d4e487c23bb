/*
 * Shows one user's follow ("sync") settings for a single exchange and lets them start or cancel
 * following. onResume asks the view model for the settings, and bindSyncSet fills the screen from
 * the entry whose exchange matches. That entry is kept in syncSetMessage and the shown state in
 * status, and the click handler reads both. Cancelling sends the stored settings back with status
 * "close". Starting first passes membership and API-key checks, then asks the view model to check
 * the balance. startSync and balanceEnoughActivate take a balance result and open the next screen
 * or a deposit prompt.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import talvivel.Talvivel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentMineSyncBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.circle.StrategySyncActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.home.RequiredLoadingActivity
import com.elmevex.royalq.ui.member.adapter.FirstAmountAdapter
import com.elmevex.royalq.ui.member.adapter.SymbolGridAdapter
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.member.model.QuoteAmount
import com.elmevex.royalq.ui.member.vm.MineSyncFragmentViewModel
import com.elmevex.royalq.utils.NumberUtil
import com.elmevex.royalq.widget.NoScrollLinearManager
import app.util.ImageLoader
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import ext.onClick

class MineSyncFragment : BaseFragment<MineSyncFragmentViewModel, FragmentMineSyncBinding>() {

    /**
     * Stores the exchange under "EXTRA_EXCHANGE", which initView reads back; without it the
     * fragment keeps the default "binance".
     */
    companion object {
        fun newInstance(exchange: String): MineSyncFragment {
            val fragment = MineSyncFragment()
            val args = Bundle()
            args.putString("EXTRA_EXCHANGE", exchange)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created once on first use; Locale.ROOT keeps the digits and separators the same on any
     * device locale.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT) }

    /**
     * Only "open" counts as active; any other string, the default included, shows the start-sync
     * state.
     */
    private var status: String = "close"
    private var exchange: String = "binance"
    /**
     * Stays null until bindSyncSet finds an entry for this exchange, and a later list with no
     * match keeps the earlier entry.
     */
    private var syncSetMessage: Talvivel.SyncSetMessage? = null

    /**
     * Refilled in place by bindSyncSet, which then notifies firstAmountAdapter.
     */
    private val quoteAmounts = ArrayList<QuoteAmount>()
    private var firstAmountAdapter: FirstAmountAdapter? = null

    /**
     * Refilled in place from the comma-separated blacklist, and symbolGridAdapter is then
     * notified.
     */
    private val blacklist = ArrayList<String>()
    private var symbolGridAdapter: SymbolGridAdapter? = null

    override fun initView() {
        // Runs before the grid adapter is built, because that adapter is given the exchange.
        arguments?.getString("EXTRA_EXCHANGE")?.let {
            exchange = it
        }
        val context = requireContext()
        binding.recyclerView.layoutManager = NoScrollLinearManager(context)
        firstAmountAdapter = FirstAmountAdapter(context, quoteAmounts)
        binding.recyclerView.adapter = firstAmountAdapter

        symbolGridAdapter = SymbolGridAdapter(context, exchange, blacklist)
        binding.gridView.adapter = symbolGridAdapter
    }

    override fun initListener() {
        // One button serves both actions, chosen by the last status passed to setStatus.
        onClick(binding.tvSyncStatus) {
            if (status == "open") {
                val context = requireContext()
                val dialog = AppConfirmDialog.ConfirmBuilder(context)
                    .setTitle(getString(R.string.cancel_sync))
                    .setMessage(getString(R.string.cancel_sync_content))
                    .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                    .setPositiveButton(getString(R.string.cancel_now)) {
                        it.dismiss()
                        // The close request repeats the stored star, num, double flag, blacklist
                        // and quote options, forces role "fan" and status "close", and sends it as
                        // a Gson JSON string.
                        val param = JsonObject()
                        param.addProperty("star", syncSetMessage!!.star)
                        param.addProperty("role", "fan")
                        param.addProperty("status", "close")
                        param.addProperty("num", syncSetMessage!!.num)
                        param.addProperty("sync_open_double", syncSetMessage!!.syncOpenDouble)
                        param.addProperty("blacklist", syncSetMessage!!.blacklist)
                        param.addProperty("quote_option", syncSetMessage!!.quoteOption)
                        // "spot" and "martin" are the same literals onResume uses to load the
                        // settings.
                        viewModel.cancelSync(exchange, "spot", "martin", Gson().toJson(param))
                    }
                    .create()
                showDialog(dialog)
            } else {
                // Starting does nothing until a settings entry has been bound, and the balance is
                // checked against that entry's star.
                val sync = syncSetMessage ?: return@onClick
                checkApiAndRun {
                    viewModel.checkBalanceEnoughToStart(sync.star)
                }
            }
        }
    }

    /**
     * True opens ActivateActivity; false opens the deposit screen tagged "VERIFY_ACTIVATE".
     */
    fun balanceEnoughActivate(balanceEnough: Boolean) {
        if (balanceEnough) {
            startActivity(Intent(requireContext(), ActivateActivity::class.java))
        } else {
            val context = requireContext()
            DepositActivity.start(context, "VERIFY_ACTIVATE")
        }
    }

    /**
     * True opens the sync screen for this exchange and star; false asks first, and only the
     * positive button opens the deposit screen tagged "VERIFY_TRADE".
     */
    fun startSync(star: String, balanceEnough: Boolean) {
        if (balanceEnough) {
            val context = requireContext()
            StrategySyncActivity.start(context, exchange, star, null)
        } else {
            showConfirmDialog(
                getString(R.string.sync_tops),
                getString(R.string.deposit_to_sync),
                R.drawable.vector_oobe_deposit,
                getString(R.string.go_deposit),
                getString(R.string.later),
                action = {
                    val context = requireContext()
                    DepositActivity.start(context, "VERIFY_TRADE")
                }
            )
        }
    }

    /**
     * Checks run in order and block runs only if all pass: an expired membership shows
     * ExpireDialog, a missing membership or API key opens RequiredLoadingActivity, and a missing
     * key for this exchange asks to bind one. For example, a valid member whose only key is for
     * another exchange gets the bind dialog.
     */
    private fun checkApiAndRun(block: () -> Unit) {
        // A null user counts as not a member here and not expired below, so it ends in the second
        // branch.
        val isMember = UserDataCenter.getInstance().user?.isMembershipValid() == true
        val hasApi = UserDataCenter.getInstance().hasValidApiKey()
        if (UserDataCenter.getInstance().user?.isMembershipExpired() == true) {
            // 不是会员，弹窗提示去激活
            val context = requireContext()
            showDialog(ExpireDialog(context) { viewModel.checkBalanceEnoughToActivate() })
        } else if (!isMember || !hasApi) {
            val context = requireContext()
            startActivity(Intent(context, RequiredLoadingActivity::class.java))
        } else {// 没有api设置，弹窗提示去绑定
            val exchangeApi = UserDataCenter.getInstance().findExchangeApi(exchange)
            // isNullOrEmpty covers both "no API record for this exchange" and "record with a blank
            // key".
            if (exchangeApi?.apiKey.isNullOrEmpty()) {
                showDialog(
                    OobeConfirmDialog.Builder(requireContext())
                        .setTitle(getString(R.string.please_api))
                        .setMessage(
                            String.format(
                                getString(R.string.required_exchange_api),
                                Exchange.getExchangeName(requireContext(), exchange)
                            )
                        )
                        .setNegativeButton(getString(R.string.later),)
                        .setPositiveButton(getString(R.string.go_connect)) {
                            it.dismiss()
                            ApiBindActivity.start(requireContext(), exchange)
                        }
                        .create()
                )
            } else {
                block()
            }
        }
    }

    override fun createViewModel(): MineSyncFragmentViewModel {
        return MineSyncFragmentViewModel()
    }

    override fun createBinding(): FragmentMineSyncBinding {
        // Inflated without a parent view.
        return FragmentMineSyncBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * Nothing loads here; the settings request is made in onResume.
     */
    override fun initData() {

    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun bindSyncSet(list: List<Talvivel.SyncSetMessage>?) {
        // find takes the first entry whose exchange matches.
        list?.find { it.exchange == exchange }?.let {
            syncSetMessage = it
        }
        if (syncSetMessage?.role == "fan" && !syncSetMessage?.star.isNullOrEmpty()) {
            binding.secondLayout.visibility = View.VISIBLE
            binding.thirdLayout.visibility = View.GONE

            val context = requireContext()
            ImageLoader.loadAvatar(context, binding.civHead, syncSetMessage!!.star)

            binding.firstText.text = syncSetMessage?.starNickname
            // joinAt is used first and updateAt only when joinAt is null or empty. Each is parsed
            // with toLong and formatted as epoch milliseconds. If both are empty, sixthText keeps
            // its previous text.
            syncSetMessage?.joinAt?.takeIf { it.isNotEmpty() }?.let {
                binding.sixthText.text = dateFormat.format(it.toLong())
            } ?: let {
                syncSetMessage?.updateAt?.takeIf { it.isNotEmpty() }?.let {
                    binding.sixthText.text = dateFormat.format(it.toLong())
                }
            }
            // A num of "3" shows as "3" followed by a space and the zone string.
            binding.fourthText.text = "${syncSetMessage?.num} ${getString(R.string.zone)}"
            // An empty or null rate clears the text instead of formatting it.
            binding.secondText.text = syncSetMessage?.rate?.takeIf { it.isNotEmpty() }?.let {
                NumberUtil.formatNumber(it)
            } ?: ""

            // Only the exact string "1" selects the image.
            binding.secondImage.isSelected = syncSetMessage?.syncOpenDouble == "1"

            // Updates the button and label to match the stored status.
            setStatus(syncSetMessage!!.status)

            // "BTC,ETH" becomes two grid items. When the blacklist is empty or null, the section
            // is hidden but the old items stay in the list.
            syncSetMessage?.blacklist?.takeIf { it.isNotEmpty() }?.let {
                binding.firstLayout.visibility = View.VISIBLE
                blacklist.clear()
                blacklist.addAll(it.split(","))
                symbolGridAdapter?.notifyDataSetChanged()
            } ?: let {
                binding.firstLayout.visibility = View.GONE
            }

            // Cleared before parsing, so a null, empty or unparsable quoteOption leaves the list
            // empty.
            quoteAmounts.clear()
            syncSetMessage?.quoteOption?.takeIf { it.isNotEmpty() }?.let {
                try {
                    val jsonArray = JSONArray(it)
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        // Both the snake_case and the camelCase key are accepted, and snake_case
                        // wins if both are present.
                        val amount = if (obj.has("first_amount")) {
                            obj.optString("first_amount")
                        } else if (obj.has("firstAmount")) {
                            obj.optString("firstAmount")
                        } else {
                            null
                        }
                        val quote = if (obj.has("quote")) obj.optString("quote") else null
                        // An entry is kept only with a quote and an amount above zero, so
                        // {"quote":"USDT","first_amount":"0"} is dropped. A non-numeric amount
                        // throws, and parsing stops with the earlier entries kept.
                        if (null != quote && null != amount && amount.toDouble() > 0) {
                            quoteAmounts.add(QuoteAmount(quote, amount))
                        }
                    }
                } catch (e: Exception) {

                }
            }
            firstAmountAdapter?.notifyDataSetChanged()
        } else {
            binding.secondLayout.visibility = View.GONE
            binding.thirdLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Also stores the status for the click handler. The button stays visible in both states, and
     * only the text and backgrounds change.
     */
    fun setStatus(status: String) {
        this.status = status
        when (status) {
            "open" -> {
                binding.tvSyncStatus.visibility = View.VISIBLE
                binding.tvSyncStatus.text = getString(R.string.cancel_sync)
                binding.tvSyncStatus.setBackgroundResource(R.drawable.shape_radius_12_fe715b)
                binding.thirdText.text = getString(R.string.synced)
                binding.thirdText.setBackgroundResource(R.drawable.shape_radius_12_27c5b5)
            }
            else -> {
                binding.tvSyncStatus.visibility = View.VISIBLE
                binding.tvSyncStatus.text = getString(R.string.start_sync)
                binding.tvSyncStatus.setBackgroundResource(R.drawable.shape_radius_12_2366e9)
                binding.thirdText.text = getString(R.string.not_synced)
                binding.thirdText.setBackgroundResource(R.drawable.shape_radius_12_999999)
            }
        }
    }

    /**
     * The positive button dismisses the dialog before running action. The negative button only
     * closes it, and the close icon is always shown.
     */
    private fun showConfirmDialog(
        title: String,
        content: String,
        iconRes: Int?,
        positiveButtonText: String,
        negativeButtonText: String,
        action: () -> Unit
    ) {
        val context = requireContext()
        showDialog(
            AppConfirmDialog.ConfirmBuilder(context)
                .setTitle(title)
                .setMessage(content)
                .setIconResId(iconRes)
                .setCloseIconVisible(true)
                .setPositiveButton(positiveButtonText) {
                    it.dismiss()
                    action()
                }
                .setNegativeButton(negativeButtonText)
                .create()
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the activation, deposit, binding or sync
        // screens reloads the settings.
        viewModel.getSyncSet(exchange, "spot", "martin")
    }
}
