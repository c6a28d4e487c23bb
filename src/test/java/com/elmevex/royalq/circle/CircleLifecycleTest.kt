/*
 * Drives the circle screens under Robolectric against the server reached through MemberSession.
 * The first test covers a circle's whole life: it is created through its screen and shown on the
 * square, a second member finds it and applies, likes a post and browses the complaint reasons,
 * the new-post count is read, the member quits, and the owner dismisses the circle with an e-mail
 * code. The second test checks that an uploaded picture, the profit rates, a badge and exchange
 * logos show on the square card and the homepage, and that disbanding a missing chat team reports
 * failure. Each member is switched to by signing in again, and waitUntil polls until asynchronous
 * loads have settled.
 */
package com.elmevex.royalq.circle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.circle.CircleTestSupport.api
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.databinding.ItemCircleBinding
import com.elmevex.royalq.databinding.ItemCircleExchangeBinding
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.circle.CircleApplyActivity
import com.elmevex.royalq.ui.circle.CircleComplaintActivity
import com.elmevex.royalq.ui.circle.CircleFragment
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.CircleManageFragment
import com.elmevex.royalq.ui.circle.CircleSearchActivity
import com.elmevex.royalq.ui.circle.CircleSettingActivity
import com.elmevex.royalq.ui.circle.CreateCircleActivity
import com.elmevex.royalq.ui.circle.adapter.CircleAdapter
import com.elmevex.royalq.ui.circle.dialog.ArticleActionDialog
import com.elmevex.royalq.ui.circle.dialog.CircleOptionDialog
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.home.CircleHomeFragment
import com.elmevex.royalq.ui.member.LikeMeActivity
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.holder.BannerImageHolder
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Job 21: a circle created (a blank name refused once), joined by a second member from the search, its post liked, seen by the author, then quit. */
@RunWith(RobolectricTestRunner::class)
class CircleLifecycleTest {

    /**
     * When create is true, the first sign-in makes the account and makeMember grants it
     * membership, and the second sign-in then runs without creating. With create false, only the
     * second sign-in runs, which switches to an existing account.
     */
    private fun member(email: String, create: Boolean = true) {
        if (create) MemberSession.signIn(email).also { MemberSession.server.makeMember(email, 30) }
        MemberSession.signIn(email, create = false)
    }

