/*
 * Checks the balance alert limit screen across two visits. With no limit stored it shows 10, an
 * empty entry is refused with a toast and the screen stays open, and 25 is saved and closes the
 * screen. A fresh instance then loads the saved value.
 */
package com.elmevex.royalq.member.assets

import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.R
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.ui.member.BalanceRemindActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 8 (balance alert): the limit is refused when empty, saved to the account, and shown again on the next visit. */
@RunWith(RobolectricTestRunner::class)
class BalanceRemindTest {

    @Test
    fun balanceAlertRefusesAnEmptyLimitAndKeepsTheSavedOne() {
        MemberSession.signIn("alert8@example.com")

        val screen = Robolectric.buildActivity(BalanceRemindActivity::class.java).setup().get()
        // no limit stored yet: the default 10 is offered
        waitUntil("default limit") { screen.vb.input.text.toString() == "10" }

        screen.vb.input.setText("")
        click(screen.vb.tvConfirm)
        assertEquals(screen.getString(R.string.plz_remind_limit), ShadowToast.getTextOfLatestToast())
        // The refusal leaves the screen open.
        assertFalse(screen.isFinishing)

        screen.vb.input.setText("25")
        click(screen.vb.tvConfirm)
        waitUntil("saved") { screen.isFinishing }
        assertEquals(screen.getString(R.string.set_success), ShadowToast.getTextOfLatestToast())

        val again = Robolectric.buildActivity(BalanceRemindActivity::class.java).setup().get()
        // The default 10 may show before the saved value arrives, so the wait excludes both an
        // empty field and 10.
        waitUntil("saved limit") { again.vb.input.text.toString() != "" && again.vb.input.text.toString() != "10" }
        // Compared as a number, so any decimal form of 25 passes.
        assertTrue(again.vb.input.text.toString().toDouble() == 25.0)
    }
}
