/*
 * Suspending helper that passes the JsonObject to the view model's updateAddressBook API call.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject

suspend fun SecurityVerifyActivityViewModel.editAddressRequest(req: JsonObject) =
    this.apiService.updateAddressBook(req)
