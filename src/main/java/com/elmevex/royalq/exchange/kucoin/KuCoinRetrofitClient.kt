/*
 * Builds one shared OkHttp client and Retrofit instance for spot REST calls, and builds a
 * websocket URL from a stored endpoint and token. The constructor first picks the spot base URL
 * from a saved node and then builds the client. Both the Retrofit base URL and the
 * request-rewriting interceptor depend on that URL. The client and Retrofit objects sit in
 * companion lateinit fields, so they exist only after the instance is first touched. updateWsToken
 * supplies the values that buildWsUrl reads.
 */
package com.elmevex.royalq.exchange.kucoin

import calladapter.CallAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elmevex.royalq.App
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.net.client.RetrofitClient
import com.elmevex.royalq.exchange.kucoin.model.KuCoinWsToken
import com.elmevex.royalq.ui.member.model.ExchangeNode
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import json.GsonTypeAdapter
import app.exchange.kucoin.KuCoinApiService
import app.exchange.kucoin.ErrorInterceptor
import app.exchange.kucoin.KuCoinTickerMapper
import app.http.CacheHeaderInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit

class KuCoinRetrofitClient private constructor() {
    var spotBaseUrl = "https://api.kucoin.com"
    var wsEndpoint: String? = null
    var wsToken: String? = null
    /**
     * Default ping interval, kept until updateWsToken copies one from the first instance server.
     */
    var pingInterval = 18000L

    companion object {
        /**
         * Synchronized lazy init creates the client only once, even when several threads race, and
         * the first access runs the init block.
         */
        val instance: KuCoinRetrofitClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            KuCoinRetrofitClient()
        }

        lateinit var spotRetrofit: Retrofit
        lateinit var spotOkHttpClient: OkHttpClient
    }

    /**
     * The order matters: initRetrofit reads spotBaseUrl for the Retrofit base URL, so the saved
     * node must be loaded first.
     */
    init {
        loadSpotBaseUrl()
        initRetrofit()
    }

    /**
     * Walks the cache's URL iterator, removes only the first exact match and stops. It does
     * nothing when the client has no cache.
     */
    fun evictCachedUrl(url: String) {
        val iterator = spotOkHttpClient.cache?.urls()
        while (iterator != null && iterator.hasNext()) {
            if (iterator.next() == url) {
                iterator.remove()
                return
            }
        }
    }
    /**
     * Returns null unless both endpoint and token are set. The millisecond timestamp makes each
     * call's connectId differ.
     */
    fun buildWsUrl(): String? {
        if (wsEndpoint.isNullOrEmpty() || wsToken.isNullOrEmpty()) {
            return null
        }
        val timeStamp = System.currentTimeMillis()

        return "$wsEndpoint?token=$wsToken&connectId=$timeStamp"
    }

    fun initRetrofit() {
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS)
        httpClientBuilder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val requestBuilder = chain.request().newBuilder()

                // Send requests to the selected spot node, except symbol lookups
                val url = chain.request().url
                val urlStr = url.scheme + "://" + url.host;
                val url2Str = url.encodedPath;
                if (urlStr != spotBaseUrl && !url2Str.contains("/api/v2/symbols")) {
                    val newUrl = spotBaseUrl + url.toString().substring(urlStr.length);
                    requestBuilder.url(newUrl)
                }
                return chain.proceed(requestBuilder.build())
            }
        })
        // OkHttp runs application interceptors in the order they are added, so the node rewrite
        // above runs before the error and host-rewrite interceptors.
        httpClientBuilder
            .cache(createHttpCache())
            .addNetworkInterceptor(CacheHeaderInterceptor())
            .addInterceptor(ErrorInterceptor())
            .addInterceptor(RetrofitClient.HostRewriteInterceptor())
        spotOkHttpClient = httpClientBuilder.build()
        spotRetrofit = Retrofit
            .Builder()
            .client(spotOkHttpClient)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapterFactory(GsonTypeAdapter(Gson()))
                        .create()
                )
            )
            .baseUrl(spotBaseUrl)
            .build()

    }

    /**
     * Leaves the default URL unless a spot-asset node matches the saved node's baseUrl and wsUrl.
     * If several nodes match, the last one wins.
     */
    fun loadSpotBaseUrl() {
        val spotNodes = KuCoinTickerMapper.getExchangeNodes()

        val nodeStr =
            DataStoreHelper.getString("kucoin_spot_SP_EXCHANGE_NODE", "")
        var currSpotNode: ExchangeNode? = null
        if (nodeStr.isNotEmpty()) {
            currSpotNode = Gson().fromJson(nodeStr, ExchangeNode::class.java)
        }

        for (node in spotNodes) {
            if (node.asset != "spot") {
                continue
            }
            if (node.baseUrl == currSpotNode?.baseUrl && node.wsUrl == currSpotNode.wsUrl) {
                spotBaseUrl = node.baseUrl
            }
        }
    }

    /**
     * A null token is ignored. The token is stored even when the server list is empty, and then
     * the endpoint and ping interval keep their old values.
     */
    fun updateWsToken(newToken: KuCoinWsToken?) {
        if (newToken == null) {
            return
        }
        wsToken = newToken.token
        if (newToken.instanceServers.isNullOrEmpty()) {
            return
        }
        wsEndpoint = newToken.instanceServers.get(0).endpoint
        pingInterval = newToken.instanceServers.get(0).pingInterval
    }

    /**
     * Each read creates a new service proxy from the current spotRetrofit.
     */
    val apiService: KuCoinApiService
        get() = spotRetrofit.create(KuCoinApiService::class.java)

    fun createHttpCache(): Cache {
        var file = File(App.instance.externalCacheDir, "KucoinHttpCache")
        // 20 × 1024 × 1024 = 20,971,520 bytes.
        return Cache(file, (20 * 1024 * 1024).toLong())
    }
}
