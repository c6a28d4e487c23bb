package com.elmevex.royalq.circle

import android.content.Intent
import android.view.View
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.circle.CircleTestSupport.api
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.ui.circle.CircleMemberActivity
import com.elmevex.royalq.ui.circle.CircleRankActivity
import com.elmevex.royalq.ui.circle.PublishPermissionActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Job 21: the rank tabs, a circle's members, and its owner letting everyone publish (an edit, not a second circle). */
@RunWith(RobolectricTestRunner::class)
class CircleRankMemberTest {

    @Test
    fun ranksMembersAndPublishPermission() {
        MemberSession.signIn("joiner21@example.com")
        MemberSession.signIn("keeper21@example.com")
        val gid = runBlocking {
            api.createGroupReturnId(JsonObject().apply { addProperty("name", "Keepers"); addProperty("info", "i"); addProperty("type", "free") }).data
        }
        MemberSession.signIn("joiner21@example.com", create = false)
        runBlocking { api.joinGroup(JsonObject().apply { addProperty("gid", gid.toLong()) }) }
        MemberSession.signIn("keeper21@example.com", create = false)

        val ranks = Robolectric.buildActivity(CircleRankActivity::class.java).setup().get()
        assertEquals(3, ranks.vb.tabLayout.tabCount)

        val intent = { type: Class<*> -> Intent(RuntimeEnvironment.getApplication(), type).putExtra("EXTRA_ID", gid) }
        val members = Robolectric.buildActivity(CircleMemberActivity::class.java, intent(CircleMemberActivity::class.java)).setup().get()
        waitUntil { members.members.size == 2 }
        assertEquals(listOf("keeper21" to "owner", "joiner21" to "member"), members.members.map { it.nickname to it.role })
        // the owner opens a member's menu from its row
        waitUntil { members.vb.recyclerView.findViewHolderForAdapterPosition(1) != null }
        click(members.vb.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layoutContent)!!)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val permission = Robolectric.buildActivity(PublishPermissionActivity::class.java, intent(PublishPermissionActivity::class.java)).setup().get()
        waitUntil { permission.circle != null }
        assertEquals(true, permission.vb.rbOwner.isChecked)
        click(permission.vb.rbAll)
        waitUntil { permission.circle!!.articlePower == 2 }
        val circles = runBlocking { api.circleList(0, 20, search = "Keepers").data.list!! }
        assertEquals(listOf(2), circles.map { it.articlePower })
    }
}
