package com.elmevex.royalq.ui.strategy.adapter

import v4.a_2

/**
 * Same Map<String, Any?> type capture as StringObjectMapTypeToken, under a second name.
 */
class StringAnyMapTypeToken : a_2<Map<String, Any?>>()
