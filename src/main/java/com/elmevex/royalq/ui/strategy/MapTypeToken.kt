/*
 * Gson type token for a nullable map from nullable strings to any values.
 */
package com.elmevex.royalq.ui.strategy

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String?, Any?>?>()
