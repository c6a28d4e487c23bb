/*
 * Generic holder for an OKX response, whose payload may be absent as null.
 */
package com.elmevex.royalq.exchange.okx.model

data class OkxApiResult<T>(
    val data: T?
)
