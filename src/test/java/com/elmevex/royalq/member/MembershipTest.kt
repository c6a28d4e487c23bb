package com.elmevex.royalq.member

import android.app.Activity
import android.content.Intent
import android.view.View
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.server
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.databinding.ItemCheckBinding
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.home.RequiredActivity
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.home.MineFragment
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.ActivateFragment
import com.elmevex.royalq.ui.member.AssetsActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.InviterFragment
import com.elmevex.royalq.ui.member.LocationActivity
import com.elmevex.royalq.ui.member.PersonalActivity
import com.elmevex.royalq.ui.member.RealNameAuthActivity
import com.elmevex.royalq.ui.member.dialog.RealNameRemindDialog
import com.netease.yunxin.kit.chatkit.ui.normal.page.ChatP2PActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal

/** Job 7: activation asks for a country first, is refused without the 120 USDT fee and makes the user a member once it is paid. */
@RunWith(RobolectricTestRunner::class)
class MembershipTest {

    private val email = "member7@example.com"

    private fun tapActivateAndConfirm(screen: ActivateActivity) {
        click(screen.vb.tvActivate)
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById<View>(R.id.tvConfirm)!!)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun activationIsRefusedWithoutFundsAndSucceedsOnceTheFeeIsPaid() {
        MemberSession.signIn(email)
        val screen = Robolectric.buildActivity(ActivateActivity::class.java).setup().get()
        assertEquals("120 USDT", screen.vb.stepTextTwo.text.toString())

        // no country yet: the user is sent to choose one, and the choice is saved
        tapActivateAndConfirm(screen)
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(LocationActivity::class.java.name, pick.intent.component!!.className)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_DATA", ItemCheck("2")))
        waitUntil("country saved") { UserDataCenter.getInstance().user!!.props!!.country == 2 }

        // zero balance: the server refuses and the user stays no member
        ShadowToast.reset()
        tapActivateAndConfirm(screen)
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(screen.isFinishing)
        assertFalse(server.isMember(email))
        assertFalse(UserDataCenter.getInstance().user!!.isMembershipValid())

        // with the fee on the account the activation goes through
        server.grantBalance(email, BigDecimal("120"))
        tapActivateAndConfirm(screen)
        waitUntil("activated") { screen.isFinishing }
        assertTrue(server.isMember(email))
        assertEquals(0, server.balanceOf(email).signum())
        assertTrue(UserDataCenter.getInstance().user!!.isMembershipValid())
        // the server's membership, as the screens refresh it, is the one the app shows: a year on, auto-renew on
        val shown = UserDataCenter.getInstance().user!!
        val activate = runBlocking { HttpUtil.instance.getApiService().getActivate() }.data
        assertTrue(Math.abs(activate.expireAt - shown.expireAt!!) < 60_000)
        assertEquals(shown.autoRenew, activate.autoRenew)
    }

    /** On the activation step a user who picks South Korea (a country that asks for real-name verification) is reminded of it, and the reminder opens the real-name screen. */
    @Test
    fun activationRemindsAUserOfACountryThatNeedsRealName() {
        val korean = "korea7@example.com"
        // signed up with a friend's invite code
        MemberSession.signIn("friend7@example.com")
        val friend = UserDataCenter.getInstance().user!!
        MemberSession.signUp(korean, friend.code!!)
        MemberSession.signIn(korean, create = false)
        server.grantBalance(korean, BigDecimal("120"))
        val app = RuntimeEnvironment.getApplication()
        val required = StartFlow.launch(RequiredActivity::class.java, Intent(app, RequiredActivity::class.java).putExtra("EXTRA_BALANCE", "120")).get()
        waitUntil("the activation step") { required.supportFragmentManager.fragments.filterIsInstance<ActivateFragment>().any { it.isResumed } }
        val activate = required.supportFragmentManager.fragments.filterIsInstance<ActivateFragment>().single()
        waitUntil("the inviter") { activate.binding.valueTextF.text.toString() == "Friend: friend7 (${friend.code})" }

        // no country yet: the user is sent to choose one and picks KR
        click(activate.binding.tvActivate)
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
        val pick = shadowOf(required).nextStartedActivityForResult
        val location = StartFlow.launch(LocationActivity::class.java, pick.intent).get()
        waitUntil("the country list") { location.vb.recyclerView.childCount > 0 && StartFlow.screenTexts(location.vb.recyclerView).contains("KR") }
        val korea = (0 until location.vb.recyclerView.childCount).map { ItemCheckBinding.bind(location.vb.recyclerView.getChildAt(it)) }
            .first { it.text1.text.toString() == "KR" }
        click(korea.root)
        click(location.vb.tvConfirm)
        shadowOf(required).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(location).resultIntent)
        waitUntil("country saved") { UserDataCenter.getInstance().user!!.props!!.country == 5 }

