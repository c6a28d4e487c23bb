/*
 * Declares Retrofit suspend endpoints for public Bybit market data: spot and linear instrument
 * lists, 24-hour ticker batches wrapped in BybitApiListResult, and klines whose rows come back as
 * lists of strings.
 */
package app.bybit.market

import com.elmevex.royalq.exchange.bybit.model.BybitApiListResult
import com.elmevex.royalq.exchange.bybit.model.BybitFutureSymbol
import com.elmevex.royalq.exchange.bybit.model.BybitFutureTicker
import com.elmevex.royalq.exchange.bybit.model.BybitSymbol
import com.elmevex.royalq.exchange.bybit.model.BybitTicker
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Public market data: symbol lists, batch 24h tickers and klines.
 */
interface BybitMarketApi {

    /**
     * The absolute URL overrides the base URL, and the header lets a cache serve a list up to
     * 28800 seconds (8 hours) old.
     */
    @Headers("Cache-Control: public, max-age=28800")
    @GET("https://market-proxy.example/bybit/v5/market/instruments-info/spot")
    suspend fun fetchSpotSymbols(): List<BybitSymbol>

    @Headers("Cache-Control: public, max-age=28800")
    @GET("https://market-proxy.example/bybit/v5/market/instruments-info/linear")
    suspend fun fetchLinearSymbols(): List<BybitFutureSymbol>

    /**
     * The relative path is resolved against the base URL, and cached tickers may be up to 60
     * seconds old.
     */
    @Headers("Cache-Control: public, max-age=60")
    @GET("/v5/market/tickers")
    suspend fun fetchTickers(
        @Query("category") category: String
    ): BybitApiListResult<List<BybitTicker>>

    @Headers("Cache-Control: public, max-age=60")
    @GET("/v5/market/tickers")
    suspend fun fetchFutureTickers(
        @Query("category") category: String
    ): BybitApiListResult<List<BybitFutureTicker>>

    /**
     * A null limit makes Retrofit drop that query parameter.
     */
    @GET("/v5/market/kline")
    suspend fun fetchKlines(
        @Query("category") category: String,
        @Query("symbol") symbol: String,
        @Query("interval") interval: String,
        @Query("limit") limit: Int?
    ): BybitApiListResult<List<List<String>>>
}
