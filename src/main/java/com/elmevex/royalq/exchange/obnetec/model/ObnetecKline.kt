/*
 * Holds one candlestick: string prices and volume, plus a Long time.
 */
package com.elmevex.royalq.exchange.obnetec.model

data class ObnetecKline(val Close: String, val High: String, val Low: String, val Open: String, val Time: Long, val Volume: String)
