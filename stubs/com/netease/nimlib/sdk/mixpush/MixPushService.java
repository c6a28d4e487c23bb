// Stand-in for com.netease.nimlib.sdk.mixpush.MixPushService of the NetEase IM SDK (not served by
// any registry): the push payload is read from the intent's "nim" extra, as a JSON map.
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;
import org.json.JSONObject;

public class MixPushService {
  public String parseFCMPayload(Intent intent) {
    if (intent == null || !intent.hasExtra("nim")) return null;
    try {
      return new JSONObject().put("nim", intent.getStringExtra("nim")).toString();
    } catch (Exception e) {
      return null;
    }
  }
}
