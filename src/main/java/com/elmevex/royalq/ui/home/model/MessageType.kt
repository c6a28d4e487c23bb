/*
 * Lists message type strings; TYPE holds the key "msgType" and is left out of @Type.
 */
package com.elmevex.royalq.ui.home.model

import androidx.annotation.StringDef

object MessageType {
    @StringDef(COMMENT, LIKE, ADMIN, TRADE, PRICE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    const val COMMENT = "comment"
    const val LIKE = "like"
    const val ADMIN = "admin"
    const val TRADE = "trade"
    const val TYPE = "msgType"
    const val PRICE = "price"
}
