// Stand-in for com.netease.nimlib.sdk.NIMClient of the NetEase IM SDK (not served by any registry):
// hands out the in-memory services of the stand-in.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.team.TeamService;
import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
  private static final Map<Class<?>, Object> services = new HashMap<>();

  private NIMClient() {}

  /**
   * Only four service classes are known to this stub, and any other throws
   * IllegalArgumentException, whereas the SDK also serves its other services, such as UserService.
   */
  public static synchronized <T> T getService(Class<T> clazz) {
    Object service = services.get(clazz);
    if (service == null) {
      if (clazz == MsgService.class) service = new MsgService();
      else if (clazz == TeamService.class) service = new TeamService();
      else if (clazz == AuthService.class) service = new AuthService();
      else if (clazz == MixPushService.class) service = new MixPushService();
      else throw new IllegalArgumentException("no such service: " + clazz.getName());
      services.put(clazz, service);
    }
    return clazz.cast(service);
  }

  public static String getCurrentAccount() {
    return LocalIMCloud.account;
  }
}
