/*
 * Inspects every OkHttp response body without consuming it and turns a non-zero Bybit retCode into
 * an ApiException, so callers see exchange errors as exceptions instead of payloads.
 */
package app.bybit.market

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.net.error.ApiException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Throws an [ApiException] when a Bybit response body carries a non-zero retCode.
 */
class BybitResponseInterceptor : Interceptor {

    @JvmField
    val charset: Charset = Charset.forName("UTF-8")

    /**
     * Returns null for a null, empty or unparsable body instead of throwing.
     */
    fun parseResponse(json: String?): JsonObject? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            val gson = Gson()
            gson.fromJson(json, JsonObject::class.java)
        } catch (_: Exception) {
            null
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val responseBody = response.body!!
        val source = responseBody.source()
        // Buffers the whole body, and reading from a clone of the buffer leaves the original bytes
        // for the downstream converter.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer

        var charset = this.charset
        val contentType = responseBody.contentType()
        if (contentType != null) {
            try {
                // Uses the Content-Type charset, defaulting to UTF-8, and an unknown charset keeps
                // UTF-8.
                charset = contentType.charset(this.charset)!!
            } catch (ex: UnsupportedCharsetException) {
                ex.printStackTrace()
            }
        }

        val json = parseResponse(buffer.clone().readString(charset))
        // A missing or non-numeric retCode yields null, and the response then passes through
        // unchanged.
        val retCode = try {
            json?.get("retCode")?.asInt
        } catch (_: Exception) {
            null
        }
        if (json != null && retCode != null && retCode != 0) {
            val code = json.get("retCode").asInt
            val msg = json.get("retMsg")?.asString
            // The response is closed before throwing because no caller receives it.
            response.close()
            throw ApiException(code, msg)
        }

        return response
    }
}
