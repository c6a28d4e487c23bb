/*
 * Suspending helper that sends the JsonObject to the view model's addAddressBook API call.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject

suspend fun SecurityVerifyActivityViewModel.addAddressRequest(req: JsonObject) =
    this.apiService.addAddressBook(req)
