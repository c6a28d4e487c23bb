/*
 * Base screen that has each subclass supply a ViewBinding and a BaseViewModel and binds them in
 * onCreate. It then sets the content view, registers with ActivityStack and EventBus, and calls
 * initView, initEvents and initData in that order. Observers on the view model's loading and error
 * values drive one loading popup, toasts and the onError2 hook. A touch outside a focused EditText
 * hides the keyboard.
 */
package com.elmevex.royalq.ui.base

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.dialog.LoadingDialog
import app.util.ActivityStack
import app.util.ImageLoaderHolder
import app.util.StatusBarUtils
import app.event.EventMessage
import error.ErrorInfo
import util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Activity基类：绑定一个ViewModel
 *
 * @param VM 继承自[BaseViewModel]类
 * @param VB 继承自[ViewBinding]类
 */
abstract class BaseActivity<VM : BaseViewModel<VB>, VB : ViewBinding> : AppCompatActivity() {

    /**
     * Holds the last popup from showLoading; it is null before the first call, so dismissLoading
     * does nothing until then.
     */
    private var loadingPopup: LoadingPopupView? = null

    /**
     * 当前Activity的引用
     */
    lateinit var mContext: FragmentActivity

    /**
     * 创建视图对象，传进来的参数是由子类创建
     */
    abstract fun createViewBinding(): VB

    /**
     * 视图层绑定到每个子类的视图对象
     */
    lateinit var vb: VB

    /**
     * 创建ViewModel对象，传进来的参数是由子类创建
     */
    abstract fun createViewModel(): VM

    /**
     * 视图层绑定到每个子类的ViewModel
     */
    lateinit var viewModel: VM


    /**
     * 初始化视图控件信息
     */
    abstract fun initView()

    /**
     * 初始化事件
     */
    abstract fun initEvents()

    /**
     * * 初始化或者刷新数据
     */
    abstract fun initData()

/**
 * 以下非抽象函数共享给子类使用
 */

    /**
     * 设置状态栏文字的明暗模式
     *
     * @param isDark
     */
    fun setLightStatusBar(isDark: Boolean) {
        StatusBarUtils.setLightStatusBar(this, isDark)
    }

    /**
     * 设置状态栏的透明度，传入特定的View改透明
     *
     * @param target
     */
    fun setStatusBarTranslucent(target: View?) {
        StatusBarUtils.setupStatusBar(this, target)
    }

