/*
 * Queries the circle list endpoint with the given id as the last filter and every other filter
 * null.
 */
package com.elmevex.royalq.ui.circle.vm

import com.elmevex.royalq.net.model.ApiListResult
import com.elmevex.royalq.ui.circle.model.Circle

internal suspend fun CircleHomepageActivityViewModel.circleDetailBlock(id: String): ApiListResult<List<Circle>> {
return apiService.circleList(0, 1, null, null, null, null, null, null, null, id)
}
