package com.elmevex.royalq.ui.home.vm

import java.util.ArrayList
import v4.GenericType

/**
 * Carries the full ArrayList<String> type so Gson can rebuild a list of strings.
 */
class CommonListTypeToken : GenericType<ArrayList<String>>()
