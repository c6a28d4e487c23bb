/*
 * Publishes posts into a circle through ArticlePublishActivity and reads them back from the
 * server's article list. One post goes through the screen's text field and confirm button, and the
 * other, with a picture, goes through the view model. Each test signs in a fresh account, creates
 * a circle through the API and opens the screen with the circle id in EXTRA_ID.
 */
package com.elmevex.royalq.circle

import android.content.Intent
import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import com.elmevex.royalq.circle.CircleTestSupport.api
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.ui.circle.ArticlePublishActivity
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 21: a post published in a circle from the publish screen, then one with a picture. */
@RunWith(RobolectricTestRunner::class)
class CirclePostTest {

    /**
     * Returns the new circle's id from the response's data.
     */
    private fun createCircle(name: String): String = runBlocking {
        api.createGroupReturnId(JsonObject().apply {
            addProperty("name", name); addProperty("info", "about $name"); addProperty("type", "free")
        }).data
    }

    /**
     * Reads the circle's first page of up to 20 posts.
     */
    private fun posts(gid: String) = runBlocking { api.articleList(0, 20, gid).data.list }

    @Test
    fun publishesAPostFromTheScreen() {
        MemberSession.signIn("poster21@example.com")
        val gid = createCircle("Grid talk")
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticlePublishActivity::class.java)
            .putExtra("EXTRA_ID", gid)
        val screen = Robolectric.buildActivity(ArticlePublishActivity::class.java, intent).setup().get()
        // The screen's members load before any typing, so later state changes are not overtaken by
        // that load.
        waitUntil { screen.viewModel.members.value != null }

        // an empty post: the confirm button stays off
        screen.vb.edtContent.setText("x")
        // Typing and then clearing the text fires a change, so the button's state is worked out
        // for an empty post rather than left as first drawn.
        screen.vb.edtContent.setText("")
        assertFalse(screen.vb.tvConfirm.isEnabled)

        // Text padded with spaces still enables the button.
        screen.vb.edtContent.setText("  Grid on BTC went well  ")
        assertTrue(screen.vb.tvConfirm.isEnabled)
        click(screen.vb.tvConfirm)
        waitUntil { screen.isFinishing }

        assertTrue(screen.isFinishing)
        // The padding is trimmed before the post is stored.
        assertEquals(listOf("Grid on BTC went well"), posts(gid).map { it.content })
    }

    @Test
    fun publishesAPostWithAPicture() {
        MemberSession.signIn("painter21@example.com")
        val gid = createCircle("Charts")
        // A 4×4 PNG in a temp file is the picture to publish.
        val png = File.createTempFile("chart", ".png")
        png.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticlePublishActivity::class.java)
            .putExtra("EXTRA_ID", gid)
        val screen = Robolectric.buildActivity(ArticlePublishActivity::class.java, intent).setup().get()

        val images = arrayListOf(png.absolutePath)
        // The view model is called directly with a mutable list of paths, so the test can see any
        // change made to the entries.
        screen.viewModel.publishArticle(gid, "My chart", images, null)
        waitUntil { screen.isFinishing }

        val post = posts(gid).single()
        assertEquals("My chart", post.content)
        // The post carries exactly the one uploaded picture.
        assertEquals(1, post.pictures!!.size)
        // the uploaded file is now named by its server address, so a second publish reuses it
        assertEquals("https://api.app.example/sso/image/${post.pictures!![0]}", images[0])
    }
}
