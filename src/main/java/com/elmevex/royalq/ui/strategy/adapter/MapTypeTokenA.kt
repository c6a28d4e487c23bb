package com.elmevex.royalq.ui.strategy.adapter

import com.google.gson.reflect.TypeToken

/** Captures the generic type `Map<String, Any>` at runtime. */
class MapTypeTokenA : TypeToken<Map<String, Any>>()
