/*
 * Loads the signed-in user's account list; if no user is signed in, the call is made with a null
 * user id.
 */
package com.elmevex.royalq.ui.circle.vm

import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.net.model.ApiResult
import com.elmevex.royalq.ui.member.model.Account

internal suspend fun CircleHomepageActivityViewModel.checkBalanceAccountsBlock(): ApiResult<List<Account>> {
  val user = UserDataCenter.getInstance().user
  return apiService.getAccounts(userId = user?.id)
}
