/*
 * Gson type token for a nullable list of nullable strings, used for generic deserialization.
 */
package com.elmevex.royalq.ui.strategy

import com.google.gson.reflect.TypeToken

class ListTypeToken : TypeToken<List<String?>?>()
