/*
 * Gson type token for a list of lists of strings.
 */
package com.elmevex.royalq.ui.market.vm

import java.util.ArrayList

import com.google.gson.reflect.TypeToken

class KrakenSpotKlinePivotsTypeToken : TypeToken<ArrayList<ArrayList<String>>>()
