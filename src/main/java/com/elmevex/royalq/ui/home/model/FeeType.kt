/*
 * Lists the fee strings PAID and FREE; @Type lets lint check annotated values.
 */
package com.elmevex.royalq.ui.home.model

import androidx.annotation.StringDef

object FeeType {
    @StringDef(PAID, FREE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    const val PAID = "paid"
    const val FREE = "free"
}
