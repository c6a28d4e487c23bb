/*
 * Shows a centered dialog listing the exchange names that AppDataCenter reports as supported, and
 * passes the adapter the position of the constructor's exchange. Tapping a row marks it, switches
 * the app-wide exchange through AppDataCenter, hands the name to the optional callback and then
 * closes. The list is built in onCreate after the window is sized. As a lifecycle observer it
 * dismisses itself when its owner sends ON_DESTROY while it is showing.
 */
package com.elmevex.royalq.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.DialogExchangeBinding
import com.elmevex.royalq.ui.home.adapter.ExchangeAdapter

class ExchangeDialog(
    private val mContext: Context,
    private val exchange: String,
    private val callback: ((String) -> Unit)? = null
) : Dialog(mContext, 2131951906), LifecycleEventObserver {

    private val binding = DialogExchangeBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
    }

    fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        val list = ArrayList<String>()
        // A null result from filterSupportedExchanges leaves the list empty instead of failing.
        AppDataCenter.getInstance().filterSupportedExchanges()?.forEach {
            list.add(it.exchange)
        }
        // indexOf returns -1 when exchange is not in the list, and the adapter receives that -1 as
        // the initial selection.
        val adapter = ExchangeAdapter(mContext, list, list.indexOf(exchange))
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { position, item ->
            adapter.setSelection(position)
            AppDataCenter.getInstance().switchExchange(item)
            callback?.invoke(item)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams

        setupList()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }
}
