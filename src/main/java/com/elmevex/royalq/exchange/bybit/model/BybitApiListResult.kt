/*
 * Wraps a response whose payload sits at result.list, where either level may be null.
 */
package com.elmevex.royalq.exchange.bybit.model

data class BybitApiListResult<T>(val result: DataBean<T>?) {
    data class DataBean<T>(val list: T?)
}
