/*
 * OkHttp interceptor that reads each response body before Retrofit does. It converts a failed HTTP
 * response that carries a JSON msg field into ApiException and returns every other response
 * unchanged.
 */
package exchange.mexc

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.net.error.ApiException

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

import okhttp3.Interceptor
import okhttp3.Response

class MexcInterceptor : Interceptor {
    val charset = Charset.forName("UTF-8")

    /**
     * Returns null for empty text or for anything that is not a JSON object, such as the ticker
     * list array, because Gson's failure is caught.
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
        // bytes unread for the converter.
        source.request(Long.MAX_VALUE)
        var buffer = source.buffer()
        var responseCharset: Charset = charset
        val contentType = responseBody.contentType()
        if (contentType != null) {
            try {
                // Uses the content type's charset and falls back to UTF-8 when none is declared or
                // the declared one is unsupported.
                responseCharset = contentType.charset(charset)!!
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }
        }
        val string = buffer.clone().readString(responseCharset)
        var msg: String? = null
        val jsonObject = parseJsonObject(string)
        if (jsonObject != null) {
            try {
                msg = jsonObject["msg"]?.asString
            } catch (_: Exception) {}
        }
        // Both a non-200 status and a msg are required. The exception is built with 400 whatever
        // the real status was, and the response is closed first so its connection is released.
        if (response.code != 200 && msg != null) {
            response.close()
            throw ApiException(400, msg)
        }
        return response
    }
}
