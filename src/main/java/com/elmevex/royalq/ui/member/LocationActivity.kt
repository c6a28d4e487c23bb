/*
 * Shows a single-choice list of locations and hands the chosen item back to the caller. The caller
 * passes a location id under "EXTRA_DATA" through createIntent. initView stores that id and builds
 * the adapter over items. initData and setLocations fill items, and setLocations also highlights
 * the row whose id matches the passed id. The confirm button returns the selected item under the
 * same key with RESULT_OK.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityLocationBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.member.adapter.ItemCheckAdapter
import com.elmevex.royalq.ui.member.model.Location
import com.elmevex.royalq.ui.member.vm.LocationActivityViewModel
import ext.onClick

class LocationActivity : BaseActivity<LocationActivityViewModel, ActivityLocationBinding>() {

    private var adapter: ItemCheckAdapter? = null
    /**
     * It is read once in initView and not changed by later taps, so tapping a row does not affect
     * which row setLocations highlights.
     */
    private var selectedId: String? = null // 从 Intent 传入的 ID，只用于初始化高亮

    /**
     * Only this list is mutated, by initData and setLocations, and the adapter is then notified
     * instead of being rebuilt.
     */
    private var items = ArrayList<ItemCheck>()

    companion object Companion {
        fun createIntent(context: Context, locationId: String?): Intent {
            return Intent(context, LocationActivity::class.java).apply {
                putExtra("EXTRA_DATA", locationId)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // 1. 从数据中心获取"地点列表"
        val locations = AppDataCenter.getInstance().locations

        // 2. 将原数据转换为 UI 模型 (ItemCheck)
        if (!locations.isNullOrEmpty()) {
            locations.forEach {
                // 写入自定义的显示内容
                val displayContent = if (it.area_code == "-1") {
                    getString(R.string.all_location)
                } else {
                    it.name_ab
                }
                // The id becomes a String so it can be matched against the Intent's string extra;
                // for example id 12 becomes "12".
                items.add(ItemCheck(it.id.toString(), displayContent))
            }
        }
        adapter?.notifyDataSetChanged()

        // 加载地点列表
        viewModel.loadLocationList()
    }

    /**
     * Clears items before adding, so a call after initData replaces the initData rows instead of
     * appending to them.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setLocations(locations: List<Location>?) {
        // 1. 清空当前已有数据
        items.clear()

        // 2. 将原数据转换为 UI 模型 (ItemCheck)
        locations?.forEach {
            // 写入自定义的显示内容
            val displayContent = if (it.area_code == "-1") {
                getString(R.string.all_location)
            } else {
                it.name_ab
            }
            items.add(ItemCheck(it.id.toString(), displayContent))
        }

        // 3. 如果有"初始传入ID"，则进行高亮处理
        //    列表构建完成后，使用 ID 查找对应 position 并设置高亮
        selectedId?.let { targetId ->
            val position = items.indexOfFirst { item -> item.data == targetId }
            // If no item matches, indexOfFirst yields -1 and that value is passed on unchanged;
            // this branch issues no notifyDataSetChanged.
            adapter?.setSelectedPosition(position)
        } ?: run {
            // 4. 否则（没有指定默认选中项），刷新列表
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initEvents() {
        // 设置完成按钮
        vb.tvConfirm.onClick {
            // When nothing is selected the tap does nothing and the activity stays open.
            adapter?.getSelectedItem()?.let { selectedItem ->
                // 设置返回结果
                val resultIntent = Intent().apply {
                    putExtra("EXTRA_DATA", selectedItem)
                }
                setResult(RESULT_OK, resultIntent)

                // 关闭当前Activity
                finish()
            }
        }
    }

    override fun initView() {
        // 获取Intent中传递的数据
        this.selectedId = intent?.getStringExtra("EXTRA_DATA")

        // 设置RecyclerView的布局管理器
        vb.recyclerView.layoutManager = LinearLayoutManager(this)

        // 创建适配器
        adapter = ItemCheckAdapter(this@LocationActivity, items).apply {
            // 设置单选模式
            setOnItemClickListener { position, _ ->
                this@LocationActivity.adapter?.setSelectedPosition(position)
            }
        }

        // 绑定适配器到RecyclerView
        vb.recyclerView.adapter = adapter
    }

    override fun createViewBinding(): ActivityLocationBinding {
        return ActivityLocationBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): LocationActivityViewModel {
        return LocationActivityViewModel()
    }
}
