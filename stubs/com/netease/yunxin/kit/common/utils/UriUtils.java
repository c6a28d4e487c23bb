// Stand-in for com.netease.yunxin.kit.common.utils.UriUtils of the YunXin common kit (not served by
// any registry): a file: URI gives its path; a content: URI is copied into the cache directory.
package com.netease.yunxin.kit.common.utils;

import android.content.Context;
import android.net.Uri;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class UriUtils {
  private UriUtils() {}

  public static String uri2FileRealPath(Uri uri) {
    if (uri == null) return null;
    if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
    Context context = IMKitClient.getApplicationContext();
    if (context == null) return null;
    String name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
    File out = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
    try (InputStream in = context.getContentResolver().openInputStream(uri);
        OutputStream os = new FileOutputStream(out)) {
      if (in == null) return null;
      byte[] buf = new byte[8192];
      int n;
      while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
      return out.getPath();
    } catch (Exception e) {
      return null;
    }
  }
}
