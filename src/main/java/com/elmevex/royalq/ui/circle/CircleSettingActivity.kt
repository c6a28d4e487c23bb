/*
 * Shows a circle's settings screen. It reads the circle id and the caller's member role from the
 * launching intent, then asks the view model for the circle details, the pending apply count and,
 * when no role came in, the role. The management controls are shown according to whether the
 * current user owns the circle or is an admin. bindCircleInfo fills the header texts and builds a
 * 12-slot avatar order, which is drawn as a ring once the container has been laid out. Click
 * handlers open related screens, toggle join review, open a chat with the owner and confirm
 * quitting; owners are routed through security verification to dismiss. Event messages trigger
 * fresh fetches of the details or the apply count.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.DensityUtil
import app.util.ImageLoader
import app.event.EventMessage
import ext.onClick
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityCircleSettingBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.model.CircleMember
import com.elmevex.royalq.ui.circle.vm.CircleSettingActivityViewModel
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.elmevex.royalq.utils.NumberUtil
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.cos
import kotlin.math.sin

/**
 * 圈子设置页：
 * - 圈子信息与成员头像环
 * - 管理区：群主/管理员可见（审核开关、申请列表、投稿权限）
 * - 其它：圈子名片、成员、联系群主、退出/解散（二次确认）
 */
