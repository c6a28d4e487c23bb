/*
 * Holds one response's status code, message and typed data payload.
 */
package com.elmevex.royalq.net.model

data class ApiResult<T>(val code: Int, val data: T, val msg: String)
