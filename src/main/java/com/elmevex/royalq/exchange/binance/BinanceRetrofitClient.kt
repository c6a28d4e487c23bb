/*
 * Builds and holds the HTTP stacks for Binance spot and futures. Each stack is an OkHttp client
 * with a shared disk cache and an interceptor that rewrites the host, wrapped in a Retrofit object
 * that creates BinanceApi proxies. Construction runs through the lazy instance: it first resolves
 * the base and websocket URLs from a saved node, then builds both clients. The clients and
 * Retrofit objects live in companion fields, so all callers share them, and rebuilding one
 * replaces it for later getApiService calls.
 */
package com.elmevex.royalq.exchange.binance

import app.exchange.ApiErrorInterceptor
import app.exchange.BinanceApi
import app.exchange.MarketHelper
import app.http.CacheHeaderInterceptor
import calladapter.CallAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elmevex.royalq.App
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.net.client.RetrofitClient
import com.elmevex.royalq.ui.member.model.ExchangeNode
import retrofit2.converter.gson.GsonConverterFactory
import json.GsonTypeAdapter
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class BinanceRetrofitClient private constructor() {

    /**
     * These are the defaults when no saved node matches. loadExchangeNodes may overwrite them, and
     * the interceptors read them on every request, not only when the client is built.
     */
    var spotBaseUrl = "https://data-api.binance.vision"
    var spotWsUrl = "wss://data-stream.binance.vision"
    var futureBaseUrl = "https://fapi.binance.com"
    var futureWsUrl = "wss://fstream.binance.com"

    /**
     * Nodes must be loaded first, because each create method passes the current base URL to
     * Retrofit.baseUrl; in the reverse order the defaults would be fixed in.
     */
    init {
        //最新的交易所节点
        loadExchangeNodes()
        createSpotClient()
        createFutureClient()

    }

    //删除该URL的缓存
    fun removeFutureCacheUrl(url: String) {
        // urls() can throw when the cache can't be read; the error is swallowed, the loop never
        // runs and nothing is removed. Only the first matching entry is evicted, through the
        // iterator's remove(). Both clients get the same Cache from createHttpCache, so this
        // method and removeSpotCacheUrl act on one store.
        var it: MutableIterator<String>? = null
        try {
            it = futureOkHttpClient.cache?.urls()
        } catch (_: Exception) {
        }
        while (it != null && it.hasNext()) {
            if (it.next() == url) {
                it.remove()
                return
            }
        }

    }

    //删除该URL的缓存
    fun removeSpotCacheUrl(url: String) {
        var it: MutableIterator<String>? = null
        try {
            it = spotOkHttpClient.cache?.urls()
        } catch (_: Exception) {
        }
        while (it != null && it.hasNext()) {
            if (it.next() == url) {
                it.remove()
                return
            }
        }
    }


    fun createFutureClient() {
        val okHttpClient = OkHttpClient.Builder()
        // No read timeout is set, so OkHttp's default read timeout applies.
        okHttpClient.connectTimeout(30, TimeUnit.SECONDS)
        okHttpClient.writeTimeout(30, TimeUnit.SECONDS)

        //拦截器将请求改到当前节点,/fapi/v1/exchangeInfo和/fapi/v1/ping请求除外
        okHttpClient.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request().newBuilder()
                // 重新构造URL
                val host =
                    chain.request().url.scheme + "://" + chain.request().url.host
                val path = chain.request().url.encodedPath //获取path路径
                if (host != futureBaseUrl && !path.startsWith("/fapi/v1/exchangeInfo") && !path.startsWith(
                        "/fapi/v1/ping"
                    )
                ) {
                    val url = chain.request().url.toString()
                    val lastUrl = url.substring(host.length)
                    request.url(futureBaseUrl + lastUrl)
                }
                return chain.proceed(request.build())
            }
        })

        //缓存
        okHttpClient.cache(createHttpCache()).addNetworkInterceptor(CacheHeaderInterceptor())

        // Application interceptors run in the order they were added, so these two see the request
        // after the node rewrite above.
        okHttpClient.addInterceptor(ApiErrorInterceptor())
        okHttpClient.addInterceptor(RetrofitClient.HostRewriteInterceptor())

        // A later call to this method replaces the shared client and Retrofit; API proxies made
        // earlier keep the old ones.
        futureOkHttpClient = okHttpClient.build()
        futureRetrofit = Retrofit.Builder().client(futureOkHttpClient)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapterFactory(
                        GsonTypeAdapter(
                            Gson()
                        )
                    )
                        .create()
                )
            )
            .baseUrl(futureBaseUrl)
            .build()
    }

    fun createSpotClient() {
        val okClientBuilder = OkHttpClient.Builder()
        okClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        okClientBuilder.writeTimeout(30, TimeUnit.SECONDS)


        //拦截器将请求改到当前节点,/api/v3/exchangeInfo和/api/v3/ping请求除外
        okClientBuilder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request().newBuilder()
                // 重新构造URL
                val host =
                    chain.request().url.scheme + "://" + chain.request().url.host
                val path = chain.request().url.encodedPath //获取path路径
                // spotBaseUrl is read as each request runs, so changing it after construction
                // redirects later requests without a rebuild.
                if (host != spotBaseUrl && !path.startsWith("/api/v3/exchangeInfo") && !path.startsWith(
                        "/api/v3/ping"
                    )
                ) {
                    val url = chain.request().url.toString()
                    val lastUrl = url.substring(host.length)
                    request.url(spotBaseUrl + lastUrl)
                }
                return chain.proceed(request.build())
            }
        })

        okClientBuilder.cache(createHttpCache()).addNetworkInterceptor(CacheHeaderInterceptor())

        okClientBuilder.addInterceptor(ApiErrorInterceptor())
        okClientBuilder.addInterceptor(RetrofitClient.HostRewriteInterceptor())

        spotOkHttpClient = okClientBuilder.build()
        spotRetrofit = Retrofit.Builder().client(spotOkHttpClient)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapterFactory(
                        GsonTypeAdapter(
                            Gson()
                        )
                    )
                        .create()
                )
            )
            .baseUrl(spotBaseUrl)
            .build()
    }

    /**
     * A saved node is applied only when MarketHelper's list still has a node of the same asset
     * with an equal baseUrl and wsUrl; if the stored JSON is empty or stale, the default URLs
     * stay.
     */
    fun loadExchangeNodes() {


        val nodes = MarketHelper.getExchangeNodes()

        val spotExchangeNodeJson =  DataStoreHelper.getString("binance_spot_SP_EXCHANGE_NODE", "")
        val spotExchangeNode = if (spotExchangeNodeJson.isNotEmpty()) {
            Gson().fromJson(spotExchangeNodeJson, ExchangeNode::class.java)
        } else {
            null
        }

        val futureExchangeNodeJson =  DataStoreHelper.getString("binance_ufutures_SP_EXCHANGE_NODE", "")
        val futureExchangeNode = if (futureExchangeNodeJson.isNotEmpty()) {
            Gson().fromJson(futureExchangeNodeJson, ExchangeNode::class.java)
        } else {
            null
        }

        for (node in nodes) {
            if (node.asset == "spot" && node.baseUrl == spotExchangeNode?.baseUrl && node.wsUrl == spotExchangeNode?.wsUrl) {
                spotBaseUrl = node.baseUrl
                spotWsUrl = node.wsUrl
                // continue skips the futures test for a node already matched as spot; if several
                // nodes match, the last one wins.
                continue
            }
            if (node.asset == "ufutures" && node.baseUrl == futureExchangeNode?.baseUrl && node.wsUrl == futureExchangeNode?.wsUrl) {
                futureBaseUrl = node.baseUrl
                futureWsUrl = node.wsUrl
                continue
            }
        }

    }


    /**
     * Each call creates a new proxy from the current futureRetrofit.
     */
    fun getFutureApiService(): BinanceApi {
        return futureRetrofit.create(
            BinanceApi::class.java
        )
    }

    fun getSpotApiService(): BinanceApi {
        return spotRetrofit.create(BinanceApi::class.java)
    }

    /**
     * Synchronized so that both create methods get one Cache: the first call builds it and later
     * calls return it.
     */
    @Synchronized
    fun createHttpCache(): Cache? {
        httpCache?.let { return it }
        val cacheDir = File(App.getContext().externalCacheDir, "BinanceHttpCache")
        // 20 * 1024 * 1024 = 20,971,520 bytes is the cache's maximum size.
        return Cache(cacheDir, 20 * 1024 * 1024).also { httpCache = it } //20M缓存目录
    }


    companion object {

        /**
         * Only createSpotClient and createFutureClient assign these; reading them before instance
         * has been created throws UninitializedPropertyAccessException.
         */
        lateinit var spotRetrofit: Retrofit
        lateinit var spotOkHttpClient: OkHttpClient

        lateinit var futureRetrofit: Retrofit
        lateinit var futureOkHttpClient: OkHttpClient

        // One Cache per directory, shared by both clients.
        private var httpCache: Cache? = null

        /**
         * The first access runs the constructor once, under a lock.
         */
        val instance: BinanceRetrofitClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BinanceRetrofitClient()
        }


    }
}
