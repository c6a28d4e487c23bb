package com.elmevex.royalq.ui.strategy.vm

/** 설정 변경 후 다시 불러오기 */
internal class ReloadCoverJob(
    private val viewModel: MartinStrategyFragmentViewModel,
) {
    /**
     * Only delegates, so callers can run the reload as a job.
     */
    suspend operator fun invoke() = viewModel.hideLoading()
}
