package com.elmevex.royalq.member

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.server
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.ui.member.AssetsActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.DepositChainFragment
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.elmevex.royalq.ui.member.TransferActivity
import com.elmevex.royalq.ui.member.WithdrawActivity
import com.elmevex.royalq.ui.member.WithdrawChainFragment
import com.elmevex.royalq.ui.member.vm.WithdrawRecordFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** Job 8: assets show the balance, deposit shows the chain's address, a withdrawal (too small refused) is booked and listed, a transfer reaches another user. */
@RunWith(RobolectricTestRunner::class)
class AssetsTest {

    private val email = "assets8@example.com"

    /** Taps the first chain the chooser lists. */
    private fun pickFirstChain(list: RecyclerView) {
        waitUntil("chain list") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1000, list.measuredHeight)
            list.findViewHolderForAdapterPosition(0) != null
        }
        Thread.sleep(510)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layoutContent)!!.performClick()
    }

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
        waitUntil("balance") { assets.totalAmount == "50" }

        // deposit: the address of the chosen chain
        Thread.sleep(510)
        assets.vb.tvRecharge.performClick()
        val deposit = next(assets, DepositActivity::class.java)
        val depositChains = deposit.supportFragmentManager.findFragmentByTag("DepositChainFragment") as DepositChainFragment
        pickFirstChain(depositChains.vb.recyclerView)
        val id = UserDataCenter.getInstance().user!!.id
        waitUntil("deposit address") { deposit.vb.firstText.text.toString() == "TSTANDIN${id}TRC20" }

        // withdraw: a chain, a TRON address and an amount
        Thread.sleep(510)
        assets.vb.tvWithdraw.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val withdrawChains = assets.supportFragmentManager.findFragmentByTag("WithdrawChainFragment") as WithdrawChainFragment
        pickFirstChain(withdrawChains.vb.recyclerView)
        val withdraw = next(assets, WithdrawActivity::class.java)
        waitUntil("available balance") { withdraw.maxAmount == "50" }
        withdraw.vb.edtAddress.setText("TXYZopYRdj2D9XRtbG411XZZ3kM5VkAeBf")
        // an amount that doesn't cover the 1 USDT fee is refused
        withdraw.vb.edtAmount.setText("1")
        Thread.sleep(510)
        withdraw.vb.tvWithdraw.performClick()
        assertEquals(withdraw.getString(R.string.coin_out_fee_tips), ShadowToast.getTextOfLatestToast())

        withdraw.vb.edtAmount.setText("20")
        Thread.sleep(510)
        withdraw.vb.tvWithdraw.performClick()
        assertEquals(View.VISIBLE, withdraw.vb.secondLayout.visibility)
        withdraw.vb.agreeCheckBox.isChecked = true
        Thread.sleep(510)
        withdraw.vb.tvConfirm.performClick()
        val verify = next(withdraw, SecurityVerifyActivity::class.java)
        verify.vb.tvEmailCodeSend.performClick()
        waitUntil("e-mail code") { server.lastEmailCode(email) != null }
        verify.vb.edtEmailCode.setText(server.lastEmailCode(email))
        verify.vb.edtTradePassword.setText("246810")
        Thread.sleep(510)
        verify.vb.tvConfirm.performClick()
        waitUntil("withdrawal sent") { verify.isFinishing }
        assertEquals(0, server.balanceOf(email).compareTo(BigDecimal("30")))

        // back on the assets screen the balance and the record follow
        val again = Robolectric.buildActivity(AssetsActivity::class.java).setup().get()
        waitUntil("new balance and record") { again.totalAmount == "30" && again.vb.recyclerView.adapter!!.itemCount == 1 }

        // the withdrawals page of the records lists it
        val withdrawals = WithdrawRecordFragmentViewModel()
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
        pickFirstChain((assets.supportFragmentManager.findFragmentByTag("WithdrawChainFragment") as WithdrawChainFragment).vb.recyclerView)
        val transfer = next(assets, TransferActivity::class.java)
        transfer.vb.edtAccount.setText(friend)
        transfer.vb.edtAmount.setText("10")
        StartFlow.click(transfer.vb.tvWithdraw)
        waitUntil("the found account") { ShadowDialog.getLatestDialog()?.isShowing == true }
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm)!!)
        val transferVerify = next(transfer, SecurityVerifyActivity::class.java)
        StartFlow.click(transferVerify.vb.tvEmailCodeSend)
        waitUntil("e-mail code") { server.lastEmailCode(sender) != null }
        transferVerify.vb.edtEmailCode.setText(server.lastEmailCode(sender))
        transferVerify.vb.edtTradePassword.setText("246810")
        StartFlow.click(transferVerify.vb.tvConfirm)
        waitUntil("transfer sent") { transferVerify.isFinishing }
        assertEquals(0, server.balanceOf(friend).compareTo(BigDecimal("10")))
        assertEquals(0, server.balanceOf(sender).compareTo(BigDecimal("20")))
    }
}
