/*
 * Declares Retrofit suspend endpoints for Obnetec: trading pairs from an absolute URL with an
 * eight-hour cache header, market summaries as raw JSON with a sixty-second cache header, and
 * candle history queried by symbol, timeframe and a from/to range.
 */
package obnetec

import com.google.gson.JsonObject
import com.elmevex.royalq.exchange.obnetec.model.ObnetecKline
import com.elmevex.royalq.exchange.obnetec.model.ObnetecPair
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ObnetecApi {

    /** 获取所有交易对信息（缓存8小时） */
    @Headers("Cache-Control: public, max-age=28800")
    @GET("https://backend.example/obnetec/api/pairs")
    suspend fun getPairs(): List<ObnetecPair>

    /** 获取所有市场摘要 */
    @Headers("Cache-Control: public, max-age=60")
    @GET("/api/summaries")
    suspend fun getSummaries(): JsonObject

    /** 获取K线数据 */
    @GET("/tradingview/history_v2")
    suspend fun getKlines(
        @Query("symbol") symbol: String,
        @Query("tf") tf: String,
        @Query("from") from: Long,
        @Query("to") to: Long
    ): List<ObnetecKline>
}
