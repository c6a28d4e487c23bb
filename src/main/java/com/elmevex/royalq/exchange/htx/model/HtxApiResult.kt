/*
 * Generic wrapper holding a nullable payload that callers must check before use.
 */
package com.elmevex.royalq.exchange.htx.model

data class HtxApiResult<T>(
    val data: T?
)
