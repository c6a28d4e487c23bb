/*
 * Common request fields; only set is mutable and starts as null.
 */
package com.elmevex.royalq.ui.strategy.model

data class GrpcBaseRequest(
    val exchange: String,
    val asset: String,
    val strategy: String,
    val symbol: String,
    var set: String? = null
)
