package com.elmevex.royalq.net.error

import java.io.IOException

/**
 * 用于处理接口返回的错误码
 */
data class ApiException(var code: Int,var msg: String?=null, var data:String?=null) : IOException() {
}
