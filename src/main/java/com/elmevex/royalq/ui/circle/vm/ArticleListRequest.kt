/*
 * Fetches one page of circle articles, passing offset, limit, id and highlight filter directly to
 * the API.
 */
package com.elmevex.royalq.ui.circle.vm

import com.elmevex.royalq.net.model.ApiListResult
import com.elmevex.royalq.ui.circle.model.CircleArticle

internal suspend fun CircleHomepageActivityViewModel.articleListRequest(
    offset: Int,
    limit: Int,
    id: String,
    highlight: Int
): ApiListResult<List<CircleArticle>> = apiService.articleList(offset, limit, id, highlight)
