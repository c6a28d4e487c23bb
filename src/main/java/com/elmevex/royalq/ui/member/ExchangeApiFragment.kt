/*
 * Fragment form of the exchange API screen. It lists supported exchanges whose rows open the
 * binding screen, and sets two action labels from whether the user has a valid API key. Names from
 * AppDataCenter are appended to the list shared with the adapter. The adapter is notified and the
 * view model loads the key. A REFRESH_EXCHANGE_API event redraws the rows and labels.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentExchangeApiBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.member.adapter.ExchangeApiAdapter
import com.elmevex.royalq.ui.member.vm.ExchangeApiFragmentViewModel
import com.elmevex.royalq.widget.NoScrollLinearManager
import app.event.EventMessage
import ext.onClick

class ExchangeApiFragment : BaseFragment<ExchangeApiFragmentViewModel, FragmentExchangeApiBinding>() {

    /**
     * Held by reference by the adapter; initData only appends, so calling it again duplicates the
     * names.
     */
    private val exchangeNames = ArrayList<String>()
    private var adapter: ExchangeApiAdapter?=null

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {

        // A null result leaves the list empty.
        AppDataCenter.getInstance().filterSupportedExchanges()?.forEach {
            exchangeNames.add(it.exchange)
        }
        adapter?.notifyDataSetChanged()
        refreshButtons()

        // Labels set above reflect the cached key state until a REFRESH_EXCHANGE_API event
        // triggers refreshButtons again.
        viewModel.loadApiKey()
    }

    private fun refreshButtons() {
        val hasKey = UserDataCenter.getInstance().hasValidApiKey()
        // Here firstText gets delete or add and secondText gets query or bind, the opposite
        // pairing of rows to ExchangeApiActivity.
        if (hasKey) {
            binding.firstText.text = getString(R.string.delete_apikey)
            binding.secondText.text = getString(R.string.query_apikey)
            binding.firstImage.setImageResource(R.drawable.icon_refrash)
        } else {
            binding.firstText.text = getString(R.string.add_apikey)
            binding.secondText.text = getString(R.string.to_bind)
            binding.firstImage.setImageResource(R.drawable.icon_bind_red)
        }
    }

    override fun initView() {
        // requireContext throws if the fragment is not attached, so this only works while it is
        // attached to a host.
        binding.recyclerView.layoutManager = NoScrollLinearManager(requireContext())
        adapter = ExchangeApiAdapter(requireContext(), exchangeNames)
        binding.recyclerView.adapter = adapter

        adapter!!.setOnItemClickListener { _, item ->
            ApiBindActivity.start(requireContext(), item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun handleEventMessage(event: EventMessage) {
        // super runs first so base event handling is kept; only REFRESH_EXCHANGE_API is acted on.
        super.handleEventMessage(event)
        when (event.code) {
            EventCode.REFRESH_EXCHANGE_API -> {
                adapter?.notifyDataSetChanged()
                refreshButtons()
            }
            else -> {}
        }
    }

    override fun createBinding() = FragmentExchangeApiBinding.inflate(LayoutInflater.from(requireContext()))

    override fun createViewModel() = ExchangeApiFragmentViewModel()

    override fun initListener() {
        // Opens a fixed help article in the in-app browser.
        binding.ivDoubt.onClick {
            WebBrowserActivity.navigator.start(requireContext(), "https://news.service.example/#/articles/363")
        }
    }
}
