/*
 * Declares Retrofit suspend calls for Binance spot and USD-M futures market data. The two
 * exchangeInfo calls use absolute URLs and so bypass the base URL, while the rest resolve against
 * it. Their Cache-Control headers let a response cache keep exchange info for 8 hours (28800 s)
 * and 24-hour tickers for 60 s; kline calls send no such header.
 */
package app.exchange

import com.elmevex.royalq.exchange.binance.model.BinanceExchangeInfo
import com.elmevex.royalq.exchange.binance.model.BinanceFutureExchangeInfo
import com.elmevex.royalq.exchange.binance.model.BinanceTicker
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * 币安现货与合约行情接口
 */

interface BinanceApi {

    @GET("https://market.example/bianceapi/coin/api/v3/exchangeInfo")
    @Headers("Cache-Control: public, max-age=28800")
    suspend fun getExchangeInfo(): BinanceExchangeInfo

    @GET("https://www.market.example/bianceapi/fapi/v1/exchangeInfo")
    @Headers("Cache-Control: public, max-age=28800")
    suspend fun getFutureExchangeInfo(): BinanceFutureExchangeInfo

    @GET("/api/v3/ticker/24hr")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getTicker24hr(@Query("type") type: String): List<BinanceTicker>

    /**
     * Each kline row is a list of strings, and a null limit drops the parameter from the query.
     */
    @GET("/api/v3/klines")
    suspend fun getKlines(
        @Query("symbol") symbol: String,
        @Query("interval") interval: String,
        @Query("limit") limit: Int?
    ): List<List<String>>

    @GET("/fapi/v1/klines")
    suspend fun getFutureKlines(
        @Query("symbol") symbol: String,
        @Query("interval") interval: String,
        @Query("limit") limit: Int?
    ): List<List<String>>

    @GET("/fapi/v1/ticker/24hr")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getFutureTicker24hr(): List<BinanceTicker>

}
