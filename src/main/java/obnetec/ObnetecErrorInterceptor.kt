/*
 * Reads each response body as JSON. When the HTTP status is not 200 and the body has a readable
 * "error" string, it closes the response and throws ApiException with code 400 and that text. All
 * other responses are returned untouched.
 */
package obnetec

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.net.error.ApiException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Interceptor
import okhttp3.Response

class ObnetecErrorInterceptor : Interceptor {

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
        // The full body is buffered and a clone is read, which leaves the original source unread
        // for the caller.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer
        var charset = this.charset
        val contentType = responseBody.contentType()
        // UTF-8 is kept when the content type has no charset or names one that is not supported.
        if (contentType != null) {
            try {
                charset = contentType.charset(this.charset)
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }

        }
        val result = parseJson(buffer.clone().readString(charset))

        var error: String? = null
        // An absent or unreadable "error" member leaves error null, so the response is returned.
        try {
            error = result?.get("error")?.asString
        } catch (e: Exception) {
        }

        // A 200 response passes through even when its body contains an "error" field.
        if (response.code != 200 && result != null && error != null) {
            response.close()
            throw ApiException(400, error)
        }

        return response
    }
}
