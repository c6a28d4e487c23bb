/*
 * Serializable holder of a data string and an optional content string.
 */
package com.elmevex.royalq.ui.dialog.model

import java.io.Serializable

data class ItemCheck (
    val data: String,
    val content: String? = null
): Serializable
