/*
 * Wraps a user-info fetch callback, merging fetched users into a caller-supplied list and relaying
 * every outcome to the wrapped callback on the main dispatcher. Both lists passed to the
 * constructor are mutated in place.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserInfoFetchCallback(
  private val fetchList: MutableList<String>,
  private val userInfoList: MutableList<UserInfo>,
  private val callback: FetchCallback<List<UserInfo>>
) : FetchCallback<List<UserInfo>> {
  override fun onException(exception: Throwable?) {
    ALog.d("ContactKit", "ContactRepo", "getUserInfo,onException")
    CoroutineScope(Dispatchers.Main).launch { callback.onException(exception) }
  }

  override fun onFailed(code: Int) {
    ALog.d("ContactKit", "ContactRepo", "getUserInfo,onFailed:$code")
    CoroutineScope(Dispatchers.Main).launch { callback.onFailed(code) }
  }

  override fun onSuccess(value: List<UserInfo>?) {
    ALog.d("ContactKit", "ContactRepo", "getUserInfo,onSuccess:" + value?.size)

    // Each returned user is appended and its account removed from fetchList, so only unresolved
    // accounts remain; fetching a and b with only a returned leaves b.
    value?.forEach {
      userInfoList.add(it)
      fetchList.remove(it.account)
    }

    // Accounts the server did not return get a placeholder entry
    fetchList.forEach { userInfoList.add(UserInfo(it, it, null)) }

    CoroutineScope(Dispatchers.Main).launch { callback.onSuccess(userInfoList) }
  }
}
