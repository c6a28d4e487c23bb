// Stand-in for com.netease.yunxin.kit.common.ui.viewholder.ViewHolderClickListener of the YunXin
// common-ui kit (not served by any registry). The app names the type only.
package com.netease.yunxin.kit.common.ui.viewholder;

import android.view.View;

public interface ViewHolderClickListener {
  boolean onClick(View view, BaseBean data, int position);
}
