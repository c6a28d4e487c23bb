package com.elmevex.royalq.ui.strategy

import com.google.gson.JsonObject
import v4.a_2

/**
 * Concrete subclass that fixes the type argument as List<JsonObject>.
 */
class JsonListTypeToken : a_2<List<JsonObject>>()
