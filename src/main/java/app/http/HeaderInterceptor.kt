/*
 * Adds a fixed set of headers, collected through its nested builder, to each outgoing OkHttp
 * request.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    private val headers = HashMap<String, String>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val source = chain.request()
        val build = source.newBuilder()
        if (headers.size > 0)
            headers.forEach {
                // header replaces any value the request already had under the same name.
                build.header(it.key, it.value)
            }
        return chain.proceed(build.build())
    }

    class HeaderInterceptorBuilder {
        internal var interceptor = HeaderInterceptor()

        fun header(
            key: String,
            value: String
        ): HeaderInterceptorBuilder {
            interceptor.headers[key] = value
            return this
        }

        /**
         * build returns the instance the builder keeps filling, so later header calls still change
         * it.
         */
        fun build() = interceptor
    }
}
