/*
 * Retrofit suspend endpoints for KuCoin spot data: symbols, all tickers, a public WebSocket token
 * and candles, each wrapped in KuCoinResult.
 */
package app.exchange.kucoin

import com.elmevex.royalq.exchange.kucoin.model.KuCoinResult
import com.elmevex.royalq.exchange.kucoin.model.KuCoinSymbol
import com.elmevex.royalq.exchange.kucoin.model.KuCoinTickers
import com.elmevex.royalq.exchange.kucoin.model.KuCoinWsToken
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getSymbols has an absolute URL, so it ignores the base URL. Cache-Control max-age is 28800 s (8
 * h) for symbols, 60 s for tickers and 300 s for the token.
 */
interface KuCoinApiService {
    /**
     * 获取 KuCoin 现货交易对列表
     */
    @GET("https://proxy.example/kucoin/api/v2/symbols")
    @Headers("Cache-Control: public, max-age=${60 * 60 * 8}")
    suspend fun getSymbols(): KuCoinResult<List<KuCoinSymbol>>

    /**
     * 获取 KuCoin 现货全量行情
     */
    @GET("/api/v1/market/allTickers")
    @Headers("Cache-Control: public, max-age=${60}")
    suspend fun getTickers(): KuCoinResult<KuCoinTickers>


    /**
     * 公共接口：申请 WebSocket 连接的 token
     */
    @POST("/api/v1/bullet-public")
    @Headers("Cache-Control: public, max-age=${60 * 5}")
    suspend fun getWsToken(): KuCoinResult<KuCoinWsToken>

    /**
     * No cache header is set here; a null startAt or endAt is left out of the query, and each
     * candle row comes back as a list of strings.
     */
    @GET("/api/v1/market/candles")
    suspend fun spotKline(
        @Query("symbol") symbol: String,
        @Query("type") type: String,
        @Query("startAt") startAt: Long? = null,
        @Query("endAt") endAt: Long? = null
    ): KuCoinResult<List<List<String>>>
}
