/*
 * Reacts to a finished article deletion: it shows a toast, removes the article from the activity's
 * list, refreshes the empty state, and then posts a REFRESH_ARTICLE event through App.
 */
package com.elmevex.royalq.ui.circle.vm

import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.model.CircleArticle
import app.event.EventMessage
import util.ToastUtil

internal class CircleArticleDeletedObserver(
    private val mContext: CircleHomepageActivity
) : Function1<CircleArticle, Unit> {
    override fun invoke(article: CircleArticle) {
        ToastUtil.show(mContext, mContext.getString(R.string.delete_success))
        mContext.articles.remove(article)
        // This runs after the removal, so the empty state reflects the shortened list.
        mContext.updateEmptyState()
        App.post(EventMessage(EventCode.REFRESH_ARTICLE))
    }
}
