/*
 * A bottom-anchored dialog that lists USDT assets for the user to pick, with assets whose status
 * is "open" listed first. initData shows any cached assets from AppDataCenter straight away and
 * then asks the view model for a fresh list. updateAssets refills the list that initView handed to
 * the adapter. Both a row click and the close icon report through onAssetSelected, and the close
 * icon passes null.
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
import com.elmevex.royalq.databinding.FragmentDepositChainBinding
import com.elmevex.royalq.ui.base.BaseDialogFragment
import com.elmevex.royalq.ui.member.adapter.DepositChainAdapter
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.vm.DepositChainFragmentViewModel
import ext.onClick

class DepositChainFragment : BaseDialogFragment<DepositChainFragmentViewModel, FragmentDepositChainBinding>(), LifecycleEventObserver {

    private val assets = ArrayList<Asset>()
    private var adapter: DepositChainAdapter? = null

    init {
        setStyle(STYLE_NORMAL, R.style.TransparentDialogTheme)
    }

    // Sorts assets with status "open" before all others
    class OpenFirstComparator : Comparator<Asset> {
        /**
         * The arguments are swapped so that "open" sorts descending. For example, if o1 is open
         * and o2 is not, compareValues(0, 1) is negative and o1 goes first. sortedWith is stable,
         * so assets within each group keep their incoming order.
         */
        override fun compare(o1: Asset, o2: Asset): Int {
            return compareValues(
                if (o2.status == "open") 1 else 0,
                if (o1.status == "open") 1 else 0
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAssets(list: List<Asset>) {
        assets.clear()
        // Sorting comes before the case-insensitive USDT filter, and every other asset is dropped.
        // If updateAssets runs before initView, adapter is null and only the list is filled.
        for (asset in list.sortedWith(OpenFirstComparator())) {
            if (asset.asset.equals("USDT", ignoreCase = true)) {
                assets.add(asset)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Until this is called, row clicks and the close icon do nothing.
     */
    fun setOnAssetSelected(callback: (Asset?) -> Unit) {
        onAssetSelected = callback
    }

    override fun initData() {
        // The cache is used only when it is non-empty, but the fetch is requested either way.
        if (!AppDataCenter.getInstance().assets.isNullOrEmpty()) {
            updateAssets(AppDataCenter.getInstance().assets!!)
        }

        viewModel.fetchAssetList()
    }

    override fun initView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = DepositChainAdapter(requireContext(), assets, object : DepositChainAdapter.OnAssetClickListener {
            override fun onAssetClick(item: Asset) {
                onAssetSelected?.invoke(item)
            }
        })
        vb.recyclerView.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes

        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params

        // Back presses and outside taps cannot close the dialog. The close icon only invokes the
        // callback, so whoever sets it decides whether to dismiss.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * This dismisses the dialog when a lifecycle it observes reaches ON_DESTROY.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }

    override fun createViewBinding(): FragmentDepositChainBinding {
        return FragmentDepositChainBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): DepositChainFragmentViewModel {
        return DepositChainFragmentViewModel()
    }

    override fun initEvents() {
        vb.ivClose.onClick {
            onAssetSelected?.invoke(null)
        }
    }

    private var onAssetSelected: ((asset: Asset?) -> Unit)? = null

}
