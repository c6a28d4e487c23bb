/*
 * Groups three string keys as compile-time constants, inlined wherever they are used.
 */
package com.elmevex.royalq.ui.member.model

object SysConfig {
	const val ACTIVATE_COST = "activate_cost"

	const val EXCHANGE_INFO = "appIndexExchangeInfo"

	const val LEVERAGE_MAX = "max_martin_leverage_ratio"
}
