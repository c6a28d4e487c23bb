/*
 * Passes each loaded article list straight to the activity's onArticlesLoaded, with no filtering
 * or state of its own.
 */
package com.elmevex.royalq.ui.circle.vm

import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.model.CircleArticle

internal class CircleArticlesObserver(
    private val mContext: CircleHomepageActivity,
) : Function1<List<CircleArticle>, Unit> {
    override fun invoke(articles: List<CircleArticle>) {
        mContext.onArticlesLoaded(articles)
    }
}
