/*
 * Checks that a member sees only the chat groups in its language up to its own level, highest
 * level first, and can join one. It adds four tagged groups to the test server and the level-one
 * team to the local IM cloud. It then opens the message tab, follows its group entry to
 * MemberTeamListActivity, and joins from the first row through the confirm dialog.
 */
package com.elmevex.royalq.market

import android.content.Intent
import android.view.View
import app.util.LanguageManager
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.home.MemberTeamListActivity
import com.netease.nimlib.sdk.LocalIMCloud
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Job 19: the message tab's member groups, offered by level and language, and joined from the list. */
@RunWith(RobolectricTestRunner::class)
class MemberTeamListTest {

    @Test
    fun memberSeesTheGroupsOfItsLevelAndJoinsOne() {
        StartFlow.freshStart()
        val email = "groups-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        MemberSession.server.makeMember(email, 30, 1)
        // Signing in again, without creating the account, lets the session pick up the membership
        // just granted.
        MemberSession.signIn(email, create = false)
        // The nanoTime tag makes these groups' ids and names unique, so the filters below ignore
        // groups left by other tests.
        val tag = System.nanoTime().toString()
        val server = MemberSession.server
        // the list starts on the app's language (an earlier test may have switched it)
        val lang = LanguageManager.getLanguage()
        // The other language always differs from lang: zh-CN maps to en-US, and anything else maps
        // to zh-CN.
        val other = if (lang == "zh-CN") "en-US" else "zh-CN"
        server.addChatGroup("t0-$tag", "Entry $tag", lang, 0)
        server.addChatGroup("t1-$tag", "Level one $tag", lang, 1)
        server.addChatGroup("t2-$tag", "Level two $tag", lang, 2)
        server.addChatGroup("tz-$tag", "Other language $tag", other, 0)
        // The level-one team starts in the local IM cloud with only its owner, so isMyTeam shows
        // whether the join reached it.
        LocalIMCloud.teams["t1-$tag"] = Team("t1-$tag", TeamTypeEnum.Advanced, "owner", "Level one $tag", null)
        LocalIMCloud.putMember("t1-$tag", "owner")

        val main = StartFlow.launch(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        StartFlow.click(main.vb.navigation.llMenuMessage)
        val tab = main.supportFragmentManager.findFragmentByTag("MessageFragment")!!
        StartFlow.click(tab.requireView().findViewById<View>(R.id.layoutGroup)!!)
        val list = StartFlow.launch(MemberTeamListActivity::class.java, StartFlow.awaitStarted(MemberTeamListActivity::class.java)).get()
        waitUntil("the groups") { list.groups.any { it.name.endsWith(tag) } }
        // level 2 is above the user's level and the last group is in another language; highest level first
        assertEquals(listOf("Level one $tag", "Entry $tag"), list.groups.filter { it.name.endsWith(tag) }.map { it.name })

        waitUntil("the rows") { list.vb.recyclerView3.findViewHolderForAdapterPosition(0) != null }
        // Row 0 holds Level one, the highest level the user is offered.
        StartFlow.click(list.vb.recyclerView3.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvStatus)!!)
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
        // Once the user has joined a group, it drops out of the offered list.
        waitUntil("the join") { list.groups.none { it.chat_id == "t1-$tag" } }
        assertTrue(LocalIMCloud.teams["t1-$tag"]!!.isMyTeam)
    }
}
