/*
 * Base dialog fragment that creates its view model and binding once in onCreate and returns the
 * binding's root as its view. It runs setupObservers and the initView, initEvents and initData
 * hooks only when no root view is cached. Loading and error values are observed on the view
 * lifecycle with the same toast rules as the activity base. onLazyLoad waits until the view exists
 * and the visibility hint is true.
 */
package com.elmevex.royalq.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.event.EventCode
import app.util.StatusBarUtils
import app.event.EventMessage
import error.ErrorInfo
import util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * BaseDialogFragment：绑定一个ViewModel
 *
 * @param VM 继承自[BaseViewModel]类
 * @param VB 继承自[ViewBinding]类
 */
abstract class BaseDialogFragment<VM : BaseViewModel<VB>, VB : ViewBinding> :
    DialogFragment() {

    /**
     * Created lazily by showLoading from XPopup and reused for every later show and dismiss.
     */
    private var loadingPopup: LoadingPopupView? = null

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
     * 初始化或者刷新数据
     */
    abstract fun initData()

    private var rootView: View? = null
    private var isViewCreated = false
    /**
     * Starts false, so only a setUserVisibleHint(true) call enables the lazy load.
     */
    private var isUserVisible = false
    private var needsLoad = true

    /**
     * 可见时刷新数据（默认刷新一次）
     */
    fun onLazyLoad() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the fragment to be attached to a FragmentActivity; the cast fails otherwise.
        mContext = this.context as FragmentActivity
        // 绑定ViewModel和View
        viewModel = createViewModel()
        // The binding is built once here, so a view recreated after onDestroyView reuses the same
        // root.
        vb = createViewBinding()
        viewModel.bind(vb)
        viewModel.observe(this, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // 主动设置布局和根布局控件
        if (rootView == null) {
            // rootView is null on the first call and again after onDestroyView, so the hooks and
            // observers run once per view rather than once per fragment.
            rootView = vb.root
            // 初始化观察者
            setupObservers()
            // 初始化子类
            initView()
            initEvents()
            initData()
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 视图创建已经完成
        isViewCreated = true
        // 是否第一次加载数据
        tryLazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 判断Fragment是否可见
        isUserVisible = isVisibleToUser
        // 是否第一次加载数据
        tryLazyLoad()
    }

    /**
     * 弹窗弹出行为，父类包住子类的"show"
     *
     * @param dialog Dialog的对象
     */
    fun showDialog(dialog: Dialog?) {
        val activity = activity
        // Skipped when the fragment is detached or the host activity is finishing or destroyed;
        // exceptions from show are not caught here.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && dialog != null) dialog.show()
    }

    /**
     * 开启加载动画，显示Loading并会自动确认是否在显示中
     */
    fun showLoading() {
        // ？. 操作符解决该属性可空的问题
        if (loadingPopup == null) loadingPopup = XPopup.Builder(requireActivity()).asLoading()
        // Shows only when the popup is not already visible, so repeated positive loading values
        // keep a single popup.
        if (loadingPopup?.isShow != true) showPopup(loadingPopup)
    }

    /**
     * 弹窗弹出行为，父类包住子类的"show"
     *
     * @param popup 弹窗对象
     */
    fun showPopup(popup: BasePopupView?) {
        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && popup != null) popup.show()
    }

    /**
     * 弹窗关闭行为，父类包住子类的"dismiss"
     *
     * @param popup 弹窗对象
     */
    fun dismissPopup(popup: BasePopupView?) {
        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && popup != null) popup.dismiss()
    }

    /**
     * 隐藏加载动画
     */
    fun dismissLoading() {
        dismissPopup(loadingPopup)
    }

    /**
     * Called from both onViewCreated and setUserVisibleHint, so whichever comes last triggers the
     * load. needsLoad is never set back to true, so onLazyLoad runs at most once per instance, and
     * never unless the hint becomes true.
     */
    fun tryLazyLoad() {
        if (isViewCreated && isUserVisible && needsLoad) {
            onLazyLoad()
            needsLoad = false
        }
    }

    /**
     * Runs again after each view recreation; the isRegistered check keeps EventBus from
     * registering this fragment twice.
     */
    private fun setupObservers() {
        // EventBus初始化
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // 配置状态栏高度
        vb.root.findViewById<View>(R.id.status_bar)?.layoutParams?.let {
            it.height = StatusBarUtils.getStatusBarHeight(
                this.requireActivity().window, mContext
            )
        }
        // 配置Toolbar
        vb.root.findViewById<MaterialToolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            // Navigation closes the host activity, not just this dialog.
            activity?.finish()
        }
        // 设置监听加载弹窗状态数据
        viewModel.loading.observe(viewLifecycleOwner) {
            // Observed on viewLifecycleOwner, so these observers drop when the view is destroyed
            // and are re-added with the next view instead of piling up.
            if (it <= 0) dismissLoading() else showLoading()
        }
        // 设置监听ViewModel中报错
        viewModel.error.observe(viewLifecycleOwner) {
            // Code 600 posts TOKEN_EXPIRED and 503 shows the ban tip; otherwise, with showToast
            // set, a message takes priority over code text, and each path reaches onError exactly
            // once.
            when {
                it.code == 600 -> App.post(EventMessage(EventCode.TOKEN_EXPIRED))
                it.code == 503 -> ToastUtil.show(requireContext(), getString(R.string.request_ban_tips))
                it.code != 600 && it.showToast && !it.msg.isNullOrEmpty() -> {
                    ToastUtil.show(requireContext(), it.msg!!)
                    onError(it)
                    return@observe
                }
                it.code != 600 && it.showToast && it.code != 0 -> ToastUtil.show(
                    requireContext(), getString(R.string.net_connect_error)
                )
                it.code != 600 && it.showToast -> ToastUtil.show(
                    requireContext(), getString(R.string.error_network)
                )
            }
                onError(it)
            }
    }

    /**
     * 接收EventBus中的事件
     *
     * @param msg
     */
    @Subscribe
    fun onEventMainThread(msg: EventMessage) {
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
    open fun onError(error: ErrorInfo) {

    }

    override fun onDestroy() {
        // Unregistering only here keeps events flowing while the view is destroyed and recreated.
        super.onDestroy()
        // 注销EventBus
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Fragment的View被分离
        rootView = null
    }

}
