package com.elmevex.royalq.ui.strategy.adapter

import com.google.gson.reflect.TypeToken

/**
 * Same Map<String, Any?> type capture as StringObjectMapTypeToken, under a second name.
 */
class StringAnyMapTypeToken : TypeToken<Map<String, Any?>>()
