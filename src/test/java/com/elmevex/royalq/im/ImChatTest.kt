/*
 * Robolectric tests of in-app chat on the NetEase IM SDK: before each test the LocalIMCloud
 * message and recent-contact lists are emptied and "alice" logs in, so every count starts from
 * nothing. The first test opens the P2P chat page through XKitRouter, builds the page from the
 * intent that navigation recorded, sends a typed message and counts the list rows. It then opens
 * RecentContactSelectActivity and checks its filtering, its empty view and the result it returns.
 * The last test signs in a member, launches MainActivity through StartFlow and reads the drawn
 * colour of a conversation row.
 */
package com.elmevex.royalq.im

import android.app.Activity
import android.os.Looper
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.ui.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.nim.ui.RecentContactSelectActivity
import com.netease.nimlib.sdk.LocalIMCloud
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.yunxin.kit.chatkit.ui.normal.page.ChatP2PActivity
import com.netease.yunxin.kit.corekit.route.XKitRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 22: IM chat against the IM stand-in: a P2P chat opened by the route the app's screens use, a message sent
 * and listed, and the app's recent-conversation picker (nim/ui) listing that chat without system accounts.
 */
@RunWith(RobolectricTestRunner::class)
class ImChatTest {

    /**
     * Runs every task queued on the main looper, so list refreshes that were posted rather than
     * run at once are done before an assertion reads the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs before each test, so the single-item counts below only see messages sent in that test.
     */
    @Before
    fun imLogin() {
        LocalIMCloud.messages.clear()
        LocalIMCloud.recentContacts.clear()
        // Login comes after the clearing, so each message sent in the test goes out from "alice"
        // into the emptied lists.
        NIMClient.getService(AuthService::class.java).login(LoginInfo.LoginInfoBuilder.loginInfoDefault("alice", "im-token").build())
    }

    @Test
    fun p2pChatSendsAndTheConversationIsListed() {
        // the chat page opened with the key and parameter the app's screens navigate with
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // With an Activity as context the route starts an activity, and Robolectric records that
        // start instead of running it; the next step takes the recorded intent.
        XKitRouter.withKey("imkit://chat/p2pChat.page").withParam("chat_account_id", "bob").withContext(host).navigate()
        val started = shadowOf(host).nextStartedActivity
        // The page is built from the recorded intent, so "bob" as chat_account_id reaches
        // ChatP2PActivity.
        val chat = Robolectric.buildActivity(ChatP2PActivity::class.java, started).setup().get()
        val view = chat.window.decorView.findViewById<View>(android.R.id.content)
        // Takes the first child of the content root as the ChatView; if the page's layout ever
        // changes, this cast fails.
        val chatView = (view as android.view.ViewGroup).getChildAt(0) as com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView
        chatView.getInputView().getInputView().setText("hello bob")
        click(chatView.getInputView().getSendButton())
        // The send is followed by an idle so the new message is bound before the count is read; 1
        // means just "hello bob".
        idle()
        assertEquals(1, chatView.getMessageListView().adapter!!.itemCount)

        // a system account's session is in the cloud too, but the picker leaves it out
        NIMClient.getService(MsgService::class.java).sendMessage(
            MessageBuilder.createTextMessage(AppDataCenter.getInstance().withPrefix("support"), SessionTypeEnum.P2P, "help"), false)

        // The picker is built only after both messages exist, so it loads both sessions; a count
        // of 1 shows the prefixed one was left out.
        val picker = Robolectric.buildActivity(RecentContactSelectActivity::class.java).setup()
        idle()
        val list = picker.get().vb.listView
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, picker.get().vb.emptyBinding.root.visibility)

        // confirm does nothing until a row is picked; then the picked conversation is handed back
        click(picker.get().vb.tvConfirm)
        // Confirm with no row picked neither sets a result nor finishes.
        assertEquals(false, picker.get().isFinishing)
        // Row 0 has a view holder because setup and idle have already laid out the list.
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        click(picker.get().vb.tvConfirm)
        val result = shadowOf(picker.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The picked conversation comes back as a Serializable RecentContact under "EXTRA_DATA".
        val picked = result.resultIntent.getSerializableExtra("EXTRA_DATA") as RecentContact
        assertEquals("bob", picked.contactId)
        assertEquals(SessionTypeEnum.P2P, picked.sessionType)
    }

    @Test
    fun pickerShowsEmptyViewWithoutConversations() {
        // only a system account wrote: the picker has no conversation to offer
        NIMClient.getService(MsgService::class.java).sendMessage(
            MessageBuilder.createTextMessage(AppDataCenter.getInstance().withPrefix("admin"), SessionTypeEnum.P2P, "notice"), false)
        // Built after the only message, which comes from a prefixed account, so the picker has no
        // row to show.
        val picker = Robolectric.buildActivity(RecentContactSelectActivity::class.java).setup()
        idle()
        assertEquals(View.VISIBLE, picker.get().vb.emptyBinding.root.visibility)
        assertEquals(View.GONE, picker.get().vb.listView.visibility)
        click(picker.get().vb.tvConfirm)
        // A confirm with nothing shown sets no result intent.
        assertNull(shadowOf(picker.get()).resultIntent)
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which drawnAt needs in order to
     * read colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun conversationRowReadsOnThePanel() {
        // the message tab lists the chat on the panel colour (not a grey under the last message)
        MemberSession.signIn("conv-${System.nanoTime()}@example.com")
        // "bob" has no prefix, so the message tab lists this session.
        NIMClient.getService(MsgService::class.java).sendMessage(MessageBuilder.createTextMessage("bob", SessionTypeEnum.P2P, "hello bob"), false)
        val main = StartFlow.launch(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        click(main.vb.navigation.llMenuMessage)
        val tab = main.supportFragmentManager.findFragmentByTag("MessageFragment")!!
        // The nullable calls keep the condition false, rather than throwing, while the child
        // fragment or its RecyclerView is still missing.
        waitUntil("the conversation row") { (tab.childFragmentManager.fragments.firstOrNull()?.view as? RecyclerView)?.findViewHolderForAdapterPosition(0) != null }
        val row = (tab.childFragmentManager.fragments.first().view as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // The pixel at (2, 2) lies near the row's top-left corner, inside its background and away
        // from the text.
        assertEquals(ContextCompat.getColor(main, R.color.bg_panel), StartFlow.drawnAt(row, 2, 2))
    }
}
