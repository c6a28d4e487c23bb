/*
 * Lets the user configure a floating ticker window: whether it shows, whether it is locked, its
 * font size, its background opacity and how many items it lists. initView reads each setting from
 * DataStoreHelper under a key prefixed with the current user's id, and every change is written
 * back under the same key. Changes reach FloatWindowTickerService by starting it with an action
 * string, but the update actions are sent only while the display switch is selected. The choice
 * dialogs are built from fixed ItemCheck lists whose data values match the stored strings, so a
 * saved value can be matched back to its row.
 */
package com.elmevex.royalq.ui.floatwindow

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater

import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityFloatWindowSetBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.BottomCheckDialog
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick

class FloatWindowSetActivity: BaseActivity<BaseViewModel<ActivityFloatWindowSetBinding>, ActivityFloatWindowSetBinding>(){
    // 字体大小：standard / large / small
    private var fontSize: String = "standard"
    // 背景透明度: 0.3 / 0.5 / 0.75
    private var bgAlpha: String = "0.75"
    // 显示个数
    private var displayCount: Int = 5

    /**
     * Nothing is loaded here; all saved state is read in initView.
     */
    override fun initData() {

    }

    override fun createViewBinding(): ActivityFloatWindowSetBinding {
        return ActivityFloatWindowSetBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): BaseViewModel<ActivityFloatWindowSetBinding> {
        return BaseViewModel()
    }

    /**
     * The defaults passed to DataStoreHelper.get match the field initializers, so a first run
     * shows the same values as an unloaded screen. When there is no user, the template renders the
     * id as "null", so those keys begin with "null_".
     */
    override fun initView() {
        // 读取已保存的状态
        vb.ivDisplay.isSelected = DataStoreHelper.get("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_DISPLAY", false)
        vb.ivLock.isSelected = DataStoreHelper.get("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_LOCK", false)
        // 加载字体大小设置
        fontSize = DataStoreHelper.get("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_FONT_SIZE", "standard")
        // Each update call must follow its assignment, because the text helpers read the fields
        // rather than taking arguments.
        updateFontSizeText()
        // 加载背景透明度设置
        bgAlpha = DataStoreHelper.get("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_BG_ALPHA", "0.75")
        updateBgAlphaText()
        // 加载显示个数设置
        displayCount = DataStoreHelper.get("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_DISPLAY_COUNT", 5)
        updateDisplayCountText()
    }

    override fun initEvents() {
        vb.ivExplain.onClick {
            showRemindDialog(
                getString(R.string.fjjk_520220),
                "* ${getString(R.string.fjjk_520216)}<br>* ${getString(R.string.fjjk_520217)}"
            )
        }
        vb.ivDisplay.onClick {
            // Turning the switch on goes through the overlay permission request, and the switch
            // flips only inside its callback, so a denied request leaves it off and saves nothing.
            if (!vb.ivDisplay.isSelected) {
                // 权限检查
                requestOverlayPermission {
                    vb.ivDisplay.isSelected = true
                    // 保存状态
                    DataStoreHelper.put("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_DISPLAY", vb.ivDisplay.isSelected)
                    // 打开了自选标的才去开启服务
                    if (UserDataCenter.getInstance().floatSymbols.isEmpty()) return@requestOverlayPermission
                    val intent = Intent(this, FloatWindowTickerService::class.java)
                    intent.action = "action_float_show"
                    startService(intent)
                }
            } else {
                // Turning off needs no permission, and the close action is sent whatever the
                // symbol list holds.
                vb.ivDisplay.isSelected = false
                // 保存状态
                DataStoreHelper.put("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_DISPLAY", vb.ivDisplay.isSelected)
                val intent = Intent(this, FloatWindowTickerService::class.java)
                intent.action = "action_float_close"
                startService(intent)
            }
        }
        vb.ivLock.onClick {
            // The lock state toggles and is saved even while the window is hidden; the service
            // hears about it only when display is on.
            vb.ivLock.isSelected = !vb.ivLock.isSelected
            // 保存状态
            DataStoreHelper.put("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_LOCK", vb.ivLock.isSelected)
            if (vb.ivDisplay.isSelected) {
                val intent = Intent(this, FloatWindowTickerService::class.java)
                intent.action = "action_float_lock"
                startService(intent)
            }
        }
        // 字体大小设置
        vb.layoutFontSize.onClick {
            // Order in each setting callback: update the field, persist it, refresh the label,
            // then notify the service, so the service can read the new stored value.
            showFontSizeDialog { selectFontSize ->
                fontSize = selectFontSize
                DataStoreHelper.put("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_FONT_SIZE", fontSize)
                updateFontSizeText()
                if (vb.ivDisplay.isSelected) {
                    val intent = Intent(this, FloatWindowTickerService::class.java)
                    intent.action = "action_update_font"
                    startService(intent)
                }
            }
        }
        // 背景透明度设置
        vb.layoutAlpha.onClick {
            showBgAlphaDialog { selectAlpha ->
                bgAlpha = selectAlpha
                DataStoreHelper.put("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_BG_ALPHA", bgAlpha)
                updateBgAlphaText()
                if (vb.ivDisplay.isSelected) {
                    val intent = Intent(this, FloatWindowTickerService::class.java)
                    intent.action = "action_update_alpha"
                    startService(intent)
                }
            }
        }
        // 显示个数设置
        vb.layoutDisplayCount.onClick {
            // The count arrives as an Int already parsed from the dialog row's data.
            showDisplayCountDialog { selectCount ->
                displayCount = selectCount
                DataStoreHelper.put("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_DISPLAY_COUNT", displayCount)
                updateDisplayCountText()
                if (vb.ivDisplay.isSelected) {
                    val intent = Intent(this, FloatWindowTickerService::class.java)
                    intent.action = "action_update_count"
                    startService(intent)
                }
            }
        }
        // 打开自选标的
        vb.layoutTicker.onClick {
            startActivity(Intent(this, FloatTickerListActivity::class.java))
        }
    }

