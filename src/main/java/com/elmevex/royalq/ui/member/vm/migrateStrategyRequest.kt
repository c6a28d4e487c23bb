/*
 * Passes all seven arguments, in order, to grpcRepository.migrateStrategyData2 and returns its
 * Talvivel.Response. Unlike the address helpers, it is not a suspend function.
 */
package com.elmevex.royalq.ui.member.vm

import talvivel.Talvivel

fun SecurityVerifyActivityViewModel.migrateStrategyRequest(
    exchange: String,
    strategy: String,
    asset: String,
    symbol: String,
    toExchange: String,
    needAuth: Boolean,
    emailCode: String
): Talvivel.Response =
    this.grpcRepository.migrateStrategyData2(
        exchange,
        strategy,
        asset,
        symbol,
        toExchange,
        needAuth,
        emailCode
    )
