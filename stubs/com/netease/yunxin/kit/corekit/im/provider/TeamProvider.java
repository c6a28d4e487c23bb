// Stand-in for com.netease.yunxin.kit.corekit.im.provider.TeamProvider of the YunXin corekit-im (not
// served by any registry): reads the in-memory teams of the IM SDK stand-in.
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.corekit.model.ResultInfo;
import java.util.ArrayList;
import java.util.List;

public final class TeamProvider {
  private TeamProvider() {}

  public static List<Team> getMyTeamListByType(TeamTypeEnum type) {
    List<Team> list = new ArrayList<>();
    for (Team team : NIMClient.getService(TeamService.class).queryTeamListBlock()) {
      if (team.getType() == type) list.add(team);
    }
    return list;
  }

  public static ResultInfo<TeamMember> queryTeamMember(String teamId, String account) {
    return new ResultInfo<>(NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account));
  }
}
