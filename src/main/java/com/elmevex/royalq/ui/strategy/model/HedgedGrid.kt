/*
 * A nullable rate and quantity, both held as strings and Java-Serializable.
 */
package com.elmevex.royalq.ui.strategy.model

import java.io.Serializable

data class HedgedGrid(var rate: String?, var qty: String?): Serializable
