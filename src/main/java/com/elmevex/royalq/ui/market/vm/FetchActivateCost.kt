package com.elmevex.royalq.ui.market.vm

import com.google.gson.JsonObject

/** Get activation cost data. */
internal suspend fun SymbolMarketFragmentViewModel.fetchActivateCost(): JsonObject =
    apiService.sysConfig("activate_cost")
