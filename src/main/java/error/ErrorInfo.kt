package error

/**
 * 请求错误信息：code 为服务端或 HTTP 的错误码，msg 为服务端消息，showToast 为是否提示
 */
class ErrorInfo {
    var code: Int = 0
    var msg: String? = null
    var showToast: Boolean = true
}
