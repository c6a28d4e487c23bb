package com.elmevex.royalq.member

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.server
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemInstructorBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.InstructorActivity
import com.elmevex.royalq.ui.member.InstructorApplyActivity
import com.elmevex.royalq.ui.member.InstructorCommentActivity
import com.elmevex.royalq.ui.member.InstructorCommentListActivity
import com.elmevex.royalq.ui.member.InstructorHomeActivity
import com.elmevex.royalq.ui.member.InstructorListActivity
import com.elmevex.royalq.ui.member.InstructorPersonalActivity
import com.elmevex.royalq.ui.member.InstructorRewardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** Job 20: a member applies as instructor; another user joins as student (once a member), rates the instructor and quits. */
@RunWith(RobolectricTestRunner::class)
class InstructorTest {

    private fun started(cls: Class<*>): Intent {
        var found: Intent? = null
        waitUntil("start of ${cls.simpleName}") {
            var i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            while (i != null && found == null) {
                if (i.component?.className == cls.name) found = i
                i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            }
            found != null
        }
        return found!!
    }

    /** The row of the instructor with this nickname in the centre's list. */
    private fun row(list: RecyclerView, nickname: String): ItemInstructorBinding {
        var found: ItemInstructorBinding? = null
        waitUntil("row of $nickname") {
            found = (0 until (list.adapter?.itemCount ?: 0))
                .mapNotNull { (list.findViewHolderForAdapterPosition(it) as BaseViewHolder?)?.binding as ItemInstructorBinding? }
                .firstOrNull { it.tvNickname.text.toString() == nickname }
            found != null
        }
        return found!!
    }

    private fun openCentre(): InstructorActivity {
        val centre = Robolectric.buildActivity(InstructorActivity::class.java).setup().get()
        waitUntil("membership loaded") { UserDataCenter.getInstance().user?.canJoinCount != null }
        return centre
    }

