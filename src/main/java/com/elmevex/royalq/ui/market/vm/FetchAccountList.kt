/*
 * Reads the current user from the UserDataCenter singleton and queries the view model's apiService
 * by that user's id.
 */
package com.elmevex.royalq.ui.market.vm

import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.net.model.ApiResult
import com.elmevex.royalq.ui.member.model.Account

/** Get user's trading accounts. */
internal suspend fun SymbolMarketFragmentViewModel.fetchAccountList(): ApiResult<List<Account>> {
    val user = UserDataCenter.getInstance().user
    // With no user loaded, the id sent is null.
    return apiService.getAccounts(user?.id)
}
