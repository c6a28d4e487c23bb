package com.elmevex.royalq.market

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.App
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemSymbolManageBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.home.CommonActivity
import com.elmevex.royalq.ui.home.HomeFragment
import com.elmevex.royalq.ui.home.adapter.HomeTickerAdapter
import com.elmevex.royalq.ui.home.NotificationActivity
import com.elmevex.royalq.ui.home.vm.HomeFragmentViewModel
import com.elmevex.royalq.ui.market.SymbolManageActivity
import com.elmevex.royalq.ui.market.SymbolSelectActivity
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.BillActivity
import com.elmevex.royalq.ui.member.ExchangeApiActivity
import com.elmevex.royalq.ui.member.SecurityLogActivity
import app.event.EventMessage
import com.google.gson.JsonObject
import com.youth.banner.holder.BannerImageHolder
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Job 9: the home tab switches exchange, lists the favourites chosen in SymbolManageActivity with live prices, and opens its shortcuts, notifications and security log. */
@RunWith(RobolectricTestRunner::class)
class MarketHomeTest {

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun exchangeSwitchFavouritesTickersAndShortcuts() {
        val email = "home-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        AppDataCenter.getInstance().switchExchange("huobi")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("home tab") { main.supportFragmentManager.findFragmentByTag("HomeFragment") != null }
        val home = main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        waitUntil("support lists") { AppDataCenter.getInstance().filterSupportedExchanges()?.isNotEmpty() == true && home.binding.recyclerCommon.adapter!!.itemCount > 0 }

        // the home's ad: its picture in the banner, the default picture gone; a tap opens its page in the in-app browser; no ads bring the default back
        val ad = { (home.binding.banner.adapter?.viewHolder as BannerImageHolder?)?.imageView }
        waitUntil("the ad's 3:1 picture (the placeholder is square)") { ad()?.drawable?.let { it.intrinsicWidth > 0 && it.intrinsicWidth == 3 * it.intrinsicHeight } == true }
        assertEquals(View.GONE, home.binding.ivBannerDefault.visibility)
        while (shadowOf(main).nextStartedActivity != null) Unit
        click(ad()!!)
        shadowOf(main).nextStartedActivity.let { assertEquals(WebBrowserActivity::class.java.name to "https://news.company.example/#/articles/7501", it.component!!.className to it.getStringExtra("EXTRA_URL")) }
        home.viewModel.banners.value = emptyList()
        assertEquals(View.VISIBLE to View.GONE, home.binding.ivBannerDefault.visibility to home.binding.banner.visibility)

        // the exchange switch: binance picked in the exchange dialog; the header names each exchange as the dialog does, not by its key
        assertEquals("HTX", home.binding.tvName.text.toString())
        waitUntil("exchange invites") { home.viewModel.exchangeInvites.value != null }
        assertEquals(View.GONE, home.binding.linearLayout3.visibility) // no invite for HTX: no invitation row
        click(home.binding.tvName)
        val binance = AppDataCenter.getInstance().filterSupportedExchanges()!!.indexOfFirst { it.exchange == "binance" }
        click(row(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerExchange)!!, binance))
        assertEquals("binance", AppDataCenter.getInstance().exchange)
        assertEquals("Binance", home.binding.tvName.text.toString())
        // binance's invitation row names it with the register words; a tap opens its register link (a page of the stand-in) in the browser
        assertEquals(listOf("Binance", "Register"), listOf(home.binding.tvInviteExchange.text.toString(), home.binding.tvInviteDesc.text.toString()))
        while (shadowOf(main).nextStartedActivity != null) Unit
        click(home.binding.linearLayout3)
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(WebBrowserActivity::class.java.name, browser.component!!.className)
        val register = java.net.URL(browser.getStringExtra("EXTRA_URL")).openConnection() as java.net.HttpURLConnection
        assertEquals(MemberSession.server.baseUrl() + "/standin/register/binance", register.url.toString())
        assertEquals("200 text/html; charset=utf-8", "${register.responseCode} ${register.contentType}")
        waitUntil("binance symbols") { !ExchangeDataCenter.instance.getSupportedSymbolList("binance", "spot").isNullOrEmpty() }
        assertEquals(0, home.binding.recyclerTicker.adapter!!.itemCount) // no favourites yet

