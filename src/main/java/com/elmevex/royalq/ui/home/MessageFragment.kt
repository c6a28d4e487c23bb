/*
 * Builds the message home screen. Once the view model reports the instant-messaging login is
 * ready, it applies kit-wide conversation and chat settings, embeds the conversation list, and
 * mirrors the list's unread counts into the main activity badge and two unread dots. Shortcut rows
 * open the like, comment, notice and inviter screens. The group row passes through a membership
 * gate that either runs the action or asks the view model to check the balance, and
 * showBalanceActionDialog turns a balance result and a group flag into activation or deposit
 * navigation. Chat pages built by the kit hide their input bar for non-members and offer trimmed
 * menus.
 */
package com.elmevex.royalq.ui.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig
import com.netease.yunxin.kit.chatkit.ui.IChatInputMenu
import com.netease.yunxin.kit.chatkit.ui.`fun`.view.FunChatView
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenuAction
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu
import com.netease.yunxin.kit.common.ui.action.ActionItem
import com.netease.yunxin.kit.conversationkit.ui.ConversationKitClient
import com.netease.yunxin.kit.conversationkit.ui.ConversationUIConfig
import com.netease.yunxin.kit.conversationkit.ui.normal.page.ConversationFragment
import com.netease.yunxin.kit.conversationkit.ui.page.ConversationBaseFragment
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentMessageBinding
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.home.vm.MessageFragmentViewModel
import com.elmevex.royalq.ui.market.NoticeHistoryActivity
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.CommentMeActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.InviterFragment
import com.elmevex.royalq.ui.member.LikeMeActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import ext.onClick
import com.netease.yunxin.kit.chatkit.ui.R as ChatR
import com.netease.yunxin.kit.conversationkit.ui.R as ConversationR

