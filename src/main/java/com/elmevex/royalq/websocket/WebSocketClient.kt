package com.elmevex.royalq.websocket

import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient

/**
 * Holds one process-wide OkHttpClient; every instance shares it because the field lives in the
 * companion, and each construction rebuilds it with 30-second timeouts.
 */
class WebSocketClient {

	init {
		okHttpClient = OkHttpClient.Builder()
			.writeTimeout(30, TimeUnit.SECONDS)
			.readTimeout(30, TimeUnit.SECONDS)
			.connectTimeout(30, TimeUnit.SECONDS)
			.build()
	}

	fun getOkHttpClient(): OkHttpClient {
		return okHttpClient
	}

	companion object {
		/**
		 * SYNCHRONIZED guarantees only one WebSocketClient is built even when several threads read
		 * instanceLazy at once.
		 */
		private val instance: Lazy<WebSocketClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED){ WebSocketClient() }

		val instanceLazy: WebSocketClient
			get() = instance.value

		private lateinit var okHttpClient: OkHttpClient
	}
}
