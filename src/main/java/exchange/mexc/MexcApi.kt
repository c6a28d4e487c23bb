/*
 * Retrofit suspend endpoints for symbol metadata, 24-hour tickers and klines. The request
 * Cache-Control headers accept cached replies up to 28800 seconds old for metadata and 60 seconds
 * old for tickers.
 */
package exchange.mexc

import com.elmevex.royalq.exchange.mexc.model.MexcExchangeInfo
import com.elmevex.royalq.exchange.mexc.model.MexcTicker

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface MexcApi {

    @GET("/api/v3/exchangeInfo")
    @Headers("Cache-Control: public, max-age=28800")
    suspend fun getExchangeInfo(): MexcExchangeInfo

    @GET("/api/v3/ticker/24hr")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getTickers(): List<MexcTicker>

    /**
     * Carries no cache header, and each row comes back as a list of strings read by position.
     */
    @GET("/api/v3/klines")
    suspend fun getKlines(
        @Query("symbol") symbol: String,
        @Query("interval") interval: String,
        @Query("limit") limit: Int
    ): List<List<String>>
}
