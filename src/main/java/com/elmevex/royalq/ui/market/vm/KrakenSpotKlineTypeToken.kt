package com.elmevex.royalq.ui.market.vm

import java.util.ArrayList

import json.GenericTypeToken

/** Token tipe untuk array JSON bersarang berisi string. */
class KrakenSpotKlineTypeToken : GenericTypeToken<ArrayList<ArrayList<String>>>()
