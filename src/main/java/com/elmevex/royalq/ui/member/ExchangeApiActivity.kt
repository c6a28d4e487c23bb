/*
 * Lists the supported exchanges, each opening the API binding screen, and relabels two action rows
 * by whether the user holds a valid API key. Exchange names from AppDataCenter are appended into
 * the list the adapter was given. The adapter must be notified for the rows to appear. The view
 * model then requests the key. A REFRESH_EXCHANGE_API event redraws both the list and the labels.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityExchangeApiBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.adapter.ExchangeApiAdapter
import com.elmevex.royalq.ui.member.vm.ExchangeApiActivityViewModel
import com.elmevex.royalq.widget.NoScrollLinearManager
import app.event.EventMessage
import ext.onClick

class ExchangeApiActivity : BaseActivity<ExchangeApiActivityViewModel, ActivityExchangeApiBinding>() {

    /**
     * The adapter holds this same list, and initData appends without clearing, so a second call
     * would list each exchange twice.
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

        // The labels were drawn from the key state UserDataCenter holds now; they are redrawn only
        // on a REFRESH_EXCHANGE_API event.
        viewModel.getApiKey()

    }

    private fun refreshButtons() {
        // With a key, the second row offers delete and the first offers query with a refresh icon;
        // without one, they offer add and bind with the red bind icon.
        val hasKey = UserDataCenter.getInstance().hasValidApiKey()
        if (hasKey) {
            vb.secondText.text = getString(R.string.delete_apikey)
            vb.firstText.text = getString(R.string.query_apikey)
            vb.firstImage.setImageResource(R.drawable.icon_refrash)
        } else {
            vb.secondText.text = getString(R.string.add_apikey)
            vb.firstText.text = getString(R.string.to_bind)
            vb.firstImage.setImageResource(R.drawable.icon_bind_red)
        }
    }

    override fun initView() {
        vb.recyclerView.layoutManager = NoScrollLinearManager(this)

        adapter = ExchangeApiAdapter(this, exchangeNames)
        vb.recyclerView.adapter = adapter

        // The clicked item is handed straight to ApiBindActivity.start.
        adapter!!.setOnItemClickListener { _, item ->
            ApiBindActivity.start(this, item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMessage(event: EventMessage) {
        // The base handler runs first so shared event handling still applies; codes other than
        // REFRESH_EXCHANGE_API are ignored here.
        super.onMessage(event)
        when (event.code) {
            EventCode.REFRESH_EXCHANGE_API -> {
                adapter?.notifyDataSetChanged()
                refreshButtons()
            }
            else -> {}
        }
    }

    override fun createViewBinding() = ActivityExchangeApiBinding.inflate(LayoutInflater.from(this))

    override fun initEvents() {

        vb.ivClose.onClick {
            finish()
        }

        vb.ivDoubt.onClick {
            WebBrowserActivity.navigator.start(this, "https://news.service.example/#/articles/363")
        }
    }

    override fun createViewModel() = ExchangeApiActivityViewModel()
}
