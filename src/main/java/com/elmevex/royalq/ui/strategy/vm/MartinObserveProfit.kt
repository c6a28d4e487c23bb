package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MartinStrategyFragment
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest

/**
 * @props Updates profit configuration
 *        for both spot and futures modes,
 *        handling LONG and SHORT side data separately when necessary.
 */
internal class MartinObserveProfit(
    private val mContext: MartinStrategyFragment,
    private val viewModel: MartinStrategyFragmentViewModel
) : (GrpcMartinSetRequest) -> Unit {
    override fun invoke(data: GrpcMartinSetRequest) {
        // A non-null short sends the profit to the short side; otherwise the top-level set is
        // updated.
        if (data.short != null) {
            mContext.strategySet?.short?.m_profit = data.short!!.m_profit
        } else {
            mContext.strategySet?.m_profit = data.m_profit
        }
        // The current set uses short profit only when w is checked and short data exists, else the
        // top-level profit.
        if (viewModel.binding.w.isChecked && data.short != null) {
            mContext.currentSet?.m_profit = data.short!!.m_profit
        } else {
            mContext.currentSet?.m_profit = data.m_profit
        }
        mContext.updateProfitViews()
    }
}
