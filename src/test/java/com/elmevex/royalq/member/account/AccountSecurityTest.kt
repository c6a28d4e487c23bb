package com.elmevex.royalq.member.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.util.DeviceInfo
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.elmevex.royalq.MemberSession.loggedTypes
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.net.error.ApiException
import com.elmevex.royalq.databinding.ItemAddressManageBinding
import com.elmevex.royalq.databinding.ItemAddressWhitelistBinding
import com.elmevex.royalq.ui.member.AddressManageActivity
import com.elmevex.royalq.ui.member.AddressWhitelistActivity
import com.elmevex.royalq.ui.member.ChangePasswordActivity
import com.elmevex.royalq.ui.member.DeviceDetailsActivity
import com.elmevex.royalq.ui.member.DeviceManageActivity
import com.elmevex.royalq.ui.member.LoginActivity
import com.elmevex.royalq.ui.member.MobileAuthActivity
import com.elmevex.royalq.ui.member.MobileBindActivity
import com.elmevex.royalq.ui.member.RealNameAuthActivity
import com.elmevex.royalq.ui.member.SecurityCenterActivity
import com.elmevex.royalq.ui.member.SecurityLogActivity
import com.elmevex.royalq.ui.member.SecurityLogDetailsActivity
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.elmevex.royalq.ui.member.SetTradePasswordActivity
import com.elmevex.royalq.ui.member.TelegramActivity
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
import java.io.File
import java.net.URL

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
        passByEmailCode(verify)
        waitUntil { verify.isFinishing }

        // the session ends: both screens close and the login screen opens
        assertTrue(change.isFinishing)
        assertEquals(verify.getString(R.string.plz_relogin), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(verify).nextStartedActivity.component!!.className)
        assertTrue(UserDataCenter.getInstance().isTokenEmpty())
        assertTrue(login("newpass12"))

        // the security log lists the change
        val titles = StartFlow.screenTexts(securityLog().vb.recyclerView)
        assertTrue("security log: $titles", titles.contains(change.getString(R.string.lg_change_pwd)))
    }

    /** Sends the e-mail code on the verify screen, types the code the server sent and confirms. */
    private fun passByEmailCode(verify: SecurityVerifyActivity) {
        click(verify.vb.tvEmailCodeSend)
        waitUntil { StandInServer.get().lastEmailCode(email) != null }
        verify.vb.edtEmailCode.setText(StandInServer.get().lastEmailCode(email))
        click(verify.vb.tvConfirm)
    }

    /** The security log, once its rows are loaded. */
    private fun securityLog(): SecurityLogActivity {
        val log = StartFlow.launch(SecurityLogActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SecurityLogActivity::class.java)).get()
        waitUntil("the security log") { log.vb.recyclerView.isShown && log.vb.recyclerView.childCount > 0 }
        return log
    }

    /** Makes the user one of South Korea (id 5 on the stand-in, a country that asks for real-name verification), as the activation's country pick does, and signs in again. */
    private fun becomeUserOfKorea() {
        runBlocking { HttpUtil.instance.getApiService().updateSetting(JsonObject().apply { addProperty("country", 5) }) }
        assertTrue(login("secret12"))
    }

    /** The Security centre of a user of South Korea shows the real-name row, which opens the real-name screen. */
    private fun openRealNameFromTheSecurityCentre(): RealNameAuthActivity {
        becomeUserOfKorea()
        val centre = StartFlow.launch(SecurityCenterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SecurityCenterActivity::class.java)).get()
        waitUntil("the real-name row") { centre.vb.tvRealNameAuth.isShown }
        StartFlow.click(centre.vb.tvRealNameAuth)
        return StartFlow.launch(RealNameAuthActivity::class.java, StartFlow.awaitStarted(RealNameAuthActivity::class.java)).get()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun realNameRowShowsForAUserOfACountryThatNeedsIt() {
        val auth = openRealNameFromTheSecurityCentre()
        assertTrue(auth.vb.ivFront.isShown)
        // the status icon is a mark, not a filled square: its corner is see-through
        assertTrue(auth.vb.statusIcon.isShown)
        assertEquals(0, Color.alpha(StartFlow.drawnAt(auth.vb.statusIcon, 0, 0)))
    }

    /** A photo of one colour, as the gallery would hand it over. */
    private fun photo(name: String, colour: Int): File = File.createTempFile(name, ".png").also { f ->
        f.outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Taps [frame], picks [photo] in the gallery and keeps it whole in the cropper, which writes it where the screen asked. */
    private fun pickAndCrop(auth: RealNameAuthActivity, frame: ImageView, photo: File) {
        val shown = frame.drawable
        StartFlow.click(frame)
        val pick = shadowOf(auth).nextStartedActivityForResult
        shadowOf(auth).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(auth).nextStartedActivityForResult
        @Suppress("DEPRECATION")
        val out = crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
            .getParcelable<CropImageOptions>(CropImage.CROP_IMAGE_EXTRA_OPTIONS)!!.customOutputUri!!
        File(out.path!!).writeBytes(photo.readBytes())
        val result = CropImage.ActivityResult(Uri.fromFile(photo), out, null, floatArrayOf(), null, 0, null, 1)
        shadowOf(auth).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        waitUntil("the photo in its frame") { frame.drawable !== shown }
    }

    /** Two different photos, front and back, reach the server as two pictures, each the photo picked for it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun frontAndBackPhotosUploadAsTwoPictures() {
        val auth = openRealNameFromTheSecurityCentre()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val front = photo("front", Color.RED)
        val back = photo("back", Color.BLUE)
        pickAndCrop(auth, auth.vb.ivFront, front)
        Thread.sleep(1000) // the back is picked a while after the front (the cropper names its copies by the second)
        pickAndCrop(auth, auth.vb.ivBack, back)
        auth.vb.etCertName.setText("Kim Min-jun")
        auth.vb.etCertNo.setText("M12345678")
        StartFlow.click(auth.vb.tvConfirm)
        val api = HttpUtil.instance.getApiService()
        waitUntil("the certification") { runBlocking { api.getCertifications() }.data.list.orEmpty().isNotEmpty() }
        val ids = runBlocking { api.getCertifications() }.data.list!![0].pictures.split(",")
        val uploads = ids.map { URL(StandInServer.get().baseUrl().trimEnd('/') + "/sso/image/" + it).readBytes() }
        assertEquals(2, uploads.size)
        assertTrue("the front upload is the front photo", uploads[0].contentEquals(front.readBytes()))
        assertTrue("the back upload is the back photo", uploads[1].contentEquals(back.readBytes()))
    }

    /** Switching the address whitelist on (verified by e-mail code) shows in the security log. */
    @Test
    fun whitelistSwitchShowsInTheSecurityLog() {
        val centre = StartFlow.launch(SecurityCenterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SecurityCenterActivity::class.java)).get()
        StartFlow.click(centre.vb.tvAddressManage)
        val book = StartFlow.launch(AddressManageActivity::class.java, StartFlow.awaitStarted(AddressManageActivity::class.java)).get()
        StartFlow.click(book.vb.ivWhitelist)
        val whitelist = StartFlow.launch(AddressWhitelistActivity::class.java, StartFlow.awaitStarted(AddressWhitelistActivity::class.java)).get()
        StartFlow.click(whitelist.vb.ivWhitelist)
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
        val verify = StartFlow.launch(SecurityVerifyActivity::class.java, StartFlow.awaitStarted(SecurityVerifyActivity::class.java)).get()
        passByEmailCode(verify)
        waitUntil("the whitelist switched on") { whitelist.vb.ivWhitelist.isSelected }

        val log = securityLog()
        val titles = StartFlow.screenTexts(log.vb.recyclerView)
        assertTrue("security log: $titles", titles.contains(whitelist.getString(R.string.lg_open_addr_white)))

        // its row opens the details: the status icon on the header's line, the hint in full under it, the device icon on the device line
        click(log.vb.recyclerView.getChildAt(0))
        val details = StartFlow.launch(SecurityLogDetailsActivity::class.java, StartFlow.awaitStarted(SecurityLogDetailsActivity::class.java)).get().vb
        assertEquals(whitelist.getString(R.string.security_log_open_whitelist_header), details.text5.text.toString())
        assertTrue(StartFlow.onLineOf(details.imageView2, details.text5))
        val (header, hint) = listOf(details.text5, details.text4).map { v -> android.graphics.Rect().also { v.getGlobalVisibleRect(it) } }
        assertTrue("hint $hint under header $header", hint.top >= header.bottom && details.text4.lineCount <= 2)
        assertTrue(StartFlow.onLineOf(details.imageView1, details.text2))
        // the device the switch was made on; no location known, so no location row
        assertEquals(DeviceInfo.getDeviceInfo(), details.text2.text.toString())
        assertEquals(View.GONE, details.layout1.visibility)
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
        passByEmailCode(verify)
        waitUntil { verify.isFinishing }

        assertEquals(verify.getString(R.string.set_trade_pwd_success), ShadowToast.getTextOfLatestToast())
        assertTrue(set.isFinishing)
        assertTrue(UserDataCenter.getInstance().user!!.fund_pwd_set)
    }

    /** A user without a mobile number reaches the bind screen from the Security centre's mobile row, binds one and changes it; the security log tells the two apart. */
    @Test
    fun mobileIsBoundFromTheSecurityCentre() {
        val centre = StartFlow.launch(SecurityCenterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SecurityCenterActivity::class.java)).get()
        StartFlow.click(centre.vb.layoutMobile)
        val auth = StartFlow.launch(MobileAuthActivity::class.java, StartFlow.awaitStarted(MobileAuthActivity::class.java)).get()
        StartFlow.click(auth.vb.ivSmsStatus)
        val first = StartFlow.awaitStarted(MobileBindActivity::class.java)
        // bound by the SMS code and the e-mail code, then bound again to another number: the log tells the two apart
        fun bind(intent: Intent, mobile: String) {
            val bind = StartFlow.launch(MobileBindActivity::class.java, intent).get()
            bind.vb.edtPhone.setText(mobile)
            click(bind.vb.tvSmsCodeSend)
            waitUntil("the SMS code") { StandInServer.get().lastSmsCode(mobile) != null }
            bind.vb.edtSmsCode.setText(StandInServer.get().lastSmsCode(mobile))
            click(bind.vb.tvConfirm)
            val verify = StartFlow.launch(SecurityVerifyActivity::class.java, StartFlow.awaitStarted(SecurityVerifyActivity::class.java)).get()
            passByEmailCode(verify)
            waitUntil("the mobile bound") { verify.isFinishing }
        }
        bind(first, "912345678")
        bind(Intent(RuntimeEnvironment.getApplication(), MobileBindActivity::class.java), "912345679")
        assertEquals(listOf("changeMobile", "setMobile"), loggedTypes().filter { it.endsWith("Mobile") })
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

    /** The trusted devices screen lists the device signed in on, whose row opens its details; the delete-all icon sits in its toolbar, at the toolbar's line, forgets the devices and ends the other sessions. */
    @Test
    fun deleteAllTrustedDevicesIsInTheToolbar() {
        val old = UserDataCenter.getInstance().token
        assertTrue(login("secret12")) // a second session, on the same device
        val current = UserDataCenter.getInstance().token
        val centre = StartFlow.launch(SecurityCenterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SecurityCenterActivity::class.java)).get()
        StartFlow.click(centre.vb.tvTrustDevice)
        val devices = StartFlow.launch(DeviceManageActivity::class.java, StartFlow.awaitStarted(DeviceManageActivity::class.java)).get()
        assertSame(devices.vb.toolBar, devices.vb.ivDelete.parent)
        assertTrue(StartFlow.onLineOf(devices.vb.ivDelete, devices.vb.toolBar))
        waitUntil("the device row") { devices.vb.recyclerView.childCount > 0 }
        val rows = StartFlow.screenTexts(devices.vb.recyclerView)
        assertEquals("one row for the device: $rows", 1, rows.count { it == DeviceInfo.getDeviceInfo() })
        click(devices.vb.recyclerView.getChildAt(0))
        val details = StartFlow.launch(DeviceDetailsActivity::class.java, StartFlow.awaitStarted(DeviceDetailsActivity::class.java)).get().vb
        assertEquals(DeviceInfo.getDeviceInfo(), details.tvDevice.text.toString())
        waitUntil("the device's sign-ins") { details.recyclerView.childCount > 0 }

        StartFlow.click(devices.vb.ivDelete)
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
        StartFlow.awaitStarted(LoginActivity::class.java)
        // the first session's token is refused; the list, read in the session that deleted, is empty
        UserDataCenter.getInstance().setToken(old)
        assertEquals(600, (runCatching { runBlocking { HttpUtil.instance.getApiService().getCurrentUser() } }.exceptionOrNull() as? ApiException)?.code)
        UserDataCenter.getInstance().setToken(current)
        val again = StartFlow.launch(DeviceManageActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DeviceManageActivity::class.java)).get()
        waitUntil("no device") { again.vb.layoutEmpty.root.isShown && !again.vb.recyclerView.isShown }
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

    /** A switch is a rounded track (see-through corner) that reads at 3:1 or more on the page; on and off draw apart. */
    private fun assertSwitch(switch: View): Bitmap {
        val drawn = StartFlow.drawn(switch)
        assertEquals(0, Color.alpha(drawn.getPixel(0, 0)))
        val at = IntArray(2).also { switch.getLocationInWindow(it) }
        val page = StartFlow.drawnAt(switch.rootView, at[0], at[1])
        val track = drawn.getPixel(drawn.width / 2, drawn.height / 2)
        StartFlow.assertImageReads("switch", track, page)
        return drawn
    }

    /** Telegram's do-not-disturb, for a user whose chat is bound (the bot binds it, outside the app), turns on and off and the server keeps each state. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun telegramDoNotDisturbTurnsOnAndOff() {
        StandInServer.get().bindTelegram(email, "7001")
        fun stored() = runBlocking { HttpUtil.instance.getApiService().getCurrentUser().data.props?.info?.get("telBotAllMsg") }
        val centre = StartFlow.launch(SecurityCenterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SecurityCenterActivity::class.java)).get()
        assertSwitch(centre.vb.ivBiometric)
        click(centre.vb.tvTelegram)
        val telegram = StartFlow.launch(TelegramActivity::class.java, StartFlow.awaitStarted(TelegramActivity::class.java)).get()
        waitUntil("the bound chat's switches") { telegram.vb.containerFirst.isShown }
        assertFalse(telegram.vb.ivDisturbMode.isSelected)
        val off = assertSwitch(telegram.vb.ivDisturbMode)
        click(telegram.vb.ivDisturbMode)
        waitUntil("do-not-disturb on") { telegram.vb.ivDisturbMode.isSelected }
        assertFalse(off.sameAs(assertSwitch(telegram.vb.ivDisturbMode)))
        assertEquals("close", stored())
        click(telegram.vb.ivDisturbMode)
        waitUntil("do-not-disturb off") { !telegram.vb.ivDisturbMode.isSelected }
        assertEquals("open", stored())
        // the withdrawal check switched on is in the security log
        click(telegram.vb.ivWithdrawVerity)
        waitUntil("the withdrawal check on") { telegram.vb.ivWithdrawVerity.isSelected }
        assertEquals("telBotWithdrawCheckOpen", loggedTypes().first())
    }

    /** The password screens' reminders close by a cross, not a filled square: its corner is see-through, its middle drawn, and a tap shuts the reminder and the screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun reminderClosesAreCrosses() {
        for (screen in listOf(ChangePasswordActivity::class.java, SetTradePasswordActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            val remind = ShadowDialog.getLatestDialog()
            val close = remind.findViewById<android.view.View>(R.id.ivClose)!!
            StartFlow.assertShape(close)
            click(close)
            assertFalse(remind.isShowing)
            assertTrue(activity.isFinishing)
        }
    }
}
