/*
 * Turns HTTP responses whose JSON body reports a non-200 status into ApiException, after reading a
 * copy of the body. A status_code field is checked before code, so when both are non-200 the
 * exception uses status_code with message. Bodies that are not a JSON object, or that lack numeric
 * fields, pass through unchanged.
 */
package app.exchange

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.net.error.ApiException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Interceptor
import okhttp3.Response

class ApiErrorInterceptor : Interceptor {

    val UTF8 = Charset.forName("UTF-8")

    fun parseJson(message: String?): JsonObject? {
        if (message.isNullOrEmpty()) {
            return null
        }
        var json: JsonObject? = null
        try {
            json = Gson().fromJson(message, JsonObject::class.java)
        } catch (e: Exception) {
            // 响应体不是 JSON 对象时按无错误信息处理
        }
        return json
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val responseBody = response.body!!

        val source = responseBody.source()
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer()

        var charset = UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8)
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }

        }
        // Reading a clone leaves the buffered bytes in place, so later consumers still get the
        // full body.
        val jsonObject = parseJson(buffer.clone().readString(charset))

        var statusCode: Int? = null
        var code: Int? = null

        if (jsonObject != null) {
            try {
                // If status_code is not numeric, the code read is skipped too, which leaves both
                // values null.
                statusCode = jsonObject.get("status_code")?.asInt
                code = jsonObject.get("code")?.asInt
            } catch (e: Exception) {
                // 字段不是数字时不做错误判断
            }

        }

        if (jsonObject != null && statusCode != null && statusCode != 200) {
            // The body is closed before throwing so that its connection is released.
            response.close()
            throw ApiException(
                jsonObject.get("status_code").asInt,
                jsonObject.get("message")?.asString
            )
        }
        if (jsonObject != null && code != null && code != 200) {
            response.close()
            throw ApiException(
                jsonObject.get("code").asInt,
                jsonObject.get("msg")?.asString
            )
        }

        return response
    }
}
