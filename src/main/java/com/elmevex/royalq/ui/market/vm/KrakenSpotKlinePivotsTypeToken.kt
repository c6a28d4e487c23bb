package com.elmevex.royalq.ui.market.vm

import java.util.ArrayList

import json.GenericTypeToken

/**
 * Has the same nested string-array shape as KrakenSpotKlineTypeToken.
 */
class KrakenSpotKlinePivotsTypeToken : GenericTypeToken<ArrayList<ArrayList<String>>>()
