/*
 * Holds the WebSocket token together with the servers available for connection; the server list
 * itself may be null.
 */
package com.elmevex.royalq.exchange.kucoin.model

/**
 * WebSocket-токен и список серверов для подключения.
 */
data class KuCoinWsToken(
    val instanceServers: List<InstanceServer>?,
    val token: String,
) {
    /**
     * Gives the connection settings for one server, including its ping interval and timeout.
     */
    data class InstanceServer(
        val encrypt: Boolean,
        val endpoint: String,
        val pingInterval: Long,
        val pingTimeout: Long,
        val protocol: String,
    )
}
