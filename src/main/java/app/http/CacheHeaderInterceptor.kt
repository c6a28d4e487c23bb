package app.http

import okhttp3.Interceptor
import okhttp3.Response

class CacheHeaderInterceptor : Interceptor {
     override fun intercept(chain: Interceptor.Chain): Response {
         val request = chain.request()
         val response = chain.proceed(request)
         val headerValueString = request.header("Cache-Control")
         if (!headerValueString.isNullOrEmpty()) {
             return response.newBuilder()
                 .removeHeader("Pragma")//清除头信息
                 .header("Cache-Control", headerValueString)
                 .build()
         }
         return response
    }
}
