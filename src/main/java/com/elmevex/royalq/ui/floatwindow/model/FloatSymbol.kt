package com.elmevex.royalq.ui.floatwindow.model

/**
 * 悬浮窗行情的交易对：交易所、资产类型（"spot" 等）、计价币和交易对
 */
data class FloatSymbol(
    val exchange: String,
    val asset: String,
    val quote: String,
    val symbol: String
)
