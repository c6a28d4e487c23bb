/*
 * Shows and edits one exchange's star sync setting: an on/off switch (imageView's selected state)
 * and a profit rate in percent. The exchange comes from the fragment arguments, and initData asks
 * the view model for that exchange's spot/martin sync settings. applySyncSet writes received
 * settings into the switch and the rate field. On the save tap the rate is checked against 0 to
 * 50. When the switch is on, membership and API state are checked first. saveRate then asks for
 * confirmation and sends role, status and the rate as a fraction through viewModel.setSync.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import talvivel.Talvivel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import app.util.DecimalInputFilter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentStarSyncSetBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.circle.vm.StarSyncSetFragmentViewModel
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.home.RequiredLoadingActivity
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.ApiBindActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import util.ToastUtil
import ext.onClick
import java.math.BigDecimal

class StarSyncSetFragment : BaseFragment<StarSyncSetFragmentViewModel, FragmentStarSyncSetBinding>() {

    /**
     * This default stays in place until initView reads the argument, and it is also the fallback
     * when no argument is given.
     */
    private var exchange: String = "binance"

    companion object {
        private const val EXTRA_EXCHANGE = "EXTRA_EXCHANGE"

        /**
         * The exchange travels in the arguments Bundle, which the framework keeps when it
         * recreates the fragment.
         */
        fun newInstance(exchange: String): StarSyncSetFragment {
            val fragment = StarSyncSetFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_EXCHANGE, exchange)
            }
            return fragment
        }
    }

    override fun initView() {
        exchange = arguments?.getString(EXTRA_EXCHANGE) ?: "binance"
        // 允许输入正小数：确保是数字键盘，允许小数点
        binding.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // 最大输入位数：最多4位（例如：50.5），并且最多保留2位小数
        binding.editText.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(2),
            InputFilter.LengthFilter(4)
        )
    }

    override fun initListener() {
        binding.imageView.setOnClickListener { toggleSelected(it) }
        binding.textView.onClick {
            val rateText = binding.editText.text.toString().trim()

            // rate 限制在 0 ~ 50（单位 %，非空）
            if (rateText.isEmpty()) {
                ToastUtil.show(requireContext(), getString(R.string.plz_sync_rate))
                return@onClick
            }

            // A text that parses to null, such as ".", is rejected. "50" passes, while "50.5"
            // exceeds 50 and is refused.
            val rate = rateText.toDoubleOrNull()
            if (rate == null || rate < 0 || rate > 50) {
                ToastUtil.show(requireContext(), getString(R.string.profit_rate_limit))
                return@onClick
            }

            // The switch state is read here only to choose the path; saveRate reads it again when
            // the user confirms.
            if (binding.imageView.isSelected) {
                // 开关打开：先检查会员与 API 状态
                ensureApiReadyThenSave(exchange) {
                    saveRate(rateText)
                }
            } else {
                // 开关关闭：按关闭提交，但仍然需要确认弹窗
                saveRate(rateText)
            }
        }
    }

    /**
     * When canActivate is true, this opens ActivateActivity; otherwise it opens the deposit screen
     * with the "VERIFY_ACTIVATE" tag.
     */
    fun navigateToActivate(canActivate: Boolean) {
        if (canActivate) {
            startActivity(Intent(requireContext(), ActivateActivity::class.java))
        } else {
            DepositActivity.start(requireContext(), "VERIFY_ACTIVATE")
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun applySyncSet(items: MutableList<Talvivel.SyncSetMessage>?){
        // When items is null or has no entry for this exchange, item is null, so the switch turns
        // off and the field is cleared.
        val item = items?.find { it.exchange == exchange }
        val isStarOpen = item?.role == "star" && item?.status == "open"
        binding.imageView.isSelected = isStarOpen
        // The stored rate is a fraction shown as a percent: "0.05" becomes "5" and "0.125" becomes
        // "12.5". An empty rate counts as "0", and a zero rate or a non-star role leaves the field
        // empty.
        binding.editText.setText(if (item?.role == "star" && (item?.rate?.takeIf { it.isNotEmpty() } ?: "0").toDouble() != 0.0) {
            BigDecimal(item?.rate?.takeIf { it.isNotEmpty() } ?: "0").multiply(BigDecimal("100")).stripTrailingZeros().toPlainString()
        } else {
            ""
        })
    }

    private fun ensureApiReadyThenSave(exchange: String, onReady: () -> Unit) {
        val isMemberActive = UserDataCenter.getInstance().user?.isMembershipValid() == true
        val hasApi = UserDataCenter.getInstance().hasValidApiKey()

        // An expired membership is checked before anything else. Its dialog callback asks the view
        // model whether the balance is enough to activate.
        if (UserDataCenter.getInstance().user?.isMembershipExpired() == true) {
            showDialog(ExpireDialog(requireContext()) {
                viewModel.checkBalanceEnoughToActivate()
            })
            return
        }

        // An inactive membership or no valid API key at all sends the user to
        // RequiredLoadingActivity instead of saving.
        if (!isMemberActive || !hasApi) {
            startActivity(Intent(requireContext(), RequiredLoadingActivity::class.java))
            return
        }

        // 若该交易所未配置 API Key，则引导绑定
        val apiInfo = UserDataCenter.getInstance().findExchangeApi(exchange)
        // This is false both when the exchange has no API entry and when its key is empty.
        val isBound = (!apiInfo?.apiKey.isNullOrEmpty())
        if (!isBound) {
            showDialog(
                OobeConfirmDialog.Builder(requireContext())
                    .setTitle(getString(R.string.feature_pending))
                    .setMessage(
                        String.format(
                            getString(R.string.required_exchange_api),
                            Exchange.getExchangeName(requireContext(), exchange)

                        )
                    )
                    .setNegativeButton(getString(R.string.later))
                    .setPositiveButton(getString(R.string.go_connect)) {
                        it.dismiss()
                        ApiBindActivity.Launcher.start(requireContext(), exchange)
                    }
                    .create()
            )
            return
        }

        // This runs only after every check above has passed.
        onReady()
    }

    private fun saveRate(rateText: String){
        val message = getString(R.string.confirm_tips)
        showConfirmDialog(message) {
            it.dismiss()
            // The status is taken when OK is pressed, so a toggle made while the dialog is open is
            // respected.
            val status = if (binding.imageView.isSelected) {
                "open"
            } else {
                "close"
            }
            // 将百分比转换为小数 (如 0.05 代表 5%)
            val req = JsonObject().apply {
                addProperty("role", "star")
                addProperty("status", status)
                // Converts percent to a fraction, for example "5" to "0.05" or "12.5" to "0.125".
                // Division by 100 always terminates, so the divide without a scale cannot fail.
                addProperty("rate", BigDecimal(rateText).divide(BigDecimal("100")).toPlainString())
            }
            viewModel.setSync(exchange, "spot", "martin", Gson().toJson(req))
        }
    }

    private fun showConfirmDialog(msg: String, onOk: (Dialog) -> Unit) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(requireContext())
                .setMessage(msg)
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), onOk)
                .create()
        )
    }

    private fun toggleSelected(imageView: View) {
        // This only flips the local state; nothing is sent until the save tap is confirmed.
        binding.imageView.isSelected = !binding.imageView.isSelected
    }

    override fun createBinding() = FragmentStarSyncSetBinding.inflate(LayoutInflater.from(requireContext()))

    override fun createViewModel() = StarSyncSetFragmentViewModel()

    override fun initData() {
        // 按当前交易所拉取同步配置
        viewModel.getSyncSet(exchange, "spot", "martin")
    }

}
