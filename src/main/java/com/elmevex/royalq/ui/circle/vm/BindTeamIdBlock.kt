/*
 * Registers a circle with the server along with an IM team id, then posts that team id to the
 * toast LiveData when the request returns a result.
 */
package com.elmevex.royalq.ui.circle.vm

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.circle.model.Circle

internal suspend fun CircleHomepageActivityViewModel.bindTeamIdBlock(
  circle: Circle,
  teamId: String
) {
  val json = JsonObject().apply {
    addProperty("name", circle.name)
    addProperty("info", circle.info)
    addProperty("type", circle.type)
    addProperty("lang", circle.lang)
    val ps = JsonArray()
    // A null picture list is sent as an empty array.
    circle.pictures?.forEach { ps.add(it) }
    add("pictures", ps)
    addProperty("memExamine", circle.memExamine)
    addProperty("articlePower", circle.articlePower)
    addProperty("id", circle.id.toLong())
    addProperty("chatId", teamId)
  }

  val result = request({ apiService.createGroupReturnId(json) })

  if (result != null) {
    toastMessageLiveData.value = teamId
  }
  // Runs whether or not the request returned a result.
  hideLoading()
}
