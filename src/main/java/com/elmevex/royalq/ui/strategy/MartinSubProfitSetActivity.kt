/*
 * Screen for editing the take-profit rates of the covers after the first four. The caller starts
 * it with createIntent and passes the full cover list. initView keeps a copy of every cover but
 * gives the adapter only index 4 onward. On confirm, the rates typed into the adapter are checked
 * and written back into covers 4 and up. The whole list is then returned as the result under the
 * same extra key.
 */
package com.elmevex.royalq.ui.strategy

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityMartinSubProfitSetBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.adapter.MartinProfitSetAdapter
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import util.ToastUtil
import ext.onClick

class MartinSubProfitSetActivity :
    BaseActivity<BaseViewModel<ActivityMartinSubProfitSetBinding>, ActivityMartinSubProfitSetBinding>() {

    companion object {
        private const val EXTRA_COVERS = "EXTRA_COVERS"

        fun createIntent(context: Context, covers: ArrayList<GrpcMartinSet.Cover>): Intent {
            return Intent(context, MartinSubProfitSetActivity::class.java).apply {
                putExtra(EXTRA_COVERS, covers)
            }
        }
    }

    private var adapter: MartinProfitSetAdapter? = null
    /**
     * Full cover list as received; covers 0 to 3 go back to the caller unchanged.
     */
    private var covers = arrayListOf<GrpcMartinSet.Cover>()

    override fun createViewBinding() = ActivityMartinSubProfitSetBinding.inflate(LayoutInflater.from(this))

    override fun initView() {
        @Suppress("UNCHECKED_CAST")
        val covers = intent?.getSerializableExtra(EXTRA_COVERS) as ArrayList<GrpcMartinSet.Cover>?
        val list = ArrayList<GrpcMartinSet.Cover>()
        covers?.let {
            this.covers.addAll(it)
            // Only the covers after the fourth are edited here
            if (it.size > 4) {
                // With 6 covers the adapter gets items 4 and 5, so adapter position 0 maps to
                // cover 4. With 4 or fewer covers the adapter list stays empty.
                list.addAll(it.subList(4, it.size))
            }
        }
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MartinProfitSetAdapter(this, list)
        vb.recyclerView.adapter = adapter
    }

    override fun initData() {

    }

    override fun initEvents() {
        vb.tvConfirm.onClick {
            val takeProfitRates = adapter?.takeProfitRates
            takeProfitRates?.let {
                for (i in 0 until it.size()) {
                    val takeProfitRate = it.keyAt(i)
                    // Any non-empty entry below 0.01 stops the confirm with a toast and returns
                    // nothing; "0.005" blocks, while "0.01" passes.
                    if (!it.valueAt(i).isNullOrEmpty() && it.valueAt(i).toDouble() < 0.01) {
                        ToastUtil.show(this, getString(R.string.profit_rate_tips1))
                        return@onClick
                    }
                }
            }

            // Adapter keys are offset by 4 from cover indices, so cover 5 reads key 1. A missing
            // or empty entry is stored as the default "0.013".
            for (i in 4 until covers.size) {
                val s = takeProfitRates?.get(i - 4)
                covers[i].take_profit_rate = if (s.isNullOrEmpty()) "0.013" else s.toString()
            }

            val intent = Intent().apply {
                putExtra(EXTRA_COVERS, covers)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun createViewModel(): BaseViewModel<ActivityMartinSubProfitSetBinding> {
        return BaseViewModel()
    }
}
