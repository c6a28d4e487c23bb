/*
 * Drives the star bill screens under Robolectric against StandInServer, with every step sharing
 * the signed-in session and the server's state. A user with a granted balance activates, and the
 * bill list must still come up empty. The same user then binds a binance key, and a sync call
 * marks it a star leading an open copy trade; a new bill screen then shows a members entry that
 * opens StarMemberActivity. Last, two profit orders are added for the star, and a second user
 * opens the star's strategy page, whose first symbol row must show the summed rate. The order
 * matters: the star's id is read before the sign-in switches to the other user.
 */
package com.elmevex.royalq.circle

import android.content.Intent
import android.view.View
import com.elmevex.royalq.circle.CircleTestSupport.api
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.circle.StarBillActivity
import com.elmevex.royalq.ui.circle.StarBillFragment
import com.elmevex.royalq.ui.circle.StarMemberActivity
import com.elmevex.royalq.ui.circle.StarStrategyHomeActivity
import com.elmevex.royalq.ui.circle.StarStrategySymbolFragment
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

/** Job 17, star bills: only copy-trading income is listed there, not the membership fee. */
@RunWith(RobolectricTestRunner::class)
class StarBillTest {

    /**
     * A getter, so Robolectric's Application is looked up on each use; it serves as the Context of
     * the launch intents.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun membershipFeeIsNoStarBill() {
        // Sign-in, a balance of 200 and activate() set up an account that has paid the activation
        // fee, which is the bill the screen must leave out.
        MemberSession.signIn("star17@example.com")
        StandInServer.get().grantBalance("star17@example.com", BigDecimal("200"))
        runBlocking { api.activate() }

        // get() returns the activity, but its fragment is added later, hence the waits below.
        val screen = StartFlow.launch(StarBillActivity::class.java, Intent(app, StarBillActivity::class.java)).get()
        waitUntil { screen.supportFragmentManager.fragments.any { it is StarBillFragment } }
        val bills = screen.supportFragmentManager.fragments.filterIsInstance<StarBillFragment>().first()
        // The wait is on the empty note, so the count and text checks below run only after the
        // screen has shown its empty state.
        waitUntil { bills.binding.layoutEmpty.contentLayout.visibility == View.VISIBLE }

        // the activation fee is a bill of the account, not of the star
        assertEquals(View.VISIBLE, bills.binding.layoutEmpty.contentLayout.visibility)
        // The !! fails the test if the list has no adapter at all.
        assertEquals(0, bills.binding.recyclerView.adapter!!.itemCount)
        assertEquals("No data", bills.binding.layoutEmpty.tvEmpty.text.toString())
        // not leading a copy trade: no members entry
        assertEquals(View.GONE, bills.binding.layoutMember.visibility)

        // leading a copy trade: the members entry opens the member list
        MemberSession.bindKey("star17@example.com", "binance")
        // The call must answer with code 200; its JSON gives this account role star, status open
        // and rate 0.1 for binance spot martin, and that is what should make the members entry
        // appear.
        assertEquals(200L, HttpUtil.instance.getGrpcService().setSync2("binance", "spot", "martin", "{\"role\":\"star\",\"status\":\"open\",\"rate\":\"0.1\"}").code)
        // Launched again, so the members entry is checked on a screen created after the sync call.
        val star = StartFlow.launch(StarBillActivity::class.java, Intent(app, StarBillActivity::class.java)).get()
        // firstOrNull and the safe calls make each poll yield false, instead of throwing, until
        // the fragment and its binding exist.
        waitUntil { star.supportFragmentManager.fragments.filterIsInstance<StarBillFragment>().firstOrNull()?.binding?.layoutMember?.visibility == View.VISIBLE }
        StartFlow.click(star.supportFragmentManager.fragments.filterIsInstance<StarBillFragment>().first().binding.layoutMember)
        // Passes only once the click has started the member list screen.
        StartFlow.awaitStarted(StarMemberActivity::class.java)

        // another user on the star's page: its symbols list each one's rate, summed over its profit orders
        val starId = UserDataCenter.getInstance().user!!.id
        // Two ETHUSDT profit orders with rates 0.03 and 0.02; the page must show their sum, 0.05,
        // as 5.00%.
        StandInServer.get().addProfitOrder("star17@example.com", "binance", "spot", "ETHUSDT", BigDecimal("2"), BigDecimal("0.03"), 0)
        StandInServer.get().addProfitOrder("star17@example.com", "binance", "spot", "ETHUSDT", BigDecimal("1"), BigDecimal("0.02"), 1)
        // From here on the session is the other user's; starId was taken while the star was still
        // signed in.
        MemberSession.signIn("fan17@example.com")
        // EXTRA_USERID tells the page whose strategies to load.
        val page = StartFlow.launch(StarStrategyHomeActivity::class.java, Intent(app, StarStrategyHomeActivity::class.java).putExtra("EXTRA_USERID", starId)).get()
        // Takes the first two texts of the symbol list with slashes removed, so a label shown as
        // ETH/USDT matches ETHUSDT; the wait ends only when the pair and the summed rate show
        // together.
        waitUntil("the star's rates") {
            page.supportFragmentManager.fragments.filterIsInstance<StarStrategySymbolFragment>().firstOrNull()
                ?.let { StartFlow.screenTexts(it.binding.recyclerView).take(2).map { t -> t.replace("/", "") } } == listOf("ETHUSDT", "Return rate 5.00%")
        }
    }
}