    @Test
    fun memberAppliesAsInstructorAndAStudentJoinsOnceMemberThenQuits() {
        // a level-2 member applies from the instructor centre and lands on the personal page
        MemberSession.signIn("mentor20@example.com")
        server.makeMember("mentor20@example.com", 30, 2)
        click(openCentre().vb.layoutInstructorApply)
        val apply = Robolectric.buildActivity(InstructorApplyActivity::class.java, started(InstructorApplyActivity::class.java)).setup().get()
        assertTrue(apply.vb.tvConfirm.isEnabled)
        click(apply.vb.tvConfirm)
        waitUntil("applied") { apply.isFinishing }
        // the centre's "am I an instructor" answer is cached for five seconds (max-age=5)
        Thread.sleep(5100)
        val personal = Robolectric.buildActivity(InstructorPersonalActivity::class.java, started(InstructorPersonalActivity::class.java)).setup().get()
        waitUntil("own instructor card") { personal.vb.layoutMyInstructor.visibility == View.VISIBLE }
        // the profile is edited from the card; "Edit success" closes the dialog
        StartFlow.click(personal.vb.ivProfileEdit)
        val profile = ShadowDialog.getLatestDialog()
        profile.findViewById<EditText>(R.id.edtContent)!!.setText("Grids since 2019")
        StartFlow.click(profile.findViewById<View>(R.id.tvConfirm)!!)
        waitUntil("edited") { personal.vb.tvProfile.text.toString() == "Grids since 2019" }
        assertEquals(personal.getString(R.string.edit_success), ShadowToast.getTextOfLatestToast())
        assertFalse(profile.isShowing)
        val mentorId = UserDataCenter.getInstance().user!!.id

        // after a log-out, a user who is no member yet is sent to activation instead of joining
        UserDataCenter.getInstance().clearUserData()
        MemberSession.signIn("pupil20@example.com")
        var centre = openCentre()
        click(row(centre.vb.secondRecyclerView, "mentor20").ivAdd)
        started(ActivateActivity::class.java)

        // once a member, the join is confirmed and recorded
        server.makeMember("pupil20@example.com", 30)
        centre = openCentre()
        waitUntil("membership valid") { UserDataCenter.getInstance().user!!.isMembershipValid() }
        click(row(centre.vb.secondRecyclerView, "mentor20").ivAdd)
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
        waitUntil("joined") { UserDataCenter.getInstance().user!!.instructor == mentorId }
        assertEquals(centre.getString(R.string.add_instructor_success), ShadowToast.getTextOfLatestToast())

        // the instructor's page counts the student and offers to quit; quitting clears the instructor
        val home = Robolectric.buildActivity(InstructorHomeActivity::class.java,
            Intent(centre, InstructorHomeActivity::class.java).putExtra("EXTRA_DATA", mentorId)).setup().get()
        waitUntil("instructor detail") { home.vb.label3.text.toString() == "1" }

        // the student rates the instructor (the comment screen, as the instructor's comment list opens it); the comment is filed under the instructor
        InstructorCommentActivity.start(home, mentorId)
        val rate = Robolectric.buildActivity(InstructorCommentActivity::class.java, started(InstructorCommentActivity::class.java)).setup().get()
        StartFlow.click(rate.vb.imageFive)
        rate.vb.edtContent.setText("Clear and patient")
        StartFlow.click(rate.vb.tvConfirm)
        waitUntil("comment sent") { rate.isFinishing }
        Thread.sleep(5100) // the comment list is cached for five seconds (max-age=5)
        val mentorsList = Robolectric.buildActivity(InstructorCommentListActivity::class.java,
            Intent(centre, InstructorCommentListActivity::class.java).putExtra("EXTRA_USERID", mentorId)).setup().get()
        waitUntil("the instructor's comments") { mentorsList.comments.map { it.star to it.content } == listOf("5" to "Clear and patient") }
        // the star filter's tags sit side by side in their strip, "all" first with its word
        val tags = mentorsList.vb.firstRecyclerView
        waitUntil("two filter tags") { tags.findViewHolderForAdapterPosition(1) != null }
        val all = tags.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTag)!!
        val five = tags.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvTag)!!
        assertEquals(mentorsList.getString(R.string.all), all.text.toString())
        assertTrue(five.getGlobalVisibleRect(Rect()) && StartFlow.onLineOf(five, all))
        // the comment is reported from its more menu: the first reason, then Confirm
        waitUntil("comment row") { mentorsList.vb.secondRecyclerView.findViewHolderForAdapterPosition(0) != null }
        // the rows start right under the star strip, with no blank panel between
        val strip = Rect().also { tags.getGlobalVisibleRect(it) }
        val firstRow = Rect().also { mentorsList.vb.secondRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.getGlobalVisibleRect(it) }
        assertTrue("first row at ${firstRow.top}, strip ends at ${strip.bottom}", firstRow.top - strip.bottom in 0..8)
        click(mentorsList.vb.secondRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivMore)!!)
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("report menu") { menu.findViewHolderForAdapterPosition(0) != null }
        click(menu.findViewHolderForAdapterPosition(0)!!.itemView)
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.rbContent1)!!)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm)!!)
        waitUntil("reported") { ShadowToast.getTextOfLatestToast() == home.getString(R.string.submit_success) }
        // a star filter with no comments shows "No data" in the panel under the strip
        click(tags.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tvTag)!!)
        waitUntil("no 4-star comments") { mentorsList.comments.isEmpty() && mentorsList.vb.emptyDataLayout.root.isShown }
        val note = Rect().also { mentorsList.vb.emptyDataLayout.root.getGlobalVisibleRect(it) }
        assertTrue("note at ${note.top}, strip ends at ${strip.bottom}", note.top >= strip.bottom)
        assertEquals(View.VISIBLE, home.vb.ivInstructorRemove.visibility)
        click(home.vb.ivInstructorRemove)
        // the dialog's "n/3" stands over a bar filled to it, not a spinner
        val bar = ShadowDialog.getLatestDialog().findViewById<ProgressBar>(R.id.progressBar)!!
        assertFalse(bar.isIndeterminate)
        assertEquals(3, bar.max)
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
        waitUntil("quit") { UserDataCenter.getInstance().user!!.instructor == "" }
        assertEquals(View.VISIBLE, home.vb.tvInstructorAdd.visibility)

        // a second member adds the instructor from the instructor list right after signing in (the joins left come with the user), then rates 2 stars
        UserDataCenter.getInstance().clearUserData()
        server.createUser("pupil20b@example.com", "Passw0rd!")
        server.makeMember("pupil20b@example.com", 30)
        MemberSession.signIn("pupil20b@example.com", create = false)
        val list = Robolectric.buildActivity(InstructorListActivity::class.java).setup().get()
        click(row(list.vb.list, "mentor20").ivAdd)
        val join = ShadowDialog.getLatestDialog()
        assertEquals(list.getString(R.string.add_instructor_title), join.findViewById<TextView>(R.id.tvTitle)?.text?.toString())
        click(join.findViewById<View>(R.id.tvConfirm)!!)
        waitUntil("second student joined") { UserDataCenter.getInstance().user!!.instructor == mentorId }
        InstructorCommentActivity.start(list, mentorId)
        val rateTwo = Robolectric.buildActivity(InstructorCommentActivity::class.java, started(InstructorCommentActivity::class.java)).setup().get()
        click(rateTwo.vb.imageTwo)
        rateTwo.vb.edtContent.setText("Too fast for me")
        click(rateTwo.vb.tvConfirm)
        waitUntil("second comment sent") { rateTwo.isFinishing }
        // the instructor's page rates the average of the students' stars, (5 + 2) / 2, with three stars lit
        Thread.sleep(5100) // the detail is cached for five seconds (max-age=5)
        val rated = Robolectric.buildActivity(InstructorHomeActivity::class.java,
            Intent(list, InstructorHomeActivity::class.java).putExtra("EXTRA_DATA", mentorId)).setup().get()
        waitUntil("average rate") { rated.vb.label7.text.toString() == "3.5" }
        assertTrue(rated.vb.icon5.isSelected)
        assertFalse(rated.vb.icon6.isSelected)

        // back as the instructor: the rewards booked for the student are the personal page's total and the reward list's rows, newest first
        server.addInstructorReward("mentor20@example.com", "pupil20@example.com", BigDecimal("12.5"), 1)
        server.addInstructorReward("mentor20@example.com", "pupil20@example.com", BigDecimal("7.5"), 0)
        UserDataCenter.getInstance().clearUserData()
        MemberSession.signIn("mentor20@example.com", create = false)
        val mine = Robolectric.buildActivity(InstructorPersonalActivity::class.java).setup().get()
        waitUntil("reward total") { mine.vb.label8.text.toString() == "20 USDT" }
        click(mine.vb.layoutInstructorReward)
        val rewards = Robolectric.buildActivity(InstructorRewardActivity::class.java, started(InstructorRewardActivity::class.java)).setup().get()
        waitUntil("reward rows") { rewards.vb.titleText.text.toString() == "20.00" &&
            StartFlow.screenTexts(rewards.vb.recyclerView).filter { it.endsWith("USDT") } == listOf("7.5 USDT", "12.5 USDT") }
    }
}
