/*
 * Collects the string constants for strategy kinds, asset kinds, sides, order types, risk levels
 * and config flags. It also declares marker annotations with no members.
 */
package com.elmevex.royalq.ui.strategy.model

/**
 * 策略全局业务常量和枚举定义
 */
object StrategyConfig {
    // region Strategy Types
    const val MARTIN = "martin"
    /**
     * The stored value is grid2 rather than grid, so it does not match the constant's name.
     */
    const val GRID = "grid2"
    const val STAR = "star"
    const val FAN = "fan"
    const val HEDGEDGRID = "hedgedgrid"
    // endregion

    // region Assets Type
    const val SPOT = "spot"
    /**
     * The value is the plural ufutures, unlike the singular constant name.
     */
    const val UFUTURE = "ufutures"
    // endregion

    // region Sides / Operations
    const val BUY = "BUY"
    const val SELL = "SELL"
    const val LONG = "LONG"
    const val SHORT = "SHORT"
    const val BOTH = "BOTH"
    /**
     * These values are lower case, while the sides above are upper case.
     */
    const val OPEN = "open"
    const val CLOSE = "close"
    // endregion

    // region Order Types
    const val LIMIT = "LIMIT"
    const val MARKET = "MARKET"
    /**
     * STOP is lower case, unlike LIMIT and MARKET.
     */
    const val STOP = "stop"
    // endregion

    // region Risk Levels
    const val RISK_LOW = "lowRisk"
    const val RISK_MEDIUM = "mediumRisk"
    const val RISK_HIGH = "highRisk"
    // endregion

    // region Config Flags
    const val TYPE_SENIOR = "senior"
    const val TYPE_NORMAL = "normal"
    // endregion

    // Source-only marker annotations
    @Retention(AnnotationRetention.SOURCE)
    annotation class Strategy

    /**
     * With SOURCE retention, these annotations are dropped at compile time and cannot be read by
     * reflection at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Asset

    @Retention(AnnotationRetention.SOURCE)
    annotation class Side

    @Retention(AnnotationRetention.SOURCE)
    annotation class PositionSide
    
    @Retention(AnnotationRetention.SOURCE)
    annotation class OrderType
    
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status

    @Retention(AnnotationRetention.SOURCE)
    annotation class RiskType

    @Retention(AnnotationRetention.SOURCE)
    annotation class SymbolType

    @Retention(AnnotationRetention.SOURCE)
    annotation class SyncRole
}
