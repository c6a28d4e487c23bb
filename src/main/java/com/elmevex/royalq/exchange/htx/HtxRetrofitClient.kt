/*
 * Builds and holds two Retrofit and OkHttp stacks for the HTX REST APIs, one for spot and one for
 * linear-swap futures, whose hosts come from a saved exchange node or from the field defaults. The
 * constructor loads the node URLs first and then builds both clients, which are stored in the
 * companion and read by the create…Api factories. Each client moves requests onto its current base
 * URL at request time. Both share one disk cache, whose entries can be evicted by URL.
 */
package com.elmevex.royalq.exchange.htx

import app.http.CacheHeaderInterceptor
import json.GsonTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elmevex.royalq.App
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.net.client.RetrofitClient
import com.elmevex.royalq.ui.member.model.ExchangeNode
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import htx.HtxApiService
import htx.HtxLoggingInterceptor
import htx.HtxTickerMapper
import retrofit2.converter.gson.GsonConverterFactory
import calladapter.CallAdapterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class HtxRetrofitClient {
    /**
     * loadExchangeNodes may replace these. The redirect interceptors read the base URLs on every
     * request, but each Retrofit keeps the base URL it was built with.
     */
    var spotBaseUrl: String = "https://api.huobi.pro" // 默认现货接口
    var spotWsUrl = "wss://api.huobi.pro" //默认现货
    var futureBaseUrl: String = "https://api.hbdm.com" // 默认合约接口
    var futureWsUrl: String = "wss://api.hbdm.com/linear-swap-ws" // 默认合约行情

    /**
     * Order matters: the node URLs must be loaded before the clients are built, because Retrofit
     * captures the base URL at build time.
     */
    constructor() {
        loadExchangeNodes()
        initSpotClient()
        initFutureClient()
    }

    fun clearFutureCache(url: String) {
        var urls: MutableIterator<String>? = null
        try {
            // urls() can throw. The exception is swallowed and the iterator stays null, so nothing
            // is evicted.
            urls = futureOkHttpClient.cache?.urls()
        } catch (_: Exception) {

        }
        // 只移除第一个匹配的缓存地址
        urls?.let {
            while (it.hasNext()) {
                val i = it.next()
                if (i == url) {
                    // Removing through the cache's URL iterator evicts the stored response for
                    // that URL.
                    it.remove()
                    return
                }
            }
        }
    }

    fun clearSpotCache(url: String) {
        var urls: MutableIterator<String>? = null
        try {
            // Works the same as clearFutureCache. Because both clients share one Cache, either
            // method can evict entries the other client stored.
            urls = spotOkHttpClient.cache?.urls()
        } catch (_: Exception) {

        }
        // 只移除第一个匹配的缓存地址
        urls?.let {
            while (it.hasNext()) {
                val i = it.next()
                if (i == url) {
                    it.remove()
                    return
                }
            }
        }
    }

    fun initFutureClient() {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30L, TimeUnit.SECONDS)
        builder.writeTimeout(30L, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added, so this redirect happens
        // before the logging and host-rewrite interceptors see the request.
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val newBuilder = chain.request().newBuilder()
                val url = chain.request().url
                // Scheme plus host only, with no port or path, so it can be compared directly with
                // futureBaseUrl.
                val hostUrl = url.scheme + "://" + url.host
                val encodedPath = url.encodedPath
                val requestURL = url.toString()
                //在这里做了重定向，将自定义的请求地址重定向到订阅的baseUrl地址
                if (hostUrl != futureBaseUrl && encodedPath.contains("/linear-swap-api/v1/swap_contract_info") == false) {
                    val currentHostUrl = requestURL.substring(hostUrl.length)
                    newBuilder.url(futureBaseUrl + currentHostUrl)
                }
                return chain.proceed(newBuilder.build())
            }
        })
        // Spot and futures clients share one Cache on the same directory.
        builder.cache(createCache()).addNetworkInterceptor(CacheHeaderInterceptor())
        builder.addInterceptor(HtxLoggingInterceptor())
        builder.addInterceptor(RetrofitClient.HostRewriteInterceptor())
        // These are companion fields, so building another instance replaces the client that every
        // caller of the companion sees.
        futureOkHttpClient = builder.build()
        futureRetrofit = Retrofit.Builder().client(futureOkHttpClient)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapterFactory(
                        GsonTypeAdapter(Gson())

                    ).create()
                )
            ).baseUrl(futureBaseUrl).build()
    }

    fun initSpotClient() {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30L, TimeUnit.SECONDS)
        builder.writeTimeout(30L, TimeUnit.SECONDS)

        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val newBuilder = chain.request().newBuilder()
                val url = chain.request().url
                val hostUrl = url.scheme + "://" + url.host
                val encodedPath = url.encodedPath
                val requestURL = url.toString()
                //在这里做了重定向，将自定义的请求地址重定向到订阅的baseUrl地址
                if (hostUrl != spotBaseUrl && encodedPath.contains("/v1/settings/common/market-symbols") == false) {
                    // The market-symbols path is exempt. Any other request from a different host
                    // is moved onto spotBaseUrl with its path and query kept.
                    val currentHostUrl = requestURL.substring(hostUrl.length)
                    newBuilder.url(spotBaseUrl + currentHostUrl)
                }
                return chain.proceed(newBuilder.build())
            }
        })
        // CacheHeaderInterceptor is a network interceptor, so it runs only for responses fetched
        // from the network, not for cache hits.
        builder.cache(createCache()).addNetworkInterceptor(CacheHeaderInterceptor())
        builder.addInterceptor(HtxLoggingInterceptor())
        builder.addInterceptor(RetrofitClient.HostRewriteInterceptor())
        spotOkHttpClient = builder.build()
        spotRetrofit = Retrofit.Builder().client(spotOkHttpClient)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapterFactory(
                        GsonTypeAdapter(Gson())

                    ).create()
                )
            ).baseUrl(spotBaseUrl).build()
    }


    fun loadExchangeNodes() {
        val nodes: List<ExchangeNode> = HtxTickerMapper.getExchangeNodes()
        // Saved nodes are JSON under one key per asset. An empty string means nothing was saved,
        // and the node stays null.
        val spotNodeJson = DataStoreHelper.getString("huobi_spot_SP_EXCHANGE_NODE","")
        val spotNode = if (spotNodeJson.isNotEmpty()) Gson().fromJson<ExchangeNode?>(spotNodeJson,ExchangeNode::class.java) else null
        val uFutureNodeJson = DataStoreHelper.getString("huobi_ufutures_SP_EXCHANGE_NODE","")
        val uFutureNode = if (uFutureNodeJson.isNotEmpty()) Gson().fromJson<ExchangeNode?>(uFutureNodeJson,ExchangeNode::class.java) else null
        nodes.forEach {
            // A listed node is used only if its asset matches and both of its URLs equal the saved
            // ones. If several match, the last wins, and with no match the defaults stay.
            if (it.asset == "spot" && it.baseUrl == spotNode?.baseUrl && it.wsUrl == spotNode?.wsUrl) {
                spotBaseUrl = it.baseUrl
                spotWsUrl = it.wsUrl
            }
            if (it.asset == "ufutures" && it.baseUrl == uFutureNode?.baseUrl && it.wsUrl == uFutureNode?.wsUrl) {
                futureBaseUrl = it.baseUrl
                futureWsUrl = it.wsUrl
            }
        }
    }

    /**
     * Each call creates a new service proxy from the current Retrofit. The matching init method
     * must have run first, or the lateinit field throws.
     */
    fun createFutureApi(): HtxApiService = futureRetrofit.create(HtxApiService::class.java)
    fun createSpotApi(): HtxApiService = spotRetrofit.create(HtxApiService::class.java)

    private var httpCache: Cache? = null

    /**
     * 创建缓存
     * */
    fun createCache(): Cache {
        // The first Cache is reused, so both clients get the same instance instead of two caches
        // on one directory.
        httpCache?.let { return it }
        val file = File(App.getContext().externalCacheDir, "HtxHttpCache");
        // 20 * 1024 * 1024 is 20,971,520 bytes, the maximum size before OkHttp starts evicting
        // entries.
        return Cache(file, (20 * 1024 * 1024).toLong()).also { httpCache = it }
    }

    companion object {
        /**
         * Synchronized lazy, so the first access from any thread builds exactly one instance, and
         * that construction also fills the lateinit fields below.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HtxRetrofitClient()
        }
        lateinit var spotRetrofit: Retrofit
        lateinit var spotOkHttpClient: OkHttpClient
        lateinit var futureRetrofit: Retrofit
        lateinit var futureOkHttpClient: OkHttpClient
    }


}