    // 请求悬浮窗权限
    private fun requestOverlayPermission(addBlock: () -> Unit) {
        // Only the status flag is used; when it is false the block is dropped and the caller sees
        // no change.
        PermissionUtil.requestPermission(this, { status, _, _ ->
            if (status) {
                addBlock()
            }
        }, Manifest.permission.SYSTEM_ALERT_WINDOW)
    }

    // 更新字体大小显示文本
    private fun updateFontSizeText() {
        // Any value other than "large" or "small", such as an unexpected "medium", is labelled as
        // standard.
        vb.valueText.text = when (fontSize) {
            "large" -> getString(R.string.fjjk_520228)
            "small" -> getString(R.string.fjjk_520230)
            else -> getString(R.string.fjjk_520227)
        }
    }

    // 更新背景透明度显示文本
    private fun updateBgAlphaText() {
        // The stored alpha string is shown through NumberUtil.formatNumber, the same formatting
        // used for the dialog labels.
        vb.titleText.text = NumberUtil.formatNumber(bgAlpha)
    }

    // 更新显示个数显示文本
    private fun updateDisplayCountText() {
        // Fills the count_number template with the current count, the same template used for the
        // dialog rows.
        vb.hintText.text = String.format(getString(R.string.count_number), displayCount)
    }

    private fun showBgAlphaDialog(callback: (String) -> Unit) {
        val items = arrayListOf<ItemCheck>()
        items.add(ItemCheck("0.3", NumberUtil.formatNumber("0.3")))
        items.add(ItemCheck("0.5", NumberUtil.formatNumber("0.5")))
        items.add(ItemCheck("0.75", NumberUtil.formatNumber("0.75")))

        // 未匹配时默认选中第一项
        val pos = items.indexOfFirst { it.data == bgAlpha }.coerceAtLeast(0)
        // With a stored "0.75", indexOfFirst finds index 2; with a value not in the list, such as
        // "0.6", it returns -1, which coerceAtLeast raises to 0.
        val dialog = BottomCheckDialog(
            this,
            getString(R.string.background_alpha),
            pos,
            items
        ) { value ->
            callback.invoke(value.data)
        }
        showDialog(dialog)
    }

    private fun showDisplayCountDialog(callback: (Int) -> Unit) {
        val items = arrayListOf<ItemCheck>()
        items.add(ItemCheck("1", String.format(getString(R.string.count_number), 1)))
        items.add(ItemCheck("3", String.format(getString(R.string.count_number), 3)))
        // displayCount is compared as text, so 5 becomes "5" and selects index 2; a stored 4
        // matches nothing and falls back to the "1" row.
        items.add(ItemCheck("5", String.format(getString(R.string.count_number), 5)))

        // 未匹配时默认选中第一项
        val pos = items.indexOfFirst { it.data == displayCount.toString() }.coerceAtLeast(0)
        // Converting the chosen data back with toInt works because every row's data here is one of
        // "1", "3" or "5".
        val dialog = BottomCheckDialog(
            this,
            getString(R.string.display_count),
            pos,
            items
        ) { value ->
            callback.invoke(value.data.toInt())
        }
        showDialog(dialog)
    }

    // 字体大小设置弹窗
    private fun showFontSizeDialog(callback: (String) -> Unit) {
        val items = arrayListOf<ItemCheck>()
        // Rows are ordered small, large, standard, so the default "standard" preselects index 2,
        // not the first row.
        items.add(ItemCheck("small", getString(R.string.fjjk_520230)))
        items.add(ItemCheck("large", getString(R.string.fjjk_520228)))
        items.add(ItemCheck("standard", getString(R.string.fjjk_520227)))

        // 未匹配时默认选中第一项
        val pos = items.indexOfFirst { it.data == fontSize }.coerceAtLeast(0)
        val dialog = BottomCheckDialog(
            this,
            getString(R.string.font_size),
            pos,
            items
        ) { value ->
            callback.invoke(value.data)
        }
        showDialog(dialog)
    }

    private fun showRemindDialog(title: String, message: String) {
        // Builds a titled reminder dialog with a fixed icon and a visible close icon; the explain
        // button supplies a message of two starred lines joined by a br tag.
        val dialog = AppRemindDialog.RemindBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setIconResId(R.drawable.lc_di_svg)
            .setCloseIconVisible(true)
            .create()
        showDialog(dialog)
    }

    companion object
}
