package com.elmevex.royalq.member.account

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.util.DeviceInfo
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.ui.home.RequiredActivity
import com.elmevex.royalq.ui.member.ActivateFragment
import com.elmevex.royalq.ui.member.AreaCodeActivity
import com.elmevex.royalq.ui.member.DeviceManageActivity
import com.elmevex.royalq.ui.member.ForgotPasswordActivity
import com.elmevex.royalq.ui.member.InviteCodeFragment
import com.elmevex.royalq.ui.member.LoginActivity
import com.elmevex.royalq.ui.member.MobileBindActivity
import com.elmevex.royalq.ui.member.QuestionSetActivity
import com.elmevex.royalq.ui.member.RegisterActivity
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer
import java.math.BigDecimal

/** Job 1: sign-up with the e-mail code the stand-in issued and a held invite code, and the forgot-password mail. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Before
    fun setUp() {
        StandInServer.start()
    }

    /** Runs the main looper until [done] holds (network replies arrive on OkHttp threads). */
    @Test
    fun signUpWithEmailCode() {
        val email = "new.user@x.com" // a one-letter domain label is valid
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val vb = activity.vb

        // Next waits for the region, which comes back from the location screen, and an invite code
        assertFalse(vb.tvNext.isEnabled)
        click(vb.tvLocation)
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_DATA", ItemCheck("1", "Region")))
        // no invite code of a friend: the system's code, picked from the codes offered
        click(vb.tvNoInviteCode)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("InviteCodeFragment") as InviteCodeFragment
        waitUntil { picker.vb.gridView.childCount > 0 }
        StartFlow.touch(picker.vb.gridView.getChildAt(0))
        click(picker.vb.tvConfirm)
        val inviteCode = vb.edtInviteCode.text.toString()
        click(vb.tvNext)

        // an empty e-mail is refused once, and no code is sent
        click(vb.tvEmailCodeSend)
        assertEquals(activity.getString(R.string.plz_email), ShadowToast.getTextOfLatestToast())
        assertEquals(null, StandInServer.get().lastEmailCode(email))

        vb.edtEmail.setText(email)
        click(vb.tvEmailCodeSend)
        waitUntil { StandInServer.get().lastEmailCode(email) != null }
        val code = StandInServer.get().lastEmailCode(email)
        assertNotNull(code)

        vb.edtEmailCode.setText(code)
        vb.edtPassword.setText("secret12")
        vb.edtPasswordConfirm.setText("secret12")
        click(vb.checkBox)
        // each tap opens a new slider captcha; its key is answered as the user's drag would
        fun register(invite: String) {
            val before = activity.captchaFragment
            click(vb.tvRegister)
            waitUntil { activity.captchaFragment !== before && activity.captchaFragment?.captcha != null }
            val key = activity.captchaFragment!!.captcha!!.key
            activity.viewModel.signup(email, code!!, "secret12", invite, 1, key, StandInServer.get().captchaAnswer(key)!!)
        }
        // a code that no account holds is refused with the server's word, and the form stays open
        register("RQ982731")
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "invite_code.invalid" }
        assertTrue(vb.tvRegister.isShown)
        Thread.sleep(600)
        register(inviteCode)
        waitUntil { UserDataCenter.getInstance().account == email || shadowOf(activity).peekNextStartedActivity()?.component?.className?.endsWith("QuestionSetActivity") == true }

        // a new account sets its security questions next
        assertEquals(email, UserDataCenter.getInstance().account)
        val questions = shadowOf(activity).nextStartedActivity
        assertEquals("com.elmevex.royalq.ui.member.QuestionSetActivity", questions.component!!.className)

        // the questions set and confirmed by an e-mail code, the sign-up's session is stored
        StartFlow.setQuestions(StartFlow.launch(QuestionSetActivity::class.java, questions).get())
        val verify = StartFlow.launch(SecurityVerifyActivity::class.java, StartFlow.awaitStarted(SecurityVerifyActivity::class.java)).get()
        click(verify.vb.tvEmailCodeSend)
        waitUntil { StandInServer.get().lastEmailCode(email) != null }
        verify.vb.edtEmailCode.setText(StandInServer.get().lastEmailCode(email))
        click(verify.vb.tvConfirm)
        waitUntil { !UserDataCenter.getInstance().isTokenEmpty() }
        // the questions set are in the security log (its screen lists only logins and some changes)
        val logged = MemberSession.loggedTypes()
        assertTrue("security log: $logged", logged.contains("setVerifyAnswer"))
        // the device signed up on is trusted already
        val app = RuntimeEnvironment.getApplication()
        val devices = StartFlow.launch(DeviceManageActivity::class.java, Intent(app, DeviceManageActivity::class.java)).get()
        waitUntil("the device row") { devices.vb.recyclerView.childCount > 0 }
        assertTrue(StartFlow.screenTexts(devices.vb.recyclerView).contains(DeviceInfo.getDeviceInfo()))
        // the activation step names the system's account as the friend
        StandInServer.get().grantBalance(email, BigDecimal("120"))
        val required = StartFlow.launch(RequiredActivity::class.java, Intent(app, RequiredActivity::class.java).putExtra("EXTRA_BALANCE", "120")).get()
        waitUntil("the activation step") { required.supportFragmentManager.fragments.filterIsInstance<ActivateFragment>().any { it.isResumed } }
        val activate = required.supportFragmentManager.fragments.filterIsInstance<ActivateFragment>().single()
        waitUntil("the inviter") { activate.binding.valueTextF.text.toString() == "Friend: royalq ($inviteCode)" }
    }

    @Test
    fun forgotPasswordSendsResetMail() {
        StandInServer.get().createUser("old.user@example.com", "secret12")
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()

        // blanks enable the button but are refused once trimmed
        activity.vb.edtEmail.setText("  ")
        click(activity.vb.tvConfirm)
        assertEquals(activity.getString(R.string.plz_email), ShadowToast.getTextOfLatestToast())

        activity.vb.edtEmail.setText("old.user@example.com")
        click(activity.vb.tvConfirm)
        val sent = activity.getString(R.string.send_reset_email_success)
        waitUntil { ShadowToast.getTextOfLatestToast() == sent }
        assertEquals(sent, ShadowToast.getTextOfLatestToast())
    }

    /** The mobile bind screen's area code opens the area list: its rows show with no "No data" under them. */
    @Test
    fun areaListShowsNoEmptyNoteUnderItsRows() {
        val bind = StartFlow.launch(MobileBindActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MobileBindActivity::class.java)).get()
        click(bind.vb.tvAreaCode)
        val areas = StartFlow.launch(AreaCodeActivity::class.java, StartFlow.awaitStarted(AreaCodeActivity::class.java)).get()
        waitUntil { areas.vb.recyclerView.findViewHolderForAdapterPosition(0) != null }
        assertTrue(areas.vb.recyclerView.isShown)
        assertFalse(areas.vb.emptyDataBinding.root.isShown)
    }

    /** No invite code: the picker's chosen code reads at 4.5:1 or more on its mark. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chosenInviteCodeReads() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        click(activity.vb.tvNoInviteCode)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("InviteCodeFragment") as InviteCodeFragment
        val grid = picker.vb.gridView
        waitUntil { grid.childCount > 0 }
        StartFlow.touch(grid.getChildAt(0))
        assertTrue(picker.vb.tvConfirm.isEnabled)
        val chosen = grid.getChildAt(0) as TextView
        StartFlow.assertReads(chosen, StartFlow.drawnAt(chosen, 1, 1))
    }

    /** The login password eye: tapping it from shut to open draws a different icon, not the same grey square. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun loginPasswordEyeDrawsItsTwoStatesApart() {
        val login = StartFlow.launch(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).get()
        val eye = login.vb.secondIcon
        fun drawn() = StartFlow.drawn(eye)
        val shut = drawn()
        // the shut eye's ink reads at 3:1 or more on the page behind it (the icon's corner is bare)
        val at = IntArray(2).also { eye.getLocationInWindow(it) }
        val page = StartFlow.drawnAt(login.window.decorView, at[0], at[1])
        val ink = (0 until shut.width).flatMap { x -> (0 until shut.height).map { y -> shut.getPixel(x, y) } }
            .filter { Color.alpha(it) == 255 }.maxBy { ColorUtils.calculateContrast(it, page) }
        StartFlow.assertImageReads("shut eye", ink, page)
        click(eye)
        assertFalse(shut.sameAs(drawn()))
    }

    /** The sign-up form's settings icon is no filled square, and its back control is drawn as an arrow (its corner see-through, its middle drawn); a tap goes back to the first panel. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signUpBackIsAnArrowThatGoesBack() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val vb = activity.vb
        click(vb.tvLocation)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_DATA", ItemCheck("1", "Region")))
        vb.edtInviteCode.setText("1")
        click(vb.tvNext)
        assertEquals(0, android.graphics.Color.alpha(StartFlow.drawnAt(vb.ivSet, 0, 0)))
        val back = vb.ivReturn
        StartFlow.assertShape(back)
        click(back)
        assertTrue(vb.layout.isShown)
        assertFalse(back.isShown)
    }

    /** The login page's settings icon and saved-accounts arrow: two different shapes, neither a filled square (each corner is see-through). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun loginTopIconsAreTwoShapes() {
        UserDataCenter.getInstance().setAccount("saved.user@example.com")
        val login = StartFlow.launch(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).get()
        val icons = listOf(login.vb.ivSet, login.vb.firstIcon)
        icons.forEach { assertTrue(it.isShown); assertEquals(0, Color.alpha(StartFlow.drawnAt(it, 0, 0))) }
        val drawn = icons.map { StartFlow.drawn(it) }
        assertFalse(drawn[0].sameAs(drawn[1]))
    }
}
