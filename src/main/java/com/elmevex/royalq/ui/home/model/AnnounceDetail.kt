/*
 * Wraps one announcement's detail; docdet and every Docdet field except menuid may be null.
 */
package com.elmevex.royalq.ui.home.model

data class AnnounceDetail(
    val docdet: Docdet?
) {
    data class Docdet(
        val content: String?,
        val createtime: String?,
        val menuid: String,
        val showtime: String?,
        val title: String?
    )
}
