/*
 * Shows a toast for whether essence was set (true) or unset (false), then redraws the whole posts
 * list; the redraw is skipped while the adapter is null.
 */
package com.elmevex.royalq.ui.circle.vm

import com.elmevex.royalq.R
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import util.ToastUtil

internal class CircleEssenceObserver(
    private val mContext: CircleHomepageActivity
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result){
            ToastUtil.show(mContext, mContext.getString(R.string.essence_set_success))
        } else {
            ToastUtil.show(mContext, mContext.getString(R.string.essence_unset_success))
        }
        mContext.postsAdapter?.notifyDataSetChanged()
    }
}
