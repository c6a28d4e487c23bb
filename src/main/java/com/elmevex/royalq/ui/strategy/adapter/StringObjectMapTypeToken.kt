/*
 * Carries the full generic type of a string-keyed map with nullable values, so Gson can parse into
 * it despite erasure.
 */
package com.elmevex.royalq.ui.strategy.adapter

import com.google.gson.reflect.TypeToken

class StringObjectMapTypeToken : TypeToken<Map<String, Any?>>()
