/*
 * Builds and holds the OkHttp and Retrofit stack for OKX REST calls. On construction, loadUrls
 * picks the saved spot node's REST and WebSocket URLs, then buildRetrofit wires a client whose
 * first interceptor redirects requests to the current baseUrl. The client and Retrofit are stored
 * in companion fields shared by all instances. buildRetrofit must run before apiService or
 * removeCachedUrl are used; init does this, and calling loadUrls then buildRetrofit again switches
 * nodes.
 */
package com.elmevex.royalq.exchange.okx

import json.GsonTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elmevex.royalq.App
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.net.client.RetrofitClient
import com.elmevex.royalq.ui.member.model.ExchangeNode
import app.http.CacheHeaderInterceptor
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import calladapter.CallAdapterFactory
import exchange.okx.OkxApi
import exchange.okx.OkxConfig
import exchange.okx.OkxInterceptor
import java.io.File
import java.util.concurrent.TimeUnit

class OkxRetrofitClient {

    /**
     * These defaults stay in effect when no configured node matches the saved one.
     */
    var baseUrl: String = "https://www.okx.com"
    var wsUrl: String = "wss://ws.okx.com:8443/ws/v5/public"
    var wsKlineUrl: String = "wss://ws.okx.com:8443/ws/v5/business"

    init {
        loadUrls()
        buildRetrofit()
    }

    // Removes the first cache entry matching the given url
    fun removeCachedUrl(url: String) {
        var urlItr: MutableIterator<String>? = null
        try {
            // A null cache, or an exception from urls(), leaves the iterator null so the loop
            // below is skipped.
            okHttpClient.cache?.let { urlItr = it.urls() }
        } catch (ignored: Exception) {
        }
        while (urlItr != null && urlItr!!.hasNext()) {
            val cachedUrl = urlItr!!.next()
            if (cachedUrl == url) {
                // Removing through the cache's URL iterator evicts that entry; the search stops at
                // the first match.
                urlItr!!.remove()
                return
            }
        }
    }

    fun buildRetrofit() {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)

        // Intercept to replace base URL when node is switched
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val reqBuilder: Request.Builder = chain.request().newBuilder()
                val urlString: HttpUrl? = chain.request().url
                // Only scheme and host are compared, so a port or trailing slash in baseUrl makes
                // them always differ.
                val rootUrl = urlString?.scheme + "://" + urlString?.host
                val path = urlString?.encodedPath ?: ""
                // Spot and swap instrument listings keep their original host.
                if (rootUrl != baseUrl && !path.contains("/api/v5/public/instruments/spot") && !path.contains("/api/v5/public/instruments/swap")) {
                    val subPath = urlString.toString().substring(rootUrl.length)
                    val newUrl = baseUrl + subPath
                    reqBuilder.url(newUrl)
                }
                return chain.proceed(reqBuilder.build())
            }
        })

        builder.cache(createCache()).addNetworkInterceptor(CacheHeaderInterceptor())
        // Application interceptors run in the order added, so OKX handling and host rewriting see
        // the already redirected URL.
        builder.addInterceptor(OkxInterceptor())
        builder.addInterceptor(RetrofitClient.HostRewriteInterceptor())

        // These are companion fields, so a rebuild replaces the client for every user.
        okHttpClient = builder.build()
        apiRetrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapter(Gson())).create()
                )
            )
            .baseUrl(baseUrl)
            .build()
    }

    fun loadUrls() {
        val baseUrls = OkxConfig.exchangeNodes()
        val json = DataStoreHelper.getString("okx_spot_SP_EXCHANGE_NODE", "")
        // An empty stored string yields no node.
        val node = if (json.isNotEmpty()) Gson().fromJson(json, ExchangeNode::class.java) else null
        val newUrls =
            baseUrls.findLast { it.asset == "spot" && it.baseUrl == node?.baseUrl && it.wsUrl == node.wsUrl }
        newUrls?.let {
            baseUrl = newUrls.baseUrl
            wsUrl = newUrls.wsUrl
            // A node without its own kline socket falls back to the business endpoint.
            wsKlineUrl = newUrls.wsKline ?: "wss://ws.okx.com:8443/ws/v5/business"
        }
    }

    val apiService: OkxApi
        get() = apiRetrofit.create(OkxApi::class.java)

    fun createCache(): Cache {
        // Size limit is 10 × 1024 × 1024 × 2 = 20,971,520 bytes.
        return Cache(File(App.instance.externalCacheDir, "OkxHttpCache"), (10 * 1024 * 1024).toLong() * 2)
    }

    companion object {
        lateinit var okHttpClient: OkHttpClient
        lateinit var apiRetrofit: Retrofit

        /**
         * The first access runs init, loading URLs and building the client exactly once under a
         * lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OkxRetrofitClient()
        }
    }
}
