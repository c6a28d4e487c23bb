// Stand-in for top.zibin.luban.Luban of Luban (not served by any registry): images are not
// recompressed; launch() hands each loaded file on as it is (onStart, then onSuccess with the file,
// or onError when it does not exist). Size limit, target folder and filter are kept but change
// nothing, since no file is written.
package top.zibin.luban;

import android.content.Context;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
  private Luban() {}

  public static Builder with(Context context) {
    return new Builder(context);
  }

  public static final class Builder {
    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreBy = 100;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Builder(Context context) {
      this.context = context;
    }

    public Builder load(String path) {
      paths.add(path);
      return this;
    }

    public Builder ignoreBy(int sizeKb) {
      ignoreBy = sizeKb;
      return this;
    }

    public Builder setTargetDir(String dir) {
      targetDir = dir;
      return this;
    }

    public Builder filter(CompressionPredicate predicate) {
      this.predicate = predicate;
      return this;
    }

    public Builder setCompressListener(OnCompressListener listener) {
      this.listener = listener;
      return this;
    }

    public void launch() {
      for (String path : paths) {
        if (listener == null) continue;
        listener.onStart();
        File file = path == null ? null : new File(path);
        if (file == null || !file.exists()) listener.onError(new FileNotFoundException(String.valueOf(path)));
        else listener.onSuccess(file);
      }
    }
  }
}
