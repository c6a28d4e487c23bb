/*
 * Provides four static hooks for item and child clicks and long clicks in list view holders. Each
 * ignores its listener, view, data and position arguments and returns false for every input, so
 * none of them ever intercepts a click.
 */
package ui.holder;

import android.view.View;

import com.netease.yunxin.kit.common.ui.viewholder.BaseBean;
import com.netease.yunxin.kit.common.ui.viewholder.ViewHolderClickListener;

public final class ClickInterceptors {
    public static boolean interceptItemClick(ViewHolderClickListener viewHolderClickListener, View view, BaseBean data, int position) {
        return false;
    }

    public static boolean interceptItemLongClick(ViewHolderClickListener viewHolderClickListener, View view, BaseBean data, int position) {
        return false;
    }

    public static boolean interceptChildClick(ViewHolderClickListener viewHolderClickListener, View view, BaseBean data, int position) {
        return false;
    }

    public static boolean interceptChildLongClick(ViewHolderClickListener viewHolderClickListener, View view, BaseBean data, int position) {
        return false;
    }
}
