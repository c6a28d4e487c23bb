/*
 * Lists the user's MartinSet strategy templates and lets each be picked, edited or deleted. The
 * adapter is built once over the shared items list, so updateList refills that same list in place
 * and then notifies the adapter. The list is asked for in initData, on pull-to-refresh and on a
 * REFRESH_STRATEGY_TEMP event. When opened through createIntent with result true, tapping an entry
 * returns it to the caller; otherwise a tap does nothing.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventMessage
import com.netease.yunxin.kit.common.ui.R
import com.elmevex.royalq.databinding.ActivityMineStrategyTempBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.member.adapter.StrategyTempAdapter
import com.elmevex.royalq.ui.member.vm.MineStrategyTempActivityViewModel
import com.elmevex.royalq.ui.strategy.MartinTempSetActivity
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ext.onClick

// 我的策略模板
class MineStrategyTempActivity : BaseActivity<MineStrategyTempActivityViewModel, ActivityMineStrategyTempBinding>() {
    // 选择模式：点击条目后返回结果
    private var isResultMode = false

    /**
     * Stays null until initView runs, so updateList uses a null-safe notify and, before then, only
     * changes items.
     */
    var adapter: StrategyTempAdapter? = null
        private set
    /**
     * This same instance is handed to the adapter, so it must be changed in place, never swapped
     * for a new list.
     */
    val items = ArrayList<MartinSet>()

    companion object {
        // Passing true turns on selection mode; the caller must start this for a result to receive
        // the chosen item under EXTRA_DATA.
        fun createIntent(context: Context, result: Boolean): Intent {
            val intent = Intent(context, MineStrategyTempActivity::class.java)
            intent.putExtra("EXTRA_RESULT", result)
            return intent
        }
    }

    override fun initView() {
        // A null intent or a missing extra both leave selection mode off.
        this.isResultMode = intent?.getBooleanExtra("EXTRA_RESULT", false)?:false

        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = StrategyTempAdapter(this, items, object : StrategyTempAdapter.StrategyTempListener {
            override fun onItemClick(item: MartinSet) {
                if(isResultMode) {
                    val intent = Intent()
                    // This compiles only because MartinSet is Parcelable or Serializable, which is
                    // how the item is put into the result Intent.
                    intent.putExtra("EXTRA_DATA", item)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }

            override fun onDeleteClick(item: MartinSet, position: Int) {
                // The message comes from the app's own R, named in full because the imported R
                // belongs to another library and supplies the button texts.
                showConfirmDialog(getString(com.elmevex.royalq.R.string.del_strategy_set_tips)) { dialog ->
                    dialog.dismiss()
                    // The dialog is closed first, then the delete is requested.
                    viewModel.deleteStrategyTemp(item)
                }
            }

            override fun onEditClick(item: MartinSet) {
                MartinTempSetActivity.start(this@MineStrategyTempActivity, item)
            }
        })
        vb.recyclerView.adapter = adapter
        vb.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
    }

    private fun onRefresh(refresh: RefreshLayout) {
        // Pull-to-refresh passes false, while initData and the refresh event pass true.
        viewModel.loadStrategyTempList(false)
    }

    override fun onMessage(message: EventMessage) {
        super.onMessage(message)
        if (message.code == EventCode.REFRESH_STRATEGY_TEMP) {
            viewModel.loadStrategyTempList(true)
        }
    }

    override fun initEvents() {
        onClick(vb.ivAdd) {
            // Both add buttons open the editor without an item, unlike onEditClick, which passes
            // the template to edit.
            startActivity(Intent(this, MartinTempSetActivity::class.java))
        }
        onClick(vb.tvAddStrategy) {
            startActivity(Intent(this, MartinTempSetActivity::class.java))
        }
    }

    override fun createViewModel(): MineStrategyTempActivityViewModel {
        return MineStrategyTempActivityViewModel()
    }

    override fun createViewBinding(): ActivityMineStrategyTempBinding {
        return ActivityMineStrategyTempBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        viewModel.loadStrategyTempList(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<MartinSet>?) {
        // If the list is null or empty, items ends up empty, the list view is hidden and
        // linearLayout is shown in its place.
        items.clear()
        list?.let { items.addAll(it) }
        // This runs on every update, so the refresh spinner stops even when the load was not
        // started by a pull.
        vb.refreshLayout.finishRefresh()
        adapter?.notifyDataSetChanged()
        if (items.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.linearLayout.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.linearLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The confirm callback receives the Dialog itself, so the caller has to dismiss it, as
     * onDeleteClick does.
     */
    private fun showConfirmDialog(message: String, onConfirm: (Dialog) -> Unit) {
        val dialog = AppConfirmDialog.ConfirmBuilder(this)
            .setMessage(message)
            .setNegativeButton(getString(R.string.cancel))
            .setPositiveButton(getString(R.string.confirm), onConfirm)
            .create()
        showDialog(dialog)
    }
}
