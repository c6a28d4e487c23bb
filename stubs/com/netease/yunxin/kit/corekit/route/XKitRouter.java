// Stand-in for com.netease.yunxin.kit.corekit.route.XKitRouter of the YunXin corekit (not served by
// any registry): a route key names a page activity; navigate() starts it with the given params.
// The two chat pages are the chat-kit stand-in's (ChatP2PActivity, ChatTeamActivity).
package com.netease.yunxin.kit.corekit.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class XKitRouter {
  private static final Map<String, String> routes = new HashMap<>();

  static {
    routes.put("imkit://chat/p2pChat.page", "com.netease.yunxin.kit.chatkit.ui.normal.page.ChatP2PActivity");
    routes.put("imkit://chat/teamChat.page", "com.netease.yunxin.kit.chatkit.ui.normal.page.ChatTeamActivity");
  }

  private XKitRouter() {}

  public static void registerRouter(String key, Class<? extends Activity> page) {
    routes.put(key, page.getName());
  }

  public static Navigation withKey(String key) {
    return new Navigation(key);
  }

  public static final class Navigation {
    private final String key;
    private final Map<String, Object> params = new HashMap<>();
    private Context context;

    private Navigation(String key) {
      this.key = key;
    }

    public Navigation withParam(String name, Object value) {
      params.put(name, value);
      return this;
    }

    public Navigation withContext(Context context) {
      this.context = context;
      return this;
    }

    /** False when the key has no page or no context was given. */
    public boolean navigate() {
      String page = routes.get(key);
      if (page == null || context == null) return false;
      Intent intent = new Intent().setClassName(context, page);
      for (Map.Entry<String, Object> e : params.entrySet()) {
        Object v = e.getValue();
        if (v instanceof String) intent.putExtra(e.getKey(), (String) v);
        else if (v instanceof Serializable) intent.putExtra(e.getKey(), (Serializable) v);
      }
      if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
      return true;
    }
  }
}
