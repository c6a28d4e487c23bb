/*
 * Runs the account screen: it draws the cached user from UserDataCenter (avatar, nickname, a
 * maskable ID and a membership badge with renewal buttons), routes each tappable entry to an
 * activity, web page or view-model call, and turns scanned QR codes into circle, article,
 * web-login or withdrawal actions. Data arrives two ways: initData draws the cached user at once
 * and asks the view model to reload, while handleEventMessage redraws on REFRESH_USER or
 * REFRESH_USER_LEVEL events. Membership-gated entries go through runIfMembershipValid, and
 * showActivationPrompt picks the activation or deposit path from two flags. Scanning needs
 * permission grants first, then launchScanner feeds the launcher registered at construction.
 */
package com.elmevex.royalq.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import app.event.EventMessage
import app.util.AddressValidator
import app.util.ImageLoader
import app.util.SensitiveMasker

import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentMineBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.circle.StarBillActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.home.vm.MineFragmentViewModel
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.AssetsActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.ExchangeApiActivity
import com.elmevex.royalq.ui.member.MineStrategyTempActivity
import com.elmevex.royalq.ui.member.MineSyncActivity
import com.elmevex.royalq.ui.member.PersonalActivity
import com.elmevex.royalq.ui.member.SecurityCenterActivity
import com.elmevex.royalq.ui.member.SettingActivity
import com.elmevex.royalq.ui.member.TeamBillActivity
import com.elmevex.royalq.ui.member.WebLoginAuthActivity
import com.elmevex.royalq.ui.member.WithdrawActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.scan.QrScannerActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import util.ToastUtil
import ext.onClick

/**
 * Screen fragment bound to MineFragmentViewModel and FragmentMineBinding; both are built by the
 * create* overrides near the end.
 */
class MineFragment : BaseFragment<MineFragmentViewModel, FragmentMineBinding>(){

