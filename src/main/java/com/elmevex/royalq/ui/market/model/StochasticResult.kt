/*
 * Immutable value holder for four stochastic figures: k, d, slowK and slowD.
 */
package com.elmevex.royalq.ui.market.model

data class StochasticResult(val k: Double, val d: Double, val slowK: Double, val slowD: Double)
