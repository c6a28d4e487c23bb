/*
 * Declares Retrofit suspend endpoints for Kraken market data, returned as raw Gson JsonObject:
 * asset pairs from an absolute URL that overrides the base URL and carries an eight-hour cache
 * header, tickers cached sixty seconds, and OHLC candles by pair and interval.
 */
package kraken

import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface KrakenApi {


    /** 获取所有交易对信息 */
    @Headers("Cache-Control: public, max-age=28800")
    @GET("https://backend.example/kraken/api/AssetPairs")
    suspend fun getAssetPairs(): JsonObject


    /** 获取所有币对汇总信息 */
    @Headers("Cache-Control: public, max-age=60")
    @GET("/0/public/Ticker")
    suspend fun getTicker(@Query("pair") pair: String): JsonObject


    /** 获取K线数据 */
    @GET("/0/public/OHLC")
    suspend fun getOhlc(@Query("pair") pair: String, @Query("interval") interval: String): JsonObject

}
