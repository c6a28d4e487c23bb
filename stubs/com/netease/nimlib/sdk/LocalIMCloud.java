// Part of the stand-in for the NetEase IM SDK (nimlib, not served by any registry): the chat cloud
// is not rebuilt; logins, teams, members, messages and recent contacts are kept in memory in this
// process, and the registered observers are called when they change.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalIMCloud {
  private LocalIMCloud() {}

  /** Account logged in, or null. */
  public static volatile String account;
  public static final Map<String, Team> teams = new LinkedHashMap<>();
  /** team id → (account → member). */
  public static final Map<String, Map<String, TeamMember>> members = new LinkedHashMap<>();
  public static final List<RecentContact> recentContacts = new CopyOnWriteArrayList<>();
  public static final List<IMMessage> messages = new CopyOnWriteArrayList<>();
  public static final List<Observer<List<TeamMember>>> memberObservers = new CopyOnWriteArrayList<>();
  public static final List<Observer<Team>> teamRemoveObservers = new CopyOnWriteArrayList<>();
  public static final List<Observer<List<Team>>> teamUpdateObservers = new CopyOnWriteArrayList<>();
  private static int nextTeamId = 1000;

  public static synchronized String newTeamId() {
    return String.valueOf(nextTeamId++);
  }

  /** A future whose call has already succeeded with the value. */
  public static <T> InvocationFuture<T> success(T value) {
    return callback -> {
      if (callback != null) callback.onSuccess(value);
    };
  }

  /** A future whose call has already failed with the code. */
  public static <T> InvocationFuture<T> failure(int code) {
    return callback -> {
      if (callback != null) callback.onFailed(code);
    };
  }

  public static synchronized void putMember(String teamId, String acc) {
    Map<String, TeamMember> map = members.get(teamId);
    if (map == null) {
      map = new LinkedHashMap<>();
      members.put(teamId, map);
    }
    TeamMember m = new TeamMember(teamId, acc);
    map.put(acc, m);
    Team team = teams.get(teamId);
    if (team != null) team.setMemberCount(map.size());
    List<TeamMember> changed = new ArrayList<>();
    changed.add(m);
    for (Observer<List<TeamMember>> o : memberObservers) o.onEvent(changed);
  }

  public static synchronized void removeTeam(String teamId) {
    Team team = teams.remove(teamId);
    members.remove(teamId);
    deleteRecentContact(teamId, SessionTypeEnum.Team);
    if (team != null) {
      for (Observer<Team> o : teamRemoveObservers) o.onEvent(team);
    }
  }

  public static synchronized void teamUpdated(Team team) {
    List<Team> list = new ArrayList<>();
    list.add(team);
    for (Observer<List<Team>> o : teamUpdateObservers) o.onEvent(list);
  }

  public static synchronized void deleteRecentContact(String contactId, SessionTypeEnum type) {
    for (RecentContact c : recentContacts) {
      if (c.getContactId().equals(contactId) && c.getSessionType() == type) recentContacts.remove(c);
    }
  }

  /** Keeps the message and puts its session first among the recent contacts. */
  public static synchronized void addMessage(IMMessage message) {
    messages.add(message);
    deleteRecentContact(message.getSessionId(), message.getSessionType());
    recentContacts.add(0, new RecentContact(message.getSessionId(), message.getSessionType(),
        message.getFromAccount(), message.getContent(), message.getTime()));
  }
}
