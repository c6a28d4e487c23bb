/*
 * Lets the user pick a dialing area code from a searchable list and returns the chosen code to the
 * caller under the "data" extra with RESULT_OK. Two lists are kept: areas holds every known area,
 * and filteredAreas is the subset shown. The adapter reads filteredAreas by reference, so
 * filterAreas rebuilds it in place and then notifies the adapter. The list starts from codes
 * cached in AppDataCenter, after which the view model is asked to load supported areas.
 * setAreaList replaces the full list and reapplies the current search text, and every edit to the
 * search box runs the filter again.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityAreaCodeBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.adapter.AreaCodeAdapter
import com.elmevex.royalq.ui.member.model.SupportArea
import com.elmevex.royalq.ui.member.vm.AreaCodeActivityViewModel
import java.util.regex.Pattern

/**
 * 区域码
 */
class AreaCodeActivity : BaseActivity<AreaCodeActivityViewModel,ActivityAreaCodeBinding>() {

    /**
     * The full, unfiltered set of areas; only filterAreas copies from it into the shown list.
     */
    private val areas: ArrayList<SupportArea> = arrayListOf()
    private val filteredAreas: ArrayList<SupportArea> = arrayListOf()
    private var adapter: AreaCodeAdapter? = null

    /**
     * A null list is treated as empty, which clears everything and shows the empty state.
     */
    fun setAreaList(list: List<SupportArea>?) {
        areas.clear()
        if (list != null) {
            areas.addAll(list)
        }
        filterAreas()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterAreas() {
        var keyword = vb.edtSearch.text?.toString()?: ""
        // The plus sign is stripped, so typing "+44" searches for "44". A keyword made only of "+"
        // becomes empty and shows every area.
        keyword = keyword.replace("+","")
        filteredAreas.clear()
        
        if (keyword.isNotEmpty()) {
            // 过滤名称或区号匹配关键字的区域
            for (area in areas) {
                // The pattern is compiled again for every area.
                try {
                    val regStr = Pattern.quote(keyword)
                    // The keyword is quoted and compiled case-insensitively, so text like "ind"
                    // matches anywhere inside a name, and characters such as "(" are matched
                    // literally.
                    val p = Pattern.compile(regStr, Pattern.CASE_INSENSITIVE)
                    // An area is kept if the keyword occurs anywhere in its English name or its
                    // code; find() matches substrings, so "4" keeps every code that contains a 4.
                    var m1 = p.matcher(area.country_name_en)
                    var m2 = p.matcher(area.country_code)

                    // Any exception raised while checking an area simply leaves that area out of
                    // the result.
                    if (m1.find() || m2.find()) {
                        filteredAreas.add(area)
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            // 显示所有区域
            filteredAreas.addAll(areas)
        }
        
        // 更新列表
        adapter?.notifyDataSetChanged()

        // The empty layout replaces the list both when nothing matches and when no areas are
        // loaded at all.
        if (filteredAreas.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.layoutEmpty.root.visibility = View.GONE
        }else {
            vb.recyclerView.visibility = View.GONE
            vb.layoutEmpty.root.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // Cached codes are shown at once, so the list is not blank while loadSupportAreas runs.
        val list = AppDataCenter.getInstance().areaCodes
        if (list != null) {
            areas.addAll(list)
            filterAreas()
        }
        viewModel.loadSupportAreas()
    }

    override fun initView() {
        // 初始化RecyclerView
        vb.recyclerView.layoutManager = LinearLayoutManager(this@AreaCodeActivity)
        
        // 设置适配器
        adapter = AreaCodeAdapter(this@AreaCodeActivity, filteredAreas)
        vb.recyclerView.adapter = adapter
        
        // 设置点击事件
        adapter!!.setOnItemClickListener { _, area ->
            val intent = Intent()
            // Only the country code is returned, not the whole SupportArea.
            intent.putExtra("data",area.country_code)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initEvents() {
        vb.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Filtering runs after every edit to the search box, including deletions back to
                // an empty box, which restores the full list.
                filterAreas()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun createViewBinding(): ActivityAreaCodeBinding {
        return ActivityAreaCodeBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): AreaCodeActivityViewModel {
        return AreaCodeActivityViewModel()
    }
}
