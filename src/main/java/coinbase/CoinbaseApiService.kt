/*
 * Retrofit endpoints for Coinbase market data. The product list comes from an absolute URL, while
 * stats and candles resolve against the client's base URL.
 */
package coinbase

import com.google.gson.JsonObject
import com.elmevex.royalq.exchange.coinbase.model.CoinbaseSymbol
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface CoinbaseApiService {
    @GET("https://app-proxy.example/coinbase/products")
    @Headers("Cache-Control: public, max-age=28800") //8h
    suspend fun fetchProducts(): List<CoinbaseSymbol>

    @GET("/products/stats")
    @Headers("Cache-Control: public, max-age=60") //1分钟
    suspend fun fetchStats(): JsonObject

    /**
     * Retrofit rejects a null productId at call time, because path values may not be null.
     */
    @GET("/products/{product_id}/candles")
    suspend fun fetchCandles(
        @Path("product_id") productId: String?,
        @Query("granularity") granularity: String
    ): List<List<String>>
}
