/*
 * Delivers a user profile list to a required fetch callback as a success result.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

private fun notifyUserInfoListFirst(callback: FetchCallback<List<UserInfo>>, userInfoList: List<UserInfo>) {
  callback.onSuccess(userInfoList)
}
