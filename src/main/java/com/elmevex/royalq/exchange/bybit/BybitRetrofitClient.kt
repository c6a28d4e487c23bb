/*
 * Singleton that sets up the shared OkHttp client and Retrofit instance for Bybit market calls. On
 * first access it first picks the REST and websocket URLs from the saved node choices, and only
 * then builds the client. Retrofit takes apiBaseUrl when it is built, so the node lookup must run
 * first. The rewrite interceptor reads apiBaseUrl again on every request. evictCache removes
 * entries from the disk cache of that same client.
 */
package com.elmevex.royalq.exchange.bybit

import app.bybit.market.BybitMarketApi
import app.bybit.market.BybitMarketHelper
import app.bybit.market.BybitResponseInterceptor
import app.http.CacheHeaderInterceptor
import json.GsonTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elmevex.royalq.App
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.net.client.RetrofitClient
import com.elmevex.royalq.ui.member.model.ExchangeNode
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import calladapter.CallAdapterFactory
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class BybitRetrofitClient private constructor() {
	/**
	 * Default host, replaced by loadExchangeNodes when a saved node matches. It is read on every
	 * request by the host rewrite.
	 */
	var apiBaseUrl = "https://api.bybit.com"
	var spotWsUrl = "wss://stream.bybit.com/v5/public/spot"
	var linearWsUrl = "wss://stream.bybit.com/v5/public/linear"

	companion object {
		val instance: BybitRetrofitClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BybitRetrofitClient() }

		private lateinit var apiRetrofit: Retrofit
		private lateinit var okHttpClient: OkHttpClient
	}

	init {
		loadExchangeNodes()
		initRetrofit()
	}
	
	fun evictCache(url: String) {
		var iterator: MutableIterator<String>? = null
		try {
			// If the cache cannot be read, iterator stays null and the method returns without
			// removing anything.
			iterator = okHttpClient.cache?.urls()
		} catch (e: Exception) {
		}
		// 只移除第一个匹配的缓存地址
		while (iterator != null && iterator.hasNext()) {
			if (iterator.next() == url) {
				// Removing through the cache iterator evicts that entry from the disk cache.
				iterator.remove()
				return
			}
		}
	}

	private fun initRetrofit() {
		// 配置OkHttpClient
		val builder = OkHttpClient.Builder()
		builder.connectTimeout(30, TimeUnit.SECONDS)
		builder.writeTimeout(30, TimeUnit.SECONDS)

		// 配置自定义域名
		builder.addInterceptor(object : Interceptor {
			@Throws(IOException::class)
			override fun intercept(chain: Interceptor.Chain): Response {
				val requestBuilder: Request.Builder = chain.request().newBuilder()
				val origin = chain.request().url
				val baseUrl = origin.scheme + "://" + origin.host
				val path = origin.encodedPath
				// 判断当前请求是否已经是自定义的域名,如果已经是则不处理
				val instruments1 = "/v5/market/instruments-info/spot"
				val instruments2 = "/v5/market/instruments-info/linear"
				if (baseUrl != apiBaseUrl && !path.startsWith(instruments1) && !path.startsWith(instruments2)) {
					var url = origin.toString()
					url = url.substring(baseUrl.length)
					url = apiBaseUrl + url
					requestBuilder.url(url)
				}
				val request = requestBuilder.build()
				return chain.proceed(request)
			}
		})

		// 配置Cache
		builder.cache(createHttpCache())
			.addNetworkInterceptor(CacheHeaderInterceptor())

		// Application interceptors run in the order they are added, so the custom-host rewrite
		// above runs before these two.
		builder.addInterceptor(BybitResponseInterceptor())
		builder.addInterceptor(RetrofitClient.HostRewriteInterceptor())

		okHttpClient = builder.build()

		// 初始化Retrofit
		apiRetrofit = Retrofit.Builder()
			.client(okHttpClient)
			.addCallAdapterFactory(CallAdapterFactory.create())
			.addConverterFactory(
				GsonConverterFactory.create(
					GsonBuilder()
						.registerTypeAdapterFactory(GsonTypeAdapter(Gson()))
						.create()
				)
			)
			.baseUrl(apiBaseUrl)
			.build()
	}

	/**
	 * 拉取节点配置
	 */
	fun loadExchangeNodes() {
		val nodes = BybitMarketHelper.getExchangeNodes()
		val spotSel = DataStoreHelper.getString(
			"bybit_spot_SP_EXCHANGE_NODE",
			""
		)
		var spotNode: ExchangeNode? = null
		// An empty string means no node was saved, so the node stays null.
		if (spotSel.isNotEmpty()) spotNode = Gson().fromJson(spotSel, ExchangeNode::class.java)

		val linearSel = DataStoreHelper.getString(
			"bybit_ufutures_SP_EXCHANGE_NODE",
			""
		)
		var linearNode: ExchangeNode? = null
		if (linearSel.isNotEmpty()) linearNode = Gson().fromJson(linearSel, ExchangeNode::class.java)

		// A node is chosen only if both its baseUrl and its wsUrl equal the saved ones. If a spot
		// node and a ufutures node both match, apiBaseUrl ends as whichever comes later in the
		// list.
		for (it in nodes) {
			if ("spot" == it.asset && it.baseUrl == spotNode?.baseUrl && it.wsUrl == spotNode?.wsUrl) {
				apiBaseUrl = it.baseUrl
				spotWsUrl = it.wsUrl
			} else if ("ufutures" == it.asset && it.baseUrl == linearNode?.baseUrl && it.wsUrl == linearNode?.wsUrl) {
				apiBaseUrl = it.baseUrl
				linearWsUrl = it.wsUrl
			}
		}
	}

	fun getApiService(): BybitMarketApi {
		// Each call makes a new service proxy on top of the shared Retrofit and client.
		return apiRetrofit.create(BybitMarketApi::class.java)
	}

	private fun createHttpCache(): Cache {
		val cacheDir = File(App.instance.externalCacheDir, "BybitHttpCache")
		val cacheSize = 20 * 1024 * 1024L // 20MB
		return Cache(cacheDir, cacheSize)
	}
}
