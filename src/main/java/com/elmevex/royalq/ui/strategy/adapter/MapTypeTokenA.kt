package com.elmevex.royalq.ui.strategy.adapter

import v4.CapturedType

/** Captures the generic type `Map<String, Any>` at runtime. */
class MapTypeTokenA : CapturedType<Map<String, Any>>()