class CircleSettingActivity :
    BaseActivity<CircleSettingActivityViewModel, ActivityCircleSettingBinding>() {
    /**
     * Only initView assigns this, from the "EXTRA_ID" extra; initData, the event refreshes and
     * every click handler pass it on unchanged.
     */
    private var circleId: String? = null
    /**
     * Read by bindCircleInfo, the visibility rules and the click handlers; while it is null, no
     * avatar ring is drawn.
     */
    var circle: Circle? = null
    /**
     * A role of "admin" gives a non-owner the management area; a null member counts as having no
     * such role.
     */
    var circleMember: CircleMember? = null

    companion object {
        /**
         * These extra keys must match the ones initView reads. The member travels as a
         * Serializable extra and is read back with getSerializableExtra.
         */
        fun start(context: Context, circleId: String?, member: CircleMember?) {
            val intent = Intent(context, CircleSettingActivity::class.java).apply {
                putExtra("EXTRA_ID", circleId)
                putExtra("EXTRA_ROLE", member)
            }
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(): ActivityCircleSettingBinding {
        return ActivityCircleSettingBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): CircleSettingActivityViewModel {
        return CircleSettingActivityViewModel()
    }

    /**
     * queue-asynchronous 到下一个UI帧
     */
    fun postLayoutMembers(intArray: List<String>) {
        // Posting defers the drawing until the container has been measured. layoutMembers derives
        // the ring radius from its width, which is still zero before layout.
        vb.relativeLayout.post {
            layoutMembers(intArray)
        }
    }

    /**
     * 入群人数，布局展示的图标
     */
    private fun layoutMembers(ids: List<String>) {
        // Slot i sits at angle i*30° minus 90°, so slot 0 is top centre and slot 6 is bottom
        // centre. The margins subtract the container's x and y again, so the margins work out to
        // radius*(1+cos) and radius*(1+sin). Example: width 300 px, 42 dp = 126 px at density 3,
        // radius 87; slot 0 gets marginStart 87 and top 0, slot 6 gets top 174.
        val imageSicew = DensityUtil.dpToPx(42f)
        val radius = (vb.relativeLayout.width - imageSicew) / 2.0
        val centerX = vb.relativeLayout.x + radius
        val centerY = vb.relativeLayout.y + radius
        ids.forEachIndexed { index, id ->
            val scath = 2 * Math.PI / 12
            val angle = index * scath - Math.PI / 2
            val xoffset = (cos(angle) * radius + centerX).toInt()
            val yoffset = (sin(angle) * radius + centerY).toInt()

            // The labelled layout is used only for the top slot, which shows the circle nickname,
            // and for the bottom slot when it holds the current user's id, which shows the user's
            // nickname.
            if (index == 0 || (index == 6&&ids[index] == UserDataCenter.getInstance().user?.id)) {
                val inflate = if (index == 0)
                    LayoutInflater.from(this)
                        .inflate(R.layout.layout_circle_avatar_name, null)
                else
                    LayoutInflater.from(this).inflate(R.layout.layout_circle_avatar, null)
                val findViewById = inflate.findViewById<TextView>(R.id.tvName)!!
                findViewById.text = if (index == 0) circle?.nickname else
                    UserDataCenter.getInstance().user?.nickname
                val linearParams = RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Labelled views are wrap_content rather than 42 dp square, and they are shifted a
                // further 19.5 dp toward the start compared with plain avatars.
                linearParams.marginStart =
                    xoffset - vb.relativeLayout.x.toInt() - DensityUtil.dpToPx(19.5f)
                linearParams.topMargin = yoffset - vb.relativeLayout.y.toInt()
                val findViewById1 = inflate.findViewById<CircleImageView>(R.id.civHead)!!
                // An empty id marks a padding slot and shows the default icon instead of loading
                // an avatar.
                if (ids[index].isNotEmpty())
                    ImageLoader.loadAvatar(this, findViewById1, ids[index])
                else
                    findViewById1.setImageResource(com.elmevex.royalq.R.mipmap.icon_user_default)
                vb.relativeLayout.addView(inflate, linearParams)
            } else {
                // Plain slots get an unlabelled 42 dp square avatar.
                val circleImageView = CircleImageView(this)
                val linearParams = RelativeLayout.LayoutParams(
                    imageSicew,
                    imageSicew
                )
                linearParams.marginStart = xoffset - (vb.relativeLayout.x.toInt())
                linearParams.topMargin = yoffset - vb.relativeLayout.y.toInt()
                if (ids[index].isNotEmpty())
                    ImageLoader.loadAvatar(this, circleImageView, ids[index])
                else
                    circleImageView.setImageResource(com.elmevex.royalq.R.mipmap.icon_user_default)
                vb.relativeLayout.addView(circleImageView, linearParams)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindCircleInfo() {
        vb.tvTitle.text = circle?.name
        vb.tvCircleName.text = circle?.name
        vb.tvCircleId.text = "ID: ${circle?.id}"
        vb.tvMemberNum.text = NumberUtil.formatNumber(circle?.memberNum?.toString() ?: "0")
        // The owner gets no complaint entry for their own circle.
        if (circle?.userId == UserDataCenter.getInstance().user?.id) {
            vb.ivComplaint.visibility = View.GONE
        } else {
            vb.ivComplaint.visibility = View.VISIBLE
        }
        updateControlVisibility()
        circle?.let { data ->
            val ids = ArrayList<String>()
            ids.add(data.userId)
            if (data.members != null) {
                // 最多取 12 个头像
                for (item in data.members) {
                    //排除掉当前用户
                    if (item.userId != UserDataCenter.getInstance().user?.id)
                        ids.add(item.userId)
                    if (ids.size >= 12) break
                }
            }
            if (ids.size < 12) {
                val num = 12 - ids.size
                for (i in 0 until num) {
                    ids.add("")
                }
            }
            // Even indexes 0,2,…,10 fill slots 0–5 and odd indexes 11,9,…,1 fill slots 6–11. So
            // ids[2] and ids[1] flank the owner at slots 1 and 11, ids[4] and ids[3] sit at slots
            // 2 and 10, and later entries move down both sides toward the bottom.
            val order = ArrayList<String>()
            for (index in 0 until ids.size step 2) {
                order.add(ids[index])
            }
            for (index in ids.size - 1 downTo 0 step 2) {
                // ids[11] lands in slot 6 at the bottom. For a non-owner it is replaced by the
                // current user's id, or by an empty id when there is no user, so that member is
                // not shown.
                if (index == 11) {
                    // 当前用户不是群主时，把他放到第 7 个头像位（带昵称展示）
                    if (data.userId == UserDataCenter.getInstance().user?.id)
                        order.add(ids[index])
                    else
                        order.add(UserDataCenter.getInstance().user?.id ?: "")
                } else
                    order.add(ids[index])
            }
            postLayoutMembers(order)
        }
    }

    fun updateControlVisibility() {
        // The owner sees the management area, the review switch and publish permission; an admin
        // sees only the management area; anyone else sees none of them. The switch's selected
        // state mirrors memExamine.
        val isRecognized = circle?.userId == UserDataCenter.getInstance().user?.id
        if (isRecognized) {
            vb.compatLayout.visibility = View.VISIBLE
            vb.layoutApplySwitch.visibility = View.VISIBLE
            vb.ivApplyStatus.isSelected = circle?.memExamine == true
            vb.tvPushPermission.visibility = View.VISIBLE
        } else {
            if (circleMember?.role != "admin") {
                vb.compatLayout.visibility = View.GONE
                vb.layoutApplySwitch.visibility = View.GONE
                vb.tvPushPermission.visibility = View.GONE
            } else {
                vb.compatLayout.visibility = View.VISIBLE
                vb.layoutApplySwitch.visibility = View.GONE
                vb.tvPushPermission.visibility = View.GONE
            }
        }
    }

    /**
     * 退出/解散前的确认弹窗
     */
    private fun showExitConfirm(onConfirm: (Dialog) -> Unit) {
        // Quitting and dismissing use the same message; the positive button passes the dialog to
        // onConfirm.
        val dlg = AppConfirmDialog.ConfirmBuilder(this)
            .setMessage(getString(R.string.circle_exit_tips))
            .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
            .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), onConfirm)
            .create()
        showDialog(dlg)
    }

    override fun initData() {
        // Nothing is fetched without an id. The role is requested only when the intent supplied no
        // member; otherwise visibility is applied at once.
        if (!circleId.isNullOrEmpty()) {
            viewModel.circleDetail(circleId)
            viewModel.groupApplyCount(circleId)
        }
        if (circleMember != null) updateControlVisibility()
        else {
            if (!circleId.isNullOrEmpty()) viewModel.groupRole(circleId)
        }
    }

    override fun initView() {
        circleId = intent?.getStringExtra("EXTRA_ID")
        // API 33 and above use the typed overload; older versions use the untyped call and a cast.
        circleMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(
                "EXTRA_ROLE",
                CircleMember::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("EXTRA_ROLE") as CircleMember?
        }
    }

    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        // Each event refetches just one thing: the details or the apply count.
        if (msg.code == EventCode.REFRESH_CIRCLE_INFO)
            viewModel.circleDetail(circleId)
        else if (msg.code == EventCode.REFRESH_CIRCLE_APPLY)
            viewModel.groupApplyCount(circleId)
    }

    override fun initEvents() {
        // 圈举报
        vb.ivComplaint.onClick {
            CircleComplaintActivity.start(this, "group", circleId)
        }
        // 圈子名片
        vb.tvCard.onClick {
            CircleCardActivity.launchWithIdAndCircle(this, circleId,circle)
        }
        // 圈子信息
        vb.layoutInfo.onClick {
            CircleInfoActivity.start(this,circleId,circle)
        }
        // 圈子成员
        vb.layoutMember.onClick {
            CircleMemberActivity.start(this,circleId,circle,circleMember)
        }
        // 入圈审核开关
        vb.ivApplyStatus.onClick {
            circle?.let {
                // This requests the opposite of the switch's current selected state.
                viewModel.editGroup(it,!vb.ivApplyStatus.isSelected)
            }
        }
        // 申请列表
        vb.layoutApplyList.onClick {
            MemberApplyActivity.start(this,circleId)
        }
        // 投稿权限
        vb.tvPushPermission.onClick {
            PublishPermissionActivity.start(this,circleId,circle)
        }
        // 联系群主
        vb.tvContactOwner.onClick {
            // Navigation runs inside the loginIm callback, so the chat opens only when that
            // callback fires. It targets the owner's im_username.
            viewModel.loginIm {
                XKitRouter.withKey("imkit://chat/p2pChat.page")
                    .withParam("chat_account_id", circle?.im_username)
                    .withContext(this)
                    .navigate()
            }
        }
        // 退出/解散
        vb.tvExit.onClick {
            showExitConfirm {
                // The owner dismisses through SecurityVerifyActivity with the action
                // "DISMISS_CIRCLE" and a JSON body {"gid": id}. This path needs circle loaded,
                // since it is dereferenced with !!, and a numeric circleId.
                if (circle?.userId == UserDataCenter.getInstance().user?.id) {
                    // 群主解散圈子需先进入安全验证
                    val request = JsonObject().apply {
                        addProperty("gid", circleId?.toLong())
                    }
                    val data = Gson().toJson(request)
                    SecurityVerifyActivity.start(
                        this,
                        "DISMISS_CIRCLE",
                        data,
                        circle!!.chatId
                    )
                } else {
                    // A non-owner quits directly, using the circle id and the chat id.
                    viewModel.quitGroup(circleId,circle?.chatId)
                }
            }
        }
    }
}
