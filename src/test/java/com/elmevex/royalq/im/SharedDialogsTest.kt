/*
 * Robolectric tests of AppConfirmDialog, AppRemindDialog and BottomCheckDialog, each built through
 * its own builder or constructor on an empty AppCompatActivity. Each test shows a dialog, clicks
 * its buttons with StartFlow.click, and checks which listeners ran and whether the dialog is still
 * showing. The bottom-pick test draws natively and compares the chosen row against the colour of
 * its panel.
 */
package com.elmevex.royalq.im

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow.assertReads
import com.elmevex.royalq.StartFlow.drawnAt
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.BottomCheckDialog
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The shared dialogs of ui/dialog, shown the way the screens show them (a plain Application: the dialogs need none of App's set-up). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedDialogsTest {

    /**
     * setup() takes the activity through create, start and resume, so it has a window that the
     * dialogs can attach to.
     */
    private fun host(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun confirmDialogShowsItsTextsAndHandsTheClickToTheListener() {
        val activity = host()
        var confirmed = 0
        // The positive listener ends in Unit so it matches the builder's callback type, and counts
        // its calls in "confirmed".
        val dialog = AppConfirmDialog.ConfirmBuilder(activity)
            .setTitle("Unbind API")
            .setMessage("Stop all robots <b>first</b>")
            .setNegativeButton("Cancel")
            .setPositiveButton("Confirm") { confirmed++; Unit }
            .create()
        dialog.show()
        // Idles so that anything the dialog posted while showing has run before its views are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Unbind API", dialog.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // the message is HTML: the tag is dropped, the text stays
        assertEquals("Stop all robots first", dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        click(dialog.findViewById<TextView>(R.id.tvConfirm)!!)
        // One click gives exactly one call.
        assertEquals(1, confirmed)
        // a listener replaces the default dismiss
        assertTrue(dialog.isShowing)

        // cancel has no listener: it closes the dialog
        click(dialog.findViewById<TextView>(R.id.tvCancel)!!)
        // tvCancel has no listener set, so its click closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun confirmDialogWithoutTitleHidesTheTitle() {
        // Only a message is set: no title and no listeners.
        val dialog = AppConfirmDialog.ConfirmBuilder(host()).setMessage("m").create()
        dialog.show()
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.tvTitle)!!.visibility)
        // no positive listener: confirm just closes
        click(dialog.findViewById<TextView>(R.id.tvConfirm)!!)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun remindDialogPassesTheDontRemindCheckbox() {
        val activity = host()
        var noRemind: Boolean? = null
        // setPositiveButtonWithCheck gives the listener both the dialog and the checkbox state;
        // this listener has to dismiss the dialog itself.
        val dialog = AppRemindDialog.RemindBuilder(activity)
            .setMessage("Balance not enough")
            .setCheckboxVisible(true)
            .setPositiveButtonWithCheck("OK") { d, checked -> noRemind = checked; d.dismiss() }
            .create()
        dialog.show()
        // The box is ticked straight on the view before Confirm, as a user would do.
        dialog.findViewById<CheckBox>(R.id.dontRemindCheckBox)!!.isChecked = true
        click(dialog.findViewById<TextView>(R.id.tvConfirm)!!)
        assertEquals(true, noRemind)
        // Closed because the listener called dismiss, not by a default action.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun remindDialogIgnoresTheCheckListenerWhenTheCheckboxIsHidden() {
        var checkedCalls = 0
        // setCheckboxVisible is not called here, so the checkbox stays hidden.
        val dialog = AppRemindDialog.RemindBuilder(host())
            .setMessage("m")
            .setPositiveButtonWithCheck("OK") { _, _ -> checkedCalls++; Unit }
            .create()
        dialog.show()
        click(dialog.findViewById<TextView>(R.id.tvConfirm)!!)
        // With the box hidden the check listener is never called, but Confirm still closes the
        // dialog.
        assertEquals(0, checkedCalls)
        assertFalse(dialog.isShowing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the drawn colours are read
    fun bottomPickChosenRowReadsOnItsPanel() {
        // The test treats 1 as the chosen position, so the "0.75" row is the one marked as chosen.
        val dialog = BottomCheckDialog(host(), "Alpha", 1, arrayListOf(ItemCheck("0.5"), ItemCheck("0.75"))) {}
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The RecyclerView may bind after show, so the test polls until the row at position 1
        // exists.
        waitUntil("chosen row") { list.findViewHolderForAdapterPosition(1) != null }
        val chosen = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvItem)!!
        val panel = list.parent as View // the dialog's bg_panel
        // The chosen row's text is checked against the colour drawn at (2, 2) of the list's
        // parent, not against a fixed colour.
        assertReads(chosen, drawnAt(panel, 2, 2))
    }
}
