/*
 * Turns Coinbase error replies into ApiException. Each body is buffered whole, read as text from a
 * copy so it is not consumed, and parsed as JSON. A non-200 reply whose JSON has a message field
 * is closed and thrown with code 400. Other non-200 replies, and all 200 replies, pass on
 * unchanged.
 */
package coinbase

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.net.error.ApiException
import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

class CoinbaseResponseInterceptor : Interceptor {

    /**
     * Returns null for null, empty or non-JSON text instead of throwing.
     */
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

        // Reading a clone of the fully requested buffer leaves the original bytes in place for
        // whatever reads the body downstream.
        val rp = buffer.clone().readString(charset)
        val jo = parseJson(rp)

        if(response.code != 200){
            val msg = jo?.get("message")?.asString
            if(msg != null){
                response.close()
                throw ApiException(400, msg)
            }
        }
        return response
    }

}
