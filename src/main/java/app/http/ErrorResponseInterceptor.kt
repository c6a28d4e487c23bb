/*
 * Turns JSON response bodies whose code field is a number other than 200 into an ApiException. It
 * reads a buffered copy of the body, so the responses it passes on keep their body.
 */
package app.http

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.net.error.ApiException
import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

/**
 * 当接口返回的code不为200时 将错误的详细信息抛出
 */
 class ErrorResponseInterceptor : Interceptor {
    private val UTF8: Charset =  Charset.forName("UTF-8")
    /**
     * 解析json
     * @param requestResult String?
     */
    fun parseJson(
        requestResult: String?
    ): JsonObject? {
        // Null, empty or malformed text all give null, which intercept treats as not an error
        // body.
        if (requestResult.isNullOrEmpty()) {
            return null
        }
        return try {
            Gson().fromJson(requestResult, JsonObject::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBody = response.body
        val source = responseBody!!.source()
        // Reading a clone of the fully buffered body leaves the source unread, so the caller can
        // still consume it.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer
        var charset: Charset? = UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            // A supported charset named in Content-Type is used; an absent or unsupported one
            // keeps UTF-8.
            charset = try {
                contentType.charset(UTF8)
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
                charset
            }
        }
        val contentString = buffer.clone().readString(charset!!)
        val resultObject = parseJson(contentString) ?: return response
        // A missing or non-numeric code gives null, so a body such as {"code":"abc"} is returned
        // unchanged.
        val code = try {
            resultObject.get("code")?.asInt
        } catch (e: Exception) {
            null
        }
        // The response is closed before throwing; the message is detail when that is a non-empty
        // primitive, else msg.
        if (code != null && code != 200) {
            response.close()
            throw ApiException(
                resultObject.get("code").asInt,
                resultObject.get("detail")?.takeIf { it.isJsonPrimitive }?.asString.let { detail ->
                    if (detail.isNullOrEmpty()) resultObject.get("msg")?.asString else detail
                },
                resultObject.get("data")?.takeIf { it.isJsonPrimitive }?.asString,
            )
        }
        return response
    }
}
