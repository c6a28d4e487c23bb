/*
 * Checks that when member review is on, a join request waits as an application until the owner
 * passes it. The reviewer signs in last before the circle is created, so it owns the circle, while
 * the applicant's account is made first and reused later. The settings and application screens
 * both take the circle id through EXTRA_ID.
 */
package com.elmevex.royalq.circle

import android.content.Intent
import android.view.View
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.circle.CircleTestSupport.api
import com.elmevex.royalq.ui.circle.CircleSettingActivity
import com.elmevex.royalq.ui.circle.MemberApplyActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 21: the owner turns on member review in the settings, a join waits as an application, the owner lets it in. */
@RunWith(RobolectricTestRunner::class)
class CircleMemberApplyTest {

    @Test
    fun ownerApprovesAnApplication() {
        // The account is made now so that the later sign-in with create false finds it.
        MemberSession.signIn("applicant21@example.com")
        MemberSession.signIn("reviewer21@example.com")
        val gid = runBlocking {
            api.createGroupReturnId(JsonObject().apply { addProperty("name", "Reviewed"); addProperty("info", "i"); addProperty("type", "free") }).data
        }
        val intent = { type: Class<*> -> Intent(RuntimeEnvironment.getApplication(), type).putExtra("EXTRA_ID", gid) }
        val settings = Robolectric.buildActivity(CircleSettingActivity::class.java, intent(CircleSettingActivity::class.java)).setup().get()
        waitUntil { settings.circle != null }
        click(settings.vb.ivApplyStatus)
        // The switch shows as selected once the change takes effect.
        waitUntil { settings.vb.ivApplyStatus.isSelected }

        MemberSession.signIn("applicant21@example.com", create = false)
        runBlocking { api.joinGroup(JsonObject().apply { addProperty("gid", gid.toLong()) }) }
        // Searching the circle's name as the applicant shows the status "apply" rather than
        // "join".
        assertEquals(listOf("apply"), runBlocking { api.circleList(0, 20, search = "Reviewed").data.list!!.map { it.joinStatus } })

        MemberSession.signIn("reviewer21@example.com", create = false)
        val applies = Robolectric.buildActivity(MemberApplyActivity::class.java, intent(MemberApplyActivity::class.java)).setup().get()
        // Exactly one pending application is expected.
        waitUntil { applies.members.size == 1 }
        waitUntil { applies.vb.recyclerView.findViewHolderForAdapterPosition(0) != null }
        click(applies.vb.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvPass)!!)
        // Passing the application turns its status into "join".
        waitUntil { applies.members[0].status == "join" }

        val members = runBlocking { api.groupMember(0, 20, gid).data.list!! }
        // The applicant now appears among the members under its nickname.
        assertTrue(members.any { it.nickname == "applicant21" })
    }
}
