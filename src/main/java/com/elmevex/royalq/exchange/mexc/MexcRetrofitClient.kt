/*
 * Builds one shared OkHttp client and Retrofit instance for the MEXC spot API, aimed at a saved
 * exchange node when that node is among the configured ones. The constructor first settles
 * spotBaseUrl and wsUrl, then builds the client, because Retrofit's base URL and the redirecting
 * interceptor both read spotBaseUrl. The client and Retrofit live in companion fields shared by
 * all callers, and spotApiService creates its proxy from whatever Retrofit is stored there.
 */
package com.elmevex.royalq.exchange.mexc

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elmevex.royalq.App
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.net.client.RetrofitClient
import com.elmevex.royalq.ui.member.model.ExchangeNode
import app.http.CacheHeaderInterceptor
import json.GsonTypeAdapter
import exchange.mexc.MexcApi
import exchange.mexc.MexcConfig
import exchange.mexc.MexcInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import calladapter.CallAdapterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class MexcRetrofitClient private constructor() {

    var spotBaseUrl: String = "https://api.mexc.com"
        private set

    var wsUrl: String = "wss://wbs.mexc.com"
        private set

    init {
        // This must run before createSpotRetrofit, which reads spotBaseUrl when it builds
        // Retrofit.
        loadExchangeNodeUrls()
        createSpotRetrofit()
    }

    // Uses the saved spot node only if it matches one of the configured nodes
    fun loadExchangeNodeUrls() {
        val nodes = MexcConfig.exchangeNodes()
        var node: ExchangeNode? = null
        // An empty string means no node was saved, so node stays null and the defaults above
        // remain unless a configured node matches.
        val nodeJson: String = DataStoreHelper.getString("mexc_spot_SP_EXCHANGE_NODE", "")
        if (nodeJson.isNotEmpty()) {
            node = Gson().fromJson(nodeJson, ExchangeNode::class.java)
        }
        // If several configured nodes match, the last match in the list wins.
        for (exchangeNode in nodes) {
            if (exchangeNode.asset == "spot"
                && exchangeNode.baseUrl == node?.baseUrl
                && exchangeNode.wsUrl == node.wsUrl
            ) {
                spotBaseUrl = exchangeNode.baseUrl
                wsUrl = exchangeNode.wsUrl
            }
        }
    }

    fun createSpotRetrofit() {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {
                // Redirects requests to the selected node's base URL, except product endpoints
                override fun intercept(chain: Interceptor.Chain): Response {
                    val builder = chain.request().newBuilder()
                    val httpUrl = chain.request().url
                    val host = httpUrl.scheme + "://" + httpUrl.host
                    val path = httpUrl.encodedPath
                    if (host != spotBaseUrl && !path.startsWith("/products")) {
                        val s = httpUrl.toString().substring(host.length)
                        builder.url(spotBaseUrl + s)
                    }
                    val request = builder.build()
                    return chain.proceed(request)
                }
            })
            .cache(createHttpCache())
            .addNetworkInterceptor(CacheHeaderInterceptor())
            .addInterceptor(MexcInterceptor())
            .addInterceptor(RetrofitClient.HostRewriteInterceptor())
        // The companion fields are overwritten, so calling this again rebuilds the client used by
        // every later spotApiService call.
        spotOkHttpClient = builder.build()
        spotRetrofit = Retrofit.Builder()
            .client(spotOkHttpClient)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapter(Gson())).create()))
            .baseUrl(spotBaseUrl)
            .build()
    }

    /**
     * A new proxy is created on each access, so it always uses the currently stored spotRetrofit.
     */
    val spotApiService: MexcApi
        get() = spotRetrofit.create(MexcApi::class.java)

    fun createHttpCache(): Cache {
        // The cache is capped at 20 MiB (20 × 1024 × 1024 bytes).
        return Cache(File(App.instance.externalCacheDir, "MexcHttpCache"), 20L * 1024 * 1024)
    }

    companion object {
        /**
         * Reading either field before instance has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var spotOkHttpClient: OkHttpClient
        lateinit var spotRetrofit: Retrofit

        /**
         * Synchronized lazy initialization ensures that only one instance runs the constructor's
         * setup.
         */
        val instance: MexcRetrofitClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MexcRetrofitClient()
        }
    }
}
