/*
 * Deletes a circle article by its id and group id, then publishes the deleted article to
 * observers.
 */
package com.elmevex.royalq.ui.circle.vm

import com.google.gson.JsonObject
import com.elmevex.royalq.ui.circle.model.CircleArticle

internal suspend fun CircleHomepageActivityViewModel.articleDeleteRequest(article: CircleArticle) {
    val node = JsonObject().apply {
        this.addProperty("id", article.id.toLong())
        this.addProperty("gid", article.gid.toLong())
    }
    val result = request({ apiService.deleteArticle(node) })
    // A null result leaves the live data unchanged.
    if (result != null) {
        selectedArticleLiveData.value = article
    }
    // Runs on both success and failure.
    hideLoading()
}
