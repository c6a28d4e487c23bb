package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MartinStrategyFragment
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest

/**
 * @props Updates cover configuration settings
 *        for both spot and futures modes.
 *        Differentiates between LONG and SHORT
 *        positions when data is provided.
 */
internal class MartinObserveCover(
    private val mContext: MartinStrategyFragment,
    private val viewModel: MartinStrategyFragmentViewModel
) : (GrpcMartinSetRequest) -> Unit {
    override fun invoke(data: GrpcMartinSetRequest) {
        // A non-null short marks a short-side update; its cover goes to the short set and clears
        // the short cooldown time.
        if (data.short != null) {
            mContext.strategySet?.short?.m_cover = data.short!!.m_cover
            mContext.shortCoverTime = null
        } else {
            mContext.strategySet?.m_cover = data.m_cover
            mContext.coverTime = null
        }
        // The current set takes the short values only when the w toggle is checked and short data
        // exists.
        if (viewModel.binding.w.isChecked && data.short != null) {
            mContext.currentSet?.m_cover = data.short!!.m_cover
        } else {
            mContext.currentSet?.m_cover = data.m_cover
        }
        mContext.updateCoverViews()
    }
}
