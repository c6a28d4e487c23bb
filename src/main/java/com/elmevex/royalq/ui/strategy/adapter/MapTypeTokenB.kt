package com.elmevex.royalq.ui.strategy.adapter

import com.google.gson.reflect.TypeToken

/** Captures the generic type `Map<String, Any>` at runtime. */
class MapTypeTokenB : TypeToken<Map<String, Any>>()
