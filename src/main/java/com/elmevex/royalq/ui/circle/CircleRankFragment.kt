/*
 * Shows one ranking page whose behaviour is chosen by the type string passed through newInstance:
 * "1", "2" or "3". On setup, the type picks the header image, the titles and whether the radio
 * group shows. Two adapters are then bound to two lists: topRankList for a grid and rankList for a
 * scrolling list. Loading goes through loadRankData, which calls one of three view-model loaders
 * depending on sortIndex. Results come back through setRankData, which refills both lists in place
 * and notifies the adapters. The radio group and the sort popup change the requested type or
 * sortIndex and then reload.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.lxj.xpopup.enums.PopupAnimation
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.FragmentCircleRankBinding
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.circle.adapter.CircleRankAdapter
import com.elmevex.royalq.ui.circle.adapter.CircleRankTopAdapter
import com.elmevex.royalq.ui.circle.model.CircleRank
import com.elmevex.royalq.ui.circle.vm.CircleRankFragmentViewModel
import com.elmevex.royalq.widget.NoScrollLinearManager
import com.lxj.xpopup.XPopup
import ext.onClick
import app.util.LanguageManager

class CircleRankFragment : BaseFragment<CircleRankFragmentViewModel, FragmentCircleRankBinding>() {

    companion object {

        /**
         * Stores the type under "EXTRA_DATA"; initView reads it back and falls back to "1" when it
         * is missing.
         */
        fun newInstance(type: String): CircleRankFragment {
            val args = Bundle()
            args.putString("EXTRA_DATA", type)
            val fragment = CircleRankFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Page type read from the arguments and assigned only in initView. It is never replaced by the
     * "4" used for the second radio button, so openRankDetail and loadHeaderImage always branch on
     * the original page type.
     */
    private var type: String = "1"
    private var topAdapter: CircleRankTopAdapter? = null
    private var rankAdapter: CircleRankAdapter? = null

    /**
     * Both lists are filled in place by setRankData, after which the adapters that were given them
     * are notified.
     */
    private val topRankList: ArrayList<CircleRank> = ArrayList()
    private val rankList: ArrayList<CircleRank> = ArrayList()

    /**
     * Index of the chosen sort option: 0 loads the default list, while 1 and 2 select the sorted
     * loaders in loadRankData. It is changed by the popup and reset to 0 when the second radio
     * button is checked.
     */
    private var sortIndex: Int = 0

    override fun initView() {
        type = arguments?.getString("EXTRA_DATA") ?: "1"

        // Must run after type is read, since the header setup branches on it.
        loadHeaderImage()

        topAdapter = CircleRankTopAdapter(requireContext(), type, topRankList)
        binding.gridView.adapter = topAdapter
        // The position indexes topRankList, which holds at most three entries.
        binding.gridView.setOnItemClickListener { _, _, position, _ ->
            openRankDetail(topRankList[position])
        }

        binding.recyclerView.layoutManager = NoScrollLinearManager(requireContext())

        rankAdapter = CircleRankAdapter(requireContext(), type, rankList)
        binding.recyclerView.adapter = rankAdapter
        rankAdapter!!.setOnItemClickListener { _, item ->
            openRankDetail(item)
        }
        // 添加下拉刷新
        binding.contentRefreshLayout.setOnRefreshListener {
            // A refresh repeats the current sort choice; setRankData stops the refresh animation
            // when data arrives.
            loadRankData()
        }
    }

    override fun initData() {
        loadRankData()
    }

    override fun initListener() {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.secondRadioButton.id) {
                binding.subtitleView.isEnabled = true
                binding.subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_down_gray),
                    null
                )
                sortIndex = 0
                binding.subtitleView.text = getString(R.string.total_value)
            } else {
                binding.subtitleView.isEnabled = false
                binding.subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                binding.subtitleView.text = getString(R.string.cumulative_profit)
            }
            // Only the adapters and this request receive "4"; the type field keeps its original
            // value.
            val newType = if (binding.secondRadioButton.isChecked) "4" else type
            topAdapter?.updateType(newType)
            rankAdapter?.type = newType

            viewModel.loadRankList(newType)
        }
        binding.subtitleView.onClick {
            showSortPopup()
        }
    }

    override fun createBinding(): FragmentCircleRankBinding {
        return FragmentCircleRankBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): CircleRankFragmentViewModel {
        val viewModel = CircleRankFragmentViewModel()
        return viewModel
    }

    private fun openRankDetail(item: CircleRank) {
        // Type "2" entries open the homepage when status is "join" and the apply page otherwise.
        // Type "3" entries open the star strategy page, and type "1" entries do nothing.
        if (type == "2" && item.status == "join") {
            CircleHomepageActivity.start(requireContext(), item.gid)
        } else if (type == "2") {
            CircleApplyActivity.launchWithId(requireContext(), item.gid)
        } else if (type == "3") {
            StarStrategyHomeActivity.start(requireContext(), item.userId, item.name)
        }
    }

    private fun loadRankData() {
        // Example: on a type "2" page, popup index 1 sends "group_join_rank" to
        // loadRankListBySort, and index 2 sends "group_join" to loadRankListByKey. Type "1" sends
        // "star_profit_rate" in both cases. Index 0 falls to the plain list.
        when (sortIndex) {
            1 -> {
                val sortType = when (type) {
                    "2" -> "group_join_rank"
                    "3" -> "group_sync_rank"
                    else -> "star_profit_rate"
                }
                viewModel.loadRankListBySort(sortType)
            }

            2 -> {
                val sortType = when (type) {
                    "2" -> "group_join"
                    "3" -> "sync_num"
                    else -> "star_profit_rate"
                }
                viewModel.loadRankListByKey(sortType)
            }

            else -> {
                // Follows the radio state, so a refresh keeps showing the list chosen there.
                viewModel.loadRankList(if (binding.secondRadioButton.isChecked) "4" else type)
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRankData(data: List<CircleRank>?) {
        // Runs even when data is null, in which case both lists end up empty.
        binding.contentRefreshLayout.finishRefresh()
        topRankList.clear()
        rankList.clear()

        // The first three entries go to the top grid, the rest to the list
        data?.forEachIndexed { index, item ->
            if (index <= 2) {
                topRankList.add(item)
            } else {
                rankList.add(item)
            }
        }
        topAdapter?.notifyDataSetChanged()
        rankAdapter?.notifyDataSetChanged()
    }

    private fun loadHeaderImage() {
        val language = LanguageManager.getLanguage()
        // The image path ends with the current language code. Each branch also sets its own title
        // and subtitle, and the radio group is visible only for type "1".
        if (type == "3") {
            val imageUrl = "https://assets.example/images/community/rq/$language.png"
            Glide.with(requireContext())
                .load(imageUrl)
                .placeholder(R.drawable.default_banner)
                .into(binding.imageView)
            binding.subtitleView.text = getString(R.string.daily_reward_rules)
            binding.titleView.text = getString(R.string.star_rank_list)
            binding.radioGroup.visibility = View.GONE
        } else if (type == "2") {
            val imageUrl = "https://assets.example/images/community/rd/$language.png"
            Glide.with(requireContext())
                .load(imageUrl)
                .placeholder(R.drawable.default_banner)
                .into(binding.imageView)
            binding.subtitleView.text = getString(R.string.community_reward_rule)
            binding.titleView.text = getString(R.string.csq_reward)

            binding.radioGroup.visibility = View.GONE
        } else {
            val imageUrl = "https://assets.example/images/community/sy/$language.png"
            Glide.with(requireContext())
                .load(imageUrl)
                .placeholder(R.drawable.default_banner)
                .into(binding.imageView)
            binding.subtitleView.text = getString(R.string.cumulative_profit)
            binding.titleView.text = getString(R.string.community_profit_list)
            binding.radioGroup.visibility = View.VISIBLE
        }
    }

    private fun showSortPopup() {
        // Option order matters, because the chosen index becomes sortIndex; the first option
        // therefore maps to the default list.
        val data: Array<String> = if (type == "1") {
            arrayOf(
                getString(R.string.total_value),
                getString(R.string.rector_profit_30),
                getString(R.string.sum_profit_copy),
            )
        } else {
            arrayOf(
                getString(R.string.join_total),
                getString(R.string.last_7_day_join),
                getString(R.string.last_14_day_join),
            )
        }
        // The popup is destroyed on dismiss, so a new one is built on every tap of the subtitle.
        val popup = XPopup.Builder(requireContext())
            .atView(binding.subtitleView)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .asAttachList(data, null, { index, text ->
                onSortSelected(data, index, text)
            }, R.layout.popup_text, R.layout.popup_light_list_text)
        showPopupSafely(popup)
    }

    private fun onSortSelected(data: Array<String>, index: Int, text: String?) {
        // Picking the option that is already active returns early and avoids a reload.
        if (index == sortIndex) {
            return
        }
        sortIndex = index
        // data is the same array shown in the popup, so the subtitle shows the text that was
        // picked.
        binding.subtitleView.text = data[index]
        loadRankData()
    }
}
