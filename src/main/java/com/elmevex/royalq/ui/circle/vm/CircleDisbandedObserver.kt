package com.elmevex.royalq.ui.circle.vm

import android.view.View
import com.elmevex.royalq.R
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import util.ToastUtil

internal class CircleDisbandedObserver(
    private val mContext: CircleHomepageActivity,
    private val viewModel: CircleHomepageActivityViewModel
) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // Shown on any emitted value, so the Boolean payload never changes the outcome; tvCreateGroup
        // is shown and tvMineGroup hidden together.
        ToastUtil.show(mContext, mContext.getString(R.string.disband_group_success))
        viewModel.binding.tvCreateGroup.visibility = View.VISIBLE
        viewModel.binding.tvMineGroup.visibility = View.GONE
    }
}
