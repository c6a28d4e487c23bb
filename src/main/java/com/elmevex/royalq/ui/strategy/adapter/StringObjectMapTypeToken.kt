package com.elmevex.royalq.ui.strategy.adapter

import v4.a_2

/**
 * Subclassed so the full generic type Map<String, Any?> is kept for a_2.
 */
class StringObjectMapTypeToken : a_2<Map<String, Any?>>()