    /**
     * Runs after setContentView so the status_bar and toolbar lookups find the new layout; each
     * step is skipped when the layout lacks that id.
     */
    private fun init() {
        // EventBus初始化
        EventBus.getDefault().register(this)
        // 配置状态栏高度
        findViewById<View>(R.id.status_bar)?.layoutParams?.let {
            it.height = StatusBarUtils.getStatusBarHeight(window, this)
        }
        // 配置Toolbar
        findViewById<MaterialToolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            finish()
        }
        // 设置监听加载弹窗状态数据
        viewModel.loading.observe(this) {
            // Zero or less hides the popup and any positive value shows it; a repeated positive
            // value shows nothing new because showLoading checks isShow.
            if (it <= 0) dismissLoading() else showLoading()
        }
        // 设置监听ViewModel中报错
        viewModel.error.observe(this) {
            // At most one branch runs, with 600 and 503 checked first. With showToast false, any
            // other code shows no toast. Every path calls onError2 exactly once, because the
            // message branch returns early after its own call.
            when {
                it.code == 600 -> App.post(EventMessage(EventCode.TOKEN_EXPIRED))
                it.code == 503 -> ToastUtil.show(this, getString(R.string.request_ban_tips))
                it.code != 600 && it.showToast && !it.msg.isNullOrEmpty() -> {
                    ToastUtil.show(this, it.msg!!)
                    onError2(it)
                    return@observe
                }
                // Reached with showToast set and no message: code 404 gives the connection-error
                // text, while code 0 falls through to the network-error text below.
                it.code != 600 && it.showToast && it.code != 0 -> ToastUtil.show(
                    this, getString(R.string.net_connect_error)
                )
                it.code != 600 && it.showToast -> ToastUtil.show(this, getString(R.string.error_network))
            }
            onError2(it)
        }
    }

    /**
     * 开启加载动画，显示Loading并会自动确认是否在显示中
     */
    fun showLoading() {
        loadingPopup = LoadingDialog.INSTANCE.getLoadingPopup(this)
        if (!loadingPopup!!.isShow) showPopup(loadingPopup!!)
    }

    /**
     * 隐藏加载动画
     */
    fun dismissLoading() {
        dismissPopup(loadingPopup)
    }

    /**
     * 弹窗弹出行为，父类包住子类的"show"
     *
     * @param popup 弹窗对象
     */
    fun showPopup(popup: BasePopupView?) {
        // Calls on a finishing or destroyed activity are skipped and popup exceptions are
        // swallowed, so a late observer call does nothing.
        if (!isFinishing && !isDestroyed && popup != null) try {
            popup.show()
        } catch (_: Exception) {
        }
    }

    /**
     * 弹窗关闭行为，父类包住子类的"dismiss"
     *
     * @param popup 弹窗对象
     */
    fun dismissPopup(popup: BasePopupView?) {
        if (!isFinishing && !isDestroyed && popup != null) try {
            popup.dismiss()
        } catch (_: Exception) {
        }
    }

    /**
     * 弹窗弹出行为，父类包住子类的"show"
     *
     * @param dialog Dialog的对象
     */
    fun showDialog(dialog: Dialog?) {
        if (!isFinishing && !isDestroyed && dialog != null) try {
            dialog.show()
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 固定字体大小，屏蔽全局缩放计划
        resetResources()
        // 绑定ViewModel和View
        viewModel = createViewModel()
        // The view model exists before the binding, and both are set before anything later in
        // onCreate reads them.
        vb = createViewBinding()
        viewModel.bind(vb)
        viewModel.observe(this, this)
        // 状态栏透明
        setStatusBarTranslucent(null)
        // 设置状态栏文字颜色
        setLightStatusBar(ImageLoaderHolder.isNightMode(this))
        // 前置方法，需要放在视图初始化前
        onPreCreate()
        // 主动设置布局和根布局控件
        setContentView(vb.root)
        // 当前Activity引入当前的Activity变量
        mContext = this
        // 加入栈管理
        ActivityStack.push(this)
        // 初始化子类
        init()
        // The subclass hooks run after init, so EventBus, mContext and the loading and error
        // observers are already in place.
        initView()
        initEvents()
        initData()
    }

    /**
     * Runs after binding and status bar setup but before setContentView.
     */
    open fun onPreCreate() {

    }

    /**
     * 将资源配置重置为默认值
     */
    fun resetResources(): Resources {
        val resources: Resources = super.getResources()
        val configuration = Configuration()
        // The defaults include a fontScale of 1, so the system font size setting does not enlarge
        // text here; the updated Resources is returned.
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    /**
     * Only ACTION_DOWN checks focus; other actions go straight to the window and fall back to
     * onTouchEvent when nothing in the window consumes them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            // 如果焦点在外部的话，需要管理
            if (clearFocusIfTouchOutside(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        if (window.superDispatchTouchEvent(ev)) return true
        return onTouchEvent(ev)
    }

    /**
     * 焦点在输入框上且点击了输入框以外的区域时，清除焦点
     *
     * @param v
     */
    fun clearFocusIfTouchOutside(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left: Int = location[0]
            val top: Int = location[1]
            val right = left + v.width
            val bottom = top + v.height
            // 判断触点是否在输入框范围内
            val consistsH = event.x > left && event.x < right
            val consistsV = event.y > top && event.y < bottom
            if (!(consistsH && consistsV)) {
                v.clearFocus()
                return true
            }
        }
        return false
    }

    /**
     * 接收EventBus中的事件
     *
     * @param msg
     */
    @Subscribe
    fun onEventMainThread(msg: EventMessage) {
        // No thread mode is given, so EventBus delivers on the posting thread.
        onMessage(msg)
    }

    /**
     * 对事件方法进行拦截
     *
     * @param msg
     */
    open fun onMessage(msg: EventMessage) {

    }

    /**
     * 对加载错误信息进行拦截，让子类自己重写定义[error]
     */
    open fun onError2(error: ErrorInfo) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in init and the push in onCreate.
        EventBus.getDefault().unregister(this)
        ActivityStack.remove(this)
    }
}