        // favourites: two binance spot symbols added in SymbolManageActivity
        MemberSession.server.makeMember(email, 30)
        MemberSession.bindKey(email, "binance")
        assertEquals(200L, HttpUtil.instance.getGrpcService().setTradingStrategy2("binance", "spot", "martin", "DOGEUSDT", "{}").code)
        while (shadowOf(main).nextStartedActivity != null) Unit
        click(home.binding.ivSymbolAdd)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(SymbolManageActivity::class.java.name, started.intent.component!!.className)
        val manage = Robolectric.buildActivity(SymbolManageActivity::class.java, started.intent).setup().get()
        manage.vb.tabLayout.getTabAt(1)!!.select()
        waitUntil("binance symbols to add") { manage.vb.recyclerView.adapter!!.itemCount > 1 }
        // the Robots column counts the robots set on each symbol: a Martin robot set on DOGE/USDT
        val doge = (0 until manage.vb.recyclerView.adapter!!.itemCount).map { ItemSymbolManageBinding.bind(row(manage.vb.recyclerView, it)) }
            .first { it.statusText.text.startsWith("DOGE") }
        assertEquals("1", doge.extraText.text.toString())
        click(row(manage.vb.recyclerView, 0))
        click(row(manage.vb.recyclerView, 1))
        click(manage.vb.tvAction)
        waitUntil("favourites saved") { UserDataCenter.getInstance().collectSymbolIds.size == 2 }
        manage.finish()
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null)

        // back on home: the two favourites, their prices arriving from the binance feed
        val tickers = home.binding.recyclerTicker
        assertEquals(2, tickers.adapter!!.itemCount)
        waitUntil("binance prices") {
            val price = row(tickers, 0).findViewById<android.widget.TextView>(R.id.textView3)!!.text.toString()
            price.any { it in '1'..'9' }
        }

        // shortcuts: the first opens the exchange API list, "more" the shortcut editor
        val shortcuts = home.binding.recyclerCommon
        while (shadowOf(main).nextStartedActivity != null) Unit
        click(row(shortcuts, 0))
        assertEquals(ExchangeApiActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        val more = shortcuts.adapter!!.itemCount - 1
        click(row(shortcuts, more))
        val editorIntent = shadowOf(main).nextStartedActivity
        assertEquals(CommonActivity::class.java.name, editorIntent.component!!.className)

        // the editor drops the first shortcut and saves: home follows
        val editor = Robolectric.buildActivity(CommonActivity::class.java, editorIntent).setup().get()
        waitUntil("editor list") { editor.vb.recyclerViewSecond.adapter!!.itemCount == more }
        click(editor.vb.tvEdit)
        click(row(editor.vb.recyclerViewSecond, 0))
        click(editor.vb.tvEdit)
        waitUntil("home shortcuts refreshed") { shortcuts.adapter!!.itemCount == more }
        click(row(shortcuts, 0))
        assertEquals(BillActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // the bell opens the notifications and the shield the security log; each, once read, clears its mark
        click(home.binding.ivNotification)
        val notifications = shadowOf(main).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, notifications.component!!.className)
        Robolectric.buildActivity(NotificationActivity::class.java, notifications).setup()
        waitUntil("notifications read") { home.binding.ivNotificationUnread.visibility == View.GONE }
        click(home.binding.ivSecurityLog)
        val logIntent = shadowOf(main).nextStartedActivity
        assertEquals(SecurityLogActivity::class.java.name, logIntent.component!!.className)
        val log = Robolectric.buildActivity(SecurityLogActivity::class.java, logIntent).setup().get()
        click(log.vb.tvReadAll)
        waitUntil("security log read") { home.binding.ivSecurityLogUnread.visibility == View.GONE }
    }

    /** The home rows: the expiry row only for an expired membership, the announcement line opening its sheet, and each cross hiding its own row. */
    @Test
    fun expiryRowAnnouncementSheetAndCrosses() {
        val email = "rows-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        MemberSession.server.makeMember(email, 30)
        MemberSession.signIn(email, create = false)
        // another user's closed orders, which the home's profit row names
        val earner = "earner-${System.nanoTime()}@example.com"
        MemberSession.server.createUser(earner, "Passw0rd!")
        MemberSession.server.addProfitOrder(earner, "binance", "spot", "BTCUSDT", BigDecimal("12.5"), 1)
        MemberSession.server.addProfitOrder(earner, "okx", "spot", "ETHUSDT", BigDecimal("4"), 0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("home tab") { main.supportFragmentManager.findFragmentByTag("HomeFragment") != null }
        val home = main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        val root = home.requireView()
        val profitRow = root.findViewById<View>(R.id.layoutProfitBanner)!!
        val expire = root.findViewById<View>(R.id.layoutExpire)!!
        val missed = root.findViewById<View>(R.id.layoutRewardMissed)!!
        val sheet = root.findViewById<View>(R.id.layoutBottomSheet)!!

        // a member with 30 days left: no expiry row; no missed row; no announcement opened yet: no sheet
        val line = { (home.binding.switcher.currentView as TextView).text.toString() }
        waitUntil("the announcement line") { line().isNotEmpty() }
        assertEquals(View.GONE, expire.visibility)
        assertEquals(View.GONE, missed.visibility)
        assertEquals(View.GONE, sheet.visibility)

        // the announcement line names the first announcement; a tap shows its title and its body without tags
        assertEquals("Announcement 1", line())
        click(home.binding.switcher)
        waitUntil("the announcement sheet in view") { sheet.isShown && sheet.getGlobalVisibleRect(android.graphics.Rect()) }
        assertEquals("Announcement 1", home.binding.tvBottomSheetTitle.text.toString())
        assertEquals("Announcement 1", home.binding.tvBottomSheetContent.text.toString().trim())
        click(home.binding.ivBottomSheetClose)
        assertEquals(View.GONE, sheet.visibility)

        // the membership expires: the row shows with its words; View more's Confirm and Renew open activation
        MemberSession.server.makeMember(email, -1)
        MemberSession.signIn(email, create = false)
        App.post(EventMessage(EventCode.REFRESH_USER_LEVEL))
        waitUntil("the expiry row") { expire.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.your_membership_has_expired), home.binding.tvExpireMessage.text.toString())
        while (shadowOf(main).nextStartedActivity != null) Unit
        click(home.binding.tvExpireMore)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm)!!)
        assertEquals(ActivateActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        click(home.binding.tvExpireRenew)
        assertEquals(ActivateActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // the profit row names the server's latest profit orders one at a time, the next after 3 s; the missed row stays hidden
        val profits = runBlocking { HttpUtil.instance.getApiService().getProfitBanners(20) }.data!!.list!!.map { "${it.nickname} ${it.symbol} +${it.profit}" }
        val profit = { (home.binding.soldOutList.currentView as TextView).text.toString() }
        waitUntil("the profit row") { profitRow.isShown && profit() == profits[0] }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(profits[1], profit())
        assertEquals(View.GONE, missed.visibility)

        // each cross hides its own row only; an empty rotation hides the profit row
        click(home.binding.ivExpireClose)
        assertEquals(View.GONE, expire.visibility)
        assertEquals(View.VISIBLE, profitRow.visibility)
        home.viewModel.orderRotations.value = emptyList()
        assertEquals(View.GONE, profitRow.visibility)
        // loaded again, the rotation runs until the home's view is destroyed, and no turn after it
        home.viewModel.getOrderRotationList()
        waitUntil("the profit row again") { profitRow.isShown }
        val shown = profit()
        main.supportFragmentManager.beginTransaction().detach(home).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(shown, profit())
    }

    /** A symbol starred elsewhere after the app started is listed by the symbol picker once its fresh lists arrive. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun symbolPickerListsAFavouriteStarredAfterStart() {
        val pick = pickerWithAFavourite("pick-${System.nanoTime()}@example.com")
        // its last price reads on the picker's page, rising and falling
        assertPriceReads(pick, 1, R.color.color_599D62)
        assertPriceReads(pick, -1, R.color.color_D44E3E)
    }

    /** By night, a falling last price in the symbol picker reads on its dark page. */
    @Test
    @Config(qualifiers = "night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun symbolPickerFallReadsByNight() {
        assertPriceReads(pickerWithAFavourite("night-${System.nanoTime()}@example.com"), -1, R.color.color_D44E3E)
    }

    /** Signs [email] in, stars a binance spot symbol after start and opens the symbol picker once it lists it. */
    private fun pickerWithAFavourite(email: String): SymbolSelectActivity {
        MemberSession.signIn(email)
        val api = HttpUtil.instance.getApiService()
        runBlocking {
            val id = api.getCollectSymbols(true).data.symbols.first { it.exchange == "binance" && it.asset == "spot" }.id
            api.addSymbolCollection(JsonObject().apply { addProperty("id", id) })
        }
        val pick = Robolectric.buildActivity(SymbolSelectActivity::class.java,
            SymbolSelectActivity.newIntent(RuntimeEnvironment.getApplication(), "binance", "spot")).setup().get()
        waitUntil("the starred symbol") { pick.vb.recyclerTicker.adapter!!.itemCount == 1 }
        return pick
    }

    /** Waits for the picker's first row to show a price moving [uOrd] (1 up, -1 down) in [color], and checks it reads on the page behind it. */
    private fun assertPriceReads(pick: SymbolSelectActivity, uOrd: Int, color: Int) {
        val price = row(pick.vb.recyclerTicker, 0).findViewById<TextView>(R.id.textView3)!!
        val want = pick.getColor(color)
        waitUntil("price coloured $uOrd") {
            if (price.currentTextColor != want) {
                val shown = (pick.vb.recyclerTicker.adapter as HomeTickerAdapter).mList.first()
                ExchangeDataCenter.instance.updateTicker(shown.exchange!!, shown.asset!!,
                    ExchangeTicker(shown.exchange!!, shown.asset!!, shown.symbol!!, lastPrice = "1.5", priceChangePercent = "${uOrd * 2}", uOrd = uOrd))
            }
            price.currentTextColor == want
        }
        val at = IntArray(2).also { price.getLocationInWindow(it) }
        StartFlow.assertReads(price, StartFlow.drawnAt(pick.window.decorView, at[0] + 1, at[1] + 1))
    }

    /** The colour most of [view]'s opaque pixels are drawn in. */
    private fun markColour(view: View): Int {
        val bitmap = StartFlow.drawn(view)
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return pixels.filter { it ushr 24 == 0xFF }.groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
    }

    /** A symbol already among the favourites shows a mark of its own in SymbolManageActivity: not the unchecked rows' colour, and at 3:1 or more on the page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun addedSymbolShowsItsOwnMark() {
        MemberSession.signIn("added-${System.nanoTime()}@example.com")
        AppDataCenter.getInstance().switchExchange("binance")
        HomeFragmentViewModel().apply { getSupportExchange(); getSupportSymbols() }
        waitUntil("support lists") { !AppDataCenter.getInstance().supportSymbols.isNullOrEmpty() }
        val manage = Robolectric.buildActivity(SymbolManageActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SymbolManageActivity::class.java)).setup().get()
        manage.vb.tabLayout.getTabAt(1)!!.select()
        val rows = manage.vb.recyclerView
        waitUntil("binance symbols to add") { rows.adapter!!.itemCount > 2 }
        click(row(rows, 0))
        click(manage.vb.tvAction)
        waitUntil("favourite saved") { UserDataCenter.getInstance().collectSymbolIds.size == 1 }
        val marks = (0 until 3).map { ItemSymbolManageBinding.bind(row(rows, it)) }
        val added = marks.first { !it.iconImage.isEnabled }
        val unchecked = marks.first { it.iconImage.isEnabled && !it.iconImage.isSelected }
        val at = IntArray(2).also { added.statusText.getLocationInWindow(it) }
        val page = StartFlow.drawnAt(manage.window.decorView, at[0] + 1, at[1] + 1)
        val addedColour = markColour(added.iconImage)
        assertNotEquals(markColour(unchecked.iconImage), addedColour)
        StartFlow.assertImageReads("the added mark", addedColour, page)
    }
}
