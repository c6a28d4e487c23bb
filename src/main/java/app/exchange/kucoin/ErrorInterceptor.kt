/*
 * Turns JSON replies whose code is not "200000" into ApiException(400, msg) after closing the
 * response. Replies that are not JSON, or that have no code, pass through unchanged. The body is
 * decoded with the Content-Type charset, or UTF-8 if there is none.
 */
package app.exchange.kucoin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.net.error.ApiException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Interceptor
import okhttp3.Response

class ErrorInterceptor : Interceptor {
    val charset = Charset.forName("UTF-8")

    /**
     * Returns null for null, empty or unparseable text, so a reply that is not JSON never throws
     * here.
     */
    fun parseJson(text: String?): JsonObject? {
        if (text.isNullOrEmpty()) return null
        return try {
            Gson().fromJson(text, JsonObject::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // The body is taken as non-null; requesting Long.MAX_VALUE bytes loads all of it into the
        // buffer.
        val source = response.body!!.source()
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer
        var charset = charset
        val contentType = response.body!!.contentType()
        if (contentType != null) {
            try {
                charset = contentType.charset(charset)
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }
        }
        // Reading a clone leaves the original buffer unread, so the body of the returned response
        // can still be consumed.
        val json = parseJson(buffer.clone().readString(charset))
        val code = try {
            // A code that is not a JSON primitive makes asString throw, which is treated as no
            // code.
            json?.get("code")?.asString
        } catch (e: Exception) {
            null
        }
        // 若 code 不是 "200000" 则抛异常
        if (json != null && code != null && code != "200000") {
            val msg = json.get("msg")?.asString
            response.close()
            throw ApiException(400, msg)
        }

        return response
    }
}
