/*
 * Builds the Coinbase spot HTTP client, created once through the lazy synchronized instance.
 * Construction first picks base and WebSocket URLs from a saved exchange node, then builds one
 * OkHttp client with a disk cache and interceptors, and a Retrofit on top of it. The client and
 * Retrofit are stored in the companion, so apiService and clearCachedUrl depend on construction
 * having finished.
 */
package com.elmevex.royalq.exchange.coinbase

import json.GsonTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elmevex.royalq.App
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.net.client.RetrofitClient
import com.elmevex.royalq.ui.member.model.ExchangeNode
import app.http.CacheHeaderInterceptor
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import coinbase.CoinbaseApiService
import coinbase.CoinbaseTickerMapper
import coinbase.CoinbaseResponseInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import calladapter.CallAdapterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class CoinbaseRetrofitClient private constructor(){
    var spotBaseUrl: String = "https://api.exchange.coinbase.com"
        private set
    var spotWsUrl: String = "wss://ws-feed.exchange.coinbase.com"
        private set

    /**
     * loadBaseUrls must run first, because the Retrofit base URL and the rewrite interceptor both
     * read spotBaseUrl.
     */
    init {
        loadBaseUrls()
        initClients()
    }

    // 移除特定 URL 的快取
    fun clearCachedUrl(url: String) {
        // If reading the cache fails or there is no cache, iterator stays null and the loop is
        // skipped. Only the first entry whose key exactly equals url is removed.
        var iterator: MutableIterator<String>? = null
        try {
            val cache = spotOkHttpClient.cache
            iterator = cache?.urls()
        } catch (e: Exception) {
        }
        while (iterator?.hasNext() == true) {
            if (iterator.next() == url) {
                iterator.remove()
                break // 移除後就跳出回圈
            }
        }
    }

    private fun initClients() {
        // Spot OkHttpClient
        val spotBuilder = OkHttpClient.Builder()
        spotBuilder.connectTimeout(30, TimeUnit.SECONDS) // 設定連接超時時間
        spotBuilder.writeTimeout(30, TimeUnit.SECONDS)   // 設定寫入超時時間
        // 攔截器，在請求發送前修改 URL
        spotBuilder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                val requestBuilder = original.newBuilder()

                val url = original.url
                val baseUrl = "${url.scheme}://${url.host}"
                val pathWithParams = url.encodedPath
                if (baseUrl != spotBaseUrl && !pathWithParams.startsWith("/products")) {
                    // 將舊的主機地址替換為新的
                    val newUrl = url.toString().substring(baseUrl.length)
                    val updatedUrl = spotBaseUrl + newUrl
                    requestBuilder.url(updatedUrl)
                }

                return chain.proceed(requestBuilder.build())
            }
        })
        // 在 OkHttpClient 中加入快取設定
        spotBuilder.cache(createCache())
            .addNetworkInterceptor(CacheHeaderInterceptor())
        // 添加 HeaderInterceptor
        spotBuilder.addInterceptor(CoinbaseResponseInterceptor())
        spotBuilder.addInterceptor(RetrofitClient.HostRewriteInterceptor())
        // Assigned to a companion field, so every instance shares this client.
        spotOkHttpClient = spotBuilder.build()

        // Spot Retrofit
        val spotGson = GsonBuilder()
            .registerTypeAdapterFactory(GsonTypeAdapter(Gson()))
            .create()

        spotRetrofit = Retrofit.Builder()
            .client(spotOkHttpClient)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(spotGson))
            .baseUrl(spotBaseUrl)
            .build()
    }

    fun loadBaseUrls() {
        val entities = CoinbaseTickerMapper.getExchangeNodes()
        // An empty stored string means no saved node, so spot is null and the default URLs remain.
        val spotJson = DataStoreHelper.getString("coinbasepro_spot_SP_EXCHANGE_NODE", "")
        val spot = if (spotJson.isNotEmpty()) Gson().fromJson(spotJson, ExchangeNode::class.java) else null
        for (e in entities) {
            if (e.asset == "spot") {
                // A spot entry replaces the defaults only when both its URLs match the saved node.
                if (e.baseUrl == spot?.baseUrl && e.wsUrl == spot?.wsUrl) {
                    spotBaseUrl = e.baseUrl
                    spotWsUrl = e.wsUrl
                }
            }
        }
    }

    companion object{
        val instance: CoinbaseRetrofitClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            CoinbaseRetrofitClient()
        }

        private lateinit var spotRetrofit: Retrofit

        private lateinit var spotOkHttpClient: OkHttpClient

    }

    // 建立 HTTP 快取
    private fun createCache(): Cache {
        // 20 * 1024 * 1024 = 20971520 bytes.
        val cacheSize = (20 * 1024 * 1024).toLong() // 20 MB
        val cacheDirectory = File(App.instance.externalCacheDir, "CoinbaseHttpCache")
        return Cache(cacheDirectory, cacheSize)
    }

    /**
     * Each read builds a new service proxy from the shared Retrofit.
     */
    val apiService: CoinbaseApiService
        get() = spotRetrofit.create(CoinbaseApiService::class.java)
}
