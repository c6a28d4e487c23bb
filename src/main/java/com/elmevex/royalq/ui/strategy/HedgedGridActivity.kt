/*
 * Lets the user edit the rate of each hedged grid and returns the edited list to the caller as an
 * activity result. createIntent packs exchange, market type, symbol and grids. initView copies the
 * grids into grids and hands them, with the symbol's base asset, to HedgedGridSetAdapter, whose
 * rateArray holds the edited rate text by position. Confirm validates every rate, pairs it with
 * the grid's original quantity and returns the new list under the same extra key used for input.
 */
package com.elmevex.royalq.ui.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityHedgedGridBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.adapter.HedgedGridSetAdapter
import com.elmevex.royalq.ui.strategy.model.HedgedGrid
import util.ToastUtil
import ext.onClick

class HedgedGridActivity : BaseActivity<BaseViewModel<ActivityHedgedGridBinding>, ActivityHedgedGridBinding>() {
    /**
     * Shared with the adapter, so an index into grids matches the same index in rateArray.
     */
    var grids = ArrayList<HedgedGrid>()
    var gridSetAdapter: HedgedGridSetAdapter? = null

    override fun initView() {
        val exchange = intent?.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
        val marketType = intent?.getStringExtra("EXTRA_ASSET") ?: "spot"
        val symbol = intent?.getStringExtra("EXTRA_SYMBOL") ?: "BTCUSDT"
        // A missing extra leaves grids empty, and confirm then returns an empty list.
        val gridList = intent?.getSerializableExtra("EXTRA_GRIDS") as ArrayList<HedgedGrid>?
        gridList?.let { grids.addAll(it) }
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(exchange, marketType, symbol)
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        gridSetAdapter = HedgedGridSetAdapter(this, baseAsset, grids)
        vb.recyclerView.adapter = gridSetAdapter
    }

    override fun createViewBinding(): ActivityHedgedGridBinding {
        return ActivityHedgedGridBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {

    }

    override fun createViewModel(): BaseViewModel<ActivityHedgedGridBinding> {
        return BaseViewModel()
    }

    override fun initEvents() {
        vb.tvConfirm.onClick {
            val rateArray = gridSetAdapter?.rateArray
            val newGrids = ArrayList<HedgedGrid>()
            // Every rate must be a number of at least 0.005, otherwise nothing is returned
            grids.forEachIndexed { index, hedgedGrid ->
                val value = rateArray?.get(index) ?: "0"
                if (value.isEmpty() || value == "." || value.toDouble() < 0.005) {
                    ToastUtil.show(this, getString(R.string.grid_rate_limit))
                    return@onClick
                }
                // Only the rate comes from the editor, and the quantity is kept from the incoming
                // grid.
                newGrids.add(HedgedGrid(value, hedgedGrid.qty))
            }
            val data = Intent()
            // Same key as the input extra, so the caller reads the result the way it wrote the
            // request.
            data.putExtra("EXTRA_GRIDS", newGrids)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context, exchange: String, asset: String, symbol: String, grids: ArrayList<HedgedGrid>): Intent {
            val intent = Intent(context, HedgedGridActivity::class.java)
            intent.putExtra("EXTRA_EXCHANGE", exchange)
            intent.putExtra("EXTRA_ASSET", asset)
            intent.putExtra("EXTRA_SYMBOL", symbol)
            intent.putExtra("EXTRA_GRIDS", grids)
            return intent
        }
    }
}
