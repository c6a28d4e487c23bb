/*
 * Robolectric test that drives the profile screen for a signed-in user against the test server. It
 * first seeds the user's country and clears the saved country list, then renames the user through
 * the edit dialog and checks the name on screen, in UserDataCenter and on the server. Last, it
 * uploads a small red PNG through the view model and polls the server's image endpoint until the
 * same bytes come back, then waits for the screen to show them.
 */
package com.elmevex.royalq.member

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.server
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.member.PersonalActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** Job 5: the profile shows the user's country, changes the nickname (too short refused) and uploads the avatar, which it then shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {

    @Test
    fun profileShowsCountryChangesNicknameAndUploadsAvatar() {
        MemberSession.signIn("profile5@example.com")
        // the user's country is the United States (id 2 on the stand-in); no country list is cached yet
        UserDataCenter.getInstance().user!!.props!!.country = 2
        // Saving null leaves no country list on the device, so the screen has to resolve country 2
        // to its label without a saved list.
        AppDataCenter.getInstance().saveLocations(null)

        val screen = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()
        waitUntil("country label") { screen.vb.textFour.text.toString() == "US" }
        assertEquals("profile5", screen.vb.tvNickname.text.toString())

        click(screen.vb.tvNickname)
        val dialog = ShadowDialog.getLatestDialog()
        val edit = dialog.findViewById<EditText>(R.id.edtContent)!!
        // two letters are refused and the dialog stays open
        edit.setText("ab")
        click(dialog.findViewById<View>(R.id.tvConfirm)!!)
        // The refusal is checked right after the click, with no wait, and the dialog must still be
        // showing for the second try to reuse the same field.
        assertEquals(screen.getString(R.string.nickname_limit), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        edit.setText("NeoTrader")
        click(dialog.findViewById<View>(R.id.tvConfirm)!!)
        waitUntil("new nickname shown") { screen.vb.tvNickname.text.toString() == "NeoTrader" }
        assertEquals("NeoTrader", UserDataCenter.getInstance().user!!.nickname)
        // Asks the server for the current user, so the check covers the server copy and not only
        // the local one.
        assertEquals("NeoTrader", runBlocking { HttpUtil.instance.getApiService().getCurrentUser().data.nickname })

        // the cropped picture goes to the server as the user's avatar
        val png = ByteArrayOutputStream().also {
            // An 8x8 all-red bitmap; PNG is lossless, so the bytes the server returns can be
            // compared exactly with the bytes sent.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val file = File(screen.cacheDir, "avatar.png").apply { writeBytes(png) }
        // Calls the view model directly with the file path, so no picker or crop screen is
        // involved.
        screen.viewModel.changeUserImage(file.path)
        val avatarUrl = server.baseUrl() + "/sso/users/image?user_id=" + UserDataCenter.getInstance().user!!.id
        var stored = ByteArray(0)
        // The upload runs asynchronously, so each poll fetches the endpoint again; stored keeps
        // the last body for the assertion below.
        waitUntil("avatar stored") {
            stored = OkHttpClient().newCall(Request.Builder().url(avatarUrl).build()).execute().use { it.body!!.bytes() }
            stored.contentEquals(png)
        }
        assertArrayEquals(png, stored)
        // the profile loads the saved avatar from the app's image host
        waitUntil("avatar shown") { (screen.vb.civHead.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) == Color.RED } == true }
    }
}
