// Stand-in for com.netease.nimlib.sdk.team.TeamService of the NetEase IM SDK (not served by any
// registry): teams and their members live in memory (LocalIMCloud); observers are told of changes.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalIMCloud;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeamService {
  /** 803: the team does not exist; 1000: not logged in. */
  private static final int NOT_EXIST = 803;
  private static final int NOT_LOGGED_IN = 1000;

  /**
   * Unlike the SDK, which sends the request to the server, the stub creates the team in memory at
   * once and makes the caller and each listed account members straight away.
   */
  public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, ? extends Serializable> fields,
      TeamTypeEnum type, String postscript, List<String> members) {
    String me = LocalIMCloud.account;
    if (me == null) return LocalIMCloud.failure(NOT_LOGGED_IN);
    Team team = new Team(LocalIMCloud.newTeamId(), type, me, null, null);
    LocalIMCloud.teams.put(team.getId(), team);
    apply(team, fields);
    LocalIMCloud.putMember(team.getId(), me);
    if (members != null) {
      for (String account : members) LocalIMCloud.putMember(team.getId(), account);
    }
    return LocalIMCloud.success(new CreateTeamResult(team));
  }

  public InvocationFuture<Void> updateTeamFields(String teamId, Map<TeamFieldEnum, ? extends Serializable> fields) {
    Team team = LocalIMCloud.teams.get(teamId);
    if (team == null) return LocalIMCloud.failure(NOT_EXIST);
    apply(team, fields);
    LocalIMCloud.teamUpdated(team);
    return LocalIMCloud.success(null);
  }

  private static void apply(Team team, Map<TeamFieldEnum, ? extends Serializable> fields) {
    if (fields == null) return;
    for (Map.Entry<TeamFieldEnum, ? extends Serializable> e : fields.entrySet()) {
      Object v = e.getValue();
      switch (e.getKey()) {
        case Name: team.setName(v == null ? null : v.toString()); break;
        case ICON: team.setIcon(v == null ? null : v.toString()); break;
        case Introduce: team.setIntroduce(v == null ? null : v.toString()); break;
        case MaxMemberCount: if (v instanceof Number) team.setMemberLimit(((Number) v).intValue()); break;
        // Announcement, VerifyType, BeInviteMode and InviteMode are ignored here, while the SDK
        // applies them to the team.
        default: break;
      }
    }
  }

  /** Teams join freely here (VerifyTypeEnum.Free), so an application makes the account a member. */
  public InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
    String me = LocalIMCloud.account;
    if (me == null) return LocalIMCloud.failure(NOT_LOGGED_IN);
    Team team = LocalIMCloud.teams.get(teamId);
    if (team == null) return LocalIMCloud.failure(NOT_EXIST);
    if (team.isMyTeam()) return LocalIMCloud.failure(809);
    LocalIMCloud.putMember(teamId, me);
    return LocalIMCloud.success(team);
  }

  public InvocationFuture<Void> dismissTeam(String teamId) {
    // There is no owner check here, so any caller can dismiss the team, while the SDK lets only
    // the team owner dismiss it.
    if (!LocalIMCloud.teams.containsKey(teamId)) return LocalIMCloud.failure(NOT_EXIST);
    LocalIMCloud.removeTeam(teamId);
    return LocalIMCloud.success(null);
  }

  public InvocationFuture<Void> quitTeam(String teamId) {
    String me = LocalIMCloud.account;
    Team team = LocalIMCloud.teams.get(teamId);
    if (team == null || me == null || !team.isMyTeam()) return LocalIMCloud.failure(NOT_EXIST);
    LocalIMCloud.members.get(teamId).remove(me);
    team.setMemberCount(LocalIMCloud.members.get(teamId).size());
    LocalIMCloud.deleteRecentContact(teamId, com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.Team);
    LocalIMCloud.teamUpdated(team);
    return LocalIMCloud.success(null);
  }

  public InvocationFuture<Void> removeMembers(String teamId, List<String> accounts) {
    Team team = LocalIMCloud.teams.get(teamId);
    if (team == null) return LocalIMCloud.failure(NOT_EXIST);
    for (String account : accounts) LocalIMCloud.members.get(teamId).remove(account);
    team.setMemberCount(LocalIMCloud.members.get(teamId).size());
    LocalIMCloud.teamUpdated(team);
    return LocalIMCloud.success(null);
  }

  public Team queryTeamBlock(String teamId) {
    return LocalIMCloud.teams.get(teamId);
  }

  public InvocationFuture<Team> queryTeam(String teamId) {
    Team team = LocalIMCloud.teams.get(teamId);
    return team == null ? LocalIMCloud.failure(NOT_EXIST) : LocalIMCloud.success(team);
  }

  public InvocationFuture<List<Team>> queryTeamList() {
    return LocalIMCloud.success(queryTeamListBlock());
  }

  /** The teams the logged-in account belongs to. */
  public List<Team> queryTeamListBlock() {
    List<Team> list = new ArrayList<>();
    for (Team team : LocalIMCloud.teams.values()) {
      if (team.isMyTeam()) list.add(team);
    }
    return list;
  }

  public TeamMember queryTeamMemberBlock(String teamId, String account) {
    Map<String, TeamMember> map = LocalIMCloud.members.get(teamId);
    return map == null ? null : map.get(account);
  }

  public List<TeamMember> queryMemberListBlock(String teamId) {
    Map<String, TeamMember> map = LocalIMCloud.members.get(teamId);
    return map == null ? new ArrayList<>() : new ArrayList<>(map.values());
  }
}
