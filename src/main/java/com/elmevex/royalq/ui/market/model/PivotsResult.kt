/*
 * Holds seven Double levels with no defaults, so every one must be supplied.
 */
package com.elmevex.royalq.ui.market.model

data class PivotsResult(
    val r1: Double,
    val r2: Double,
    val r3: Double,
    val s1: Double,
    val s2: Double,
    val s3: Double,
    val p: Double,
)
