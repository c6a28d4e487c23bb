package com.elmevex.royalq.circle

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.circle.CircleTestSupport.api
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.ui.circle.CircleApplyActivity
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.CircleMemberActivity
import com.elmevex.royalq.ui.circle.CircleRankActivity
import com.elmevex.royalq.ui.circle.CircleRankFragment
import com.elmevex.royalq.ui.circle.PublishPermissionActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** Job 21: the rank tabs, a circle's members, and its owner letting everyone publish (an edit, not a second circle). */
@RunWith(RobolectricTestRunner::class)
class CircleRankMemberTest {

    /** Taps the shown text [text] under [root] where a finger would, so a grid's row takes it as its own. */
    private fun tap(root: View, text: String) = StartFlow.touch(ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single())

    @Test
    fun ranksMembersAndPublishPermission() {
        MemberSession.signIn("joiner21@example.com")
        runBlocking { api.createGroupReturnId(JsonObject().apply { addProperty("name", "Loners"); addProperty("info", "i"); addProperty("type", "free") }) }
        MemberSession.signIn("keeper21@example.com")
        val gid = runBlocking {
            api.createGroupReturnId(JsonObject().apply { addProperty("name", "Keepers"); addProperty("info", "i"); addProperty("type", "free") }).data
        }
        MemberSession.signIn("joiner21@example.com", create = false)
        runBlocking { api.joinGroup(JsonObject().apply { addProperty("gid", gid.toLong()) }) }
        // both open to copying, with profits of 5 and 9 USDT
        for ((star, profit) in listOf("joiner21@example.com" to "5", "keeper21@example.com" to "9")) {
            MemberSession.signIn(star, create = false)
            MemberSession.server.makeMember(star, 30)
            MemberSession.bindKey(star, "binance")
            assertEquals(200L, HttpUtil.instance.getGrpcService().setSync2("binance", "spot", "martin", "{\"role\":\"star\",\"status\":\"open\"}").code)
            MemberSession.server.addProfitOrder(star, "binance", "spot", "BTCUSDT", BigDecimal(profit), 1)
        }

        val ranks = Robolectric.buildActivity(CircleRankActivity::class.java).setup().get()
        assertEquals(3, ranks.vb.tabLayout.tabCount)
        val tab = { i: Int -> ranks.supportFragmentManager.findFragmentByTag("f$i") as CircleRankFragment }
        val place = { i: Int, name: String -> StartFlow.screenTexts(tab(i).binding.root).indexOf(name) }
        // the stars rank by profit (keeper21's 9 above joiner21's 5); the circles by members (the later Keepers, 2, above Loners, 1),
        // where the user's circle opens its homepage and another the apply page
        waitUntil { place(0, "joiner21") >= 0 }
        assertTrue(place(0, "keeper21") in 0 until place(0, "joiner21"))
        click(ranks.vb.tabLayout.getTabAt(1)!!.view)
        waitUntil { place(1, "Loners") >= 0 }
        assertTrue(place(1, "Keepers") in 0 until place(1, "Loners"))
        tap(tab(1).binding.root, "Keepers")
        assertEquals(gid, StartFlow.awaitStarted(CircleHomepageActivity::class.java).getStringExtra("EXTRA_ID"))
        tap(tab(1).binding.root, "Loners")
        StartFlow.awaitStarted(CircleApplyActivity::class.java)

        val intent = { type: Class<*> -> Intent(RuntimeEnvironment.getApplication(), type).putExtra("EXTRA_ID", gid) }
        val members = Robolectric.buildActivity(CircleMemberActivity::class.java, intent(CircleMemberActivity::class.java)).setup().get()
        waitUntil { members.members.size == 2 }
        assertEquals(listOf("keeper21" to "owner", "joiner21" to "member"), members.members.map { it.nickname to it.role })
        // the owner opens a member's menu from its row
        waitUntil { members.vb.recyclerView.findViewHolderForAdapterPosition(1) != null }
        click(members.vb.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layoutContent)!!)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // mutes the member, then makes it an admin from the same menu; a reload reads both back under the admins' heading
        tap(ShadowDialog.getLatestDialog().window!!.decorView, members.getString(R.string.voice_normal))
        waitUntil { members.members[1].mute }
        click(members.vb.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layoutContent)!!)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, members.getString(R.string.setting_admin))
        waitUntil { members.members[1].role == "admin" }
        val reloaded = Robolectric.buildActivity(CircleMemberActivity::class.java, intent(CircleMemberActivity::class.java)).setup().get()
        waitUntil { reloaded.members.size == 2 && reloaded.vb.recyclerView.findViewHolderForAdapterPosition(1) != null }
        val promoted = reloaded.vb.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(reloaded.getString(com.netease.yunxin.kit.chatkit.ui.R.string.administrator), promoted.findViewById<TextView>(R.id.timeText)!!.text.toString())
        assertTrue(promoted.findViewById<View>(R.id.titleText)!!.isShown) // the mute mark
        // the promoted member's own role is admin: its screen shows the manage marks on the non-owner rows
        MemberSession.signIn("joiner21@example.com", create = false)
        val own = Robolectric.buildActivity(CircleMemberActivity::class.java, intent(CircleMemberActivity::class.java)).setup().get()
        waitUntil { own.members.size == 2 && own.vb.recyclerView.findViewHolderForAdapterPosition(1) != null }
        waitUntil("the admin's marks") { own.vb.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.icon)!!.isShown }
        // as an admin it manages the members: it lifts its own mute from its row's menu, and a reload reads it back
        click(own.vb.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layoutContent)!!)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, own.getString(R.string.voice_closed))
        waitUntil { !own.members[1].mute }
        val unmuted = Robolectric.buildActivity(CircleMemberActivity::class.java, intent(CircleMemberActivity::class.java)).setup().get()
        waitUntil { unmuted.members.size == 2 }
        assertFalse(unmuted.members[1].mute)
        // two more join, so the owner's list of four reaches the window's bottom
        for (i in 1..2) {
            MemberSession.signIn("more${i}x21@example.com")
            runBlocking { api.joinGroup(JsonObject().apply { addProperty("gid", gid.toLong()) }) }
        }
        MemberSession.signIn("keeper21@example.com", create = false)
        val removing = Robolectric.buildActivity(CircleMemberActivity::class.java, intent(CircleMemberActivity::class.java)).setup().get()
        waitUntil { removing.members.size == 4 && removing.vb.recyclerView.findViewHolderForAdapterPosition(3) != null }
        // the last row's menu, too tall to fit under the row, opens above it: its three entries lie within the window, and its Remove removes that member
        click(removing.vb.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.layoutContent)!!)
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        for (entry in listOf(R.string.voice_normal, R.string.setting_admin, R.string.remove).map { removing.getString(it) }) {
            val shown = ArrayList<View>().also { menu.findViewsWithText(it, entry, View.FIND_VIEWS_WITH_TEXT) }.map { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { it[1] to it[1] + v.height } }
            assertTrue("'$entry' lies within the window: $shown", shown.size == 1 && shown[0].first >= 0 && shown[0].second <= removing.window.decorView.height)
        }
        tap(menu, removing.getString(R.string.remove))
        waitUntil { removing.members.size == 3 }
        // a reload lists the others
        val left = Robolectric.buildActivity(CircleMemberActivity::class.java, intent(CircleMemberActivity::class.java)).setup().get()
        waitUntil { left.members.isNotEmpty() }
        assertEquals(listOf("keeper21" to "owner", "joiner21" to "admin", "more1x21" to "member"), left.members.map { it.nickname to it.role })

        val permission = Robolectric.buildActivity(PublishPermissionActivity::class.java, intent(PublishPermissionActivity::class.java)).setup().get()
        waitUntil { permission.circle != null }
        assertEquals(true, permission.vb.rbOwner.isChecked)
        click(permission.vb.rbAll)
        waitUntil { permission.circle!!.articlePower == 2 }
        val circles = runBlocking { api.circleList(0, 20, search = "Keepers").data.list!! }
        assertEquals(listOf(2), circles.map { it.articlePower })
    }
}
