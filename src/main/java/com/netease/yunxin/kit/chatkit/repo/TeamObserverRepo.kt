/*
 * Forwards team, team-removal and team-member observers to TeamObserverProvider, using one
 * provider call per event type where the boolean flag true registers and false unregisters the
 * observer.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im.provider.TeamObserverProvider
import kotlin.jvm.JvmStatic

object TeamObserverRepo {
  private const val TAG = "TeamObserverRepo"
  private const val LIB_TAG = "TeamKit"
  @JvmStatic
  fun registerTeamMemberUpdateObserver(observer: Observer<MutableList<TeamMember>?>) {
    // Only the member-update pair logs, with the literal "ChatKit" as module tag and TAG as
    // sub-tag.
    ALog.d("ChatKit", TAG, "registerTeamMemberUpdateObserver")
    TeamObserverProvider.registerMemberUpdateObserver(observer, true)
  }
  @JvmStatic
  fun registerTeamRemoveObserver(observer: Observer<Team?>) {
    TeamObserverProvider.registerTeamRemoveObserver(observer, true)
  }
  @JvmStatic
  fun registerTeamUpdateObserver(observer: Observer<MutableList<Team>?>) {
    TeamObserverProvider.registerTeamUpdateObserver(observer, true)
  }

  @JvmStatic
  fun unregisterTeamMemberUpdateObserver(observer: Observer<MutableList<TeamMember>?>) {
    ALog.d("ChatKit", TAG, "unregisterTeamMemberUpdateObserver")
    // Unregistering reuses the register entry point with false instead of a separate removal
    // method.
    TeamObserverProvider.registerMemberUpdateObserver(observer, false)
  }

  @JvmStatic
  fun unregisterTeamRemoveObserver(observer: Observer<Team?>) {
    TeamObserverProvider.registerTeamRemoveObserver(observer, false)
  }

  @JvmStatic
  fun unregisterTeamUpdateObserver(observer: Observer<MutableList<Team>?>) {
    TeamObserverProvider.registerTeamUpdateObserver(observer, false)
  }
}
