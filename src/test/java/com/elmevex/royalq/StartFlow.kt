package com.elmevex.royalq

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.ui.member.LoginActivity
import com.elmevex.royalq.ui.member.QuestionSetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/**
 * The steps a user takes from the launcher to the main screen, driven through the app's own
 * screens against the stand-in server (shared by StartTest and AppStartTest).
 */
object StartFlow {

    val server: StandInServer get() = StandInServer.get()

    /**
     * Starts the stand-in server and forgets any session an earlier test left in memory. The earlier
     * test's screens are stopped here, after Robolectric's onTerminate zeroed App.activityCount, so
     * the count is zeroed again once none is started.
     */
    fun freshStart() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        App.activityCount = 0
        StandInServer.start()
        UserDataCenter.getInstance().clearUserData()
        DataStoreHelper.putString("SP_PIN_PASSCODE", "")
    }

    /** The launcher intent of this package, found the way a device's home screen finds it. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent)
        return intent!!
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits for the next activity this app starts and returns its intent. */
    fun awaitStarted(cls: Class<out Activity>): Intent {
        var found: Intent? = null
        val seen = ArrayList<String>()
        try {
            waitUntil("start of ${cls.simpleName}") {
                settle()
                var i = nextStarted()
                while (i != null && found == null) {
                    seen.add(i.component?.shortClassName ?: i.toString())
                    if (i.component?.className == cls.name) found = i
                    i = if (found == null) nextStarted() else null
                }
                found != null
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; started meanwhile: $seen")
        }
        return found!!
    }

    private val controllers = ArrayList<ActivityController<out Activity>>()

    fun <T : Activity> launch(cls: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { controllers.add(it) }

    /** Finished screens go through onStop/onDestroy, as the system does for them on a device. */
    fun settle() {
        val done = controllers.filter { it.get().isFinishing }
        controllers.removeAll(done.toSet())
        done.forEach { it.pause().stop().destroy() }
    }

    /** Closes [screen] and checks that its timer stops: no tick writes [label] after onDestroy. */
    fun assertNoTickAfterClose(screen: Activity, label: TextView) {
        screen.finish()
        settle()
        shadowOf(Looper.getMainLooper()).idle()
        label.text = ""
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", label.text.toString())
    }

    /**
     * Taps a view as a user can: it must be shown, enabled and have a size on screen (a scrolling screen is
     * scrolled to it first). The pause lets the debounced click helper accept the next click.
     */
    fun click(view: View) {
        Thread.sleep(510)
        shadowOf(Looper.getMainLooper()).idle()
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName
        else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}")
        check(view.isShown) { "$name is not shown" }
        check(view.width > 0 && view.height > 0) { "$name has no size (${view.width}x${view.height})" }
        check(view.getGlobalVisibleRect(Rect())) { "$name is outside the window" }
        check(view.isEnabled) { "$name is disabled" }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [view] as a finger does, a touch down and up at its centre, for grids whose cells take touches, not clicks; it must be on screen as for click. */
    fun touch(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        check(view.isShown && view.getGlobalVisibleRect(Rect())) { "$view is not on screen" }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }

    /** Whether [mark] (a tick or row icon) is drawn on [name]'s line: its centre lies within the name's height on screen. */
    fun onLineOf(mark: View, name: View): Boolean {
        val line = Rect().also { name.getGlobalVisibleRect(it) }
        return Rect().also { mark.getGlobalVisibleRect(it) }.centerY() in line.top..line.bottom
    }

    /** Asserts that the latest popup's content lies under or above [anchor] within the window, leaving the anchor in view. */
    fun assertOpensBeside(anchor: View) {
        val content = (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as com.lxj.xpopup.core.BasePopupView).popupImplView
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        val (at, from, window) = Triple(top(content), top(anchor), anchor.rootView.height)
        assertTrue("popup $at+${content.height}, its view $from+${anchor.height}, window $window",
            at >= 0 && at + content.height <= window && (at >= from + anchor.height || at + content.height <= from))
    }

    /** What [view] draws, on a clear bitmap of its size. */
    fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** The colour [view] draws at ([x], [y]) of its own area. */
    fun drawnAt(view: View, x: Int, y: Int): Int = drawn(view).getPixel(x, y)

    /** Asserts that [view] draws a shape, not a filled square: its corner see-through, its middle drawn. */
    fun assertShape(view: View) {
        val drawn = drawn(view)
        assertEquals(0, Color.alpha(drawn.getPixel(0, 0)))
        assertTrue(Color.alpha(drawn.getPixel(view.width / 2, view.height / 2)) > 0)
    }

    /** Asserts that [text] reads at 4.5:1 or more on [background], the colour drawn behind it. */
    fun assertReads(text: TextView, background: Int) = assertContrast("'${text.text}'", text.currentTextColor, background, 4.5)

    /** Asserts that a control's image or mark, drawn in [colour], reads at 3:1 or more on [background]; [name] names it. */
    fun assertImageReads(name: String, colour: Int, background: Int) = assertContrast(name, colour, background, 3.0)

    private fun assertContrast(name: String, colour: Int, background: Int, least: Double) {
        val ratio = ColorUtils.calculateContrast(colour, background)
        assertTrue("%s reads at %.2f:1".format(name, ratio), ratio >= least)
    }

    /**
     * Types the account and password, taps login and slides the captcha piece to where the server
     * placed the gap.
     */
    fun submitLogin(login: LoginActivity, account: String, password: String) {
        login.vb.edtAccount.setText(account)
        login.vb.edtPassword.setText(password)
        click(login.vb.tvLogin)
        waitUntil("captcha") { login.captchaFragment?.captcha != null }
        val captcha = login.captchaFragment!!
        val answerDp = server.captchaAnswer(captcha.captcha!!.key)!!
        val slider: SeekBar = captcha.vb.sbCaptcha
        waitUntil("captcha layout") { captcha.vb.firstImage.measuredWidth > 0 }
        val travel = captcha.vb.firstImage.measuredWidth - captcha.vb.secondImage.measuredWidth
        val density = login.resources.displayMetrics.density
        slider.progress = Math.round(answerDp * density * slider.max / travel)
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the first offered question for each of the three slots, answers them and confirms. */
    fun setQuestions(screen: QuestionSetActivity) {
        waitUntil("question list") { screen.questions.isNotEmpty() }
        click(screen.vb.tvNext)
        for (slot in listOf(screen.vb.tvQuestion1, screen.vb.tvQuestion2, screen.vb.tvQuestion3)) {
            click(slot)
            val popup = ShadowDialog.getLatestDialog()
            val list = popup.findViewById<RecyclerView>(R.id.recyclerView)!!
            waitUntil("question popup") {
                list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
                list.layout(0, 0, 1000, list.measuredHeight)
                list.findViewHolderForAdapterPosition(0) != null
            }
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        screen.vb.edtAnswer1.setText("first answer")
        screen.vb.edtAnswer2.setText("second answer")
        screen.vb.edtAnswer3.setText("third answer")
        click(screen.vb.tvConfirm)
    }

    /** Creates a user on the stand-in server and logs it in from the login screen to the main screen. */
    fun loginToMain(email: String, password: String): ActivityController<com.elmevex.royalq.ui.MainActivity> {
        server.createUser(email, password)
        val login = launch(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).get()
        submitLogin(login, email, password)
        setQuestions(launch(QuestionSetActivity::class.java, awaitStarted(QuestionSetActivity::class.java)).get())
        val welcome = launch(com.elmevex.royalq.ui.WelcomeActivity::class.java, awaitStarted(com.elmevex.royalq.ui.WelcomeActivity::class.java)).get()
        click(welcome.vb.tvStart)
        return launch(com.elmevex.royalq.ui.MainActivity::class.java, awaitStarted(com.elmevex.royalq.ui.MainActivity::class.java))
    }

    /** The texts of every TextView on the screen, in view-tree order. */
    fun screenTexts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
