/*
 * When the device reports no network, first tries the OkHttp cache, then otherwise sends the
 * request over the network unchanged.
 */
package app.http

import app.util.NetworkUtils
import com.elmevex.royalq.App
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheFallbackInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!NetworkUtils.isNetworkAvailable(App.getContext())) {
            //无网络，需要强制使用缓存
            val response = chain.proceed(
                request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
            )
            //获取原请求头
            var headerValueString = request.header("Cache-Control")
            // Only a request that carried its own Cache-Control header and found a cached entry
            // gets the cached response, rewritten to a cache-only form.
            if (!headerValueString.isNullOrEmpty() && null != response.cacheResponse) {
                //如果原请求有头，同时也能读到缓存，就替换这个头为缓存模式
                return response.newBuilder()
                    .removeHeader("Pragma")//清除头信息
                    .header("Cache-Control", "public, only-if-cached, max-stale=2419200")
                    .build()
            }
            // The forced-cache response is closed before the original request is sent.
            response.close()
        }
        return chain.proceed(request)
    }
}
