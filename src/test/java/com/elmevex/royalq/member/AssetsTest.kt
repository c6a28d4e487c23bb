package com.elmevex.royalq.member

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.server
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.ui.member.AssetsActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.DepositChainFragment
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.elmevex.royalq.ui.member.WithdrawActivity
import com.elmevex.royalq.ui.member.WithdrawChainFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** Job 8: assets show the balance, deposit shows the chain's address, a withdrawal (too small refused) is booked and listed. */
@RunWith(RobolectricTestRunner::class)
class AssetsTest {

    private val email = "assets8@example.com"

    /** Taps the first chain the chooser lists. */
    private fun pickFirstChain(list: RecyclerView) {
        waitUntil("chain list") {
            list.findViewHolderForAdapterPosition(0) != null
        }
        Thread.sleep(510)
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layoutContent)!!)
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
        click(assets.vb.tvRecharge)
        val deposit = next(assets, DepositActivity::class.java)
        val depositChains = deposit.supportFragmentManager.findFragmentByTag("DepositChainFragment") as DepositChainFragment
        pickFirstChain(depositChains.vb.recyclerView)
        val id = UserDataCenter.getInstance().user!!.id
        waitUntil("deposit address") { deposit.vb.firstText.text.toString() == "TSTANDIN${id}TRC20" }

        // withdraw: a chain, a TRON address and an amount
        Thread.sleep(510)
        click(assets.vb.tvWithdraw)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val withdrawChains = assets.supportFragmentManager.findFragmentByTag("WithdrawChainFragment") as WithdrawChainFragment
        pickFirstChain(withdrawChains.vb.recyclerView)
        val withdraw = next(assets, WithdrawActivity::class.java)
        waitUntil("available balance") { withdraw.maxAmount == "50" }
        withdraw.vb.edtAddress.setText("TXYZopYRdj2D9XRtbG411XZZ3kM5VkAeBf")
        // an amount that doesn't cover the 1 USDT fee is refused
        withdraw.vb.edtAmount.setText("1")
        Thread.sleep(510)
        click(withdraw.vb.tvWithdraw)
        assertEquals(withdraw.getString(R.string.coin_out_fee_tips), ShadowToast.getTextOfLatestToast())

        withdraw.vb.edtAmount.setText("20")
        Thread.sleep(510)
        click(withdraw.vb.tvWithdraw)
        assertEquals(View.VISIBLE, withdraw.vb.secondLayout.visibility)
        withdraw.vb.agreeCheckBox.isChecked = true
        Thread.sleep(510)
        click(withdraw.vb.tvConfirm)
        val verify = next(withdraw, SecurityVerifyActivity::class.java)
        click(verify.vb.tvEmailCodeSend)
        waitUntil("e-mail code") { server.lastEmailCode(email) != null }
        verify.vb.edtEmailCode.setText(server.lastEmailCode(email))
        verify.vb.edtTradePassword.setText("246810")
        Thread.sleep(510)
        click(verify.vb.tvConfirm)
        waitUntil("withdrawal sent") { verify.isFinishing }
        assertEquals(0, server.balanceOf(email).compareTo(BigDecimal("30")))

        // back on the assets screen the balance and the record follow
        Robolectric.buildActivity(AssetsActivity::class.java).setup().get().let { again ->
            waitUntil("new balance and record") { again.totalAmount == "30" && again.vb.recyclerView.adapter!!.itemCount == 1 }
        }
    }
}
