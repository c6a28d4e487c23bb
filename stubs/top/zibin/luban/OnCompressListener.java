// Stand-in for top.zibin.luban.OnCompressListener of Luban (not served by any registry).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
  void onStart();

  void onSuccess(File file);

  void onError(Throwable e);
}
