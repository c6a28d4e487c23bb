/*
 * Builds one shared Retrofit client for the spot API and hands out its service interface.
 * Constructing the lazy instance first applies any stored node choice to the base and websocket
 * URLs, then builds OkHttp and Retrofit, so both see the chosen base URL. The built client and
 * Retrofit live in companion fields that evictCacheUrl and getApiService read, and those fields
 * are set only by that construction. Each request's host is rewritten to spotBaseUrl, read at call
 * time, except for paths under /api/pairs.
 */
package com.elmevex.royalq.exchange.obnetec

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elmevex.royalq.App
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.net.client.RetrofitClient
import com.elmevex.royalq.ui.member.model.ExchangeNode
import json.GsonTypeAdapter
import app.http.CacheHeaderInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import calladapter.CallAdapterFactory
import obnetec.ObnetecApi
import obnetec.ObnetecErrorInterceptor
import obnetec.ObnetecHelper
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class ObnetecRetrofitClient private constructor() {

    var spotBaseUrl = "https://obnetec.com"
    var wsUrl = "wss://ws3.obnetec.com/ws/"
    var klineWsUrl = "wss://kline.obnetec.com/ws/"

    companion object {
        lateinit var spotRetrofit: Retrofit
        lateinit var spotOkHttpClient: OkHttpClient

        /**
         * SYNCHRONIZED makes concurrent first callers share a single construction, so init runs
         * once.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ObnetecRetrofitClient() }
    }

    init {
        loadExchangeNodes()
        initSpotRetrofit()
    }

    /** Remove the first cached entry for the given URL from the HTTP cache */
    fun evictCacheUrl(url: String) {
        // Any exception, including a failing cache read, leaves iter null and skips the loop.
        val iter = try {
            spotOkHttpClient.cache?.urls()
        } catch (_: Exception) {
            null
        }
        while (iter?.hasNext() == true) {
            if (iter.next() == url) {
                // Removing through the cache's iterator evicts that stored response.
                iter.remove()
                return
            }
        }
    }

    private fun initSpotRetrofit() {
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS)

        // Send requests to the configured spotBaseUrl, except /api/pairs
        clientBuilder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val requestBuilder = chain.request().newBuilder()
                val chainUrl = chain.request().url
                val host = chainUrl.scheme + "://" + chainUrl.host
                val path = chainUrl.encodedPath
                if (host != spotBaseUrl && !path.startsWith("/api/pairs")) {
                    val urlString = chainUrl.toString()
                    val u = urlString.substring(host.length)
                    val newUrl = spotBaseUrl + u
                    requestBuilder.url(newUrl)
                }
                return chain.proceed(requestBuilder.build())
            }
        })

        // Application interceptors run in the order added, so the error and host-rewrite
        // interceptors below see the already redirected URL.
        clientBuilder.cache(createHttpCache())
            .addNetworkInterceptor(CacheHeaderInterceptor())
        clientBuilder.addInterceptor(ObnetecErrorInterceptor())
        clientBuilder.addInterceptor(RetrofitClient.HostRewriteInterceptor())

        spotOkHttpClient = clientBuilder.build()

        val retroBuilder = Retrofit.Builder()
        // baseUrl is fixed at build time; later changes to spotBaseUrl reach requests only through
        // the interceptor above.
        spotRetrofit = retroBuilder
            .client(spotOkHttpClient)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapter(Gson())).create()))
            .baseUrl(spotBaseUrl)
            .build()
    }

    // Use the stored spot node's URLs when they match a known spot node
    fun loadExchangeNodes() {
        val nodes = ObnetecHelper.getExchangeNodes()
        // An empty default means no stored node, so exNode stays null.
        val nodeString = DataStoreHelper.getString("obnetec_" + "spot" + "_" + "SP_EXCHANGE_NODE", "")
        var exNode: ExchangeNode? = null
        if (nodeString.isNotEmpty()) {
            exNode = Gson().fromJson(nodeString, ExchangeNode::class.java)
        }
        for (node in nodes) {
            if (node.asset == "spot") {
                // A stored node that matches no spot entry keeps the defaults; if several spot
                // entries match, the last one wins.
                if (node.baseUrl == exNode?.baseUrl && node.wsUrl == exNode?.wsUrl) {
                    spotBaseUrl = node.baseUrl
                    wsUrl = node.wsUrl
                    klineWsUrl = node.wsKline ?: "wss://kline.obnetec.com/ws/"
                }
            }
        }
    }

    fun getApiService(): ObnetecApi {
        return spotRetrofit.create(ObnetecApi::class.java)
    }

    private fun createHttpCache(): Cache {
        val cacheDir = File(App.instance.externalCacheDir, "ObnetecHttpCache")
        // The limit is 20 * 1024 * 1024 = 20,971,520 bytes, kept under the app's external cache
        // directory.
        return Cache(cacheDir, 20L * 1024 * 1024)
    }
}
