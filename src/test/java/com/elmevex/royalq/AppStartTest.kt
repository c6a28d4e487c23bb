package com.elmevex.royalq

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.StartFlow.awaitStarted
import com.elmevex.royalq.StartFlow.launch
import com.elmevex.royalq.StartFlow.launcherIntent
import com.elmevex.royalq.StartFlow.server
import com.elmevex.royalq.StartFlow.submitLogin
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.WelcomeActivity
import com.elmevex.royalq.ui.member.LoginActivity
import com.elmevex.royalq.ui.member.QuestionSetActivity
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the app as a device would: the stand-in server first, then the Application named in the
 * manifest and the activity its MAIN/LAUNCHER filter names; logs in, prints the texts on each
 * screen and saves screenshots under target/. Run: mvn -B -q test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun runsTheAppFromItsLauncher() {
        StartFlow.freshStart()
        println("stand-in server: ${server.baseUrl()}")
        println("application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        val email = "demo-${System.nanoTime()}@example.com"
        val password = "Demo-pass-1"
        server.createUser(email, password)

        val launcher = launcherIntent()
        println("launcher activity: ${launcher.component!!.className}")
        val activityClass = Class.forName(launcher.component!!.className).asSubclass(android.app.Activity::class.java)
        Robolectric.buildActivity(activityClass, launcher).setup()

        val login = launch(LoginActivity::class.java, awaitStarted(LoginActivity::class.java)).get()
        show("login", login.window.decorView)
        submitLogin(login, email, password)
        val questions = launch(QuestionSetActivity::class.java, awaitStarted(QuestionSetActivity::class.java)).get()
        StartFlow.setQuestions(questions)
        val welcome = launch(WelcomeActivity::class.java, awaitStarted(WelcomeActivity::class.java)).get()
        show("welcome", welcome.window.decorView)
        StartFlow.click(welcome.vb.tvStart)
        val main = launch(MainActivity::class.java, awaitStarted(MainActivity::class.java)).get()
        // let the main screen's first requests (config, version, user level) answer
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        show("main", main.window.decorView)
        // each tab of the bottom bar, tapped as a user would
        val bar = main.vb.navigation
        val icons = listOf(bar.ivMenuHome, bar.ivMenuStrategy, bar.ivMenuCircle, bar.ivMenuMessage, bar.ivMenuMine)
        val chosen = ArrayList<Bitmap>()
        val unchosen = HashMap<Int, Bitmap>()
        for ((name, tab) in listOf("home" to bar.llMenuHome, "strategy" to bar.llMenuStrategy, "circle" to bar.llMenuCircle,
                "message" to bar.llMenuMessage, "mine" to bar.llMenuMine)) {
            StartFlow.click(tab)
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            show("tab-$name", main.window.decorView)
            val at = chosen.size
            chosen.add(look(icons[at]))
            icons.indices.filter { it != at }.forEach { unchosen.getOrPut(it) { look(icons[it]) } }
            if (name == "home") {
                // the home header's exchange mark names no exchange: it is none of the exchanges' icons
                val mark = look(main.findViewById<ImageView>(R.id.ivExchange)!!.drawable)
                (listOf("binance", "huobi", "okx", "bybit", "kucoin", "mexc", "coinbasepro", "kraken", "obnetec").map { Exchange.getExchangeIcon(it) } + R.drawable.ic_binance)
                    .forEach { assertFalse("the home exchange mark is an exchange's icon", mark.sameAs(look(main.getDrawable(it)!!))) }
            }
            if (name == "message") {
                // the Groups and Comments shortcuts side by side: two different icons
                val groups = main.findViewById<ViewGroup>(R.id.layoutGroup)!!.getChildAt(0)
                val comments = main.findViewById<ViewGroup>(R.id.layoutComment)!!.getChildAt(0)
                assertFalse("Groups and Comments draw alike", look(groups).sameAs(look(comments)))
                // Likes is a shape (its corner see-through), unlike the two beside it
                val likes = main.findViewById<ViewGroup>(R.id.layoutLike)!!.getChildAt(0)
                assertEquals("Likes is a filled square", 0, Color.alpha(look(likes).getPixel(0, 0)))
                listOf(groups, comments).forEach { assertFalse("Likes draws like its neighbour", look(likes).sameAs(look(it))) }
            }
        }
        // each tab draws its own icon, chosen or not, and a chosen tab differs from its unchosen look
        for (i in icons.indices) for (j in icons.indices) if (i < j) {
            assertFalse("tabs $i and $j alike when chosen", chosen[i].sameAs(chosen[j]))
            assertFalse("tabs $i and $j alike unchosen", unchosen[i]!!.sameAs(unchosen[j]!!))
        }
        for (i in icons.indices) assertFalse("tab $i looks the same chosen and not", chosen[i].sameAs(unchosen[i]!!))
    }

    private fun look(view: View): Bitmap = StartFlow.drawn(view)

    private fun look(drawable: Drawable): Bitmap =
        Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).also { drawable.setBounds(0, 0, 48, 48); drawable.draw(Canvas(it)) }

    private fun show(name: String, root: View) {
        shadowOf(Looper.getMainLooper()).idle()
        println("---- screen: $name ----")
        StartFlow.screenTexts(root).forEach { println("  $it") }
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/start-$name.png")
        file.parentFile!!.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
