package com.elmevex.royalq.im

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.graphics.Color
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.LanguageManager
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.LoginActivity
import java.math.BigDecimal
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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

/** Job 27: the in-app browser opens its page with the user's language and token, and the page's jsi bridge calls reach the app. */
@RunWith(RobolectricTestRunner::class)
class WebBrowserTest {

    private val email = "web-${System.nanoTime()}@example.com"
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(url: String, appendParams: Boolean = true): WebBrowserActivity =
        Robolectric.buildActivity(WebBrowserActivity::class.java,
            WebBrowserActivity.createIntent(app, url, null, appendParams)).setup().get()

    private fun WebBrowserActivity.page() = vb.container.getChildAt(0) as WebView

    /** The page calls jsi.* on the WebView's own bridge thread, not on the main thread. */
    private fun WebBrowserActivity.js(call: WebBrowserActivity.JSInterface.() -> Unit) {
        val jsi = shadowOf(page()).getJavascriptInterface("jsi") as WebBrowserActivity.JSInterface
        thread { jsi.call() }.join()
    }

    private fun awaitStarted(from: WebBrowserActivity): Intent {
        var next: Intent? = null
        MemberSession.waitUntil("a started screen") { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the drawn colours are read
    fun vipCenterOpensWithTokenAndLanguageAndItsActivateCallPicksDepositOrActivate() {
        MemberSession.signIn(email)
        LanguageManager.setLanguage("ja-JP")
        val vip = "https://ssr.tradebot.example/personalcenterPage/vipCenter"
        val browser = open(vip)
        val token = UserDataCenter.getInstance().token
        assertEquals("$vip?lang=ja-JP&token=$token", shadowOf(browser.page()).lastLoadedUrl)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // the page fills its container, which takes the screen below the toolbar (under Robolectric the WebView itself measures 0x0)
        assertTrue("the page has no room", browser.page().isShown && browser.vb.container.width > 0 && browser.vb.container.height > 0)
        // an image whose host cannot be found leaves the loaded page shown; only the page itself failing shows the error view
        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://img.cdn.example/banner.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        browser.page().webViewClient.onReceivedError(browser.page(), image, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        assertTrue("an image's failure hid the page", browser.page().isShown)
        // the toolbar's refresh icon is drawn in a look of its own, not the bare grey square, and reloads the page
        val refresh = browser.vb.ivRefresh
        assertNotEquals(Color.parseColor("#FF9CA3AF"), StartFlow.drawnAt(refresh, refresh.width * 3 / 16, refresh.height / 2))
        StartFlow.click(refresh)
        assertEquals(1, shadowOf(browser.page()).reloadInvocations)

        // jsi.toActive(): no member and a zero balance, so the fee has to be deposited first
        browser.js { toActive() }
        val deposit = awaitStarted(browser)
        assertEquals(DepositActivity::class.java.name, deposit.component!!.className)
        assertEquals("VERIFY_ACTIVATE", deposit.getStringExtra("EXTRA_TYPE"))

        // with the 120 USDT fee in the account the same call opens the activation screen
        MemberSession.server.grantBalance(email, BigDecimal("120"))
        browser.js { toActive() }
        assertEquals(ActivateActivity::class.java.name, awaitStarted(browser).component!!.className)

        browser.js { closeWindow() }
        MemberSession.waitUntil("page closed") { browser.isFinishing }
    }

    @Test
    fun pageCallsForSupportEmailResetAndLogOut() {
        MemberSession.signIn(email)
        // a page opened without parameters keeps its own address; one with a query gets &lang
        val course = "https://www.tradebot.example/video.html"
        val video = open(course, false)
        assertEquals(course, shadowOf(video.page()).lastLoadedUrl)
        // a link followed from it to another site: that site's page gets no bridge, its jsi.closeWindow() does nothing
        video.page().loadUrl("https://www.example.org/")
        video.js { closeWindow() }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(video.isFinishing)
        val feedback = open("https://ssr.service.example/feedback?from=app")
        assertTrue(shadowOf(feedback.page()).lastLoadedUrl.startsWith("https://ssr.service.example/feedback?from=app&lang="))

        // the page's photo input with the photo permission denied: the input is answered with no file, so it can be used again
        // (the device's photo permission group, named in PermissionX's dialog, which Robolectric does not hold)
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = "android.permission-group.READ_MEDIA_VISUAL"; labelRes = R.string.album })
        var chosen: Array<Uri>? = arrayOf()
        feedback.page().webChromeClient!!.onShowFileChooser(feedback.page(), { chosen = it }, null)
        val asked = shadowOf(feedback).lastRequestedPermission
        feedback.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        MemberSession.waitUntil("the permission dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.negativeBtn)!!)
        assertNull("the file input was never answered", chosen)

        // jsi.toSupport with a message: sent to that support account, then its chat opens
        feedback.js { toSupport("{\"imUserName\":\"royal_support\",\"msg\":\"order 42\"}") }
        val chat = awaitStarted(feedback)
        assertTrue(chat.component!!.className.endsWith("ChatP2PActivity"))
        assertEquals("royal_support", chat.getStringExtra("chat_account_id"))
        // one naming no account: the app's own support account's chat opens
        feedback.js { toSupport("{}") }
        assertEquals(AppDataCenter.getInstance().withPrefix("support"), awaitStarted(feedback).getStringExtra("chat_account_id"))

        feedback.js { resetEmailSuccess() }
        MemberSession.waitUntil("page closed") { feedback.isFinishing }
        assertEquals(app.getString(R.string.success), ShadowToast.getTextOfLatestToast())

        // jsi.emitLogOut(): the session is cleared and the login screen comes up
        val account = open("https://ssr.app.example/safety/deleteAccount")
        account.js { emitLogOut() }
        assertEquals(LoginActivity::class.java.name, awaitStarted(account).component!!.className)
        assertTrue(UserDataCenter.getInstance().isTokenEmpty())
    }
}
