package com.elmevex.royalq

import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import com.elmevex.royalq.StartFlow.awaitStarted
import com.elmevex.royalq.StartFlow.launch
import com.elmevex.royalq.StartFlow.launcherIntent
import com.elmevex.royalq.StartFlow.server
import com.elmevex.royalq.StartFlow.submitLogin
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.SplashActivity
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.WelcomeActivity
import com.elmevex.royalq.ui.home.StrategyHomeFragment
import com.elmevex.royalq.ui.member.AboutUsActivity
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.member.LoginActivity
import com.elmevex.royalq.ui.member.LoginAuthActivity
import com.elmevex.royalq.ui.member.PinLockActivity
import com.elmevex.royalq.ui.member.QuestionSetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The start path: launcher, log in (captcha, a wrong password refused, security questions, the
 * first-login welcome) and the main screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        StartFlow.freshStart()
    }

    @Test
    fun logsInFromTheLauncherToTheMainScreen() {
        val email = "start-${System.nanoTime()}@example.com"
        server.createUser(email, "Right-pass-1")

        // no stored token: the launcher goes to the login screen
        val splash = launch(SplashActivity::class.java, launcherIntent())
        assertEquals(SplashActivity::class.java.name, launcherIntent().component!!.className)
        assertTrue(splash.get().isFinishing)
        val login = launch(LoginActivity::class.java, awaitStarted(LoginActivity::class.java)).get()

        // a wrong password passes the captcha but is refused, and no session is stored
        submitLogin(login, email, "wrong-pass")
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("user.login.password_error", ShadowToast.getTextOfLatestToast())
        assertTrue(UserDataCenter.getInstance().isTokenEmpty())
        assertFalse(login.isFinishing)

        // the right one: security questions are not set yet, so they are asked first
        submitLogin(login, email, "Right-pass-1")
        val questions = launch(QuestionSetActivity::class.java, awaitStarted(QuestionSetActivity::class.java)).get()
        StartFlow.setQuestions(questions)

        // first login of this user: the welcome pages, then the main screen
        val welcome = launch(WelcomeActivity::class.java, awaitStarted(WelcomeActivity::class.java)).get()
        assertFalse(UserDataCenter.getInstance().isTokenEmpty())
        StartFlow.click(welcome.vb.tvStart)
        launch(MainActivity::class.java, awaitStarted(MainActivity::class.java))

        // the launcher now finds the stored session and opens the main screen directly
        launch(SplashActivity::class.java, launcherIntent())
        awaitStarted(MainActivity::class.java)
    }

    @Test
    fun loginWithGoogleAuthenticationAsksForItsCode() {
        val email = "google-${System.nanoTime()}@example.com"
        // a user who bound Google authentication (from the security screen, signed in)
        MemberSession.signIn(email, "Google-pass-1")
        runBlocking { HttpUtil.instance.getApiService().bindGoogle(JsonObject()) }
        StartFlow.freshStart()

        val login = launch(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).get()
        submitLogin(login, email, "Google-pass-1")
        val auth = launch(LoginAuthActivity::class.java, awaitStarted(LoginAuthActivity::class.java)).get()
        assertTrue(UserDataCenter.getInstance().isTokenEmpty())

        // the untouched form can't be sent; typing a code turns Confirm on
        assertFalse(auth.vb.tvConfirm.isEnabled)
        // a wrong code is refused, the authenticator's code logs in (security questions next)
        auth.vb.edtGoogleCode.setText(if (server.googleCode(email) == "000000") "111111" else "000000")
        assertTrue(auth.vb.tvConfirm.isEnabled)
        StartFlow.click(auth.vb.tvConfirm)
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "google_code.error" }
        assertTrue(UserDataCenter.getInstance().isTokenEmpty())
        StartFlow.click(auth.vb.tvSecurityUnavailable)
        awaitStarted(WebBrowserActivity::class.java)
        auth.vb.edtGoogleCode.setText(server.googleCode(email))
        StartFlow.click(auth.vb.tvConfirm)
        awaitStarted(QuestionSetActivity::class.java)
    }

    @Test
    fun mainScreenLoadsTheSession() {
        AppDataCenter.getInstance().versionConfig = null
        val main = StartFlow.loginToMain("boot-${System.nanoTime()}@example.com", "Boot-pass-1")
        val app = AppDataCenter.getInstance()
        val user = UserDataCenter.getInstance()
        waitUntil("config, version and exchange APIs") {
            app.versionConfig != null && app.activeFee == "120" && user.exchangeApis != null
        }
        assertTrue(app.filterSupportedExchanges()!!.isNotEmpty())
        assertEquals(0, user.exchangeApis!!.size)
        // a new user is no member: level 0, and no valid membership
        assertEquals(0, user.user!!.userLevel ?: 0)
        assertFalse(user.user!!.isMembershipValid())

        // the running main screen, sent to the strategy tab of the futures account, opens it there
        main.newIntent(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("EXTRA_PAGE", 1).putExtra("EXTRA_ASSET", "ufutures"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val strategies = main.get().supportFragmentManager.findFragmentByTag("StrategyHomeFragment") as StrategyHomeFragment
        assertTrue(strategies.binding.tvEnterprise.isChecked)
    }

    @Test
    fun expiredTokenReturnsToLogin() {
        // a token the server does not know: its first answer is code 600
        UserDataCenter.getInstance().setToken("expired-token")
        launch(SplashActivity::class.java, launcherIntent())
        launch(MainActivity::class.java, awaitStarted(MainActivity::class.java))
        awaitStarted(LoginActivity::class.java)
        assertTrue(UserDataCenter.getInstance().isTokenEmpty())
    }

    @Test
    fun pinLockIsAskedWhenTheAppReturnsToTheForeground() {
        val main = StartFlow.loginToMain("pin-${System.nanoTime()}@example.com", "Pin-pass-1")

        // no passcode: going to the background and back asks nothing
        main.pause().stop()
        main.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        var started = StartFlow.nextStarted()
        while (started != null && started.component?.className != PinLockActivity::class.java.name) started = StartFlow.nextStarted()
        assertNull(started)

        // with a passcode the lock is asked when the app comes back
        DataStoreHelper.putString("SP_PIN_PASSCODE", "123456")
        main.pause().stop()
        main.restart().resume()
        val lockIntent = awaitStarted(PinLockActivity::class.java)
        assertEquals("TYPE_PIN_VERIFY", lockIntent.getStringExtra("EXTRA_TYPE"))
        val lock = launch(PinLockActivity::class.java, lockIntent).get()

        // a wrong PIN is refused and counted, the right one opens the lock
        for (digit in "111111") StartFlow.click(lock.vb.root.findViewWithTag<android.view.View>(digit.toString()))
        assertFalse(lock.isFinishing)
        assertEquals(android.view.View.VISIBLE, lock.vb.key2.visibility)
        // each typed digit fills its dot (the selector's selected item); the untyped dots stay empty
        for (digit in "123") StartFlow.click(lock.vb.root.findViewWithTag<android.view.View>(digit.toString()))
        val dots = (0 until lock.vb.keypadLayout.childCount).map { lock.vb.keypadLayout.getChildAt(it) as android.widget.ImageView }
        assertEquals(listOf(0, 0, 0, 1, 1, 1), dots.map { (it.drawable as android.graphics.drawable.StateListDrawable).findStateDrawableIndex(it.drawableState) })
        for (digit in "456") StartFlow.click(lock.vb.root.findViewWithTag<android.view.View>(digit.toString()))
        assertTrue(lock.isFinishing)

        // turning the screen recreates the page in front without leaving the app: the lock is not asked again
        StartFlow.settle()
        val about = launch(AboutUsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AboutUsActivity::class.java))
        main.pause().stop()
        about.configurationChange(Configuration(about.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(generateSequence { StartFlow.nextStarted() }.find { it.component?.className == PinLockActivity::class.java.name })
    }

    /** The PIN keypad's delete key is drawn as a delete mark, not a filled square (its corner see-through, its middle drawn), and a tap empties the last typed dot. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pinKeypadDeleteKeyIsAMarkThatDeletes() {
        DataStoreHelper.putString("SP_PIN_PASSCODE", "123456")
        val lock = launch(PinLockActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PinLockActivity::class.java).putExtra("EXTRA_TYPE", "TYPE_PIN_VERIFY")).get()
        val delete = lock.vb.ivDelete
        StartFlow.assertShape(delete)
        for (digit in "12") StartFlow.click(lock.vb.root.findViewWithTag<android.view.View>(digit.toString()))
        StartFlow.click(delete)
        val dots = (0 until lock.vb.keypadLayout.childCount).map { lock.vb.keypadLayout.getChildAt(it) as android.widget.ImageView }
        assertEquals(listOf(0, 1, 1, 1, 1, 1), dots.map { (it.drawable as android.graphics.drawable.StateListDrawable).findStateDrawableIndex(it.drawableState) })
    }
}
