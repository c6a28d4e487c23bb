/*
 * Robolectric tests of MyFirebaseMessagingService: message() builds a RemoteMessage from a Bundle
 * in the same shape FCM delivers, and each case passes it to onMessageReceived. The test then
 * reads the posted notification from the shadow NotificationManager and launches the
 * PendingIntent's saved intent to check that the screen accepts it. onNewToken is checked both at
 * the server, through MemberSession, and in local storage. Messages with no msgType, data-only
 * messages, NIM notify extras and the in-app API-key dialog are covered as separate cases.
 */
package com.elmevex.royalq.im

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.fcm.MyFirebaseMessagingService
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.SplashActivity
import com.elmevex.royalq.ui.home.NotificationActivity
import com.elmevex.royalq.ui.market.NoticeHistoryActivity
import com.elmevex.royalq.ui.member.CommentMeActivity
import com.elmevex.royalq.ui.member.LikeMeActivity
import com.google.firebase.messaging.RemoteMessage
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 23 (push): each msgType the FCM service handles becomes its notification and opens its screen; a new token reaches the server. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    /**
     * A unique address, so the token list at the server holds only this run's token.
     */
    private val email = "push-${System.nanoTime()}@example.com"
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each access takes the shadow of the current NotificationManager.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** A message as FCM hands it to the service: the notification part under gcm.n.*, the data part as plain keys. */
    private fun message(data: Map<String, String>, notification: Boolean = true) = RemoteMessage(Bundle().apply {
        // Leaving out the gcm.n.* keys makes the message data-only.
        if (notification) {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Royal Q")
            putString("gcm.n.body", "BTCUSDT binance order filled")
        }
        data.forEach { (k, v) -> putString(k, v) }
    })

    /**
     * setupService creates the service and calls onCreate, as the system would before it delivers
     * messages.
     */
    private fun service() = Robolectric.setupService(MyFirebaseMessagingService::class.java)

    @Test
    fun eachMessageTypeOpensItsScreenAndNewTokenReachesTheServer() {
        // The member signs in first, so the token sent by onNewToken has an account to be stored
        // against.
        MemberSession.signIn(email)
        val service = service()
        service.onNewToken("fcm-token-1")
        // The upload does not finish at once, so the check polls; comparing the whole list also
        // proves that exactly one token was stored.
        MemberSession.waitUntil("token at the server") { MemberSession.server.fcmTokens(email) == listOf("fcm-token-1") }
        assertEquals("fcm-token-1", DataStoreHelper.getString("SP_FCM_TOKEN", ""))

        // Each entry holds the screen the notification should open, its channel id, and the pager
        // tab NotificationActivity should show (null for the other screens).
        val expected = listOf(
            "like" to Triple(LikeMeActivity::class.java, "notification_fcm", null),
            "comment" to Triple(CommentMeActivity::class.java, "notification_fcm", null),
            "price" to Triple(NoticeHistoryActivity::class.java, "notification_fcm", null),
            "admin" to Triple(NotificationActivity::class.java, "notification_fcm_admin", 0),
            "trade" to Triple(NotificationActivity::class.java, "notification_fcm_trade", 1),
        )
        for ((type, want) in expected) {
            val (screen, channel, tab) = want
            service.onMessageReceived(message(mapOf("msgType" to type, "asset" to "spot")))
            // Notification id 1 is read after every message, so each type is expected to post
            // under that same id and replace the one before.
            val posted: Notification = notifications.getNotification(1)
            assertEquals(type, channel, posted.channelId)
            assertEquals("Royal Q", posted.extras.getString(Notification.EXTRA_TITLE))
            // The shadow PendingIntent gives back the intent it wraps, which is the one the tap
            // would start.
            val target = shadowOf(posted.contentIntent).savedIntent
            assertEquals(type, screen.name, target.component!!.className)
            // Launching with that intent shows the screen accepts its extras and does not finish
            // straight away.
            val opened: Activity = Robolectric.buildActivity(screen, target).setup().get()
            assertFalse(type, opened.isFinishing)
            if (tab != null) assertEquals(type, tab, (opened as NotificationActivity).vb.pager.currentItem)
        }

        // no or unknown msgType: the launcher, which hands the payload on to the main screen
        service.onMessageReceived(message(mapOf("payload" to "{\"id\":7}")))
        // A message carrying only "payload" has no msgType, so it falls to the launcher case.
        val target = shadowOf(notifications.getNotification(1).contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, target.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, target).setup().get()
        // SplashActivity starts MainActivity during setup, and passes the payload string through
        // unchanged.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("{\"id\":7}", next.getStringExtra("payload"))

        // a NIM notification holding a list of messages opens its first: one from the likes account opens the likes screen
        val liked = MessageBuilder.createTextMessage(AppDataCenter.getInstance().withPrefix("like"), SessionTypeEnum.P2P, "liked")
        // A single message is put in the NIM notify-content extra as an ArrayList.
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", arrayListOf(liked))).setup()
        // The sequence drains started activities until none are left, so other screens started
        // first do not hide the likes screen.
        assertNotNull(generateSequence { shadowOf(app).nextStartedActivity }.find { it.component?.className == LikeMeActivity::class.java.name })
    }

    @Test
    fun apiKeyErrorNoticeAlsoShowsInAppAndDataOnlyMessagesPostNothing() {
        val service = service()
        // a data-only message is left alone
        service.onMessageReceived(message(mapOf("msgType" to "like"), notification = false))
        // Null at id 1 means nothing was posted for the data-only message.
        assertNull(notifications.getNotification(1))

        // an admin notice of an API key error is told over the screen in front as well
        Robolectric.buildActivity(NotificationActivity::class.java,
            NotificationActivity.createIntent(app, "admin", false)).setup()
        // The NotificationActivity built just before is the screen in front, where the dialog is
        // shown.
        service.onMessageReceived(message(mapOf("msgType" to "admin", "msgCode" to "api.apikey.error")))
        // The dialog is shown through the main looper, so the check waits for the idle.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("notification_fcm_admin", notifications.getNotification(1).channelId)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog text is the body from message(), so the in-app notice repeats what the
        // notification says.
        assertEquals("BTCUSDT binance order filled", dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
    }
}
