/*
 * A suspending call that forwards asset, strategy and star to the view model's gRPC repository
 * getSyncSet2, with null as its first argument, and returns the response unchanged.
 */
package com.elmevex.royalq.ui.circle.vm

import talvivel.Talvivel

/**
 * CircleHomepageActivityViewModel#getStarSyncSet 中的请求块（仅调用 GetSyncSet 接口）。
 */
class GetStarSyncSetRequest(
    private val viewModel: CircleHomepageActivityViewModel,
    private val asset: String,
    private val strategy: String,
    private val star: String
) {
    suspend operator fun invoke(): Talvivel.GetSyncSetResponse =
        viewModel.grpcRepository.getSyncSet2(null, asset, strategy, star)
}
