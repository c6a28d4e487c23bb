/*
 * An announcement entry that nests child entries; because it is Serializable, a whole tree
 * serializes as one object.
 */
package com.elmevex.royalq.ui.home.model

import java.io.Serializable

data class AnnounceTitle(
    val children: List<AnnounceTitle>?,
    val content: String?,
    val createtime: String?,
    val level: String,
    val menuid: String,
    val popup: String
): Serializable
