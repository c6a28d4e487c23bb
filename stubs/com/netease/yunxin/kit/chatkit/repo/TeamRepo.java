// Stand-in for com.netease.yunxin.kit.chatkit.repo.TeamRepo of the YunXin chat kit (not served by any
// registry): team calls go to the in-memory IM SDK stand-in; callbacks are called at once.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TeamRepo {
  private TeamRepo() {}

  private static TeamService service() {
    return NIMClient.getService(TeamService.class);
  }

  static <T> RequestCallback<T> relay(FetchCallback<T> callback) {
    return new RequestCallback<T>() {
      @Override
      public void onSuccess(T param) {
        if (callback != null) callback.onSuccess(param);
      }

      @Override
      public void onFailed(int code) {
        if (callback != null) callback.onFailed(code);
      }

      @Override
      public void onException(Throwable exception) {
        if (callback != null) callback.onException(exception);
      }
    };
  }

  /** The team if it is known here, else null. */
  public static Team getTeamInfo(String teamId) {
    return service().queryTeamBlock(teamId);
  }

  public static void getTeamInfo(String teamId, FetchCallback<Team> callback) {
    service().queryTeam(teamId).setCallback(relay(callback));
  }

  public static void getTeamList(FetchCallback<List<Team>> callback) {
    service().queryTeamList().setCallback(relay(callback));
  }

  @SuppressWarnings("unchecked")
  public static void createAdvanceTeam(String name, String icon, List<String> accounts, String postscript,
      Map<TeamFieldEnum, ?> fields, FetchCallback<CreateTeamResult> callback) {
    Map<TeamFieldEnum, Serializable> all = new HashMap<>();
    if (fields != null) {
      for (Map.Entry<TeamFieldEnum, ?> e : fields.entrySet()) {
        if (e.getValue() instanceof Serializable) all.put(e.getKey(), (Serializable) e.getValue());
      }
    }
    all.put(TeamFieldEnum.Name, name);
    if (icon != null) all.put(TeamFieldEnum.ICON, icon);
    service().createTeam(all, TeamTypeEnum.Advanced, postscript, accounts).setCallback(relay(callback));
  }

  public static void dismissTeam(String teamId, FetchCallback<Void> callback) {
    service().dismissTeam(teamId).setCallback(relay(callback));
  }

  public static void quitTeam(String teamId, FetchCallback<Void> callback) {
    service().quitTeam(teamId).setCallback(relay(callback));
  }

  public static void removeMembers(String teamId, List<String> accounts, FetchCallback<Void> callback) {
    service().removeMembers(teamId, accounts).setCallback(relay(callback));
  }

  public static Map<String, UserInfo> getUserInfoMap(List<String> accounts) {
    Map<String, UserInfo> map = new HashMap<>();
    for (UserInfo info : UserInfoProvider.getUserInfo(accounts)) map.put(info.getAccount(), info);
    return map;
  }
}
