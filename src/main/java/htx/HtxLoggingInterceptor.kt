/*
 * Turns HTX error payloads into ApiException whatever the HTTP status. The body is buffered whole,
 * read from a copy so it stays available downstream, and parsed as JSON. When the JSON carries a
 * numeric err-code other than 200, the response is closed and err-msg is thrown with code 400.
 * Bodies without a usable err-code pass through.
 */
package htx

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.net.error.ApiException
import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

class HtxLoggingInterceptor : Interceptor {

    fun parseJson(text: String?): JsonObject? {
        if (text.isNullOrEmpty()) {
            return null;
        }
        try {
            return Gson().fromJson(text, JsonObject::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    private val charset =  Charset.forName("UTF-8");

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // A response without a body throws NullPointerException here.
        val body = response.body!!
        val source = body.source()
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer

        var charset = this.charset
        val contentType = body.contentType()
        if (contentType != null) {
            try {
                charset = contentType.charset(this.charset)
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }
        }

        val rp = buffer.clone().readString(charset)
        val jo = parseJson(rp)
        // An err-code that is not a number makes asInt throw, which is caught and treated as
        // absent.
        val code = try {
            jo?.get("err-code")?.asInt
        }catch (e: Exception){
            null
        }
        if(jo != null && code != null && code != 200){
            response.close()
            val msg = jo.get("err-msg")?.asString
            throw ApiException(400, msg)
        }
        return response
    }

}
