package com.elmevex.royalq.member

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.server
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.StartFlow.drawn
import com.elmevex.royalq.StartFlow.onLineOf
import com.elmevex.royalq.StartFlow.screenTexts
import com.elmevex.royalq.databinding.ItemBillCountBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.BillActivity
import com.elmevex.royalq.ui.member.BillAnalyzeFragment
import com.elmevex.royalq.ui.member.BillCountFragment
import com.elmevex.royalq.ui.member.BillDetailsActivity
import com.elmevex.royalq.ui.member.BillOrderFragment
import com.elmevex.royalq.ui.member.BillSymbolFragment
import com.github.mikephil.charting.utils.ColorTemplate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.math.BigDecimal

/** Job 18: profit bills per day, hidden amounts, the seven-day limit on day details, the day's orders, and sharing. */
@RunWith(RobolectricTestRunner::class)
class ProfitBillTest {

    private fun row(list: RecyclerView, position: Int): ItemBillCountBinding {
        waitUntil("row $position") {
            list.findViewHolderForAdapterPosition(position) != null
        }
        return (list.findViewHolderForAdapterPosition(position) as BaseViewHolder).binding as ItemBillCountBinding
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun billsSumProfitPerDayHideAmountsAndRefuseOldDays() {
        MemberSession.signIn("bill18@example.com")
        server.creditIncome("bill18@example.com", "profit", BigDecimal("2.5"), 0)
        server.creditIncome("bill18@example.com", "profit", BigDecimal("1"), 0)
        server.creditIncome("bill18@example.com", "profit", BigDecimal("4"), 10)
        server.addProfitOrder("bill18@example.com", "binance", "spot", "BTCUSDT", BigDecimal("2.5"), 0)
        server.addProfitOrder("bill18@example.com", "binance", "spot", "ETHUSDT", BigDecimal("4"), 1)
        server.addProfitOrder("bill18@example.com", "binance", "spot", "PEPEUSDT", BigDecimal("1.5"), 2)

        val screen = Robolectric.buildActivity(BillActivity::class.java).setup().get()
        waitUntil("count tab") { screen.supportFragmentManager.fragments.any { it is BillCountFragment } }
        val count = screen.supportFragmentManager.fragments.filterIsInstance<BillCountFragment>().first()
        // today 2.5 + 1, all days 7.5, two days in the list
        waitUntil("today's profit") { screen.vb.tvProfitToday.text.toString().startsWith("3.5") }
        assertTrue(screen.vb.thirdText.text.toString().startsWith("7.5"))
        assertEquals(2, count.binding.recyclerView.adapter!!.itemCount)

        // the day ten days back is refused with the limit notice
        click(row(count.binding.recyclerView, 1).layoutContent)
        assertEquals(screen.getString(R.string.history_query_limit), ShadowToast.getTextOfLatestToast())

        // amounts hidden, then today opens the day's details hidden too
        click(screen.vb.tvProfitToday)
        assertEquals("********", screen.vb.tvProfitToday.text.toString())
        click(row(count.binding.recyclerView, 0).layoutContent)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BillDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("3.5", next.getStringExtra("EXTRA_PROFIT_DAY"))
        assertTrue(next.getBooleanExtra("EXTRA_PROFIT_HIDE", false))
        // the day's orders: today's only
        val details = Robolectric.buildActivity(BillDetailsActivity::class.java, next).setup().get()
        waitUntil("the day's orders") {
            details.supportFragmentManager.fragments.filterIsInstance<BillOrderFragment>().firstOrNull()?.binding?.recyclerView?.adapter?.itemCount == 1
        }

        // the share image is saved to the gallery and goes out through the chooser
        val gallery = ByteArrayOutputStream()
        shadowOf(screen.contentResolver).setNextDatabaseIdForInserts(1)
        shadowOf(screen.contentResolver).registerOutputStream(
            Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        // the share icon stands on the toolbar's line, not under it
        assertTrue(onLineOf(screen.vb.ivShare, screen.vb.toolBar))
        click(screen.vb.ivShare)
        assertTrue(gallery.size() > 0)
        // the saved JPEG has a solid background, not transparent turned black
        val image = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size())
        assertTrue(Color.red(image.getPixel(image.width / 2, 2)) > 128)
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        // the account statements tab, whose title fits once the tabs scroll
        click(screen.vb.tabs.getTabAt(1)!!.view)
        assertEquals(1, screen.vb.tabs.selectedTabPosition)
        // its pie: a slice for each symbol with profit, the largest first
        val pie = screen.supportFragmentManager.fragments.filterIsInstance<BillAnalyzeFragment>().first().binding.pieChart
        waitUntil("the pie's slices") { pie.data?.getDataSetByIndex(0)?.values?.map { it.label } == listOf("ETHUSDT 0.50", "BTCUSDT 0.31", "PEPEUSDT 0.18") }
        // drawn: the largest slice on the donut's right at mid-height, the legend's labels right of the donut above it
        val drawn = drawn(pie)
        val ring = (0 until pie.width).last { Color.alpha(drawn.getPixel(it, pie.height / 2)) > 0 } - 4
        assertEquals(ColorTemplate.VORDIPLOM_COLORS[0], drawn.getPixel(ring, pie.height / 2))
        assertTrue((ring + 5 until pie.width).any { x -> (0 until pie.height / 3).any { Color.alpha(drawn.getPixel(x, it)) > 0 } })
        // the symbols tab: each symbol's profit, the one off the list added as it has profit (named ETH/USDT once the exchange's symbols are loaded)
        click(screen.vb.tabs.getTabAt(2)!!.view)
        val symbols = screen.supportFragmentManager.fragments.filterIsInstance<BillSymbolFragment>().first().binding.recyclerView
        waitUntil("the symbols' profit") { screenTexts(symbols).take(6).map { it.replace("/", "") } == listOf("ETHUSDT", "4", "BTCUSDT", "2.5", "PEPEUSDT", "1.5") }
    }
}