        click(activate.binding.tvActivate)
        val remind = ShadowDialog.getLatestDialog()
        assertTrue(remind is RealNameRemindDialog && remind.isShowing)
        click(remind.findViewById<View>(R.id.tvConfirm)!!)
        StartFlow.awaitStarted(RealNameAuthActivity::class.java)
        assertFalse(server.isMember(korean))

        // the personal page's inviter dialog names the friend, and its contact opens the chat with the friend
        val personal = StartFlow.launch(PersonalActivity::class.java, Intent(app, PersonalActivity::class.java)).get()
        click(personal.vb.tvInviter)
        waitUntil("the inviter dialog") { (personal.supportFragmentManager.findFragmentByTag("InviterFragment") as InviterFragment?)?.isResumed == true }
        val inviter = personal.supportFragmentManager.findFragmentByTag("InviterFragment") as InviterFragment
        waitUntil("the dialog's inviter") { inviter.vb.textView5.text.toString() == "friend7 (${friend.code})" }
        click(inviter.vb.ivContactInviter)
        assertEquals(friend.im_username, StartFlow.awaitStarted(ChatP2PActivity::class.java).getStringExtra("chat_account_id"))
    }

    /** Renewal from the expiry banner: below the fee it leads to deposit, with the fee on the account to activation. */
    private fun renewFromAssets(user: String): Intent {
        val assets = Robolectric.buildActivity(AssetsActivity::class.java).setup().get()
        waitUntil("balance") { assets.totalAmount == server.balanceOf(user).toPlainString() }
        assertEquals(View.VISIBLE, assets.vb.expireLayout.visibility)
        click(assets.vb.tvExpireMore)
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById<View>(R.id.tvConfirm)!!)
        return shadowOf(assets).nextStartedActivity
    }

    @Test
    fun expiredMemberRenewsThroughDepositOrActivation() {
        val renewing = "renew7@example.com"
        MemberSession.signIn(renewing)
        server.makeMember(renewing, -1)
        // the level and expiry as the app's screens refresh them
        val activate = runBlocking { HttpUtil.instance.getApiService().getActivate() }.data
        UserDataCenter.getInstance().user!!.apply { userLevel = activate.level; expireAt = activate.expireAt }
        assertTrue(UserDataCenter.getInstance().user!!.isMembershipExpired())

        val toDeposit = renewFromAssets(renewing)
        assertEquals(DepositActivity::class.java.name, toDeposit.component!!.className)
        assertEquals("VERIFY_ACTIVATE", toDeposit.getStringExtra("EXTRA_TYPE"))

        server.grantBalance(renewing, BigDecimal("120"))
        assertEquals(ActivateActivity::class.java.name, renewFromAssets(renewing).component!!.className)
    }

    /**
     * A level-3 member's tag on the Mine page reads on its gold tint, and a level-5 member's on its
     * pink tint. Neither tag colour has a night value, so this day check covers night too.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun levelTagReadsOnMine() {
        val gold = "gold7@example.com"
        MemberSession.signIn(gold)
        for ((level, name) in listOf(3 to R.string.levelTag3, 5 to R.string.levelTag5)) {
            server.makeMember(gold, 30, level)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            click(main.vb.navigation.llMenuMine)
            waitUntil("Mine") { main.supportFragmentManager.findFragmentByTag("MineFragment") != null }
            val mine = main.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment
            val tag = mine.binding.tvLevelTag
            waitUntil("level $level tag") { tag.isShown && tag.text.toString() == main.getString(name) }
            StartFlow.assertReads(tag, StartFlow.drawnAt(tag, 1, 1))
        }
    }

    /** The activation's chosen page mark looks unlike the other pages' marks; the deposit, activation and API steps each have a mark of their own. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pageAndStepMarksTellApart() {
        MemberSession.signIn("marks-${System.nanoTime()}@example.com")
        val screen = Robolectric.buildActivity(ActivateActivity::class.java).setup().get()
        val pages = screen.vb.indicatorContainer
        assertEquals(4, pages.childCount)
        val chosen = StartFlow.drawn(pages.getChildAt(screen.vb.pager.currentItem))
        for (i in 0 until pages.childCount) {
            if (i != screen.vb.pager.currentItem) assertFalse("page mark $i looks chosen", StartFlow.drawn(pages.getChildAt(i)).sameAs(chosen))
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), RequiredActivity::class.java).putExtra("EXTRA_BALANCE", "0")
        val required = Robolectric.buildActivity(RequiredActivity::class.java, intent).setup().get()
        val steps = listOf(required.vb.imageView5, required.vb.imageView1, required.vb.imageView2).map { StartFlow.drawn(it) }
        assertFalse("deposit and activation marks alike", steps[0].sameAs(steps[1]))
        assertFalse("activation and API marks alike", steps[1].sameAs(steps[2]))
        assertFalse("deposit and API marks alike", steps[0].sameAs(steps[2]))
    }
}
