/*
 * Holds one exchange's invite entry: name, optional registration link, status.
 */
package com.elmevex.royalq.ui.home.model

data class ExchangeInvite(
    val exchange: String,
    val registerUrl: String?,
    val status: String
)
