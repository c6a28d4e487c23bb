package com.elmevex.royalq.ui.market.vm

import java.util.ArrayList

import com.google.gson.reflect.TypeToken

/** Token tipe untuk array JSON bersarang berisi string. */
class KrakenSpotKlineTypeToken : TypeToken<ArrayList<ArrayList<String>>>()