class MessageFragment :
    BaseFragment<MessageFragmentViewModel, FragmentMessageBinding>() {

    override fun createBinding(): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): MessageFragmentViewModel {
        return MessageFragmentViewModel()
    }

    override fun initView() {
    }

    override fun initData() {
        // 就绪后再显示会话列表和聊天界面
        viewModel.ensureImLogin{
            // The callback can arrive after the fragment has detached. requireContext and
            // childFragmentManager would then throw, so the whole setup is skipped.
            if (!isAdded) return@ensureImLogin
            // Both kit configs are installed globally before the conversation list is created and
            // added.
            setupConversationUi()
            setupChatUi()
            val fragment: ConversationBaseFragment = ConversationFragment()
            // commitAllowingStateLoss lets the add go through even if the state is already saved,
            // where commit would throw; the transaction may then be lost on restore.
            childFragmentManager.beginTransaction()
                .add(
                    R.id.container1,
                    fragment
                )
                .commitAllowingStateLoss()
            // The badge leaves out event marks: markCount 5 with markEventCount 2 shows 3. The
            // safe call skips the badge when the fragment has no activity. Each dot depends only
            // on its own count being above zero.
            fragment.setConversationCallback { markCount, imMarkCount, giftMarkCount, markEventCount ->
                (activity as MainActivity?)?.updateMessageBadge(markCount - markEventCount)

                if (imMarkCount>0){
                    binding.ivMsgUnread.visibility=View.VISIBLE
                }else{
                    binding.ivMsgUnread.visibility=View.GONE
                }

                if (giftMarkCount>0){
                    binding.ivGiftUnread.visibility=View.VISIBLE
                }else{
                    binding.ivGiftUnread.visibility=View.GONE
                }
            }
        }
    }

    companion object {
        fun newInstance(): MessageFragment {
            return MessageFragment()
        }
    }
    /**
     * The expiry check comes first, so an expired user never reaches the validity branch. Expired
     * users get a dialog whose callback checks the balance with forGroupChat false. A missing user
     * or one without valid membership triggers the check with true. Only a valid member runs
     * action.
     */
    private fun requireActiveMembership(action: () -> Unit) {
        val user = UserDataCenter.getInstance().user
        if (user != null && user.isMembershipExpired()) {
            showDialog(
                ExpireDialog(requireContext()) {
                    viewModel.checkBalanceEnoughToActivate(forGroupChat = false)
                }
            )
        } else if (user == null || !user.isMembershipValid()) {
            viewModel.checkBalanceEnoughToActivate(forGroupChat = true)
        } else {
            action()
        }
    }

    /**
     * Without enough balance, it navigates straight away: to activation when forGroupChat is set,
     * otherwise to deposit. With enough balance it asks first. For example, true and false shows
     * the deposit prompt, and confirming opens DepositActivity with "VERIFY_ACTIVATE".
     */
    fun showBalanceActionDialog(isEnoughBalance: Boolean, forGroupChat: Boolean) {
        if (!isEnoughBalance) {
            if (forGroupChat) {
                startActivity(Intent(requireContext(), ActivateActivity::class.java))
            } else {
                DepositActivity.starter.start(requireContext(), "VERIFY_ACTIVATE")
            }
        } else if (forGroupChat) {
            val title = getString(R.string.action_required)
            val message = getString(R.string.sufficient_balance_active)
            val cancelText = getString(R.string.later)
            val confirmText = getString(R.string.go_activate)
            showOobeConfirmDialog(title, message, cancelText, confirmText) { dialog ->
                dialog.dismiss()
                startActivity(Intent(requireContext(), ActivateActivity::class.java))
            }
        } else {
            val title = getString(R.string.action_required)
            val message = getString(R.string.insufficient_balance_deposit)
            val cancelText = getString(R.string.later)
            val confirmText = getString(R.string.go_deposit)
            showOobeConfirmDialog(title, message, cancelText, confirmText) { dialog ->
                dialog.dismiss()
                DepositActivity.starter.start(requireContext(), "VERIFY_ACTIVATE")
            }
        }
    }
    /**
     * Replaces the kit-wide conversation list config: no title bar, dark item titles and the app's
     * selector background.
     */
    private fun setupConversationUi() {
        val config = ConversationUIConfig().apply {
            showTitleBar = false
            itemTitleColor = ContextCompat.getColor(requireContext(), ConversationR.color.text_333333)
            itemBackground = ContextCompat.getDrawable(requireContext(), R.drawable.selector_bg)
        }
        ConversationKitClient.setConversationUIConfig(config)
    }

    private fun setupChatUi() {
        // Read status display is switched off through the settings repository before the chat
        // config is installed.
        SettingRepo.setShowReadStatus(false)
        val config = ChatUIConfig().apply {
            messageProperties = MessageProperties().apply {
                titleBarBackRes = R.mipmap.back_black
                titleBarBackTintColor = ContextCompat.getColor(requireContext(), ConversationR.color.text_333333)
                titleBarTitleColor = ContextCompat.getColor(requireContext(), ConversationR.color.text_333333)
                titleBarBackground = ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        ChatR.color.bg_3
                    )
                )

                chatViewBackground = ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        ChatR.color.background
                    )
                )
            }
            // The membership is read each time the kit calls this, not when the config is built.
            chatViewCustom = { view ->
                applyChatMembershipRestriction(view)
            }
            chatPopMenu = PopMenuCustomizer()
            chatInputMenu = InputMenuCustomizer()
        }
        ChatKitClient.setChatUIConfig(config)
    }


    /**
     * Valid members keep the normal chat. For everyone else, an empty layout is appended below the
     * message body and the input bar is hidden. ChatView and FunChatView are separate types, so
     * each gets the same treatment in its own branch. Any other view type is left as is.
     */
    private fun applyChatMembershipRestriction(view: IChatView) {
        val user = UserDataCenter.getInstance().user
        if (user != null && user.isMembershipValid()) return
        when (view) {
            is ChatView -> {
                view.chatBodyBottomLayout.addView(LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty,null))
                view.chatBottomLayout.visibility = View.GONE
            }
            is FunChatView -> {
                view.chatBodyBottomLayout.addView(LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty,null))
                view.chatBottomLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Keeps only copy, recall and transmit actions, in their incoming order. A null list yields an
     * empty list, and the result is handed to the interface's default.
     */
    private class PopMenuCustomizer : IChatPopMenu {

        override fun customizePopMenu(
            chatPopMenuActionList: List<ChatPopMenuAction>?,
            messageBean: ChatMessageBean?
        ): List<ChatPopMenuAction> {
            val filtered = mutableListOf<ChatPopMenuAction>()
            chatPopMenuActionList?.forEach { action ->
                when (action.action) {
                    "POP_ACTION_COPY",
                    "POP_ACTION_RECALL",
                    "POP_ACTION_TRANSMIT" -> filtered.add(action)

                    else -> { /* 移除其他菜单项 */ }
                }
            }
            return super.customizePopMenu(filtered, messageBean)
        }

        override fun showDefaultPopMenu(): Boolean = super.showDefaultPopMenu()
    }

    private class InputMenuCustomizer : IChatInputMenu {

        /**
         * Of the "more" panel items, only image and video survive; a null list becomes empty.
         */
        override fun customizeInputMore(actionItemList: List<ActionItem>?): List<ActionItem> {
            val filtered = mutableListOf<ActionItem>()
            actionItemList?.forEach { item ->
                when (item.action) {
                    "ACTION_TYPE_IMAGE",
                    "ACTION_TYPE_VIDEO" -> filtered.add(item)

                    else -> { /* 移除其他菜单项 */ }
                }
            }

            return super.customizeInputMore(filtered)
        }

        /**
         * The incoming list is ignored, and an empty list goes to the interface's default.
         */
        override fun customizeInputBar(actionItemList: List<ActionItem>?): List<ActionItem> {
            val filtered = mutableListOf<ActionItem>()

            return super.customizeInputBar(filtered)
        }

        override fun onCustomInputClick(
            context: Context,
            view: View,
            action: String
        ): Boolean = super.onCustomInputClick(context, view, action)

        override fun onInputClick(
            context: Context,
            view: View,
            action: String
        ): Boolean = super.onInputClick(context, view, action)

        }
    /**
     * Showing a dialog on a finishing or destroyed activity would fail, so the call is skipped in
     * that state.
     */
    private fun showInviterDialog() {
        val inviterDialog =InviterFragment()
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed){
            inviterDialog.show(childFragmentManager, "InviterFragment")
        }
    }

    /**
     * Builds a two-button confirm dialog. No handler is passed for cancel, and onConfirm receives
     * the dialog so it can dismiss it before navigating.
     */
    private fun showOobeConfirmDialog(
        title: String,
        message: String,
        cancelText: String,
        confirmText: String,
        onConfirm: (Dialog) -> Unit
    ) {
        showDialog(
            OobeConfirmDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText)
                .setPositiveButton(confirmText, onConfirm)
                .create()
        )
    }

    override fun initListener() {
        binding.tvInviter.onClick {
            showInviterDialog()
        }
        binding.layoutLike.onClick {
            startActivity(Intent(requireContext(), LikeMeActivity::class.java))
        }
        binding.layoutComment.onClick {
            startActivity(Intent(requireContext(), CommentMeActivity::class.java))
        }
        binding.layoutTicker.onClick {
            startActivity(Intent(requireContext(), NoticeHistoryActivity::class.java))
        }
        // Only the group row is gated by membership; the other rows open their screens for any
        // user.
        binding.layoutGroup.onClick {
            requireActiveMembership {

                startActivity(Intent(
                    requireContext(), MemberTeamListActivity::class.java
                ))
            }
        }
    }
}
