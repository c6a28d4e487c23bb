/*
 * Static chat message click and long-click handlers that ignore their arguments and always return
 * false, reporting the event as not handled.
 */
package chat.click;

import android.view.View;

import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatClickListener;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public final class ChatClickCallbacks {

    public static boolean onMessageClick(
            IChatClickListener clickListener,
            View view,
            int position,
            ChatMessageBean messageBean) {
        return false;
    }

    public static boolean onMessageLongClick(
            IChatClickListener clickListener,
            View view,
            int position,
            ChatMessageBean messageBean) {
        return false;
    }
}
