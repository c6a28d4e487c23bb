/*
 * Static handlers matching the message item listener's click callbacks, one per event on a message
 * row. Each takes the listener, the view, the adapter position and the message, reads none of
 * them, and returns false so every event is reported as not handled. Because no argument is read,
 * a null listener, view or message has no effect on the result.
 */
package chat.click;

import android.view.View;

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public final class MessageItemClickCallbacks {

    /**
     * Returning false leaves the content click unhandled here, as every other handler in this
     * class does.
     */
    public static boolean onContentClick(
            IMessageItemClickListener clickListener,
            View view,
            int position,
            ChatMessageBean messageBean) {
        return false;
    }

    public static boolean onContentLongClick(
            IMessageItemClickListener clickListener,
            View view,
            int position,
            ChatMessageBean messageBean) {
        return false;
    }

    /**
     * The read receipt, resend and avatar handlers share this shape and result.
     */
    public static boolean onReadReceiptClick(
            IMessageItemClickListener clickListener,
            View view,
            int position,
            ChatMessageBean messageBean) {
        return false;
    }

    public static boolean onResendClick(
            IMessageItemClickListener clickListener,
            View view,
            int position,
            ChatMessageBean messageBean) {
        return false;
    }

    public static boolean onAvatarClick(
            IMessageItemClickListener clickListener,
            View view,
            int position,
            ChatMessageBean messageBean) {
        return false;
    }

    public static boolean onAvatarLongClick(
            IMessageItemClickListener clickListener,
            View view,
            int position,
            ChatMessageBean messageBean) {
        return false;
    }

    /**
     * Forward, recall, select and reply handlers likewise return false without touching the
     * message.
     */
    public static boolean onForwardClick(
            IMessageItemClickListener clickListener,
            View view,
            int position,
            ChatMessageBean messageBean) {
        return false;
    }

    public static boolean onRecallClick(
            IMessageItemClickListener clickListener,
            View view,
            int position,
            ChatMessageBean messageBean) {
        return false;
    }

    public static boolean onSelectClick(
            IMessageItemClickListener clickListener,
            View view,
            int position,
            ChatMessageBean messageBean) {
        return false;
    }

    public static boolean onReplyClick(
            IMessageItemClickListener clickListener,
            View view,
            int position,
            ChatMessageBean messageBean) {
        return false;
    }

    /**
     * Unlike the others, this handler receives an IMMessageInfo instead of a ChatMessageBean, yet
     * still returns false without reading it.
     */
    public static boolean onInfoClick(
            IMessageItemClickListener clickListener,
            View view,
            int position,
            IMMessageInfo messageInfo) {
        return false;
    }
}
