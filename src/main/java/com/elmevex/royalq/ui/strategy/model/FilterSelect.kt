/*
 * A filter option is a label, with an optional payload and icon resource that default to null.
 */
package com.elmevex.royalq.ui.strategy.model

data class FilterSelect(
    val name: String,
    val data: String? = null,
    val iconResId: Int? = null
)
