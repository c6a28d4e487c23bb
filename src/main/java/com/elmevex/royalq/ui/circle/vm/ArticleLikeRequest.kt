/*
 * Sends an article-type like for an article, discards the response, then hides the loading
 * indicator.
 */
package com.elmevex.royalq.ui.circle.vm

import com.google.gson.JsonObject

internal suspend fun CircleHomepageActivityViewModel.articleLikeRequest(aid: Long, id: Long) {
    val node = JsonObject().apply {
        this.addProperty("aid", aid)
        this.addProperty("id", id)
        this.addProperty("type", "article")
    }
    request({ apiService.likeArticle(node) })

    hideLoading()
}
