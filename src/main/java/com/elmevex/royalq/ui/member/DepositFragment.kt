/*
 * Shows the deposit screen in one of two states: a balance and status section when the user's
 * membership is valid or the balance reaches the activation fee, or a deposit section with the
 * chain, the minimum amount, the address and a QR code. initView reads the balance argument.
 * initData then either refreshes the tips directly or asks the view model to load accounts.
 * Picking a chain in DepositChainFragment stores the asset, redraws the deposit section and
 * requests that chain's address. A REFRESH_USER_LEVEL event reloads the accounts.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentDepositBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.home.RequiredActivity
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.vm.DepositFragmentViewModel
import com.elmevex.royalq.utils.NumberUtil
import app.event.EventMessage
import ext.onClick
import java.math.BigDecimal
import app.util.AddressValidator
import app.util.DensityUtil
import app.util.QrCodeUtils

/**
 * 充值入口
 */
class DepositFragment : BaseFragment<DepositFragmentViewModel, FragmentDepositBinding>() {

    companion object {
        /**
         * The balance travels as a nullable string under "EXTRA_BALANCE". A null value makes
         * initData load accounts instead of drawing the tips at once.
         */
        fun newInstance(balance: String?): DepositFragment {
            val fragment = DepositFragment()
            val bundle = Bundle()
            bundle.putString("EXTRA_BALANCE", balance)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Null until a chain is picked in the dialog; updateDepositInfo and the dialog callback both
     * branch on it.
     */
    private var asset: Asset? = null
    /**
     * Read from the arguments in initView. A null value counts as "0" in updateBalanceTips.
     */
    var balance: String? = null

    fun showAddress(address: String) {
        binding.tvAddress.text = address
        // Uses the same 180dp pixel size for width and height, so the QR code stays square at the
        // same physical size on every screen density.
        val qrCodeSize = DensityUtil.dpToPx(180f)
        val qrCodeBitmap = QrCodeUtils.createQrCode(address, qrCodeSize, qrCodeSize)
        binding.ivQrCode.setImageBitmap(qrCodeBitmap)
    }

    @SuppressLint("SetTextI18n")
    private fun updateDepositInfo() {
        binding.layoutDepositInfo.visibility = View.VISIBLE
        val depositName = asset?.name
        // Label order: a non-empty asset name first, then the chain label AddressValidator derives
        // from asset.chain, and only when no asset is chosen, a fixed string resource.
        val chainName = if (!depositName.isNullOrEmpty()) {
            asset?.name
        } else if (asset != null) {
            AddressValidator.chainLabel(asset!!.chain)
        } else {
            getString(2131887641)
        }

        binding.tvChain.text = chainName
        val depositMin = asset?.depositMin
        // The minimum row shows only for a non-empty value above zero. For example, "10" shows ">
        // 10 USDT" after NumberUtil formatting, while "0" or an empty value hides the row.
        if (!depositMin.isNullOrEmpty()){
            if (depositMin.toDouble() > 0) {
                binding.layoutMinDeposit.visibility = View.VISIBLE
                binding.tvMinDeposit.text = "> ${NumberUtil.formatNumber(depositMin)} USDT"
            } else {
                binding.layoutMinDeposit.visibility = View.GONE
            }
        } else {
            binding.layoutMinDeposit.visibility = View.GONE
        }
        binding.tvDepositTips.text = String.format(getString(R.string.deposit_desc1), chainName)
    }

    fun updateBalanceTips() {
        // Falls back to "120" when no activation fee is configured
        val fee = AppDataCenter.getInstance().activeFee.let {
            if (it.isNullOrEmpty()) "120" else it
        }
        val user = UserDataCenter.getInstance().user
        // Both values are compared as BigDecimal. For example, with a fee of "120", a balance of
        // "150" shows the balance section and "100" shows the activation tips. A valid membership
        // shows the balance section whatever the balance.
        if (user?.isMembershipValid() == true || BigDecimal(balance ?: "0") >= BigDecimal(fee)) {
            binding.layoutBalance.visibility = View.VISIBLE
            // The two sections are toggled opposite each other so that only one is visible at a
            // time.
            binding.layoutDepositInfo.visibility = View.GONE
            binding.tvStatusTitle.text = getString(2131886659)
            binding.tvStatusDesc.text = getString(2131886660)
            binding.ivStatus.setImageResource(2131231425)
            // The balance is passed to NumberUtil.formatScaled with a scale of 8.
            binding.tvBalance.text = NumberUtil.formatScaled(balance ?: "0", 8)
        } else {
            binding.layoutBalance.visibility = View.GONE
            binding.layoutDepositInfo.visibility = View.VISIBLE
            binding.tvStatusTitle.text = getString(2131886663)
            binding.tvStatusDesc.text = String.format(getString(R.string.deposit_activate_tips), fee)
            binding.ivStatus.setImageResource(2131231427)
        }
    }

    private fun showDepositChainDialog() {
        val fragment = DepositChainFragment()
        // A local copy lets the compiler smart-cast it to non-null in the check below and inside
        // the callback.
        val activity = activity
        fragment.setOnAssetSelected {
            // A null pick with no earlier asset finishes the host activity. A non-null pick
            // replaces the asset and loads its address. A null pick with an earlier asset only
            // dismisses the dialog and keeps the previous choice.
            if (it == null && asset == null){
                activity?.finish()
            } else if (it != null) {
                fragment.dismiss()
                asset = it
                updateDepositInfo()
                viewModel.loadAssetAddress(it.chain)
            } else {
                fragment.dismiss()
            }
        }
        // 安全显示：确保窗口状态良好
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            fragment.show(childFragmentManager, "DepositChainFragment")
        }
    }

    override fun initData() {
        if (balance == null) {
            viewModel.loadAccounts()
        } else {
            updateBalanceTips()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        balance = arguments?.getString("EXTRA_BALANCE")
        binding.tvDepositTips.text = String.format(getString(R.string.coin_in_tips1), "USDT")
        binding.tvLabel.text = getString(2131886112) + ":"
        updateDepositInfo()
    }

    override fun handleEventMessage(msg: EventMessage) {
        super.handleEventMessage(msg)
        // Only this code triggers a reload; every other code is left to the base class.
        if (msg.code == EventCode.REFRESH_USER_LEVEL){
            viewModel.loadAccounts()
        }
    }

    override fun initListener() {
        binding.ivDoubt.onClick {
            // Opens a fixed web page inside WebBrowserActivity.
            WebBrowserActivity.start(requireContext(), "https://news.app.example/#/articles/4864")
        }
        binding.layoutChain.onClick {
            showDepositChainDialog()
        }
        // The host must be a RequiredActivity. The nullable cast still throws for any other
        // activity type.
        binding.tvNext.onClick {
            (activity as RequiredActivity?)?.goNextPage()
        }
    }

    override fun createBinding(): FragmentDepositBinding = FragmentDepositBinding.inflate(LayoutInflater.from(requireContext()))

    override fun createViewModel(): DepositFragmentViewModel = DepositFragmentViewModel()
}