    /**
     * Consumes the intent the given activity last started and checks that it names the expected
     * class. It then builds and sets up that class from the same intent, so extras such as the
     * circle id carry over.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The photo picker, then the cropper, answer with one small picture. */
    private fun pickAvatar(screen: CreateCircleActivity) {
        // The image permission is granted up front so the click goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val png = File(screen.cacheDir, "head.png")
        // A 4×4 PNG in the cache is the file that both the picker and the cropper results point
        // at.
        png.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        click(screen.vb.ivHeadDefault)
        // The picker may start after the click returns, so the request is awaited.
        waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        // The first pending request is the picker's, and it is answered with the file's URI.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        val cropped = CropImage.ActivityResult(Uri.fromFile(png), Uri.fromFile(png), null, floatArrayOf(), Rect(), 0, Rect(), 1)
        // The second pending request is the cropper's. Its result travels under
        // CROP_IMAGE_EXTRA_RESULT, so the two answers must come in this order.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))
        waitUntil { screen.vb.ivHead.visibility == View.VISIBLE }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tag's drawn colours are read
    fun createJoinLikeAndQuit() {
        val owner = "owner21@example.com"
        val guest = "guest21@example.com"
        member(owner)
        val create = Robolectric.buildActivity(CreateCircleActivity::class.java).setup().get()
        // Waiting for the qualification answer first means the dialog check below runs after the
        // screen could have decided to show it.
        waitUntil { create.viewModel.qualification.value != null }
        assertFalse(ShadowDialog.getShownDialogs().any { it is CircleOptionDialog }) // a member qualifies: no conditions dialog
        pickAvatar(create)

        // a blank name passes the button (it checks the untrimmed text) and the server refuses it once
        create.vb.edtName.setText("   ")
        create.vb.edtProfile.setText("Grid traders")
        // The agreement is ticked before confirming.
        click(create.vb.ivAgreement)
        click(create.vb.tvConfirm)
        waitUntil { create.viewModel.error.value != null }
        // The server's error key comes back as the message, and the screen stays open for another
        // try.
        assertEquals("group.name.empty", create.viewModel.error.value!!.msg)
        assertFalse(create.isFinishing)

        create.vb.edtName.setText("Lifecycle circle")
        click(create.vb.tvConfirm)
        waitUntil { create.isFinishing }
        val ownerHome = next(create, CircleHomepageActivity::class.java)
        waitUntil { ownerHome.circle != null }
        // Every later API call and extra uses this circle id.
        val gid = ownerHome.circle!!.id
        assertEquals("Lifecycle circle", ownerHome.vb.tvName.text.toString())
        // The avatar picked earlier is the circle's only picture.
        assertEquals(1, ownerHome.circle!!.pictures!!.size)
        // The owner adds a post through the API, which gives the guest something to like.
        runBlocking { api.addArticle(JsonObject().apply { addProperty("gid", gid.toLong()); addProperty("content", "BTC grid week one"); addProperty("type", "free") }) }
        // the square lists the new circle; its "Free circle" tag reads on its tint
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.vb.navigation.llMenuCircle)
        var square: CircleFragment? = null
        // The square is a child fragment of CircleHomeFragment, tagged "circle_page_0", and the
        // wait lasts until its first row is bound.
        waitUntil {
            square = (main.supportFragmentManager.findFragmentByTag("CircleHomeFragment") as CircleHomeFragment?)
                ?.childFragmentManager?.findFragmentByTag("circle_page_0") as CircleFragment?
            square?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) != null
        }
        val tag = square!!.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textView1)!!
        assertEquals(main.getString(R.string.label_free_circle), tag.text.toString())
        StartFlow.assertReads(tag, StartFlow.drawnAt(tag, 1, 1))
        // above the list, the banner shows the circles' ad (groupBanner) in place of the fallback picture
        waitUntil("the circles' ad") { square!!.binding.banner.isShown && (square!!.binding.banner.adapter?.viewHolder as BannerImageHolder?)?.imageView?.drawable?.let { it.intrinsicWidth == 3 * it.intrinsicHeight } == true }
        assertEquals(View.GONE, square!!.binding.imageView.visibility)

        // a second member finds the circle, applies and lands on its homepage
        member(guest)
        val search = Robolectric.buildActivity(CircleSearchActivity::class.java).setup().get()
        search.vb.searchEdit.setText("Lifecycle")
        click(search.vb.tvSearch)
        waitUntil { search.vb.secondRecycler.adapter!!.itemCount == 1 }
        click(search.vb.secondRecycler.findViewHolderForAdapterPosition(0)!!.itemView)
        // Choosing a circle the member has not joined opens its apply page.
        val apply = next(search, CircleApplyActivity::class.java)
        click(apply.vb.tvApply)
        waitUntil { apply.isFinishing }
        // Applying finishes the apply page and opens the homepage, so the join takes effect
        // without any review step.
        val home = next(apply, CircleHomepageActivity::class.java)
        waitUntil { home.articles.isNotEmpty() }

        // like the post in the list (the comment's request keys are hidden in the code, so commenting isn't run)
        waitUntil { home.vb.recyclerView.findViewHolderForAdapterPosition(0) != null }
        click(home.vb.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvLike)!!)
        // The server's like count is polled, with each poll making a fresh blocking API call.
        waitUntil { runBlocking { api.articleList(0, 5, gid).data.list!![0].likeNum } == 1L }
        // the post's actions all show side by side; Complaint opens the reasons, each whole and each its own
        click(home.vb.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivAction)!!)
        val actions = ShadowDialog.getShownDialogs().filterIsInstance<ArticleActionDialog>().single().findViewById<RecyclerView>(R.id.actionList)!!
        // Only rows whose right edge lies inside the list's width are kept, so an action pushed
        // past the edge would drop out and fail the equality below.
        val shown = (0 until actions.childCount).map { actions.getChildAt(it) }.filter { it.right <= actions.width }
        assertEquals(listOf("Share", "Blacklist", "Complaint"), shown.map { it.findViewById<TextView>(R.id.textView)!!.text.toString() })
        // The third shown action is Complaint.
        click(shown[2])
        val grid = next(home, CircleComplaintActivity::class.java).vb.gridView
        waitUntil { grid.childCount == 6 }
        val reasons = (0 until 6).map { grid.getChildAt(it) }
        // Six distinct labels means no reason is repeated.
        assertEquals(6, reasons.map { it.findViewById<TextView>(R.id.text_label)!!.text.toString() }.distinct().size)
        // Each reason's bottom lies within the grid, so none is cut off.
        assertTrue(reasons.all { it.bottom <= grid.height })
        // the author sees the like in "liked me"
        member(owner, create = false)
        val likeMe = Robolectric.buildActivity(LikeMeActivity::class.java).setup().get()
        waitUntil { likeMe.vb.recyclerView.adapter!!.itemCount == 1 }
        waitUntil { likeMe.vb.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val liker = likeMe.vb.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The liker is shown under the part of its sign-in name before the at sign.
        assertEquals("guest21", liker.findViewById<TextView>(R.id.nicknameText)!!.text.toString())
        // The owner's second post comes after the guest last listed the circle's posts.
        runBlocking { api.addArticle(JsonObject().apply { addProperty("gid", gid.toLong()); addProperty("content", "BTC grid week two"); addProperty("type", "free") }) }

        // the member's joined list counts the posts by others since it last listed the circle's (week two, not its own)
        member(guest, create = false)
        // The guest's own post is not expected to count as new for it.
        runBlocking { api.addArticle(JsonObject().apply { addProperty("gid", gid.toLong()); addProperty("content", "Following along"); addProperty("type", "free") }) }
        // Each call builds a fresh MainActivity and opens the third circle tab, so the joined list
        // and its count are fetched anew.
        fun joinedRow(): View {
            val tab = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            click(tab.vb.navigation.llMenuCircle)
            waitUntil { tab.supportFragmentManager.findFragmentByTag("CircleHomeFragment") != null }
            val circles = tab.supportFragmentManager.findFragmentByTag("CircleHomeFragment") as CircleHomeFragment
            click(circles.binding.tabCircle.getTabAt(2)!!.view)
            var row: View? = null
            waitUntil("the joined circle") {
                row = (circles.childFragmentManager.findFragmentByTag("circle_page_2") as CircleManageFragment?)?.binding?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView
                row?.isShown == true
            }
            return row!!
        }
        val joined = joinedRow()
        assertEquals("Dynamics number: 1", joined.findViewById<TextView>(R.id.textView2)!!.text.toString())
        // it lists them on the circle's homepage; back on the list later (its answer is kept 10 s), none is new
        click(joined)
        // The homepage is launched from the intent the row's click started.
        val listed = StartFlow.launch(CircleHomepageActivity::class.java, StartFlow.awaitStarted(CircleHomepageActivity::class.java)).get()
        // Three posts are expected: the owner's two and the guest's one.
        waitUntil { listed.articles.size == 3 }
        // Sleeping half a second beyond the 10 s keep makes the next list ask the server again.
        Thread.sleep(10_500)
        assertEquals("Dynamics number: 0", joinedRow().findViewById<TextView>(R.id.textView2)!!.text.toString())

        // the member quits from the circle settings
        val settings = StartFlow.launch(CircleSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CircleSettingActivity::class.java).putExtra("EXTRA_ID", gid)).get()
        waitUntil { settings.circle != null }
        click(settings.vb.tvExit)
        // There is only one confirm dialog at this point, so single applies.
        click(ShadowDialog.getShownDialogs().filterIsInstance<AppConfirmDialog>().single().findViewById<View>(R.id.tvConfirm)!!)
        waitUntil { settings.isFinishing }
        // After quitting, the circle's join status for the guest is anything but "join".
        assertTrue(runBlocking { api.circleList(0, 20, gid = gid).data.list!!.single().joinStatus } != "join")

        // the owner dismisses it from the settings, with the e-mail code on SecurityVerifyActivity; a search finds it no more
        StartFlow.settle()
        member(owner, create = false)
        val ownerSettings = StartFlow.launch(CircleSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CircleSettingActivity::class.java).putExtra("EXTRA_ID", gid)).get()
        waitUntil { ownerSettings.circle != null }
        click(ownerSettings.vb.tvExit)
        // Shown dialogs accumulate during the test, so last picks the confirm dialog just opened
        // rather than the guest's earlier one.
        click(ShadowDialog.getShownDialogs().filterIsInstance<AppConfirmDialog>().last().findViewById<View>(R.id.tvConfirm)!!)
        val verify = next(ownerSettings, SecurityVerifyActivity::class.java)
        // The previous code is recorded before sending, so the wait below can tell when a new code
        // has arrived.
        val sent = MemberSession.server.lastEmailCode(owner)
        click(verify.vb.tvEmailCodeSend)
        waitUntil("the dismissal code") { MemberSession.server.lastEmailCode(owner) != sent }
        verify.vb.edtEmailCode.setText(MemberSession.server.lastEmailCode(owner))
        click(verify.vb.tvConfirm)
        // Both screens finish once the code is accepted.
        waitUntil("dismissed") { verify.isFinishing && ownerSettings.isFinishing }
        val gone = Robolectric.buildActivity(CircleSearchActivity::class.java).setup().get()
        gone.vb.searchEdit.setText("Lifecycle")
        click(gone.vb.tvSearch)
        // A search with no result hides the list and shows the empty view.
        waitUntil("no circle found") { gone.vb.secondRecycler.visibility == View.GONE && gone.vb.emptyDataBinding.root.isShown }
        // a full page found, a blank search is ignored: the next page is still the keyword's (none), not another circle
        runBlocking { (0..20).forEach { api.createGroupReturnId(JsonObject().apply { addProperty("name", if (it < 20) "Other $it" else "Else"); addProperty("type", "free") }) } }
        val others = Robolectric.buildActivity(CircleSearchActivity::class.java).setup().get()
        others.vb.searchEdit.setText("Other")
        click(others.vb.tvSearch)
        waitUntil { others.vb.secondRecycler.adapter!!.itemCount == 20 }
        // Searching with a blank field is expected to leave the last keyword in force.
        others.vb.searchEdit.setText("")
        click(others.vb.tvSearch)
        others.vb.refreshLayout.autoLoadMore()
        // Idling the main looper lets the load-more request go out. The poll keeps idling until
        // the refresh layout is back at rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil("the next page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); others.vb.refreshLayout.state == RefreshState.None }
        // The count stays at 20, so the next page brought no further circle.
        assertEquals(20, others.vb.secondRecycler.adapter!!.itemCount)
    }

    /** A circle's picture (red) shows on its card in the square and on its homepage; disbanding its lost chat team says it failed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pictureShowsOnTheSquareAndTheHomepage() {
        // This makes a fresh account, which becomes the circle's owner.
        member("painter47@example.com")
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val gid = runBlocking {
            // The upload returns an image_id, and that id becomes the circle's only picture.
            val picture = api.uploadImage(MultipartBody.Part.createFormData("file", "red.png", png.toRequestBody("image/png".toMediaType())))["image_id"].asString
            api.createGroupReturnId(JsonObject().apply {
                addProperty("name", "Red circle"); addProperty("info", "red"); addProperty("type", "free")
                add("pictures", JsonArray().apply { add(picture) }); addProperty("chatId", "gone") // its chat team is no more
            }).data
        }
        // the owner's profit orders' rates, 5 % a day back and 2 % ten days back, and its robots open to copying on okx and bybit
        MemberSession.server.addProfitOrder("painter47@example.com", "binance", "spot", "BTCUSDT", BigDecimal("1"), BigDecimal("0.05"), 1)
        MemberSession.server.addProfitOrder("painter47@example.com", "binance", "spot", "BTCUSDT", BigDecimal("1"), BigDecimal("0.02"), 10)
        // For each of the two exchanges, a key is bound and the spot robots are opened to copying.
        // A 200 code is required before the test goes on.
        for (exchange in listOf("okx", "bybit")) {
            MemberSession.bindKey("painter47@example.com", exchange)
            assertEquals(200L, HttpUtil.instance.getGrpcService().setSync2(exchange, "spot", "martin", "{\"role\":\"star\",\"status\":\"open\"}").code)
        }
        // Returns true only for a bitmap drawable whose centre pixel is pure red, so a placeholder
        // or a missing drawable counts as not yet loaded.
        fun red(image: ImageView) = (image.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) == Color.RED } == true
        val main = StartFlow.launch(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        click(main.vb.navigation.llMenuCircle)
        var square: RecyclerView? = null
        waitUntil("the square") {
            // The square fragment is found by type among the child fragments rather than by its
            // tag.
            square = main.supportFragmentManager.findFragmentByTag("CircleHomeFragment")?.childFragmentManager?.fragments?.filterIsInstance<CircleFragment>()?.firstOrNull()?.binding?.recyclerView
            (square?.adapter as? CircleAdapter)?.mList?.any { it.id == gid } == true
        }
        val at = (square!!.adapter as CircleAdapter).mList.indexOfFirst { it.id == gid }
        // Scrolling to the circle's position lets its card be bound before it is read.
        square!!.scrollToPosition(at)
        waitUntil("the circle's card") { square!!.findViewHolderForAdapterPosition(at) != null }
        val card = ItemCircleBinding.bind(square!!.findViewHolderForAdapterPosition(at)!!.itemView)
        waitUntil("the picture on the card") { red(card.imageView) }
        assertEquals(listOf("7.00%", "5.00%"), listOf(card.textView5, card.textView6).map { it.text.toString() })
        assertTrue("the star badge", card.textView8.isShown) // its owner's open star sets
        waitUntil("the exchange row") { card.recyclerView1.isShown && card.recyclerView1.childCount == 2 }
        assertEquals(listOf(R.drawable.img_logo_okx, R.drawable.img_logo_bybit), (0 until 2).map {
            // The logos are compared by the resource each drawable was created from, in the order
            // the exchanges were opened.
            shadowOf(ItemCircleExchangeBinding.bind(card.recyclerView1.getChildAt(it)).imageView2.drawable).createdFromResId
        })
        click(card.root)
        // The card's tap starts the homepage, which is launched from that intent.
        val home = StartFlow.launch(CircleHomepageActivity::class.java, StartFlow.awaitStarted(CircleHomepageActivity::class.java)).get()
        waitUntil("the picture on the homepage") { red(home.vb.ivHead) }
        // disbanding the chat team that is no more fails, and says so
        click(home.vb.tvDisbandGroup)
        // Confirming through the newest dialog sends the disband request.
        click(ShadowDialog.getShownDialogs().filterIsInstance<AppConfirmDialog>().last().findViewById<View>(R.id.tvConfirm)!!)
        // A false result means the server refused the disband.
        waitUntil("the disband answer") { home.viewModel.disbandResultLiveData.value == false }
        assertEquals(home.getString(R.string.disband_group_failed), ShadowToast.getTextOfLatestToast())
    }
}
