package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.chatkit.model.ConversationInfo

/**
 * Compare to do the session list sorting, first by the top, then according to the time sorting
 */
class SessionListComparator : Comparator<ConversationInfo?> {
    override fun compare(info1: ConversationInfo?, info2: ConversationInfo?): Int {
        // Null entries sort after every non-null entry, including stuck ones.
        if (info1 == null) {
            return if (info2 == null) 0 else 1
        }
        if (info2 == null) {
            return -1
        }
        // Stuck entries come first; within the same group, newer time sorts earlier.
        return if (info1.isStickTop == info2.isStickTop) {
            // Subtraction is only used for its sign, not returned, so only extreme Long gaps could
            // flip order.
            val diff = info1.time - info2.time
            if (diff == 0L) {
                0
            } else if (diff < 0) {
                1
            } else {
                -1
            }
        } else if (!info1.isStickTop) {
            1
        } else {
            -1
        }
    }
}
