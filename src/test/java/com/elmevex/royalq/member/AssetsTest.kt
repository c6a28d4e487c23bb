/*
 * Exercises the assets area under Robolectric against the server object reached through
 * MemberSession.server: the balance, the deposit address, a withdrawal confirmed by e-mail code
 * and trade password, a transfer to another user, conversion into a chosen currency, and the
 * contrast of the chain pickers by day and by night. Screens are chained by next(), which takes
 * the last started intent, checks its target class and builds that activity. The chain choosers
 * for withdrawal and transfer are fragments on AssetsActivity, found by tag after the main looper
 * is idled. Balances are granted on the server first and checked there afterwards with compareTo,
 * and every asynchronous result is awaited with waitUntil.
 */
package com.elmevex.royalq.member

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.server
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemWithdrawChainBinding
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.member.AssetsActivity
import com.elmevex.royalq.ui.member.CurrencyActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.DepositChainFragment
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.elmevex.royalq.ui.member.TransferActivity
import com.elmevex.royalq.ui.member.WithdrawActivity
import com.elmevex.royalq.ui.member.WithdrawChainFragment
import com.elmevex.royalq.ui.member.vm.WithdrawRecordFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** Job 8: assets show the balance, deposit shows the chain's address, a withdrawal (too small refused) is booked, closes the withdraw screen and is listed, a transfer reaches another user. */
@RunWith(RobolectricTestRunner::class)
class AssetsTest {

    /**
     * This address has no nanoTime suffix, unlike the other tests' addresses, so it names the same
     * account on every run.
     */
    private val email = "assets8@example.com"

    /** Taps the first chain the chooser lists and returns its row. */
    private fun pickFirstChain(list: RecyclerView): View {
        // Rows exist only after layout, so the first holder is polled for before anything is
        // clicked.
        waitUntil("chain list") {
            list.findViewHolderForAdapterPosition(0) != null
        }
        // The tap goes to layoutContent, not the row root, and also() returns the row so callers
        // can bind it and read it after the tap.
        return list.findViewHolderForAdapterPosition(0)!!.itemView.also { click(it.findViewById<View>(R.id.layoutContent)!!) }
    }

    /** Each of [texts] on [list]'s first chain row reads at 4.5:1 or more on the colour its row draws. */
    private fun assertRowReads(list: RecyclerView, vararg texts: Int) {
        waitUntil("chain list") { list.findViewHolderForAdapterPosition(0) != null }
        // Colour is sampled on layoutContent, the view the row's background is drawn on.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layoutContent)!!
        // The sample point is half the left padding in, at mid-height: inside the row but left of
        // its content, so it picks up the background rather than glyphs.
        val drawn = StartFlow.drawnAt(row, row.paddingLeft / 2, row.height / 2)
        // Every id is looked up inside that row and checked against the same sampled colour.
        for (id in texts) StartFlow.assertReads(row.findViewById<TextView>(id)!!, drawn)
    }

