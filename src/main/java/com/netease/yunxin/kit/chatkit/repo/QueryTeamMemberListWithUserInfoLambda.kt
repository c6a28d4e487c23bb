/*
 * Wraps each team member in a UserInfoWithTeam, then fills in user info fetched from TeamRepo in
 * batches of at most maxLimit accounts, plus any friend info found in the given map. A null member
 * list gives null, and an empty list gives an empty list.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam
import com.netease.yunxin.kit.corekit.im.model.FriendInfo

private suspend inline fun queryTeamMemberListWithUserInfoLambda(
  memberList: List<TeamMember>?,
  maxLimit: Int,
  friendInfoMap: Map<String, FriendInfo>
): List<UserInfoWithTeam>? {
  if (memberList == null) {
    return null
  }
  val sourceList =
    memberList.asSequence()
      .map { UserInfoWithTeam(it) }.toList()
  //query user info
  val accounts = sourceList.map { it.teamInfo.account }
  val accountCount = accounts.size
  var start = 0
  // With 320 accounts and a maxLimit of 150, the batches are 0–150, 150–300 and 300–320. A
  // maxLimit of zero or less skips the loop and leaves user info unset.
  var end = minOf(accountCount, start + maxLimit)
  while (start < end) {
    val queryList = accounts.subList(start, end)
    val userInfoMap = TeamRepo.getUserInfoMap(queryList)
    sourceList.subList(start, end).forEach { user ->
      user.userInfo = userInfoMap[user.teamInfo.account]
      val friendInfo = friendInfoMap[user.teamInfo.account]
      user.friendInfo = friendInfo
    }
    start = end
    end = minOf(end + maxLimit, accountCount)
  }
  return sourceList
}
