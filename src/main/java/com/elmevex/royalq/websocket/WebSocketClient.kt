/*
 * Builds an OkHttpClient with 30-second write, read and connect timeouts and RetrofitClient's
 * host-rewrite interceptor, made when the lazily created instance is first read, and exposes it
 * through okHttpClient.
 */
package com.elmevex.royalq.websocket

import java.util.concurrent.TimeUnit
import com.elmevex.royalq.net.client.RetrofitClient
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient

class WebSocketClient {

	init {
		sharedClient = OkHttpClient.Builder()
			.writeTimeout(30, TimeUnit.SECONDS)
			.readTimeout(30, TimeUnit.SECONDS)
			.connectTimeout(30, TimeUnit.SECONDS)
			.addInterceptor(RetrofitClient.HostRewriteInterceptor())
			.build()
	}

	val okHttpClient: OkHttpClient
		get() = sharedClient

	companion object {
		/**
		 * SYNCHRONIZED guarantees only one WebSocketClient is built even when several threads read
		 * instance at once.
		 */
		private val lazyInstance: Lazy<WebSocketClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED){ WebSocketClient() }

		val instance: WebSocketClient
			get() = lazyInstance.value

		/**
		 * Assigned by the constructor's init, so any existing instance finds it set; each further
		 * construction would replace it for all readers.
		 */
		private lateinit var sharedClient: OkHttpClient
	}
}
