package com.elmevex.royalq.member.account

import android.content.Intent
import android.graphics.Color
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.databinding.ItemAddressManageBinding
import com.elmevex.royalq.databinding.ItemAddressWhitelistBinding
import com.elmevex.royalq.ui.member.AddressManageActivity
import com.elmevex.royalq.ui.member.AddressWhitelistActivity
import com.elmevex.royalq.ui.member.ChangePasswordActivity
import com.elmevex.royalq.ui.member.DeviceManageActivity
import com.elmevex.royalq.ui.member.LoginActivity
import com.elmevex.royalq.ui.member.MobileAuthActivity
import com.elmevex.royalq.ui.member.MobileBindActivity
import com.elmevex.royalq.ui.member.SecurityCenterActivity
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.elmevex.royalq.ui.member.SetTradePasswordActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** Job 4: the password is changed through SecurityVerifyActivity with the e-mail code. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityTest {

    private val email = "safe.user.${System.nanoTime()}@example.com"

    @Before
    fun setUp() {
        StandInServer.start()
        StandInServer.get().createUser(email, "secret12")
        login("secret12")
    }

    /** Logs in through the app's ApiService, answering the captcha as the slider would. */
    private fun login(password: String): Boolean = runBlocking {
        val api = HttpUtil.instance.getApiService()
        val captcha = api.getCaptcha()
        val res = runCatching {
            api.login(JsonObject().apply {
                addProperty("login_id", email)
                addProperty("password", password)
                addProperty("captcha_key", captcha.key)
                addProperty("captcha_x", StandInServer.get().captchaAnswer(captcha.key))
            })
        }.getOrNull() ?: return@runBlocking false
        UserDataCenter.getInstance().setToken(res.data.token)
        UserDataCenter.getInstance().setUser(res.data)
        true
    }

    @Test
    fun changePasswordThroughSecurityVerify() {
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        change.vb.edtOldPassword.setText("secret12")
        // a short new password is refused once
        change.vb.edtNewPassword.setText("abc")
        change.vb.edtPasswordConfirm.setText("abc")
        click(change.vb.tvConfirm)
        assertEquals(change.getString(R.string.password_limit_remind), ShadowToast.getTextOfLatestToast())

        change.vb.edtNewPassword.setText("newpass12")
        change.vb.edtPasswordConfirm.setText("newpass12")
        Thread.sleep(600)
        click(change.vb.tvConfirm)
        val intent = shadowOf(change).nextStartedActivity
        assertEquals(SecurityVerifyActivity::class.java.name, intent.component!!.className)

        val verify = Robolectric.buildActivity(SecurityVerifyActivity::class.java, intent).setup().get()
        click(verify.vb.tvEmailCodeSend)
        waitUntil { StandInServer.get().lastEmailCode(email) != null }
        verify.vb.edtEmailCode.setText(StandInServer.get().lastEmailCode(email))
        click(verify.vb.tvConfirm)
        waitUntil { verify.isFinishing }

        // the session ends: both screens close and the login screen opens
        assertTrue(change.isFinishing)
        assertEquals(verify.getString(R.string.plz_relogin), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(verify).nextStartedActivity.component!!.className)
        assertTrue(UserDataCenter.getInstance().isTokenEmpty())
        assertTrue(login("newpass12"))
    }

    /** The trade password is set through SecurityVerifyActivity; success closes the set screen too. */
    @Test
    fun tradePasswordSetClosesBothScreens() {
        val set = Robolectric.buildActivity(SetTradePasswordActivity::class.java).setup().get()
        set.vb.edtTradePassword.setText("12345")
        set.vb.edtTradePwdConfirm.setText("12345")
        click(set.vb.tvConfirm)
        assertEquals(set.getString(R.string.plz_trade_pwd), ShadowToast.getTextOfLatestToast())

        set.vb.edtTradePassword.setText("246810")
        set.vb.edtTradePwdConfirm.setText("246810")
        Thread.sleep(600)
        click(set.vb.tvConfirm)
        val verify = Robolectric.buildActivity(SecurityVerifyActivity::class.java, shadowOf(set).nextStartedActivity).setup().get()
        click(verify.vb.tvEmailCodeSend)
        waitUntil { StandInServer.get().lastEmailCode(email) != null }
        verify.vb.edtEmailCode.setText(StandInServer.get().lastEmailCode(email))
        click(verify.vb.tvConfirm)
        waitUntil { verify.isFinishing }

        assertEquals(verify.getString(R.string.set_trade_pwd_success), ShadowToast.getTextOfLatestToast())
        assertTrue(set.isFinishing)
        assertTrue(UserDataCenter.getInstance().user!!.fund_pwd_set)
    }

    /** A user without a mobile number reaches the bind screen from the Security centre's mobile row. */
    @Test
    fun mobileIsBoundFromTheSecurityCentre() {
        val centre = StartFlow.launch(SecurityCenterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SecurityCenterActivity::class.java)).get()
        StartFlow.click(centre.vb.layoutMobile)
        val auth = StartFlow.launch(MobileAuthActivity::class.java, StartFlow.awaitStarted(MobileAuthActivity::class.java)).get()
        StartFlow.click(auth.vb.ivSmsStatus)
        StartFlow.awaitStarted(MobileBindActivity::class.java)
    }

    /** The Security centre's address book: a row's add-to-whitelist, edit and delete icons are three different placeholders. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun addressRowIconsDiffer() {
        runBlocking {
            HttpUtil.instance.getApiService().addAddressBook(JsonObject().apply {
                addProperty("asset", "usdt"); addProperty("chain", "tron"); addProperty("address", "TXYZopYRdj2D9XRtbG411XZZ3kM5VkAeBf")
            })
        }
        val centre = StartFlow.launch(SecurityCenterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SecurityCenterActivity::class.java)).get()
        StartFlow.click(centre.vb.tvAddressManage)
        val book = StartFlow.launch(AddressManageActivity::class.java, StartFlow.awaitStarted(AddressManageActivity::class.java)).get()
        waitUntil("the address row") { book.vb.addressList.findViewHolderForAdapterPosition(0) != null }
        val row = ItemAddressManageBinding.bind(book.vb.addressList.findViewHolderForAdapterPosition(0)!!.itemView)
        val colours = listOf(row.ivWhitelistAdd, row.ivEdit, row.ivDelete).map { StartFlow.drawnAt(it, it.width / 2, it.height / 2) }
        assertEquals(3, colours.toSet().size)
    }

    /** The whitelist screen's row: the whitelisted mark stands on its asset's line, not on a line of its own. */
    @Test
    fun whitelistedMarkOnItsRowsLine() {
        runBlocking {
            HttpUtil.instance.getApiService().addAddressBook(JsonObject().apply {
                addProperty("asset", "usdt"); addProperty("chain", "tron"); addProperty("address", "TXYZopYRdj2D9XRtbG411XZZ3kM5VkAeBf"); addProperty("white", true)
            })
        }
        val centre = StartFlow.launch(SecurityCenterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SecurityCenterActivity::class.java)).get()
        StartFlow.click(centre.vb.tvAddressManage)
        val book = StartFlow.launch(AddressManageActivity::class.java, StartFlow.awaitStarted(AddressManageActivity::class.java)).get()
        StartFlow.click(book.vb.ivWhitelist)
        val whitelist = StartFlow.launch(AddressWhitelistActivity::class.java, StartFlow.awaitStarted(AddressWhitelistActivity::class.java)).get()
        waitUntil("the whitelisted row") { whitelist.vb.whitelistList.findViewHolderForAdapterPosition(0) != null }
        val row = ItemAddressWhitelistBinding.bind(whitelist.vb.whitelistList.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(row.imageView2.isShown)
        assertTrue("whitelisted mark on its asset's line", StartFlow.onLineOf(row.imageView2, row.textView2))
    }

    /** The trusted devices screen's delete-all icon sits in its toolbar, at the toolbar's line. */
    @Test
    fun deleteAllTrustedDevicesIsInTheToolbar() {
        val centre = StartFlow.launch(SecurityCenterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SecurityCenterActivity::class.java)).get()
        StartFlow.click(centre.vb.tvTrustDevice)
        val devices = StartFlow.launch(DeviceManageActivity::class.java, StartFlow.awaitStarted(DeviceManageActivity::class.java)).get()
        assertSame(devices.vb.toolBar, devices.vb.ivDelete.parent)
        assertTrue(StartFlow.onLineOf(devices.vb.ivDelete, devices.vb.toolBar))
        StartFlow.click(devices.vb.ivDelete)
    }

    /** The password screens' show/hide eyes are drawn as an eye, not a filled square: each one's corner is see-through. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun passwordEyesAreNotSquares() {
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val set = Robolectric.buildActivity(SetTradePasswordActivity::class.java).setup().get()
        for (eye in listOf(change.vb.ivOldPwdHide, change.vb.ivNewPwdHide, change.vb.ivConfirmPwdHide, set.vb.ivTradePwdHide, set.vb.ivConfirmPwdHide)) {
            assertEquals(0, Color.alpha(StartFlow.drawnAt(eye, 0, 0)))
        }
    }

    /** The password screens' reminders close by a cross, not a filled square: its corner is see-through, its middle drawn, and a tap shuts the reminder and the screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun reminderClosesAreCrosses() {
        for (screen in listOf(ChangePasswordActivity::class.java, SetTradePasswordActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            val remind = ShadowDialog.getLatestDialog()
            val close = remind.findViewById<android.view.View>(R.id.ivClose)!!
            assertEquals(0, Color.alpha(StartFlow.drawnAt(close, 0, 0)))
            assertTrue(Color.alpha(StartFlow.drawnAt(close, close.width / 2, close.height / 2)) > 0)
            click(close)
            assertFalse(remind.isShowing)
            assertTrue(activity.isFinishing)
        }
    }
}
