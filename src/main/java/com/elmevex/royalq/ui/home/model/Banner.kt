/*
 * A banner with a required image and optional countries, link and mark.
 */
package com.elmevex.royalq.ui.home.model

data class Banner(
    val countries: List<Int>?,
    val image: String,
    val link: String?,
    val mark: String?
)
