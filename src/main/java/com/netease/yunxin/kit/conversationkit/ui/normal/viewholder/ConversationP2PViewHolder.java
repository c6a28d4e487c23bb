/*
 * Binds one row of the conversation list for one-to-one chats. It looks at the row's contact id: a
 * fixed set of system accounts, each paired with a test counterpart, gets a bundled icon and a
 * localized title. Any other contact shows its own avatar and name.
 */
package com.netease.yunxin.kit.conversationkit.ui.normal.viewholder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.common.ui.utils.AvatarColor;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationViewHolderBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

/**
 * 会话窗口-单聊布局-会话信息：头像 名称
 */
public class ConversationP2PViewHolder extends ConversationBaseViewHolder {


    /**
     * Maps a contact id to its title. The support pair returns a fixed literal, six other pairs
     * return a string resource, and anything else returns the passed name unchanged. fromAccount
     * must not be null, because equals is called on it.
     */
    private String getConversationName(String fromAccount, String name) {
        if (fromAccount.equals("royalsupport") || fromAccount.equals("royaltestsupport")) {
            return "Orbit Help";
        } else {
            // The application context is fetched only after the support case is ruled out, since
            // only the resource lookups need it.
            Context ctxt = IMKitClient.getApplicationContext();
            if (fromAccount.equals("royaladmin") || fromAccount.equals("royaltestadmin")) {
                return ctxt.getString(R.string.admin_message);
            } else if (fromAccount.equals("royaltrade") || fromAccount.equals("royaltesttrade")) {
                return ctxt.getString(R.string.trade_message);
            } else if (fromAccount.equals("royalactivity") || fromAccount.equals("royaltestactivity")) {
                return ctxt.getString(R.string.activity_message);
            } else if (fromAccount.equals("royalfollow") || fromAccount.equals("royaltestfollow")) {
                return ctxt.getString(R.string.follow_message);
            } else if (fromAccount.equals("royallike") || fromAccount.equals("royaltestlike")) {
                return ctxt.getString(R.string.zan_notice);
            } else if (fromAccount.equals("royalcomment") || fromAccount.equals("royaltestcomment")) {
                return ctxt.getString(R.string.comment_notice);
            } else {
                return name;
            }
        }
    }

    @Override
    public void onBindData(ConversationBean data, int position) {
        // The base class binds first, so the avatar and name set below override it for this row.
        super.onBindData(data, position);
        String name = data.infoData.getName();
        String fromAccount = data.infoData.getContactId();
        // Only three account pairs get a bundled drawable. The follow, like, comment and activity
        // accounts still use the contact's own avatar. They get a custom title only.
        if (fromAccount.equals("royalsupport") || fromAccount.equals("royaltestsupport")) {
            viewBinding.avatarView.setData(R.drawable.ic_conversation_support, data.infoData.getAvatarName(), AvatarColor.avatarColor(data.infoData.getContactId()));
        } else if (fromAccount.equals("royaladmin") || fromAccount.equals("royaltestadmin")) {
            viewBinding.avatarView.setData(R.drawable.ic_conversation_admin, data.infoData.getAvatarName(), AvatarColor.avatarColor(data.infoData.getContactId()));
        }  else if (fromAccount.equals("royaltrade") || fromAccount.equals("royaltesttrade")) {
            viewBinding.avatarView.setData(R.drawable.ic_conversation_order, data.infoData.getAvatarName(), AvatarColor.avatarColor(data.infoData.getContactId()));
        } else {
            viewBinding.avatarView.setData(data.infoData.getAvatar(), data.infoData.getAvatarName(), AvatarColor.avatarColor(data.infoData.getContactId()));
        }
        // For example, the contact id royaltestadmin gets the admin_message string, while an
        // ordinary contact keeps getName().
        viewBinding.nameTv.setText(getConversationName(fromAccount, name));
    }

    /**
     * The binding is passed to the base class, which provides the viewBinding field used above.
     */
    public ConversationP2PViewHolder(@NonNull ConversationViewHolderBinding binding) {
        super(binding);
    }

}
