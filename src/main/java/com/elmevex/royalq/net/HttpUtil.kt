/*
 * Gathers the app's network entry points behind one shared object: its own OkHttpClient, the main
 * and announcement APIs, a gRPC repository, and per-exchange API services read from each
 * exchange's Retrofit client singleton. Every member is a lazy property behind a plain getter, so
 * nothing is built until first requested, and later calls return that same object. Callers reach
 * everything through HttpUtil.instance, and no call order is required.
 */
package com.elmevex.royalq.net

import api.AnnounceService
import api.ApiService
import app.exchange.BinanceApi
import app.bybit.market.BybitMarketApi
import com.elmevex.royalq.exchange.binance.BinanceRetrofitClient
import com.elmevex.royalq.exchange.bybit.BybitRetrofitClient
import com.elmevex.royalq.exchange.coinbase.CoinbaseRetrofitClient
import com.elmevex.royalq.exchange.htx.HtxRetrofitClient
import com.elmevex.royalq.exchange.obnetec.ObnetecRetrofitClient
import com.elmevex.royalq.exchange.kraken.KrakenRetrofitClient
import com.elmevex.royalq.exchange.kucoin.KuCoinRetrofitClient
import com.elmevex.royalq.exchange.mexc.MexcRetrofitClient
import com.elmevex.royalq.exchange.okx.OkxRetrofitClient
import com.elmevex.royalq.net.client.RetrofitClient
import com.elmevex.royalq.net.grpc.GrpcRepository
import coinbase.CoinbaseApiService
import htx.HtxApiService
import app.exchange.kucoin.KuCoinApiService
import exchange.mexc.MexcApi
import exchange.okx.OkxApi
import obnetec.ObnetecApi
import kotlin.LazyThreadSafetyMode
import kraken.KrakenApi
import okhttp3.OkHttpClient

class HttpUtil {

    companion object {
        /**
         * SYNCHRONIZED is spelled out here, but the plain lazy used by the properties below
         * defaults to the same mode, so each initializer runs at most once even under concurrent
         * first access.
         */
        private val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpUtil() }
        val instance: HttpUtil
            get() = instanceLazy
    }

    /**
     * Built from a fresh builder with only the host-rewriting interceptor from RetrofitClient
     * added, so OkHttp defaults apply to timeouts and everything else.
     */
    private val okHttpClientLazy by lazy { OkHttpClient.Builder().addInterceptor(RetrofitClient.HostRewriteInterceptor()).build() }
    fun getOkHttpClient(): OkHttpClient { return okHttpClientLazy }

    /**
     * This and the announcement service read RetrofitClient.instance only on their first call, so
     * that client is set up then, not when HttpUtil is created.
     */
    private val apiServiceLazy by lazy { RetrofitClient.instance.apiService }
    fun getApiService(): ApiService { return apiServiceLazy }

    private val thirdPartyApiServiceLazy by lazy { RetrofitClient.instance.thirdPartyApiService }
    fun getThirdPartyApiService(): AnnounceService { return thirdPartyApiServiceLazy }

    private val grpcServiceLazy by lazy { GrpcRepository() }
    fun getGrpcService(): GrpcRepository { return grpcServiceLazy }

    private val binanceSpotServiceLazy by lazy { BinanceRetrofitClient.instance.getSpotApiService() }
    fun getBinanceSpotService(): BinanceApi { return binanceSpotServiceLazy }

    /**
     * Cached apart from the spot service: requesting futures first does not build the spot
     * service.
     */
    private val binanceFutureServiceLazy by lazy { BinanceRetrofitClient.instance.getFutureApiService() }
    fun getBinanceFutureService(): BinanceApi { return binanceFutureServiceLazy }

    /**
     * HTX services come from create calls rather than property reads, and the lazy wrapper means
     * each create runs once per HttpUtil.
     */
    private val htxSpotServiceLazy by lazy { HtxRetrofitClient.instance.createSpotApi() }
    fun getHtxSpotService(): HtxApiService { return htxSpotServiceLazy }

    private val htxFutureServiceLazy by lazy { HtxRetrofitClient.instance.createFutureApi() }
    fun getHtxFutureService(): HtxApiService { return htxFutureServiceLazy }

    private val okxApiServiceLazy by lazy { OkxRetrofitClient.instance.apiService }
    fun getOkxApiService(): OkxApi { return okxApiServiceLazy }

    private val bybitApiServiceLazy by lazy { BybitRetrofitClient.instance.getApiService() }
    fun getBybitApiService(): BybitMarketApi { return bybitApiServiceLazy }

    private val krakenSpotServiceLazy by lazy { KrakenRetrofitClient.instance.getSpotApi() }
    fun getKrakenSpotService(): KrakenApi { return krakenSpotServiceLazy }

    private val obnetecSpotServiceLazy by lazy { ObnetecRetrofitClient.instance.getApiService() }
    fun getObnetecSpotService(): ObnetecApi { return obnetecSpotServiceLazy }

    private val coinbaseSpotServiceLazy by lazy { CoinbaseRetrofitClient.instance.apiService }
    fun getCoinbaseSpotService(): CoinbaseApiService { return coinbaseSpotServiceLazy }

    private val kucoinSpotServiceLazy by lazy { KuCoinRetrofitClient.instance.apiService }
    fun getKucoinSpotService(): KuCoinApiService { return kucoinSpotServiceLazy }

    private val mexcSpotServiceLazy by lazy { MexcRetrofitClient.instance.spotApiService }
    fun getMexcSpotService(): MexcApi { return mexcSpotServiceLazy }
}
