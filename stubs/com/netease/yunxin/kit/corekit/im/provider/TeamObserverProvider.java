// Stand-in for com.netease.yunxin.kit.corekit.im.provider.TeamObserverProvider of the YunXin
// corekit-im (not served by any registry): registers observers with the IM SDK stand-in.
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.nimlib.sdk.LocalIMCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import java.util.List;

public final class TeamObserverProvider {
  private TeamObserverProvider() {}

  public static void registerMemberUpdateObserver(Observer<List<TeamMember>> observer, boolean register) {
    if (register) LocalIMCloud.memberObservers.add(observer);
    else LocalIMCloud.memberObservers.remove(observer);
  }

  public static void registerTeamRemoveObserver(Observer<Team> observer, boolean register) {
    if (register) LocalIMCloud.teamRemoveObservers.add(observer);
    else LocalIMCloud.teamRemoveObservers.remove(observer);
  }

  public static void registerTeamUpdateObserver(Observer<List<Team>> observer, boolean register) {
    if (register) LocalIMCloud.teamUpdateObservers.add(observer);
    else LocalIMCloud.teamUpdateObservers.remove(observer);
  }
}
