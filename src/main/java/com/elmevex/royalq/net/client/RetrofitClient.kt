package com.elmevex.royalq.net.client

import api.ApiService
import api.AnnounceService
import calladapter.CallAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elmevex.royalq.App
import com.elmevex.royalq.data.UserDataCenter
import retrofit2.converter.gson.GsonConverterFactory
import app.http.CacheFallbackInterceptor
import app.http.CacheHeaderInterceptor
import app.http.ErrorResponseInterceptor
import app.http.HeaderInterceptor
import json.GsonTypeAdapter
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.util.DeviceInfo
import util.FileUtils
import app.util.LanguageManager

class RetrofitClient private constructor() {

    companion object {
        private lateinit var apiRetrofit: retrofit2.Retrofit
        private lateinit var thirdPartyRetrofit: retrofit2.Retrofit

        /**
         * The first access builds both Retrofit clients in init, under a lock, so the lateinit
         * fields are assigned before any service getter can run.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitClient() }

        /**
         * 清理HTTP缓存
         */
        fun clearHttpCache() {
            // Both clients share the one OkHttp cache in this directory, so clearing it clears the
            // cached responses of both clients.
            val cache = cacheDirectory
            if (cache.exists()) {
                try {
                    // Any failure while deleting is swallowed, so clearing the cache never throws
                    // to the caller.
                    FileUtils.delete(cache)
                } catch (ignored: Exception) {
                }
            }
        }

        private val cacheDirectory: File
            get() = File(App.instance.externalCacheDir, "HttpCache")

        private val httpCache: Cache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Cache(cacheDirectory, 20 * 1024 * 1024)
        }
    }

    init {
        initApiRetrofit()
        initThirdPartyRetrofit()
    }

    private fun initApiRetrofit() {
        val builder = okhttp3.OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // Application interceptors run in the order they are added, so these headers and the
            // auth headers are set before the host is rewritten.
            addInterceptor(
                HeaderInterceptor.HeaderInterceptorBuilder()
                    .header("version", DeviceInfo.getAppVersion())
                    .header("device", DeviceInfo.getDeviceInfo())
                    .header("device_id", DeviceInfo.getDeviceId(App.instance))
                    .build()
            )
            addInterceptor(AuthInterceptor())
            addInterceptor(HostRewriteInterceptor())
            // cache() returns the builder, so the two cache interceptors are chained onto the same
            // builder.
            cache(createHttpCache())
                .addInterceptor(CacheFallbackInterceptor())
                .addNetworkInterceptor(CacheHeaderInterceptor())
            // Added last, so among the application interceptors it is innermost and sees the
            // response first.
            addInterceptor(ErrorResponseInterceptor())
        }

        apiRetrofit = retrofit2.Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapter(Gson()))
                        .create()
                )
            )
            .baseUrl("https://api.service.example")
            .build()
    }

    private fun initThirdPartyRetrofit() {
        val builder = okhttp3.OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            addInterceptor(HostRewriteInterceptor())
            cache(createHttpCache())
                .addInterceptor(CacheFallbackInterceptor())
                .addNetworkInterceptor(CacheHeaderInterceptor())
        }

        thirdPartyRetrofit = retrofit2.Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapter(Gson()))
                        .create()
                )
            )
            .baseUrl("https://api.service.example")
            .build()
    }

    /**
     * Each read calls create() again and returns a new proxy, so callers may want to keep the
     * result.
     */
    val apiService: ApiService
        get() = apiRetrofit.create(ApiService::class.java)

    val thirdPartyApiService: AnnounceService
        get() = thirdPartyRetrofit.create(AnnounceService::class.java)

    private fun createHttpCache(): Cache {
        // One Cache is shared by both clients; its size limit is 20 * 1024 * 1024 = 20,971,520 bytes.
        return httpCache
    }

    class AuthInterceptor : okhttp3.Interceptor {
        override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
            val builder = chain.request().newBuilder()
            builder.addHeader("Accept-Language", LanguageManager.getLanguage())
            val token = UserDataCenter.getInstance().token
            // The header is skipped when the URL already carries an Authorization query parameter,
            // or when there is no token.
            if (chain.request().url.queryParameter("Authorization") == null && (token.isNullOrEmpty() == false)) {
                builder.addHeader("Authorization", "Bearer $token")
            }
            return chain.proceed(builder.build())
        }
    }

    /**
     * With the JVM system property royalq.server set (e.g. "http://127.0.0.1:8080"), every request
     * goes to a server on this machine instead, keeping path and query, with the original host in
     * the header X-Original-Host: the app's API (its own hosts, and /sso/ paths on any host) to
     * royalq.server, every other host to royalq.feeds when that is set. Every OkHttpClient of the
     * app adds this interceptor.
     */
    class HostRewriteInterceptor : okhttp3.Interceptor {
        override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
            val builder = chain.request().newBuilder()
            val url = chain.request().url
            val server = System.getProperty("royalq.server")
            if (!server.isNullOrEmpty()) {
                val feeds = System.getProperty("royalq.feeds")
                // the app's own hosts (its API, its image hosts, the proxy-ip test host, the fixed
                // IP below) and its /sso/ paths (images) on any host; an exchange's /fapi path
                // (Binance futures) is a feed, not the app's API
                val api = url.host in setOf("api.service.example", "api.app.example", "api.tradebot.example", "api.example", "tests.service.example", "192.168.31.23") || url.encodedPath.startsWith("/sso/")
                val base = (if (api || feeds.isNullOrEmpty()) server else feeds).toHttpUrl()
                builder.url(url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build())
                builder.header("X-Original-Host", url.host)
                return chain.proceed(builder.build())
            }
            val hostUrl = "${url.scheme}://${url.host}"
            val url2 = url.encodedPath
            // The proxy-ip path goes to the test host only when it was requested from a host other
            // than the main API host. The path and query are kept.
            if (hostUrl != "https://api.service.example" && url2 == "/fapi/v1/user/proxyip") {
                val leftUrl = url.toString().substring(hostUrl.length)
                builder.url("https://tests.service.example$leftUrl")
            } else if (hostUrl == "http://192.168.31.23") {
                val port = if (url2.contains("/sso/")) {
                    8001
                } else {
                    9801
                }
                val leftUrl = url.toString().substring(hostUrl.length)
                builder.url("$hostUrl:$port$leftUrl")
            }

            return chain.proceed(builder.build())
        }
    }

    /**
     * Glide module named in the manifest: with royalq.server set, images load through the app's
     * OkHttpClient (HostRewriteInterceptor); unset, Glide keeps its own loader.
     */
    class HostGlideModule : com.bumptech.glide.module.GlideModule {
        override fun applyOptions(context: android.content.Context, builder: com.bumptech.glide.GlideBuilder) {}

        override fun registerComponents(context: android.content.Context, glide: com.bumptech.glide.Glide, registry: com.bumptech.glide.Registry) {
            if (System.getProperty("royalq.server").isNullOrEmpty()) return
            registry.replace(com.bumptech.glide.load.model.GlideUrl::class.java, java.io.InputStream::class.java,
                com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(com.elmevex.royalq.net.HttpUtil.instance.getOkHttpClient()))
        }
    }
}
