/*
 * Reads every HTTP response body as JSON and, when it holds a non-empty "error" array, closes the
 * response and throws ApiException with code 400 and the array's first entry as the message. Any
 * other response, including an unparsable body, is returned unchanged.
 */
package kraken

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.net.error.ApiException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Interceptor
import okhttp3.Response

class KrakenErrorInterceptor : Interceptor {

    private val charset = Charset.forName("UTF-8")

    private fun parseJson(value: String?): JsonObject? {
        if (value.isNullOrEmpty()) return null
        return try {
            Gson().fromJson(value, JsonObject::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBody = response.body!!
        val source = responseBody.source()
        // Buffering the whole body and reading a clone leaves the original stream unread for the
        // converters further down the chain.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer
        var charset = this.charset
        val contentType = responseBody.contentType()
        if (contentType != null) {
            // UTF-8 stays in effect when the content type names no charset, or names one that is
            // unsupported and only logged.
            try {
                charset = contentType.charset(this.charset)
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }

        }
        val result = parseJson(buffer.clone().readString(charset))

        var error: JsonArray? = null
        // An absent or non-array "error" member leaves error null, so the response passes through.
        try {
            error = result?.get("error")?.asJsonArray
        } catch (e: Exception) {
        }

        if (result != null && error != null && error.size() > 0) {
            val message = result.get("error").asJsonArray.get(0).asString
            // The response is closed before throwing so its connection is released.
            response.close()
            throw ApiException(400, message)
        }

        return response
    }
}