    companion object {
        /**
         * Plain factory with no arguments; the fragment needs no launch data.
         */
        fun newInstance() = MineFragment()
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, which the Activity Result API requires. Null or empty contents, as on a
     * cancelled scan, do nothing. For a URL path the id is the text after the last slash:
     * "/community/123" has its last slash at index 10, so circleId is "123".
     */
    val launcher = registerForActivityResult(ScanContract()) {
        if(!it.contents.isNullOrEmpty()){
            // The prefix test is case-sensitive, and anything that is not an http or https link is
            // treated as a wallet address.
            if(it.contents.startsWith("http://")||it.contents.startsWith("https://")){
                val uri = Uri.parse(it.contents)
                // Path prefixes are tried in order and the first match wins; a path ending in a
                // slash, such as "/community/", yields an empty id.
                if(uri.encodedPath != null && uri.encodedPath!!.startsWith("/community/")){
                    val circleId = uri.encodedPath!!.substring(uri.encodedPath!!.lastIndexOf("/")+1)
                    viewModel.loadCircleList(circleId)
                }else if(uri.encodedPath != null &&  uri.encodedPath!!.startsWith("/article/")){
                    val articleId = uri.encodedPath!!.substring(uri.encodedPath!!.lastIndexOf("/")+1)
                    viewModel.loadArticleDetail(articleId)
                }else if(uri.encodedPath != null &&  uri.encodedPath!!.startsWith("/qr/")){
                    // The query string is not part of encodedPath, so only the last path segment
                    // becomes the token.
                    val token = uri.encodedPath!!.substring(uri.encodedPath!!.lastIndexOf("/")+1)
                    WebLoginAuthActivity.start(requireContext(), token)
                }else{
                    ToastUtil.show(requireContext(), getString(R.string.invalid_qr_code))
                }
            }else{
                //钱包地址
                if(AddressValidator.isValidAddress(it.contents, "tron")){
                    // Only text that passes the "tron" address check reaches the withdrawal
                    // screen, carried in the "EXTRA_ADDRESS" extra.
                    startActivity(Intent(requireContext(), WithdrawActivity::class.java).putExtra("EXTRA_ADDRESS", it.contents))
                }else{
                    ToastUtil.show(requireContext(), getString(R.string.invalid_qr_code))
                }
            }
        }
    }

    /**
     * 会员有效时执行 action，否则检查余额以便激活
     */
    fun runIfMembershipValid(action: () -> Unit) {
        // Reads the cached user at call time, so the gate reflects whatever UserDataCenter holds
        // right now.
        val user = UserDataCenter.getInstance().user
        if (user == null || !user.isMembershipValid()) {
            // The action is dropped, not queued: after activating, the user has to tap the entry
            // again. This call passes true, while the activate button passes false.
            viewModel.checkBalanceEnoughToActivate(true)
        } else {
            action()
        }
    }

    override fun initListener() {
        // The scan icon starts the permission flow rather than the scanner, so the scanner only
        // opens after grants.
        binding.ivScan.onClick { requestScanPermission() }
        binding.tvId.onClick {
            // The selected state of tvId is the reveal flag. It is flipped before updateUserIdText
            // so the text follows the new state: selected shows the full username, unselected
            // shows it masked.
            binding.tvId.isSelected = !binding.tvId.isSelected
            updateUserIdText()

            // These strings are what refreshUserInfo reads back from the user's "accountEyes"
            // property, where only "close" hides the ID.
            val accountEyes = if(binding.tvId.isSelected) "open" else "close"
            viewModel.updateAccountDisplay(accountEyes)
        }

        binding.tvActivate.onClick {
            viewModel.checkBalanceEnoughToActivate(false)
        }

        binding.tvRenew.onClick{
            // Only the positive button carries a listener, which dismisses the dialog and then
            // turns auto-renew on; cancel has no action of its own here.
            showAppConfirm(
                getString(R.string.turn_on_autorenew),
                getString(R.string.opt_in_message),
                getString(com.netease.yunxin.kit.common.ui.R.string.confirm),
                getString(com.netease.yunxin.kit.common.ui.R.string.cancel),
            ) { dialog ->
                dialog.dismiss()
                viewModel.updateAutoRenew(true)
            }
        }

        binding.tvDiscontinue.onClick{
            showAppConfirm(
                getString(R.string.turn_off_autorenew),
                getString(R.string.opt_out_message),
                getString(com.netease.yunxin.kit.common.ui.R.string.confirm),
                getString(com.netease.yunxin.kit.common.ui.R.string.cancel),
                ) { dialog ->
                dialog.dismiss()
                // Mirror of the renew flow: confirming turns auto-renew off.
                viewModel.updateAutoRenew(false)
            }
        }

        binding.layoutPersonal.onClick {
            startActivity(Intent(requireContext(), PersonalActivity::class.java))
        }

        binding.layoutUserRights.onClick{
            // Both the layout and the text view open the same rights page, so either tap target
            // works.
            WebBrowserActivity.navigator.start(
                requireContext(),
                "https://ssr.portal.example/personalcenterPage/vipCenter"
            )
        }

        binding.tvUserRights.onClick{
            WebBrowserActivity.navigator.start(
                requireContext(),
                "https://ssr.portal.example/personalcenterPage/vipCenter"
            )
        }

        binding.tvCommunity.onClick{
            // The invite page is membership-gated; without a valid membership the tap starts the
            // balance check instead.
            runIfMembershipValid {
                WebBrowserActivity.navigator.start(
                    requireContext(),
                    "https://ssr.portal.example/personalcenterPage/invite"
                )
            }
        }

        binding.tvShare.onClick{
            WebBrowserActivity.navigator.start(
                requireContext(),
                "https://ssr.portal.example/personalcenterPage/invitecode"
            )
        }
        binding.tvFeedback.onClick{
            WebBrowserActivity.navigator.start(
                requireContext(),
                "https://ssr.portal.example/feedback"
            )
        }

        // From here on, each entry opens its activity without extras or gating.
        binding.tvAssets.onClick{
            startActivity(Intent(requireContext(), AssetsActivity::class.java))
        }

        binding.tvSecurityCenter.onClick {
            startActivity(Intent(requireContext(), SecurityCenterActivity::class.java))
        }

        binding.tvSetting.onClick{
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }

        binding.tvApiBind.onClick {
            startActivity(Intent(requireContext(), ExchangeApiActivity::class.java))
        }

        binding.tvTeamBill.onClick {
            startActivity(Intent(requireContext(), TeamBillActivity::class.java))
        }

        binding.tvStarBill.onClick {
            startActivity(Intent(requireContext(), StarBillActivity::class.java))
        }

        binding.tvMineSync.onClick {
            startActivity(Intent(requireContext(), MineSyncActivity::class.java))
        }

        binding.tvMineStrategyTemp.onClick {
            startActivity(Intent(requireContext(), MineStrategyTempActivity::class.java))
        }

    }

    /**
     * The base handling runs first; only two event codes are handled here. The first redraws the
     * profile header and the second redraws the badge and renewal buttons.
     */
    override fun handleEventMessage(event: EventMessage) {
        super.handleEventMessage(event)
        if(event.code == EventCode.REFRESH_USER){
            refreshUserInfo()
        }else if(event.code == EventCode.REFRESH_USER_LEVEL){
            refreshUserLevelBadge()
        }
    }

    /**
     * The cached user is drawn immediately so the screen is not blank, and only then are fresh
     * user and activation data requested from the view model.
     */
    override fun initData() {
        refreshUserInfo()
        viewModel.loadUserInfo()
        refreshUserLevelBadge()
        viewModel.loadActivate()
    }

    override fun initView() {

    }

    /**
     * 根据会员状态和余额，跳转激活页或充值页
     */
    fun showActivationPrompt(
        hasMembership: Boolean,
        balanceEnough: Boolean
    ) {
        // Three outcomes. With no membership ever, the user goes straight to activation or
        // deposit. An expired membership shows ExpireDialog first. Any other case asks for
        // confirmation. Example: hasMembership true, the cached user expired and balanceEnough
        // false leads to ExpireDialog, whose callback opens deposit with "VERIFY_ACTIVATE".
        if (!hasMembership) {
            // 从未开通会员
            if (balanceEnough) {
                // 余额足够
                startActivity(Intent(requireContext(), ActivateActivity::class.java))
            } else {
                // 余额不足
                DepositActivity.starter.start(requireContext(), "VERIFY_ACTIVATE")
            }
        } else {
            // If no user is cached, the expiry test fails and the confirm branch below is used.
            val user = UserDataCenter.getInstance().user
            // 曾经开通过
            if (user != null && user.isMembershipExpired()) {
                // The activation-or-deposit choice is deferred to the callback handed to
                // ExpireDialog; balanceEnough is captured at the time this method was called.
                showDialog(
                    ExpireDialog(requireContext()) {
                        if (balanceEnough) {
                            // 余额足够
                            startActivity(
                                Intent(
                                    requireContext(),
                                    ActivateActivity::class.java
                                )
                            )
                        } else {
                            // 余额不足
                            DepositActivity.starter.start(
                                requireContext(),
                                "VERIFY_ACTIVATE"
                            )
                        }
                    })
            } else {
                // 余额足够，确认后跳转激活页
                if (balanceEnough) {
                    // "Later" is the negative button with no action; only the positive button
                    // dismisses the dialog and opens activation.
                    showOobeConfirm(
                        getString(R.string.action_required),
                        getString(R.string.sufficient_balance_active),
                        getString(R.string.later),
                        getString(R.string.go_activate)
                    ) { dialog ->
                        dialog.dismiss()
                        startActivity(Intent(requireContext(), ActivateActivity::class.java))
                    }
                }else{
                    // 余额不足，确认后跳转充值页
                    showOobeConfirm(
                        getString(R.string.action_required),
                        getString(R.string.insufficient_balance_deposit),
                        getString(R.string.later),
                        getString(R.string.go_deposit)
                    ) { dialog ->
                        dialog.dismiss()
                        // The deposit screen gets the same "VERIFY_ACTIVATE" tag as every other
                        // deposit path in this method.
                        DepositActivity.starter.start(requireContext(), "VERIFY_ACTIVATE")
                    }
                }
            }
        }
    }

    override fun createBinding(): FragmentMineBinding {
        // Inflates with requireContext(), so this may only run once the fragment is attached.
        return FragmentMineBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): MineFragmentViewModel {
        // The view model is constructed directly with no arguments.
        return MineFragmentViewModel()
    }

    fun requestScanPermission() {
        // On API 33 and above, READ_MEDIA_IMAGES is requested alongside CAMERA; older versions ask
        // for READ_EXTERNAL_STORAGE instead. In both branches the scanner opens only when every
        // requested permission is granted, so a partial denial does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.requestPermission(
                this,
                { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        launchScanner()
                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }else{
            PermissionUtil.requestPermission(
                this,
                { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        launchScanner()
                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

    }

    private fun launchScanner() {
        // The scan is silent, uses the app's own capture activity, uses camera id 0 with the
        // orientation unlocked, and accepts QR codes only.
        val opts = ScanOptions()
            .setBeepEnabled(false)
            .setCaptureActivity(QrScannerActivity::class.java)
            .setCameraId(0)
            .setOrientationLocked(false)
            .setDesiredBarcodeFormats("QR_CODE")
        // The scan result is delivered to the launcher callback defined at the top of the class.
        launcher.launch(opts)
    }

    fun updateUserIdText() {
        // The full username is shown only when selected; otherwise it goes through
        // SensitiveMasker.maskEmail.
        binding.tvId.text =
            if (binding.tvId.isSelected) {
                "ID: ${UserDataCenter.getInstance().user?.username}"
            } else {
                "ID: ${SensitiveMasker.maskEmail(UserDataCenter.getInstance().user?.username)}"
            }
    }

    fun refreshUserInfo(){
        // With no cached user nothing is updated, and views keep their previous content.
        UserDataCenter.getInstance().user?.let {
            ImageLoader.loadAvatar(requireContext(), binding.civHead, it.id, true)
            binding.tvNickname.text = it.nickname
            // A missing props map, info map or key gives null, which is not "close", so the ID
            // starts revealed; only an explicit "close" masks it.
            binding.tvId.isSelected = it.props?.info?.get("accountEyes") != "close"
            updateUserIdText()
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshUserLevelBadge(){
        // With no cached user these defaults (level 0, expireAt 0) select the non-member layout
        // below.
        val level = UserDataCenter.getInstance().user?.userLevel ?: 0
        val expireAt = UserDataCenter.getInstance().user?.expireAt ?: 0L
        val autoRenew = UserDataCenter.getInstance().user?.autoRenew ?: false
        // The membership counts as lapsed when now is at or past expireAt, taken as epoch
        // milliseconds; expireAt 0 means 1970, so a missing expiry also falls into this branch.
        if(level == 0 || Date() >= Date(expireAt)){
            binding.layoutMemberLevel.visibility = View.GONE
            binding.tvActivate.visibility = View.VISIBLE
            binding.tvRenew.visibility = View.GONE
            binding.tvDiscontinue.visibility = View.GONE
            binding.tvExpireAt.visibility = View.GONE
        }else{
            binding.layoutMemberLevel.visibility = View.VISIBLE
            binding.tvActivate.visibility = View.GONE
            // Exactly one renewal button is shown: discontinue when auto-renew is on, renew when
            // it is off.
            if(autoRenew){
                binding.tvRenew.visibility = View.GONE
                binding.tvDiscontinue.visibility = View.VISIBLE
            }else{
                binding.tvRenew.visibility = View.VISIBLE
                binding.tvDiscontinue.visibility = View.GONE
            }
            if(expireAt != 0L){
                binding.tvExpireAt.visibility = View.VISIBLE
                // SimpleDateFormat.format accepts the Long as epoch milliseconds and uses the
                // device's default time zone, so the shown day can differ between zones;
                // Locale.ROOT keeps the digits fixed.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                binding.tvExpireAt.text = "${getString(R.string.expire_at)}: ${sdf.format(expireAt)}"
            }

            // Levels 1 to 5 each set a tag text, text color, background and icon; any other
            // non-zero level, including negatives, gets the gray "none" style.
            when(level){
                1->{
                    binding.tvLevelTag.text = getString(R.string.levelTag1)
                    binding.tvLevelTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_bg_blue))
                    binding.tvLevelTag.setBackgroundResource(R.drawable.shape_tag_blue)
                    binding.ivLevelIcon.setImageResource(R.drawable.master_membership_blue_icon)
                }
                2->{
                    binding.tvLevelTag.text = getString(R.string.levelTag2)
                    binding.tvLevelTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_purple))
                    binding.tvLevelTag.setBackgroundResource(R.drawable.shape_tag_purple)
                    binding.ivLevelIcon.setImageResource(R.drawable.master_membership_purple_icon)
                }
                3->{
                    binding.tvLevelTag.text = getString(R.string.levelTag3)
                    binding.tvLevelTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_gold))
                    binding.tvLevelTag.setBackgroundResource(R.drawable.shape_tag_gold)
                    binding.ivLevelIcon.setImageResource(R.drawable.master_membership_orange_icon)
                }
                4->{
                    binding.tvLevelTag.text = getString(R.string.levelTag4)
                    binding.tvLevelTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_light_gold))
                    binding.tvLevelTag.setBackgroundResource(R.drawable.shape_bc_rectangle_4_1f3349)
                    binding.ivLevelIcon.setImageResource(R.drawable.master_membership_gold_icon)
                }
                5->{
                    binding.tvLevelTag.text = getString(R.string.levelTag5)
                    binding.tvLevelTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_pink))
                    binding.tvLevelTag.setBackgroundResource(R.drawable.shape_tag_pink)
                    binding.ivLevelIcon.setImageResource(R.drawable.master_membership_pink_icon)
                }
                else ->{
                    binding.tvLevelTag.text = getString(R.string.levelTagNone)
                    binding.tvLevelTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_gray))
                    binding.tvLevelTag.setBackgroundResource(R.drawable.shape_tag_gray)
                    binding.ivLevelIcon.setImageResource(R.drawable.master_membership_gray_icon)
                }
            }
        }
    }

    /**
     * The CharSequence arguments are flattened with toString, so any text styling is lost. The
     * listener receives the dialog and must dismiss it itself, as both callers do.
     */
    fun showAppConfirm(
        title: CharSequence,
        message: CharSequence,
        positiveText: CharSequence,
        negativeText: CharSequence,
        listener: (Dialog) -> Unit,
    ) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(requireContext())
                .setTitle(title.toString())
                .setMessage(message.toString())
                .setNegativeButton(negativeText.toString())
                .setPositiveButton(positiveText.toString(), listener)
                .create()
        )
    }

    /**
     * Same shape as showAppConfirm but builds the other dialog class, with the subtitle used as
     * the message body.
     */
    fun showOobeConfirm(
        title: CharSequence,
        subtitle: CharSequence,
        btnCancel: CharSequence,
        btnOk: CharSequence,
        onOk: (Dialog) -> Unit,
    ) {
        showDialog(
            OobeConfirmDialog.Builder(requireContext())
                .setTitle(title.toString())
                .setMessage(subtitle.toString())
                .setNegativeButton(btnCancel.toString())
                .setPositiveButton(btnOk.toString(), onOk)
                .create()
        )
    }

}
