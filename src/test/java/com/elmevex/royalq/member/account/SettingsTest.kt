package com.elmevex.royalq.member.account

import android.app.Activity
import app.util.LanguageManager
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.StartFlow.onLineOf
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.R
import com.elmevex.royalq.ui.member.ExchangeNodeSetActivity
import com.elmevex.royalq.ui.member.LanguageActivity
import com.elmevex.royalq.ui.member.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 24: the language is switched through the server setting, the node screen marks the chosen node, and logout returns to login. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val email = "set.user@example.com"

    @Before
    fun setUp() {
        MemberSession.signIn(email, "secret12")
    }

    @Test
    fun switchLanguageThenLogout() {
        val current = LanguageManager.getLanguage()
        val target = LanguageManager.getLanguages().map { it.lang }.first { it != current }
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val position = LanguageManager.getLanguages().indexOfFirst { it.lang == target }
        waitUntil("language rows") { language.vb.recyclerView.findViewHolderForAdapterPosition(position) != null }
        click(language.vb.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView)
        // the chosen row's tick stands on its word's line, not above it
        waitUntil("chosen row's tick") { language.vb.recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<android.view.View>(R.id.ivChecked)?.isShown == true }
        val chosen = language.vb.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        assertTrue("tick on the chosen language's line", onLineOf(chosen.findViewById<android.view.View>(R.id.ivChecked)!!, chosen.findViewById<android.view.View>(R.id.tvItem)!!))
        click(language.vb.tvConfirm)
        waitUntil { language.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(language).resultCode)
        assertEquals(target, shadowOf(language).resultIntent.getStringExtra("EXTRA_DATA"))
        assertEquals(target, LanguageManager.getLanguage())
        assertEquals(target, UserDataCenter.getInstance().user?.props?.lang)

        val nodes = Robolectric.buildActivity(ExchangeNodeSetActivity::class.java, android.content.Intent(RuntimeEnvironment.getApplication(),
            ExchangeNodeSetActivity::class.java).putExtra("EXTRA_EXCHANGE", "binance")).setup().get()
        fun row(position: Int) = nodes.vb.nodeList.findViewHolderForAdapterPosition(position)!!.itemView
        waitUntil("node rows") { nodes.vb.nodeList.findViewHolderForAdapterPosition(1) != null }
        // each node row reads its name with its speed beside it, on the same line, not under the next node
        for (position in 0..1) {
            val name = row(position).findViewById<android.view.View>(R.id.titleText)!!
            val speed = listOf(R.id.countText, R.id.valueText).map { row(position).findViewById<android.view.View>(it)!! }.first { it.isShown }
            fun box(v: android.view.View) = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
            assertTrue("speed of row $position beside its name", box(speed).top < box(name).bottom && box(name).top < box(speed).bottom && box(speed).left >= box(name).right)
        }
        // Settings > Network > Binance: the backup node is chosen, then the main one again; the icon follows the choice
        for ((chosen, other) in listOf(1 to 0, 0 to 1)) {
            // the list is laid out again after each choice: tap the row once it is back on screen
            waitUntil("node row $chosen") { nodes.vb.nodeList.findViewHolderForAdapterPosition(chosen)?.itemView?.isShown == true }
            click(row(chosen))
            assertTrue(row(chosen).findViewById<android.view.View>(R.id.icon)!!.isSelected)
            assertFalse(row(other).findViewById<android.view.View>(R.id.icon)!!.isSelected)
        }
        // the toolbar's back arrow closes the node screen
        click(nodes.vb.toolbar.let { t -> (0 until t.childCount).map(t::getChildAt).first { it is android.widget.ImageButton } })
        waitUntil { nodes.isFinishing }

        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        click(setting.vb.tvLogout)
        waitUntil { setting.isFinishing }
        assertTrue(UserDataCenter.getInstance().isTokenEmpty())
        assertEquals("com.elmevex.royalq.ui.member.LoginActivity",
            shadowOf(setting).nextStartedActivity.component!!.className)
    }
}
