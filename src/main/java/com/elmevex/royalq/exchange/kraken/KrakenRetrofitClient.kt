/*
 * Builds one shared OkHttp/Retrofit client for Kraken spot REST calls. On construction,
 * selectSpotUrls picks the spot base and websocket URLs, and only then does buildSpotClient create
 * the client, because Retrofit takes its base URL at build time. The first interceptor sends each
 * request to spotBaseUrl, reading it again on every call. Responses go to a 20 MiB disk cache, and
 * evictCacheUrl can remove single entries from it.
 */
package com.elmevex.royalq.exchange.kraken

import calladapter.CallAdapterFactory
import app.http.CacheHeaderInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elmevex.royalq.App
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.net.client.RetrofitClient
import com.elmevex.royalq.ui.member.model.ExchangeNode
import json.GsonTypeAdapter
import kraken.KrakenApi
import kraken.KrakenErrorInterceptor
import kraken.KrakenHelper
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * Kraken spot REST client builder.
 * Uses the saved spot node's URLs when they match a known exchange node.
 */
class KrakenRetrofitClient private constructor() {

    var spotBaseUrl = "https://api.kraken.com"
        private set

    var spotWsUrl = "wss://ws.kraken.com"
        private set

    init {
        selectSpotUrls()
        buildSpotClient()
    }

    private fun buildSpotClient() {
        val b = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor { chain ->
                    val original = chain.request()
                    val builder = original.newBuilder()

                    val originalUrl = original.url
                    val originalScheme = originalUrl.scheme
                    val originalHost = originalUrl.host
                    val originalPath = originalUrl.encodedPath

                    var scheme = originalScheme

                    val fullUrl = "$scheme://${originalHost}"
                    if (fullUrl != spotBaseUrl) {
                        val remaining = originalUrl.toString().substring(fullUrl.length)
                        // AssetPairs requests keep their original URL.
                        if (!originalPath.startsWith("/api/AssetPairs")) {
                            builder.url(spotBaseUrl + remaining)
                        }
                    }

                    chain.proceed(builder.build())
                }
                .cache(createCache())
                .addNetworkInterceptor(CacheHeaderInterceptor())
                .addInterceptor(KrakenErrorInterceptor())
                .addInterceptor(RetrofitClient.HostRewriteInterceptor())
                .build()
        spotOkHttpClient = b
        val builder = Retrofit.Builder()
                .client(spotOkHttpClient)
                .addCallAdapterFactory(CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapter(Gson())).create()))
                .baseUrl(spotBaseUrl)
        spotRetrofit = builder.build()
    }

    fun selectSpotUrls() {
        val exchangeNodes = KrakenHelper.getExchangeNodes()
        // Saved spot node as JSON, or empty when none is stored.
        val exchangeNodeJson = DataStoreHelper.getString("kraken_spot_SP_EXCHANGE_NODE", "")

        // An empty string means no saved node, so selectedNode stays null.
        val selectedNode: ExchangeNode? = if (exchangeNodeJson.isNotEmpty()) {
            Gson().fromJson(exchangeNodeJson, ExchangeNode::class.java)
        } else {
            null
        }

        // A node is taken only when it is a spot node and both its URLs equal the saved node's. If
        // several nodes match, the last one wins, and if none match, the defaults above stay.
        exchangeNodes.forEach {
            if (it.asset == "spot" && it.baseUrl == selectedNode?.baseUrl && it.wsUrl == selectedNode?.wsUrl) {
                spotBaseUrl = it.baseUrl
                spotWsUrl = it.wsUrl
            }
        }
    }

    /**
     * Removes only the first cached entry whose URL is exactly equal to the given one. If reading
     * the cache fails, nothing is removed.
     */
    fun evictCacheUrl(url: String) {
        var urls: MutableIterator<String>? = null
        try {
            urls = spotOkHttpClient.cache?.urls()
        } catch (ignored: Exception) {
        }

        while (urls != null && urls.hasNext()) {
            if (url == urls.next()) {
                urls.remove()
                return
            }
        }
    }

    /**
     * Each call creates a new API proxy from the shared Retrofit instance.
     */
    fun getSpotApi(): KrakenApi {
        return spotRetrofit.create(KrakenApi::class.java)
    }

    private fun createCache(): Cache {
        val file = File(App.instance.externalCacheDir, "KrakenHttpCache")
        // 1024 × 1024 × 20 = 20,971,520 bytes, stored under the app's external cache directory.
        return Cache(file, 1024L * 1024 * 20)
    }

    companion object {
        /**
         * These fields are set by buildSpotClient during init, so they must not be read before the
         * instance exists.
         */
        private lateinit var spotOkHttpClient: OkHttpClient
        private lateinit var spotRetrofit: Retrofit

        /**
         * Synchronized lazy creation means the constructor runs only once, even when several
         * threads ask for the instance at the same time.
         */
        val instance: KrakenRetrofitClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            KrakenRetrofitClient()
        }
    }
}
