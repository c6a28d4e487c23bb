package com.elmevex.royalq

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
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
        for ((name, tab) in listOf("home" to bar.llMenuHome, "strategy" to bar.llMenuStrategy, "circle" to bar.llMenuCircle,
                "message" to bar.llMenuMessage, "mine" to bar.llMenuMine)) {
            StartFlow.click(tab)
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            show("tab-$name", main.window.decorView)
        }
    }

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
