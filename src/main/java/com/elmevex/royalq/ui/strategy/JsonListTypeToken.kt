/*
 * Captures List<JsonObject> as a runtime type for Gson array deserialization.
 */
package com.elmevex.royalq.ui.strategy

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class JsonListTypeToken : TypeToken<List<JsonObject>>()
