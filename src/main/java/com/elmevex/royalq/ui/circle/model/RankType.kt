/*
 * String constants naming ranking kinds; the Type annotation allows only ADMIN and TRADE, not
 * TYPE.
 */
package com.elmevex.royalq.ui.circle.model

import androidx.annotation.StringDef

object RankType {
    const val ADMIN = "admin"
    const val TRADE = "trade"
    const val TYPE = "msgType"

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(ADMIN, TRADE)
    annotation class Type
}
