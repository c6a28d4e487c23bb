/*
 * Data class pairing a subscription message envelope (ids, user, exchange, symbol, type) with a
 * nested payload.
 */
package com.elmevex.royalq.ui.market.model

data class SubscribeMsg(
    val created: Long,
    val exchange: String,
    val id: Int,
    val msg: Msg,
    val symbol: String,
    val type: String,
    val userId: String
) {
    /**
     * The payload repeats created, exchange, symbol and type from the envelope and adds the scene
     * and price-related numbers.
     */
    data class Msg(
        val created: Long,
        val exchange: String,
        val scene: String,
        val symbol: String,
        val triVal: Double,
        val triRate: Double,
        val price: Double,
        val diff: Double,
        val type: String,
        val cType: String
    )
}
