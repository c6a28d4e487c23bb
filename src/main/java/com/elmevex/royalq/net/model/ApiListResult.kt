/*
 * Holds a list response's status code, message, items and total count.
 */
package com.elmevex.royalq.net.model

data class ApiListResult<T>(val code: Int, val data: DataBean<T>, val msg: String) {
    data class DataBean<T>(val list: T, val total: Int)
}
