package com.elmevex.royalq.ui.member.model

data class ExchangeNode(
    val exchange: String,
    val asset: String,
    val name: String,       // 展示名
    val baseUrl: String,    // REST
    val wsUrl: String,      // WebSocket
    val wsKline: String? = null // K 线 ws
) {
    /**
     * Mutable and outside the constructor, so speed is ignored by equals, hashCode and copy.
     */
    var speed: Long? = null
}
