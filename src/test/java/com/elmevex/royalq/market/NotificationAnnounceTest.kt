/*
 * Drives the announcement list and detail screens and the notification screen under Robolectric
 * with StandInServer running. Each screen is opened the way the app's callers open it: a blank
 * activity calls the screen's start or createIntent, and the recorded intent is used to build the
 * target activity. waitUntil polls until asynchronous loads reach the views before anything is
 * asserted. The notification test first shows the screen with no token and destroys it, then signs
 * in, adds a trade notification on the server and opens the screen again.
 */
package com.elmevex.royalq.market

import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.StartFlow
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.ui.home.AnnounceDetailActivity
import com.elmevex.royalq.ui.home.AnnounceListActivity
import com.elmevex.royalq.ui.home.NotificationActivity
import com.elmevex.royalq.ui.home.NotificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** Job 23: announcements (list, detail) and the notification tabs with the user's notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationAnnounceTest {

    @Test
    fun helpListOpensTheAnnouncementDetail() {
        StandInServer.start()
        // the help shortcut's call, made from a screen
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AnnounceListActivity.start(from, "2", "360", "Help", false)
        // start() does not open the list itself; nextStartedActivity takes the intent recorded on
        // the shadow of from, and the list is built from that intent's extras.
        val intent = shadowOf(from).nextStartedActivity
        val list = Robolectric.buildActivity(AnnounceListActivity::class.java, intent).setup().get()
        // The elvis 0 covers the adapter not being set yet, so polling starts before the rows
        // arrive and the exact count of 3 is checked afterwards.
        waitUntil { (list.vb.announceList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, list.vb.announceList.adapter!!.itemCount)

        // a tap on the first row opens its detail
        waitUntil { list.vb.announceList.findViewHolderForAdapterPosition(0) != null }
        // A view holder exists only after the RecyclerView lays the row out, which is why the wait
        // comes first.
        StartFlow.click(list.vb.announceList.findViewHolderForAdapterPosition(0)!!.itemView)
        val detailIntent = shadowOf(list).nextStartedActivity
        assertEquals(AnnounceDetailActivity::class.java.name, detailIntent.component!!.className)

        val detail = Robolectric.buildActivity(AnnounceDetailActivity::class.java, detailIntent).setup().get()
        // The title is filled in after the detail loads, so the exact text is compared only once
        // it is non-empty.
        waitUntil { detail.vb.titleText.text.isNotEmpty() }
        assertEquals("Announcement 1", detail.vb.titleText.text.toString())
    }

    @Test
    fun tradeNotificationsNeedASignedInUser() {
        StandInServer.start()
        val ctx = RuntimeEnvironment.getApplication()
        // The shared UserDataCenter is put into the signed-out state before setup() lets the
        // screen read it.
        UserDataCenter.getInstance().setToken(null)
        val guestScreen = Robolectric.buildActivity(NotificationActivity::class.java,
            NotificationActivity.createIntent(ctx, "trade", false)).setup()
        val guest = guestScreen.get()
        // no token: the official tab only, and "trade" falls back to it
        assertEquals(1, guest.vb.tabLayout.tabCount)
        assertEquals(0, guest.vb.pager.currentItem)
        // the guest leaves first, so its unanswered requests can't end the new session
        guestScreen.pause().stop().destroy()

        // The nanoTime suffix gives each run a fresh account, so the server holds no earlier
        // notifications for it.
        val email = "notify-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        MemberSession.server.addNotification(email, "trade", "BTCUSDT: robot bought")
        val member = Robolectric.buildActivity(NotificationActivity::class.java,
            NotificationActivity.createIntent(ctx, "trade")).setup().get()
        // The tab count is polled rather than asserted at once, because it can still change after
        // setup() returns.
        waitUntil("the signed-in tabs") { member.vb.tabLayout.tabCount == 2 }
        assertEquals(2, member.vb.tabLayout.tabCount)
        // Index 1 is the trade tab the intent asked for; in the guest case the same request fell
        // back to 0.
        assertEquals(1, member.vb.pager.currentItem)
        assertTrue(UserDataCenter.getInstance().token!!.isNotEmpty())
        // the trade tab lists the user's trade notification
        waitUntil("the trade notification") {
            // Only a resumed NotificationFragment counts, because the pager's fragment manager can
            // hold several; any one of them with rows is enough.
            member.supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().any { it.isResumed && (it.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        }
    }
}
