/*
 * Makes the first received circle the activity's current circle and refreshes it; a null or empty
 * list leaves the activity untouched.
 */
package com.elmevex.royalq.ui.circle.vm

import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.model.Circle

/** CircleHomepageActivityViewModel#observe 中圈子列表的观察逻辑：列表非空时展示第一个圈子 */
class CircleListObserver(
    private val activity: CircleHomepageActivity
) {

    operator fun invoke(data: List<Circle>?) {
        if (data != null && data.isNotEmpty()) {
            // Only index 0 is used; any further circles are ignored.
            activity.circle = data[0]
            activity.refreshCircle()
        }
    }
}
