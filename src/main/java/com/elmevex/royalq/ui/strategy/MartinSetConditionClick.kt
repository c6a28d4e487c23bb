/*
 * Applies a condition choice to one signal item, writing direction and value into its JsonObject
 * in place, then redraws the activity's signal adapter. The item key is matched case-insensitively
 * against rsi, macd and kdj; any other key changes nothing.
 */
package com.elmevex.royalq.ui.strategy

import com.google.gson.JsonObject

internal class MartinSetConditionClick(
    private val item: Pair<String, JsonObject>,
    private val activity: MartinSetActivity
) : (String, String?) -> Unit {
    override fun invoke(direction: String, value: String?) {

        when (item.first.lowercase()) {
            "rsi" -> {
                // Overbuy maps to direction gt and oversell to lt, both also recording type; any
                // other direction removes type and is stored as given.
                if (direction == "overbuy") {
                    item.second.addProperty("type", "overbuy")
                    item.second.addProperty("direction", "gt")
                } else if (direction == "oversell") {
                    item.second.addProperty("type", "oversell")
                    item.second.addProperty("direction", "lt")
                } else {
                    item.second.remove("type")
                    item.second.addProperty("direction", direction)
                }

                // A null value keeps the previous value.
                value?.let { item.second.addProperty("value", it) }
                activity.signalAdapter?.notifyDataSetChanged()
            }

            "macd" -> {
                item.second.addProperty("direction", direction)
                // Unlike rsi, a null value is written, and Gson stores it as JsonNull.
                item.second.addProperty("value", value)
                activity.signalAdapter?.notifyDataSetChanged()
            }

            "kdj" -> {
                item.second.addProperty("direction", direction)
                item.second.addProperty("value", value)
                activity.signalAdapter?.notifyDataSetChanged()
            }
        }

    }
}
