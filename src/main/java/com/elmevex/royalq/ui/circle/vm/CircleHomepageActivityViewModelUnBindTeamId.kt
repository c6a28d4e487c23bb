/*
 * Builds the circle's update payload from its current fields and sends it through the view model's
 * request helper.
 */
package com.elmevex.royalq.ui.circle.vm

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.circle.model.Circle

/**
 * Re-submits the circle with an empty chatId, unbinding its team.
 */
suspend fun CircleHomepageActivityViewModel.unBindTeamIdBlock(circle: Circle) {
    val jsonObject = JsonObject().apply {
        addProperty("name",circle.name)
        addProperty("info",circle.info)
        addProperty("type",circle.type)
        addProperty("lang",circle.lang)
        val pictures = JsonArray().apply {
            // A null picture list still sends an empty array.
            circle.pictures?.forEach { add(it) }
        }
        add("pictures", pictures)
        addProperty("memExamine", circle.memExamine)
        addProperty("articlePower", circle.articlePower)
        addProperty("id",circle.id)
        addProperty("chatId", "")
    }
    val id = request({ apiService.createGroupReturnId(jsonObject) })
    // A null id from request leaves quitResultLiveData unchanged, and hideLoading runs in both
    // cases.
    if (id != null) {
        quitResultLiveData.value = true
    }
    hideLoading()
}
