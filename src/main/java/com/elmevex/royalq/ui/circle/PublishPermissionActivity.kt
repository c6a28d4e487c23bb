/*
 * Lets a user choose who may publish articles in a circle. initView reads a circle id and an
 * optional serialized Circle from the launching intent. initData then either asks the view model
 * to load the circle by id, when no Circle object came along, or checks the radio button that
 * matches the stored permission. Each radio button click passes the current circle and a level of
 * 0, 1 or 2 to the view model's saveGroup.
 */
package com.elmevex.royalq.ui.circle

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import com.elmevex.royalq.databinding.ActivityPublishPermissionBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.vm.PublishPermissionActivityViewModel
import ext.onClick

/**
 * 圈子文章发布权限设置页面
 */
class PublishPermissionActivity : BaseActivity<PublishPermissionActivityViewModel, ActivityPublishPermissionBinding>() {

    companion object {
        /**
         * Either extra may be null; initData treats a non-empty id without a circle as a reason to
         * load details.
         */
        fun start(context: Context, id: String?, circle: Circle?) {
            val intent = Intent(context, PublishPermissionActivity::class.java)
            intent.putExtra("EXTRA_ID", id)
            intent.putExtra("EXTRA_DATA", circle)
            context.startActivity(intent)
        }
    }

    private var circleId: String? = null
    var circle: Circle? = null

    override fun initView() {
        circleId = this.getIntent()?.getStringExtra("EXTRA_ID")
        val intent = this.getIntent()
        // API 33 added the typed getSerializableExtra overload. Older releases need the untyped
        // call plus a nullable cast, which gives null when the extra is absent.
        this.circle = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("EXTRA_DATA", Circle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("EXTRA_DATA") as Circle?
        }
    }

    override fun initEvents() {
        // The levels are fixed here: owner 0, admin 1, everyone 2. Clicks do nothing while circle
        // is still null.
        vb.rbOwner.onClick {
            val currentCircle = circle
            if (currentCircle != null) {
                viewModel.saveGroup(currentCircle, 0)
            }
        }
        vb.rbAdmin.onClick {
            val currentCircle = circle
            if (currentCircle != null) {
                viewModel.saveGroup(currentCircle, 1)
            }
        }
        vb.rbAll.onClick {
            val currentCircle = circle
            if (currentCircle != null) {
                viewModel.saveGroup(currentCircle, 2)
            }
        }
    }

    override fun initData() {
        val id = circleId
        if (!id.isNullOrEmpty() && circle == null) {
            viewModel.loadCircleDetail(id)
        } else {
            if (circle != null) {
                updatePermissionSelection()
            }
        }
    }

    /**
     * 根据圈子的文章发布权限选中对应选项
     */
    fun updatePermissionSelection() {
        // Any articlePower other than 1 or 2, including null, falls back to the owner option; for
        // example, 2 checks rbAll and 5 checks rbOwner.
        val power = circle?.articlePower
        if (power == 1) {
            vb.rbAdmin.setChecked(true)
        } else if (power == 2) {
            vb.rbAll.setChecked(true)
        } else {
            vb.rbOwner.setChecked(true)
        }
    }

    override fun createViewBinding(): ActivityPublishPermissionBinding {
        return ActivityPublishPermissionBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): PublishPermissionActivityViewModel {
        return PublishPermissionActivityViewModel()
    }
}
