/*
 * Lets the user edit the rate and multiplier of each cover in a list passed in through the
 * launching Intent, then returns the edited list as the activity result. initView reads the extras
 * and hands the list to MartinCoverSetAdapter, which collects the user's edits in its rates and
 * muts collections. On confirm, initEvents checks those edits, writes them into each cover
 * (filling defaults for blanks) and finishes with RESULT_OK. Callers should build the Intent with
 * newIntent so the extra keys match.
 */
package com.elmevex.royalq.ui.strategy

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityMartinCoverSetBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.adapter.MartinCoverSetAdapter
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import java.math.BigDecimal
import util.ToastUtil
import ext.onClick

class MartinCoverSetActivity : BaseActivity<BaseViewModel<ActivityMartinCoverSetBinding>, ActivityMartinCoverSetBinding>() {
    /**
     * Holds the per-position edits (rates, muts) that the confirm handler reads; null until
     * initView runs.
     */
    private var adapter: MartinCoverSetAdapter? = null

    private var asset: String = "spot"
    private var positionSide: String? = null
    /**
     * The same list is given to the adapter, then changed in place and sent back as the result on
     * confirm.
     */
    private var covers = ArrayList<GrpcMartinSet.Cover>()

    override fun initView() {
        // With no asset extra, the screen behaves as "spot", so it shows the normal cover-rate
        // label.
        asset = intent?.getStringExtra("EXTRA_ASSET") ?: "spot"
        positionSide = intent?.getStringExtra("EXTRA_POSITION_SIDE")
        // Unchecked cast; if the extra is absent, covers stays empty and confirm returns an empty
        // list.
        val list: ArrayList<GrpcMartinSet.Cover>? = intent?.getSerializableExtra("EXTRA_COVERS") as ArrayList<GrpcMartinSet.Cover>?
        if (list != null) {
            covers.addAll(list)
        }
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MartinCoverSetAdapter(this, covers)
        vb.recyclerView.adapter = adapter
        // Only a "ufutures" asset with a "SHORT" side gets the short-cover wording; the confirm
        // check below uses the same condition.
        if (asset == "ufutures"
            && positionSide == "SHORT") {
            vb.secondTextView.text = getString(R.string.short_cover_rate)
        } else {
            vb.secondTextView.text = getString(R.string.cover_rate)
        }

    }

    override fun createViewBinding() = ActivityMartinCoverSetBinding.inflate(LayoutInflater.from(this))

    override fun initData() {

    }

    override fun createViewModel(): BaseViewModel<ActivityMartinCoverSetBinding> = BaseViewModel()

    override fun initEvents() {
        vb.tvConfirm.onClick {
            val rates = adapter?.rates
            val muts = adapter?.muts
            rates?.let {
                for (i in 0 until rates.size()) {
                    rates.keyAt(i)
                    // A rate that doesn't parse is skipped, not rejected; a parsed rate must lie
                    // in [0.001, 1], so 0.0005 or 1.5 stops confirm with a toast.
                    val s = rates.valueAt(i).toDoubleOrNull() ?: continue
                    if (s < 0.001) {
                        if (asset == "ufutures"
                            && positionSide == "SHORT") {
                            ToastUtil.show(this, getString(R.string.short_cover_rate_tips2))
                        } else {
                            ToastUtil.show(this, getString(R.string.cover_rate_tips2))
                        }
                        return@onClick
                    }
                    if (s > 1) {
                        ToastUtil.show(this, getString(R.string.cover_rate_tips1))
                        return@onClick
                    }
                }
            }
            muts?.let {
                for (i in 0 until muts.size()) {
                    muts.keyAt(i)
                    val s = muts.valueAt(i)
                    // A multiplier of zero or below blocks confirm.
                    if (s.toDouble() <= 0.0) {
                        ToastUtil.show(this, getString(R.string.cover_mut_tips))
                        return@onClick
                    }
                }
            }
            for ((i, cover) in covers.withIndex()) {
                // Looked up by cover position; null or empty means the user left that cover
                // unedited.
                val it = rates?.get(i)
                val mut = muts?.get(i)
                // A blank rate becomes "0.05".
                cover.rate = it.takeIf { !it.isNullOrEmpty() } ?: "0.05"
                // Missing multipliers default to 2^(n) for the first seven covers, then 1
                cover.mut = if (mut.isNullOrEmpty()) {
                    if (i < 7) {
                        BigDecimal("2").pow(i + 1).toPlainString()
                    } else "1"
                } else mut
            }
            val intent = Intent()
            // Uses the same "EXTRA_COVERS" key as the input, so the caller can read the edited
            // list back.
            intent.putExtra("EXTRA_COVERS", covers)
            setResult(RESULT_OK, intent)
            finish()
        }

    }

    companion object {
        /**
         * The extra keys here must match the ones read in initView; positionSide may be null.
         */
        fun newIntent(context: Context, asset: String, covers: ArrayList<GrpcMartinSet.Cover>,
                      positionSide: String?): Intent {
            val intent = Intent(context, MartinCoverSetActivity::class.java)
            intent.putExtra("EXTRA_ASSET", asset)
            intent.putExtra("EXTRA_POSITION_SIDE", positionSide)
            intent.putExtra("EXTRA_COVERS", covers)
            return intent
        }
    }
}
