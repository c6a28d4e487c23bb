/*
 * A bottom dialog that shows a deposit address and its QR code for a chain, with an optional
 * balance check. initView reads the chain, balance and verify type from the arguments, seeds
 * chainList and builds the chain adapter. initData then narrows the cached assets to open USDT
 * entries on tron, or asks for the asset list when no cache exists. updateChains requests the
 * address for the first chain, and showAddress displays the address it receives. With a verify
 * type, updateBalance stores a balance and refreshBalance(true) dismisses the dialog once that
 * balance meets the threshold.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.FragmentDepositDialogBinding
import com.elmevex.royalq.ui.base.BaseDialogFragment
import com.elmevex.royalq.ui.member.adapter.ChainAdapter
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.vm.DepositDialogFragmentViewModel
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import app.util.ClipboardUtil
import app.util.DensityUtil
import app.util.QrCodeUtils
import java.math.BigDecimal

class DepositDialogFragment : BaseDialogFragment<DepositDialogFragmentViewModel, FragmentDepositDialogBinding>(), LifecycleEventObserver {

    /**
     * This default is replaced in initView by the EXTRA_DATA argument when one is present.
     */
    private var chain: String = "tron"
    private val chainList = ArrayList<String>()

    private var balance: String? = null
    private var verifyType: String? = null

    private var chainAdapter: ChainAdapter? = null

    init {
        setStyle(STYLE_NORMAL, R.style.TransparentDialogTheme)
    }

    fun showAddress(address: String) {
        vb.tvAddress.text = address

        val s = DensityUtil.dpToPx(180f)
        val bitmap = QrCodeUtils.createQrCode(address, s, s)
        vb.ivQrCode.setImageBitmap(bitmap)
    }

    fun refreshBalance(autoClose: Boolean) {
        vb.tvBalance.text = String.format(getString(R.string.current_balance), NumberUtil.formatNumber(balance, 8))
        if (autoClose) {
            // A null balance counts as "0". A balance or activeFee that is not numeric makes
            // BigDecimal throw.
            val filled = if (verifyType == "VERIFY_ACTIVATE") {
                val ap = AppDataCenter.getInstance().activeFee
                val target = if (ap.isNullOrEmpty()) "120" else ap
                // Here compareTo > -1 means at least the target. For example, 120 against 120
                // gives 0, which counts as filled, while 119.9 gives -1, which does not.
                val compareFilled = BigDecimal(balance ?: "0").compareTo(BigDecimal(target)) > -1
                compareFilled

            } else {
                // Any verify type other than VERIFY_ACTIVATE, including VERIFY_TRADE, uses the
                // threshold of 2.
                val compareFilled = BigDecimal(balance ?: "0").compareTo(BigDecimal("2")) > -1
                compareFilled
            }
            // When the balance falls short, the dialog stays open, shows the reminder and turns
            // the balance background orange.
            if (!filled) {
                vb.tvRemind.visibility = View.VISIBLE
                vb.tvBalance.setBackgroundResource(R.drawable.shape_orange_btn_3)
            }else{
                dismiss()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateChains(list: List<Asset>) {
        chainList.clear()
        for (asset in list) {
            // Each matching asset adds its chain string as it is, so the list can hold repeats. A
            // value such as "TRON" fails contains("tron"), which makes chain switch to
            // chainList[0].
            if (asset.status == "open" && asset.asset.equals("USDT", ignoreCase = true) && asset.chain.equals("tron", ignoreCase = true)) {
                chainList.add(asset.chain)
            }
        }
        // When nothing matches, the current chain is kept as the only entry, so chainList[0] below
        // always exists.
        if (chainList.isEmpty()) {
            chainList.add(chain)
        } else if (!chainList.contains(chain)) {
            chain = chainList[0]
        }

        chainAdapter?.setSelectedPosition(0)
        viewModel.loadAssetAddress(chainList[0])
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Without a cache, only the asset list is requested, and no address load starts from this
        // path.
        if (!AppDataCenter.getInstance().assets.isNullOrEmpty()) {
            updateChains(AppDataCenter.getInstance().assets!!)
        } else {
            viewModel.loadAssetList()
        }
    }

    override fun initView() {
        chain = arguments?.getString("EXTRA_DATA") ?: "tron"
        balance = arguments?.getString("EXTRA_BALANCE")
        verifyType = arguments?.getString("EXTRA_VERIFY")

        // This gives the chain row one entry before any asset list arrives.
        chainList.add(chain)

        vb.rvChain.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        chainAdapter = ChainAdapter(requireContext(), chainList)
        // A click on the entry equal to chain does nothing. Any other entry is selected and its
        // address is loaded.
        chainAdapter?.setOnItemClickListener { position, itemText ->
            if (itemText != chain) {
                chainAdapter?.setSelectedPosition(position)
                viewModel.loadAssetAddress(itemText)
            }
        }
        vb.rvChain.adapter = chainAdapter

        // Verify mode shows the balance, relabels the confirm button and shrinks the QR container
        // to 140dp with a 28dp top margin. A verify type other than the two listed leaves the
        // reminder text unchanged.
        if (verifyType != null) {
            vb.tvBalance.visibility = View.VISIBLE
            vb.tvConfirm.text = getString(R.string.cwallet_refresh_balance)
            if (verifyType == "VERIFY_ACTIVATE") {
                val ap = AppDataCenter.getInstance().activeFee
                val target = if (ap.isNullOrEmpty()) "120" else ap
                vb.tvRemind.text = String.format(mContext.getString(R.string.least_balance_remind), target)
            } else if (verifyType == "VERIFY_TRADE") {
                vb.tvRemind.text = String.format(mContext.getString(R.string.least_balance_remind), "2")
            }

            val layoutParams = vb.layoutQrCode.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = DensityUtil.dpToPx(140f)
            layoutParams.height = DensityUtil.dpToPx(140f)
            layoutParams.topMargin = DensityUtil.dpToPx(28f)

            // With no balance argument, accounts are loaded with autoClose false. Otherwise the
            // given balance is shown, also without auto-close.
            if (balance.isNullOrEmpty()) {
                viewModel.loadAccounts(false)
            }else{
                refreshBalance(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes

        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }

    override fun initEvents() {
        vb.ivClose.onClick {
            dismiss()
        }

        vb.ivCopy.onClick {
            ClipboardUtil.copyText(requireContext(), vb.tvAddress.text.toString())
        }

        // In verify mode, confirm reloads the accounts with autoClose true, so a sufficient
        // balance can close the dialog. Without a verify type, confirm simply dismisses.
        vb.tvConfirm.onClick {
            if(verifyType != null){
                viewModel.loadAccounts(true)
            }else{
                dismiss()
            }
        }
    }

    override fun createViewBinding(): FragmentDepositDialogBinding {
        return FragmentDepositDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): DepositDialogFragmentViewModel {
        return DepositDialogFragmentViewModel()
    }

    /**
     * This only stores the value, so refreshBalance must run afterwards for it to be displayed or
     * checked.
     */
    fun updateBalance(balance: String?) {
        this.balance = balance
    }

    companion object

    interface Callback

}
