/*
 * A centred dialog offers up to nine invite codes in a grid and reports the tapped one through a
 * listener. Codes come from AppDataCenter's assetFilter, or from the view model when that is
 * empty, and setCodes stores them. pickRandomCodes then refills the shown subset, which the
 * adapter holds by reference. Confirm stays disabled until a grid item is tapped. After each
 * reshuffle, confirm is disabled again and the selection is cleared.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.FragmentInviteCodeBinding
import com.elmevex.royalq.ui.base.BaseDialogFragment
import com.elmevex.royalq.ui.member.adapter.InviteCodeAdapter
import com.elmevex.royalq.ui.member.vm.InviteCodeFragmentViewModel
import ext.onClick

class InviteCodeFragment : BaseDialogFragment<InviteCodeFragmentViewModel, FragmentInviteCodeBinding>(), LifecycleEventObserver {
    // region PrivateData

    private val inviteCodeList = mutableListOf<String>()

    /**
     * The codes on screen right now; the adapter was constructed with this very list, so refilling
     * it changes the grid.
     */
    private val lastInviteCodeList = arrayListOf<String>()

    private var codeSelectionCallback: CodeSelectionListener? = null

    // endregion

    // region ResourceData

    private var inviteCodeAdapter: InviteCodeAdapter? = null

    // endregion

    init {
        // Normal dialog style with the app's dialog theme
        setStyle(0, 2131951906)
    }

    // region Subclass

    interface CodeSelectionListener {
        fun onCodeSelected(code: String?)
    }

    // endregion

    fun bindSelectionCallback(listener: CodeSelectionListener) {
        codeSelectionCallback = listener
    }

    /**
     * Replaces the whole pool and reshuffles at once; pickRandomCodes touches vb, so this must run
     * after the binding exists.
     */
    fun setCodes(items: List<String>?) {
        inviteCodeList.clear()
        items?.let { inviteCodeList.addAll(it) }
        pickRandomCodes()
    }

    private fun pickRandomCodes() {
        // With enough codes, skip the ones shown last time
        val source = if (inviteCodeList.size > 18) {
            // Above 18 codes, removing at most nine shown codes leaves at least ten: 20 codes
            // minus 9 leaves 11, so the next nine are all new.
            inviteCodeList.filter { it !in lastInviteCodeList }.shuffled()
        } else {
            inviteCodeList.shuffled()
        }
        lastInviteCodeList.clear()
        // At most nine codes are shown; a smaller pool shows every code.
        if (source.size > 9) {
            lastInviteCodeList.addAll(source.subList(0, 9))
        } else {
            lastInviteCodeList.addAll(source)
        }
        // The old selection no longer matches the new subset, so it is reset to -1 and confirm is
        // disabled.
        inviteCodeAdapter?.updateSelection(-1)
        vb.tvConfirm.isEnabled = false
    }

    override fun initView() {
        inviteCodeAdapter = InviteCodeAdapter(requireContext(), lastInviteCodeList)
        vb.gridView.adapter = inviteCodeAdapter
        // Tapping any cell selects that position and enables confirm.
        vb.gridView.setOnItemClickListener { parent, view, position, id ->
            inviteCodeAdapter?.updateSelection(position)
            vb.tvConfirm.isEnabled = true
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Dismisses when whatever lifecycle this observer is registered on reaches ON_DESTROY.
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The edited attributes are assigned back to the window so that centring, full width and
        // wrap-content height are applied.
        dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = this
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val list = AppDataCenter.getInstance().assetFilter
        // An empty or missing cached list falls back to a view model fetch.
        if (list.isNullOrEmpty()) {
            viewModel.fetchInviteCodes()
        } else {
            setCodes(list.toList())
        }
    }

    override fun initEvents() {
        vb.ivClose.onClick {
            dismiss()
        }
        vb.tvRandom.onClick {
            // An empty pool triggers a fetch instead of a reshuffle.
            if (inviteCodeList.isEmpty()) {
                viewModel.fetchInviteCodes()
            } else {
                pickRandomCodes()
            }
        }
        vb.tvConfirm.onClick {
            // The dialog closes first, then the listener gets the adapter's selected code, or null
            // if no adapter exists.
            dismiss()
            codeSelectionCallback?.onCodeSelected(inviteCodeAdapter?.selected)
        }
    }

    override fun createViewBinding(): FragmentInviteCodeBinding = FragmentInviteCodeBinding.inflate(LayoutInflater.from(requireContext()))

    override fun createViewModel(): InviteCodeFragmentViewModel = InviteCodeFragmentViewModel()
}
