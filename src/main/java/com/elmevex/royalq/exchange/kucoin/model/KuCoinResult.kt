/*
 * Wraps a payload of type T, which may be null, with a string status code.
 */
package com.elmevex.royalq.exchange.kucoin.model

data class KuCoinResult<T>(
    val code: String,
    val data: T?
)
