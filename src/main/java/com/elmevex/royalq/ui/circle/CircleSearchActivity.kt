/*
 * Screen for searching circles by keyword, with a per-user history of past keywords shown above
 * the results. A keyword comes from the search button or a history tap. Either one stores it in
 * searchKeyword, resets pageOffset to zero and asks the view model for the first page. Load-more
 * asks for later pages with the same keyword. updateCircleList reads pageOffset to decide whether
 * a result replaces the shown list or is appended to it. The history list is read in initData,
 * changed by searches and clearing, and written back as JSON after each change.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityCircleSearchBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.CircleSearchAdapter
import com.elmevex.royalq.ui.circle.adapter.CircleSearchHistoryAdapter
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.vm.CircleSearchActivityViewModel
import com.google.gson.reflect.TypeToken
import ext.onClick

class CircleSearchActivity : BaseActivity<CircleSearchActivityViewModel, ActivityCircleSearchBinding>() {

    private val historyList: ArrayList<String> = ArrayList()
    private var historyAdapter: CircleSearchHistoryAdapter? = null

    private val circleList: ArrayList<Circle> = ArrayList()
    private var resultAdapter: CircleSearchAdapter? = null

    private val pageSize: Int = 20
    /**
     * Offset of the most recently requested page. Zero marks a fresh search whose results replace
     * the list.
     */
    private var pageOffset: Int = 0

    /**
     * Last non-blank keyword searched. Stays null until the first search.
     */
    private var searchKeyword: String? = null

    override fun createViewBinding(): ActivityCircleSearchBinding {
        return ActivityCircleSearchBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): CircleSearchActivityViewModel {
        return CircleSearchActivityViewModel()
    }

    override fun initData() {
        // Search history is stored per user as a JSON list of keywords
        val historyJson = DataStoreHelper.getString(UserDataCenter.getInstance().user?.id.toString() + "_SP_CIRCLE_SEARCH", "")
        if (historyJson.isNotEmpty()) {
            // The JSON is parsed into a List<String> and copied into historyList, which the
            // history adapter also holds.
            val list = Gson().fromJson<List<String>>(historyJson, object: TypeToken<List<String>>(){}.type)
            historyList.addAll(list)
        }

        updateHistoryView()
    }

    override fun initView() {
        vb.firstRecycler.layoutManager = FlexboxLayoutManager(this)
        historyAdapter = CircleSearchHistoryAdapter(this, historyList)
        // Tapping a history entry reruns that search without adding or reordering history.
        historyAdapter!!.setOnItemClickListener { _, item ->
            searchKeyword = item
            vb.searchEdit.setText(item)
            vb.searchEdit.setSelection(vb.searchEdit.text.length)
            pageOffset = 0
            viewModel.loadCircles(true, pageOffset, pageSize, item)
        }
        vb.firstRecycler.adapter = historyAdapter

        vb.secondRecycler.layoutManager = LinearLayoutManager(this)
        resultAdapter = CircleSearchAdapter(this, circleList)
        resultAdapter!!.setOnItemClickListener { _, item ->
            if (item.joinStatus?.lowercase() == "join"
                || item.userId == UserDataCenter.getInstance().user?.id) {
                CircleHomepageActivity.start(this, item.id)
            } else {
                CircleApplyActivity.launchWithCircle(this, item)
            }
        }
        vb.secondRecycler.adapter = resultAdapter

        vb.refreshLayout.setOnLoadMoreListener {
            onLoadMore()
        }
    }

    private fun onLoadMore() {
        // Load-more does nothing until a keyword is set.
        if (searchKeyword != null) {
            // Pages advance by pageSize, so offsets go 0, 20, 40 and so on.
            pageOffset += pageSize
            viewModel.loadCircles(true, pageOffset, pageSize, searchKeyword!!)
        }
    }

    override fun initEvents() {
        vb.ivReturn.onClick {
            finish()
        }

        vb.ivDelete.onClick {
            clearHistory()
        }

        vb.tvSearch.onClick {
            val searchKey = vb.searchEdit.text.toString().trim()
            // A blank search is ignored, so load-more keeps querying the last keyword.
            if (searchKey.isEmpty()) {
                return@onClick
            }
            searchKeyword = searchKey

            // A keyword already in history is neither duplicated nor moved. A new one goes to
            // index 0, so the newest is first.
            if (!historyList.contains(searchKey)) {
                historyList.add(0, searchKey)

                // With no user, the id expression becomes the string "null", so the key is
                // "null_SP_CIRCLE_SEARCH".
                DataStoreHelper.putString(UserDataCenter.getInstance().user?.id.toString() + "_SP_CIRCLE_SEARCH",
                    Gson().toJson(historyList))
                updateHistoryView()
            }

            pageOffset = 0
            viewModel.loadCircles(true, pageOffset, pageSize, searchKey)
        }
    }

    private fun clearHistory() {
        historyList.clear()
        updateHistoryView()
        // An empty string is the value that initData treats as no stored history.
        DataStoreHelper.putString(UserDataCenter.getInstance().user?.id.toString() + "_SP_CIRCLE_SEARCH", "")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateHistoryView() {
        // Before initView creates the adapter this call does nothing; only the visibility below
        // takes effect.
        historyAdapter?.notifyDataSetChanged()

        if (historyList.isNotEmpty()) {
            vb.contentLayout.visibility = View.VISIBLE
        } else {
            vb.contentLayout.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCircleList(result: List<Circle>?) {
        if (pageOffset == 0) {
            circleList.clear()
        }
        if (result != null) {
            circleList.addAll(result)
        }
        // A page shorter than pageSize ends paging; null counts as 0. For example, 13 results with
        // a pageSize of 20 means no more data. Exactly 20 results still allow another load-more.
        if ((result?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishLoadMore()
        }
        resultAdapter?.notifyDataSetChanged()


        // The empty view depends on the whole accumulated list, not on this page alone.
        if (circleList.isNotEmpty()) {
            vb.secondRecycler.visibility = View.VISIBLE
            vb.emptyDataBinding.root.visibility = View.GONE
        } else {
            vb.secondRecycler.visibility = View.GONE
            vb.emptyDataBinding.root.visibility = View.VISIBLE
        }
    }
}
