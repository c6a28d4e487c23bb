package com.elmevex.royalq.circle

import android.view.View
import com.elmevex.royalq.circle.CircleTestSupport.api
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.ui.circle.StarBillActivity
import com.elmevex.royalq.ui.circle.StarBillFragment
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** Job 17, star bills: only copy-trading income is listed there, not the membership fee. */
@RunWith(RobolectricTestRunner::class)
class StarBillTest {

    @Test
    fun membershipFeeIsNoStarBill() {
        MemberSession.signIn("star17@example.com")
        StandInServer.get().grantBalance("star17@example.com", BigDecimal("200"))
        runBlocking { api.activate() }

        val screen = Robolectric.buildActivity(StarBillActivity::class.java).setup().get()
        val root = screen.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        waitUntil { screen.supportFragmentManager.fragments.any { it is StarBillFragment } }
        val bills = screen.supportFragmentManager.fragments.filterIsInstance<StarBillFragment>().first()
        waitUntil { bills.binding.layoutEmpty.contentLayout.visibility == View.VISIBLE }

        // the activation fee is a bill of the account, not of the star
        assertEquals(View.VISIBLE, bills.binding.layoutEmpty.contentLayout.visibility)
        assertEquals(0, bills.binding.recyclerView.adapter!!.itemCount)
        // not leading a copy trade: no members entry
        assertEquals(View.GONE, bills.binding.layoutMember.visibility)
    }
}
