package com.elmevex.royalq.ui.market.vm

import com.google.gson.l_2

/** Get activation cost data. */
internal suspend fun SymbolMarketFragmentViewModel.fetchActivateCost(): l_2 =
    api.getSupportQuotes("activate_cost")
