/*
 * Shows a dialog anchored to the bottom of the screen that lists the entries in addressBooks and
 * hands the chosen address string to the registered Callback on confirm. initView builds the
 * adapter over that list and checks each tap against the user's "white" flag. When the flag is on,
 * only whitelisted entries that were not changed in the last 48 hours can be selected, and only a
 * tap that passes these checks enables the confirm button. initData and REFRESH_ADDRESS messages
 * both call loadAddressList on the view model. REFRESH_WHITELIST messages re-evaluate the
 * whitelist note and clear the selection.
 */
package com.elmevex.royalq.ui.member

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventMessage
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentSelectAddressBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseDialogFragment
import com.elmevex.royalq.ui.member.adapter.SelectAddressAdapter
import com.elmevex.royalq.ui.member.model.AddressBook
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.vm.SelectAddressFragmentViewModel
import util.ToastUtil
import ext.onClick

class SelectAddressFragment : BaseDialogFragment<SelectAddressFragmentViewModel,FragmentSelectAddressBinding>(),
    LifecycleEventObserver {
    override fun createViewBinding(): FragmentSelectAddressBinding = FragmentSelectAddressBinding.inflate(LayoutInflater.from(requireContext()))

    override fun createViewModel(): SelectAddressFragmentViewModel = SelectAddressFragmentViewModel()
    private var asset: Asset? = null
    var adapter: SelectAddressAdapter? = null
    /**
     * Calling setStyle in the initializer sets the style before the dialog is created, which
     * setStyle requires.
     */
    init {
        setStyle(STYLE_NORMAL, R.style.setting_bottommsgdlg)
    }
    /**
     * This same list instance is handed to the adapter in initView.
     */
    val addressBooks: ArrayList<AddressBook> = ArrayList()

    private var callback: Callback? = null
    fun setCallback(callback: Callback) {
        this.callback = callback
    }
    interface Callback {
        fun onAddressSelected(address: String)
    }
    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its attributes are changed here: pinned to the
        // bottom, full width, and height fitted to content.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        if (params != null) {
            params.gravity = Gravity.BOTTOM
        }
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (params != null) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.attributes = params
    }
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // When any owner this observer is registered with reaches ON_DESTROY, this dialog is
        // dismissed too.
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }
    override fun initData() {
        updateWhitelistVisibility()
        viewModel.loadAddressList()
    }
    fun updateWhitelistVisibility() {
        // The flag counts as on only when the stored value equals true. A missing user, props,
        // info or key leaves the note hidden.
        val isWhiteListEnabled =
            UserDataCenter.getInstance().user?.props?.info?.get("white") == true
        if (isWhiteListEnabled) {
            vb.thirdText.visibility = View.VISIBLE
        } else {
            vb.thirdText.visibility = View.GONE
        }
    }
    override fun initView() {
        asset =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(
                    "EXTRA_DATA",
                    Asset::class.java
                )
            } else {
                arguments?.getSerializable(
                    "EXTRA_DATA"
                ) as Asset?
            }
        vb.addressList.layoutManager = LinearLayoutManager(requireContext())
        adapter = SelectAddressAdapter(requireContext(), addressBooks)
        // A rejected tap returns early, so the previous selection and the state of the confirm
        // button stay as they were.
        adapter!!.setOnItemClickListener { position, item ->
            val isWhiteListEnabled =
                UserDataCenter.getInstance().user?.props?.info?.get("white") == true
            if (isWhiteListEnabled && !item.white) {
                ToastUtil.show(requireContext(), getString(R.string.plz_add_whitelist_address))
                return@setOnItemClickListener
            }
            val isWhiteListStillEnabled =
                UserDataCenter.getInstance().user?.props?.info?.get("white") == true
            // A whitelisted address changed within the last 48 hours cannot be chosen yet
            if (isWhiteListStillEnabled && item.white && item.updateAddr != null && item.updateAddr != 0L && System.currentTimeMillis() < item.updateAddr!! + 2 * 24 * 60 * 60 * 1000) {
                // The remaining lock time is rounded down to whole hours and then one is added.
                // For example, 1.5 hours left (5,400,000 ms) gives 5400 s / 3600 = 1, plus 1 = 2
                // hours shown. An updateAddr of null or 0 is treated as never changed.
                val hour =
                    (item.updateAddr!! + 2 * 24 * 60 * 60 * 1000 - System.currentTimeMillis()) / 1000 / 3600 + 1
                ToastUtil.show(
                    requireContext(),
                    String.format(mContext.getString(R.string.whitelist_unlock_time), hour)
                )
                return@setOnItemClickListener
            }
            adapter?.setSelectedPosition(position)
            vb.tvConfirm.isEnabled = true
        }
        vb.addressList.adapter = adapter
    }
    override fun initEvents() {
        onClick(vb.ivClose) {
            dismiss()
        }
        onClick(vb.tvAddAddress) {
            // Passes null as the first argument, along with the asset read from the arguments,
            // which may itself be null.
            AddAddressActivity.start(requireContext(), null, asset)
        }
        onClick(vb.tvConfirm) {
            // Nothing happens until an item is selected. The dialog is dismissed first and the
            // callback is notified afterwards; if setCallback was never called, the selection is
            // dropped.
            adapter?.selectedItem?.let {
                dismiss()
                callback?.onAddressSelected(it.address)
            }
        }
    }
    companion object {
        /**
         * Stores the asset under "EXTRA_DATA", the key that initView reads back.
         */
        fun newInstance(asset: Asset?): SelectAddressFragment {
            val fragment = SelectAddressFragment()
            val args = Bundle()
            args.putSerializable("EXTRA_DATA", asset)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        if (msg.code == EventCode.REFRESH_ADDRESS) {
            viewModel.loadAddressList()
        } else if (msg.code == EventCode.REFRESH_WHITELIST) {
            // Update whitelist visibility when the whitelist setting changes
            updateWhitelistVisibility()
            // Clear the selection and disable confirming when the whitelist setting changes
            adapter?.setSelectedPosition(-1)
            vb.tvConfirm.isEnabled = false
        }
    }
}
