/*
 * A suspending wrapper whose only effect is calling hideLoading on the view model.
 */
package com.elmevex.royalq.ui.circle.vm

/**
 * CircleHomepageActivityViewModel#getStarSyncSet 的后续协程块（仅隐藏 loading）。
 */
class GetStarSyncSetHideLoading(
    private val viewModel: CircleHomepageActivityViewModel
) {
    suspend operator fun invoke() {
        viewModel.hideLoading()
    }
}