    /** The deposit and withdraw chain pickers' names, minimum, fee and least-arrival lines read on their rows. */
    private fun chainPickersRead(email: String) {
        MemberSession.signIn(email)
        val assets = Robolectric.buildActivity(AssetsActivity::class.java).setup().get()
        // The deposit chooser lives in a separate DepositActivity, while the withdraw chooser
        // below is a fragment on AssetsActivity itself.
        click(assets.vb.tvRecharge)
        val deposit = next(assets, DepositActivity::class.java)
        val depositChains = deposit.supportFragmentManager.findFragmentByTag("DepositChainFragment") as DepositChainFragment
        assertRowReads(depositChains.vb.recyclerView, R.id.tvChainName, R.id.tvMinAmount)
        click(assets.vb.tvWithdraw)
        // Idling the main looper commits the pending fragment transaction; without it
        // findFragmentByTag would return null and the cast would fail.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val withdrawChains = assets.supportFragmentManager.findFragmentByTag("WithdrawChainFragment") as WithdrawChainFragment
        assertRowReads(withdrawChains.vb.recyclerView, R.id.tvChainName, R.id.tvFeeAmount, R.id.tvMinAmount)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chainPickersReadByDay() = chainPickersRead("chains-day-${System.nanoTime()}@example.com")

    /**
     * The night qualifier loads the night resources, so the same row checks run against the dark
     * colours.
     */
    @Test
    @Config(qualifiers = "night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chainPickersReadByNight() = chainPickersRead("chains-night-${System.nanoTime()}@example.com")

    /**
     * Consumes the most recent intent started from from, asserts that it targets cls, then
     * creates, starts and resumes that activity through setup().
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun depositAddressAndWithdrawalBookedInTheRecords() {
        MemberSession.signIn(email)
        server.grantBalance(email, BigDecimal("50"))

        val assets = Robolectric.buildActivity(AssetsActivity::class.java).setup().get()
        // totalAmount is compared as a string, so the formatting of the loaded balance matters as
        // well as its value.
        waitUntil("balance") { assets.totalAmount == "50" }

        // deposit: the address of the chosen chain
        click(assets.vb.tvRecharge)
        val deposit = next(assets, DepositActivity::class.java)
        val depositChains = deposit.supportFragmentManager.findFragmentByTag("DepositChainFragment") as DepositChainFragment
        pickFirstChain(depositChains.vb.recyclerView)
        val id = UserDataCenter.getInstance().user!!.id
        // The expected address contains the signed-in user's id from UserDataCenter, which ties
        // the shown address to this account.
        waitUntil("deposit address") { deposit.vb.firstText.text.toString() == "TSTANDIN${id}TRC20" }

        // withdraw: a chain, a TRON address and an amount
        click(assets.vb.tvWithdraw)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val withdrawChains = assets.supportFragmentManager.findFragmentByTag("WithdrawChainFragment") as WithdrawChainFragment
        // The row returned by the picker is bound with the item binding so its fee and
        // least-arrival texts can be read.
        val chain = ItemWithdrawChainBinding.bind(pickFirstChain(withdrawChains.vb.recyclerView))
        // the chain's fee (1 USDT) and least arrival (10 USDT), as the withdraw screen names them
        assertEquals(assets.getString(R.string.fees) + ": 1 USDT", chain.feeText.text.toString())
        assertEquals(assets.getString(R.string.least_arrivals) + ": 10 USDT", chain.valueText.text.toString())
        val withdraw = next(assets, WithdrawActivity::class.java)
        // Input is typed only after the available balance has loaded, so the amount checks run
        // against 50.
        waitUntil("available balance") { withdraw.maxAmount == "50" }
        withdraw.vb.edtAddress.setText("TXYZopYRdj2D9XRtbG411XZZ3kM5VkAeBf")
        // an amount that doesn't cover the 1 USDT fee is refused
        withdraw.vb.edtAmount.setText("1")
        // With an amount of 1 and a fee of 1, nothing would be left to arrive, so the screen shows
        // the fee tip and does not move on.
        click(withdraw.vb.tvWithdraw)
        assertEquals(withdraw.getString(R.string.coin_out_fee_tips), ShadowToast.getTextOfLatestToast())

        withdraw.vb.edtAmount.setText("20")
        click(withdraw.vb.tvWithdraw)
        // An amount of 20 passes the check and opens the confirm section, where the agreement box
        // must be ticked before tvConfirm starts verification.
        assertEquals(View.VISIBLE, withdraw.vb.secondLayout.visibility)
        withdraw.vb.agreeCheckBox.isChecked = true
        click(withdraw.vb.tvConfirm)
        val verify = next(withdraw, SecurityVerifyActivity::class.java)
        click(verify.vb.tvEmailCodeSend)
        // The code is read from the server object, but only after the send request has reached it.
        waitUntil("e-mail code") { server.lastEmailCode(email) != null }
        verify.vb.edtEmailCode.setText(server.lastEmailCode(email))
        verify.vb.edtTradePassword.setText("246810")
        click(verify.vb.tvConfirm)
        // The verify screen finishing marks that the request completed; the toast and the withdraw
        // screen closing are checked after that.
        waitUntil("withdrawal sent") { verify.isFinishing }
        assertEquals(verify.getString(R.string.withdraw_success), ShadowToast.getTextOfLatestToast())
        assertTrue(withdraw.isFinishing)
        // 50 granted minus 20 withdrawn leaves 30, and compareTo ignores scale, so 30.00 matches
        // as well.
        assertEquals(0, server.balanceOf(email).compareTo(BigDecimal("30")))

        // back on the assets screen the balance and the record follow
        val again = Robolectric.buildActivity(AssetsActivity::class.java).setup().get()
        // A fresh AssetsActivity reloads from the server, and its single record row is the
        // withdrawal just booked.
        waitUntil("new balance and record") { again.totalAmount == "30" && again.vb.recyclerView.adapter!!.itemCount == 1 }

        // the withdrawals page of the records lists it
        val withdrawals = WithdrawRecordFragmentViewModel()
        // The records' view model is driven directly, with no screen, and its transfers LiveData
        // is polled.
        withdrawals.loadTransfers(false, 0, 20)
        waitUntil("withdrawal record") { withdrawals.transfers.value?.size == 1 }
    }

    @Test
    fun transferFindsAnotherUserByEmailAndLandsOnTheirAccount() {
        val sender = "transfer4-${System.nanoTime()}@example.com"
        val friend = "friend4-${System.nanoTime()}@example.com"
        MemberSession.signIn(sender)
        server.grantBalance(sender, BigDecimal("30"))
        server.createUser(friend, "Friend-pass-1")
        val assets = Robolectric.buildActivity(AssetsActivity::class.java).setup().get()
        waitUntil("balance") { assets.totalAmount == "30" }
        StartFlow.click(assets.vb.tvTransfer)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // A transfer goes through the same WithdrawChainFragment chooser as a withdrawal, and
        // picking a chain starts TransferActivity.
        pickFirstChain((assets.supportFragmentManager.findFragmentByTag("WithdrawChainFragment") as WithdrawChainFragment).vb.recyclerView)
        val transfer = next(assets, TransferActivity::class.java)
        transfer.vb.edtAccount.setText(friend)
        transfer.vb.edtAmount.setText("10")
        StartFlow.click(transfer.vb.tvWithdraw)
        // The confirm dialog appears only after the account lookup returns, so the latest dialog
        // is polled until it is showing and holds tvConfirm.
        waitUntil("the found account") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tvConfirm) != null }
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm)!!)
        val transferVerify = next(transfer, SecurityVerifyActivity::class.java)
        StartFlow.click(transferVerify.vb.tvEmailCodeSend)
        // a code sent for the same action within 5 minutes (another test's withdrawal) is reminded of first
        (ShadowDialog.getLatestDialog() as? AppRemindDialog)?.takeIf { it.isShowing }?.let { StartFlow.click(it.findViewById(R.id.tvConfirm)!!) }
        waitUntil("e-mail code") { server.lastEmailCode(sender) != null }
        transferVerify.vb.edtEmailCode.setText(server.lastEmailCode(sender))
        transferVerify.vb.edtTradePassword.setText("246810")
        StartFlow.click(transferVerify.vb.tvConfirm)
        waitUntil("transfer sent") { transferVerify.isFinishing }
        assertEquals(0, server.balanceOf(friend).compareTo(BigDecimal("10")))
        // The sender's 30 minus the 10 sent leaves 20, and the friend's account holds exactly the
        // 10 received.
        assertEquals(0, server.balanceOf(sender).compareTo(BigDecimal("20")))
    }

    @Test
    fun balanceIsShownInTheCurrencyChosenInSettings() {
        MemberSession.signIn("rate8@example.com")
        server.grantBalance("rate8@example.com", BigDecimal("50"))

        // Settings > Currency: CNY is picked and the app starts again at the main screen
        val currency = StartFlow.launch(CurrencyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CurrencyActivity::class.java)).get()
        // Both the count of 3 and a laid-out third row are awaited before position 2 is clicked.
        waitUntil("currencies") { currency.vb.recyclerView.adapter!!.itemCount == 3 && currency.vb.recyclerView.findViewHolderForAdapterPosition(2) != null }
        StartFlow.click(currency.vb.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView)
        StartFlow.click(currency.vb.tvConfirm)
        // Confirming restarts at MainActivity; awaitStarted yields that intent, and launching it
        // lets the chosen currency and rate load.
        StartFlow.launch(MainActivity::class.java, StartFlow.awaitStarted(MainActivity::class.java))
        // 7.2 is the rate the conversion below depends on.
        waitUntil("the CNY rate") { AppDataCenter.getInstance().currency == "CNY" && AppDataCenter.getInstance().rate == 7.2 }

        // 50 USDT at 7.2
        val assets = StartFlow.launch(AssetsActivity::class.java, Intent(currency, AssetsActivity::class.java)).get()
        waitUntil("balance") { assets.totalAmount == "50" }
        // 50 USDT at 7.2 gives 360, shown with two decimals after the ≈ sign and the yuan mark.
        assertEquals("\u2248 ¥360.00", assets.vb.labelThree.text.toString())
        // the records' date filter reads "All" and opens the day list
        StartFlow.click(assets.vb.tvDateFilter)
        // Only the dialog's appearance is checked, not the days it lists.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
