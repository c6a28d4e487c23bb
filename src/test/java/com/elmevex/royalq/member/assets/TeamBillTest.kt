package com.elmevex.royalq.member.assets

import com.elmevex.royalq.MemberSession
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.databinding.ItemBillCountBinding
import com.elmevex.royalq.databinding.ItemHorizontalTabBinding
import com.elmevex.royalq.databinding.ItemTeamBillRecordBinding
import com.elmevex.royalq.MemberSession.server
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.TeamBillActivity
import com.elmevex.royalq.ui.member.TeamBillDetailsActivity
import com.elmevex.royalq.ui.member.TeamBillFragment
import com.elmevex.royalq.ui.member.TeamBillRecordFragment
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
import java.math.BigDecimal

/** Job 19: team bills, per day and per kind of team income, with the seven-day limit on day details and the day's records. */
@RunWith(RobolectricTestRunner::class)
class TeamBillTest {

    private fun row(list: RecyclerView, position: Int): ItemBillCountBinding {
        waitUntil("row $position") {
            list.findViewHolderForAdapterPosition(position) != null
        }
        return (list.findViewHolderForAdapterPosition(position) as BaseViewHolder).binding as ItemBillCountBinding
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the badges' drawn colours are read
    fun teamBillsSumTodayAndRefuseDetailsOlderThanAWeek() {
        MemberSession.signIn("team19@example.com")
        server.creditIncome("team19@example.com", "invite", BigDecimal("12.5"), 0)
        server.creditIncome("team19@example.com", "team", BigDecimal("3"), 0)
        server.creditIncome("team19@example.com", "invite", BigDecimal("1"), 10)

        val screen = Robolectric.buildActivity(TeamBillActivity::class.java).setup().get()
        waitUntil("first tab") { screen.supportFragmentManager.fragments.any { it is TeamBillFragment } }
        val all = screen.supportFragmentManager.fragments.filterIsInstance<TeamBillFragment>().first()
        // the first tab sums every kind: today 12.5 + 3, two days in the list
        waitUntil("today's team income") { all.binding.tvProfitToday.text.toString().startsWith("15.5") }
        assertEquals(2, all.binding.recyclerView.adapter!!.itemCount)

        // the day ten days back is refused with the limit notice
        click(row(all.binding.recyclerView, 1).layoutContent)
        assertEquals(screen.getString(R.string.history_query_limit), ShadowToast.getTextOfLatestToast())

        // today opens the day's details
        click(row(all.binding.recyclerView, 0).layoutContent)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TeamBillDetailsActivity::class.java.name, next.component!!.className)
        assertTrue(next.getLongExtra("EXTRA_TIME", 0L) > 0L)
        server.creditIncome("team19@example.com", "invite_pj", BigDecimal("2"), 0)
        server.creditIncome("team19@example.com", "activate_global", BigDecimal("2"), 0)
        server.creditIncome("team19@example.com", "team_invite", BigDecimal("2"), 0)

        // the day's details list that day's records only: today's invite income, not the one ten days back
        val details = Robolectric.buildActivity(TeamBillDetailsActivity::class.java, next).setup().get()
        waitUntil("the day's invite income") {
            details.supportFragmentManager.fragments.filterIsInstance<TeamBillRecordFragment>().firstOrNull()?.binding?.recyclerView?.adapter?.itemCount == 1
        }
        // each kind's badge (invite, level subsidy, activation computing power, team subsidy) reads on its tint
        for ((tab, type) in listOf("invite", "invite_pj", "activate_global", "team_invite").withIndex()) {
            click(details.vb.tabLayout.getTabAt(tab)!!.view)
            var badge: ItemTeamBillRecordBinding? = null
            waitUntil("tab $tab's record") {
                val list = details.supportFragmentManager.fragments.filterIsInstance<TeamBillRecordFragment>()
                    .firstOrNull { it.arguments?.getString("EXTRA_TYPE") == type && it.isResumed }?.binding?.recyclerView
                badge = (list?.findViewHolderForAdapterPosition(0) as BaseViewHolder?)?.binding as ItemTeamBillRecordBinding?
                badge != null
            }
            StartFlow.assertReads(badge!!.amountText, StartFlow.drawnAt(badge!!.amountText, 1, 1))
        }

        // the tab strip scrolls: its last tab is tapped and opens its page
        waitUntil("last tab") { screen.vb.recyclerView.findViewHolderForAdapterPosition(3) != null }
        click(screen.vb.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView)
        assertEquals(3, screen.vb.pager.currentItem)
        // the tapped tab is the one marked chosen (its selected look)
        waitUntil("last tab chosen") {
            ((screen.vb.recyclerView.findViewHolderForAdapterPosition(3) as BaseViewHolder?)?.binding as ItemHorizontalTabBinding?)?.textView?.isSelected == true
        }
    }
}
