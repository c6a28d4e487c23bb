/*
 * String constants for a user's circle membership state, plus a source-only annotation that limits
 * annotated strings to these four values.
 */
package com.elmevex.royalq.ui.circle.model

import androidx.annotation.StringDef

object JoinStatus {
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(NONEW, APPLY, JOIN, NOPASS)
    annotation class Type ;

    const val NONEW = "nonew"//退出或未加入

    const val APPLY = "apply"//申请中

    const val JOIN = "join"//已加入

    const val NOPASS = "nopass"//不通过

}
