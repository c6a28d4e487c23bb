/*
 * Shows a bottom-anchored, full-width dialog listing only the USDT assets, with the ones whose
 * status is "open" at the top. The asset list comes from the app-wide cache when it holds entries;
 * otherwise the view model is asked to load it. updateAssets refills the same list object the
 * adapter was built with. Tapping a row closes the dialog and then passes that asset to the
 * callback set through setAssetCallback.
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
import com.elmevex.royalq.databinding.FragmentSelectChainBinding
import com.elmevex.royalq.ui.base.BaseDialogFragment
import com.elmevex.royalq.ui.member.adapter.SelectChainAdapter
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.vm.SelectChainFragmentViewModel
import ext.onClick

class SelectChainFragment :
    BaseDialogFragment<SelectChainFragmentViewModel, FragmentSelectChainBinding>(),
    LifecycleEventObserver {

    private var assetCallback: ((Asset) -> Unit)? = null
    /**
     * The adapter is given this same list object, so updateAssets changes it in place rather than
     * replacing it.
     */
    private val assets = arrayListOf<Asset>()

    private var adapter: SelectChainAdapter? = null

    init {
        setStyle(STYLE_NORMAL, R.style.normal_dialog)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAssets(list: List<Asset>) {
        assets.clear()
        // The sort is stable, so assets of equal status keep their incoming order. For example,
        // [USDT closed, BTC open, USDT open] becomes [BTC open, USDT open, USDT closed], and the
        // filter then leaves [USDT open, USDT closed].
        val sortedList = list.sortedWith(StatusComparator<Asset>())
        sortedList.forEach {
            if (it.asset.equals("USDT", true)) {
                assets.add(it)
            }
        }
        // If this runs before initView, the adapter is still null and no refresh happens, but the
        // list is already filled when the adapter is built.
        adapter?.notifyDataSetChanged()
    }

    fun setAssetCallback(callback: (Asset) -> Unit) {
        this.assetCallback = callback
    }

    override fun initData() {
        if (AppDataCenter.getInstance().assets.isNullOrEmpty()) {
            viewModel.loadAssetList()
        } else {
            updateAssets(AppDataCenter.getInstance().assets!!)
        }
    }

    override fun initView() {
        vb.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            adapter = SelectChainAdapter(
                requireContext(),
                assets,
                object : SelectChainAdapter.SelectChainListener {
                    override fun onChainSelected(item: Asset) {
                        // The dialog is dismissed before the callback runs, so the callback sees
                        // it already closing.
                        dismiss()
                        assetCallback?.invoke(item)
                    }
                },
            )
            recyclerView.adapter = adapter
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
        // This dismisses the dialog when whatever lifecycle it is registered on is destroyed.
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }

    override fun createViewBinding(): FragmentSelectChainBinding {
        return FragmentSelectChainBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): SelectChainFragmentViewModel {
        return SelectChainFragmentViewModel()
    }

    override fun initEvents() {
        vb.ivClose.onClick {
            dismiss()
        }
    }


    // Puts assets whose status is "open" first.
    class StatusComparator<T : Asset> : Comparator<Asset> {
        override fun compare(left: Asset, right: Asset): Int {
            // The arguments are swapped, so an open left asset against a non-open right one gives
            // compareValues(false, true), which is negative and sorts the open one first.
            return compareValues(right.status == "open", left.status == "open")
        }
    }


}
