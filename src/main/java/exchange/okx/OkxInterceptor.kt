/*
 * OkHttp interceptor that inspects each response body for the exchange's JSON envelope. It raises
 * ApiException when the envelope's code is present and not "0"; otherwise it returns the response
 * unchanged.
 */
package exchange.okx

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.net.error.ApiException

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

import okhttp3.Interceptor
import okhttp3.Response

class OkxInterceptor : Interceptor {
    val charset = Charset.forName("UTF-8")

    /**
     * Returns null for empty text or non-objects, including the bare arrays from the instrument
     * endpoints, so those responses pass through.
     */
    fun parseJsonObject(text: String?): JsonObject? {
        return if (text.isNullOrEmpty()) null else try {
            Gson().fromJson(text, JsonObject::class.java)
        } catch (_: Exception) {
            null
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        val responseBody = response.body!!
        val source = responseBody.source()
        // Buffers the whole body in memory. Reading a clone of the buffer leaves the original
        // bytes unread for Retrofit's converter.
        source.request(Long.MAX_VALUE)
        var buffer = source.buffer()
        var responseCharset: Charset = charset
        val contentType = responseBody.contentType()
        if (contentType != null) {
            try {
                responseCharset = contentType.charset(charset)!!
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }
        }
        val string = buffer.clone().readString(responseCharset)
        var code: String? = null
        val jsonObject = parseJsonObject(string)
        if (jsonObject != null) {
            try {
                code = jsonObject["code"]?.asString
            } catch (_: Exception) {}
        }
        // The HTTP status is never consulted. Only a present code other than "0" fails, reported
        // with a fixed 400 and the envelope's msg, which may be null.
        if (jsonObject != null && code != null && code != "0"){
            response.close()
            throw ApiException(400, jsonObject["msg"]?.asString)
        }
        return response
    }
}
