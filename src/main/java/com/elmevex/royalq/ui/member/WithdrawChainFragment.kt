/*
 * Shows a bottom-anchored dialog listing USDT withdrawal chains with open ones first, and hands
 * the tapped one back to the caller. usdtAssets is one list shared by reference with the adapter,
 * so refreshAssets refills it in place and only asks the adapter to redraw. initData fills it from
 * the cached asset list straight away, then asks the view model to load assets. A tap dismisses
 * the dialog before calling the listener, and a destroy event from any lifecycle this dialog
 * observes also dismisses it.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.FragmentWithdrawChainBinding
import com.elmevex.royalq.ui.base.BaseDialogFragment
import com.elmevex.royalq.ui.member.adapter.WithdrawChainAdapter
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.vm.WithdrawChainFragmentViewModel
import ext.onClick

/**
 * Bottom-sheet style picker of USDT withdrawal chains; the chosen asset is handed back through the
 * listener set with setOnAssetSelected.
 */
class WithdrawChainFragment : BaseDialogFragment<WithdrawChainFragmentViewModel, FragmentWithdrawChainBinding>(),
    LifecycleEventObserver {

    /**
     * Filled only by refreshAssets and handed to the adapter in initView, so it must stay this
     * same instance.
     */
    private val usdtAssets = arrayListOf<Asset>()
    /**
     * Null until initView runs, so a refresh before that only fills usdtAssets, which the adapter
     * picks up when it is created.
     */
    private var adapter: WithdrawChainAdapter? = null

    /**
     * With no callback set, a chosen asset is dropped once the dialog closes.
     */
    private var onAssetSelected: ((Asset) -> Unit)? = null

    init {
        setStyle(STYLE_NORMAL, R.style.WithdrawChainDialogTheme)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAssets(assets: List<Asset>) {
        // Cleared first so that each call replaces the rows rather than adding to them.
        usdtAssets.clear()
        // sortedWith is a stable sort, so open assets move ahead while each group keeps its
        // original order.
        val sortAssets = assets.sortedWith(StatusComparator())
        sortAssets.forEach { asset ->
            if (asset.asset.equals("USDT", ignoreCase = true)) {
                usdtAssets.add(asset)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    fun setOnAssetSelected(callback: (Asset) -> Unit) {
        onAssetSelected = callback
    }

    override fun initData() {
        val assets = AppDataCenter.getInstance().assets
        // Skipped when the cache is null or empty, leaving the list blank until refreshAssets is
        // called.
        if (!assets.isNullOrEmpty()) {
            refreshAssets(assets)
        }
        viewModel.loadAssets()
    }

    override fun initView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = WithdrawChainAdapter(requireContext(), usdtAssets, object : WithdrawChainAdapter.OnAssetClickListener {
            override fun onAssetClick(item: Asset) {
                dismiss()
                // 通过回调返回选中的资产
                onAssetSelected?.invoke(item)
            }
        })
        vb.recyclerView.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Widens the window to the full width and bottom-aligns it, with height set by its
        // content.
        val attributes = dialog?.window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Assigned back so that the window applies the changed attributes.
        dialog?.window?.attributes = attributes
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    }

    override fun createViewBinding(): FragmentWithdrawChainBinding {
        return FragmentWithdrawChainBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): WithdrawChainFragmentViewModel {
        return WithdrawChainFragmentViewModel()
    }

    override fun initEvents() {
        vb.ivClose.onClick { dismiss() }
    }

    class StatusComparator : Comparator<Asset> {
        override fun compare(o1: Asset, o2: Asset): Int {
            // Booleans order false before true, so when only o1 is "open" this gives
            // false.compareTo(true) = -1 and o1 sorts first; two open or two non-open assets give
            // 0.
            return (o2.status == "open").compareTo(o1.status == "open")
        }
    }
}
