/*
 * Toggles an article's highlight on the server by requesting the opposite of its current value.
 */
package com.elmevex.royalq.ui.circle.vm

import com.google.gson.JsonObject
import com.elmevex.royalq.ui.circle.model.CircleArticle

internal suspend fun CircleHomepageActivityViewModel.articleHighlightRequest(article: CircleArticle) {
    val node = JsonObject().apply {
        this.addProperty("aid", article.id.toLong())
        this.addProperty("highlight", !article.highlight)
    }

    val result = request({ apiService.highlightArticle(node) })
    if (result != null) {
        // The local flag flips only after a non-null result, so an article with highlight true
        // becomes false and observers receive false.
        article.highlight = !article.highlight
        refreshFlagLiveData.value = article.highlight
    }
    hideLoading()
}
