/*
 * A base fragment that builds its view model and binding in onCreate and links them before any
 * view exists. Each onCreateView that finds rootView cleared returns the binding root and then
 * runs setupObservers and the init hooks. On each of those runs the fragment registers with the
 * EventBus, sizes the top container to the status bar, and observes the view model's loading
 * counter and error stream, which drive a loading popup and toasts. Lazy loading joins
 * onViewCreated and setUserVisibleHint so that onFirstVisible fires at most once. The popup and
 * dialog helpers check the host activity and swallow exceptions from show and dismiss.
 */
package com.elmevex.royalq.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.event.EventMessage
import error.ErrorInfo
import util.ToastUtil
import app.util.StatusBarUtils
import com.google.android.material.appbar.MaterialToolbar
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseFragment<VM : BaseViewModel<VB>, VB : ViewBinding> : Fragment() {

    private var rootView: View? = null
    lateinit var viewModel: VM
    lateinit var binding: VB
    lateinit var mContext: FragmentActivity
    private var loadingPopup: LoadingPopupView? = null
    private var viewCreated: Boolean = false
    private var userVisible: Boolean = false
    private var pendingLoad: Boolean = true

    abstract fun createViewModel(): VM
    abstract fun createBinding(): VB
    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the host to be a FragmentActivity, or a ClassCastException is thrown.
        mContext = context as FragmentActivity
        viewModel = createViewModel()
        binding = createBinding()
        // Binding happens here, once per fragment, so later view recreations reuse the same
        // binding and view model.
        viewModel.bind(binding)
        viewModel.observe(this, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // rootView is null on the first call and again after onDestroyView, so the setup and init
        // hooks run on every view recreation. setupObservers comes before initData so that loading
        // and error values set there reach the observers.
        if (rootView == null) {
            rootView = binding.root
            setupObservers()
            initView()
            initListener()
            initData()
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register in setupObservers. Registration is kept from the first view
        // until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this)
    }

    fun setupObservers() {
        // The guard is needed because setupObservers runs again whenever the view is recreated,
        // while the fragment stays registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Pads the top container by the status bar height
        val toolbarContainer = binding.root.findViewById<View>(R.id.top_container)
        toolbarContainer?.layoutParams?.height = StatusBarUtils.getStatusBarHeight(requireActivity().window, mContext)

        val toolbar = binding.root.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar?.setNavigationOnClickListener {
            activity?.finish()
        }


        // loading works as a counter: any value above zero shows the popup, and zero or below
        // hides it. For example, 2 then 1 keeps it up, and 0 hides it.
        viewModel.loading.observe(viewLifecycleOwner) { count ->
            if (count <= 0) hideLoading() else showLoading()
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            var handled = false

            // Code 600 and code 503 are handled without the generic toast. onRequestError below
            // still receives them.
            if (error.code == 600) {
                // Session token is no longer valid
                App.post(EventMessage(EventCode.TOKEN_EXPIRED))
                handled = true

            } else if (error.code == 503) {
                ToastUtil.show(requireContext(), getString(R.string.request_ban_tips))
                handled = true

            } else if (error.showToast && !error.msg.isNullOrEmpty()) {
                ToastUtil.show(requireContext(), error.msg!!)

                onRequestError(error)
                return@observe
            }

            if (!handled) {
                // For example, code 404 with showToast and an empty msg gives net_connect_error,
                // while code 0 with showToast gives error_network.
                if (error.showToast && error.code != 0) {
                    ToastUtil.show(requireContext(), getString(R.string.net_connect_error))
                } else if (error.showToast) {
                    ToastUtil.show(requireContext(), getString(R.string.error_network))
                }
            }

            onRequestError(error)
        }
    }


    open fun onRequestError(error: ErrorInfo) {}

    open fun handleEventMessage(msg: EventMessage) {}

    @Subscribe
    fun onEventMainThread(msg: EventMessage) {
        // Subclasses override handleEventMessage to react to posted EventMessage values.
        handleEventMessage(msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing rootView makes the next onCreateView repeat the setup and init hooks.
        rootView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        checkLazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        checkLazyLoad()
    }

    // Calls onFirstVisible once, when the view exists and the fragment is visible
    fun checkLazyLoad() {
        // pendingLoad starts true and is only cleared here, so this runs once per fragment
        // instance. A visible hint that arrives before the view exists is stored and fires in
        // onViewCreated.
        if (viewCreated && userVisible && pendingLoad) {
            onFirstVisible()
            pendingLoad = false
        }
    }

    open fun onFirstVisible() {
    }

    val isViewCreated: Boolean
        get() = viewCreated


    open fun showDialog(dialog: Dialog?) {

        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && dialog != null) {
            try {
                dialog.show()
            } catch (ignored: Exception) {

            }
        }
    }

    fun showLoading() {
        // The popup comes from the shared LoadingDialog instance and is only shown when isShow
        // reports false, so repeated calls do not stack popups.
        loadingPopup = LoadingDialog.INSTANCE.getLoadingPopup(requireActivity())
        // The non-null assertion relies on getLoadingPopup returning a popup.
        if (!loadingPopup!!.isShow) {
            showPopupSafely(loadingPopup)
        }
    }

    fun showPopupSafely(popup: BasePopupView?) {
        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && popup != null) {
            try {
                popup.show()
            } catch (ignored: Exception) {

            }
        }
    }


    fun hideLoading() {
        // This dismisses the popup from the last showLoading call. Before any such call it is
        // null, and dismissPopup then does nothing.
        dismissPopup(loadingPopup)
    }

    fun dismissPopup(popup: BasePopupView?) {

        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && popup != null) {
            try {
                popup.dismiss()
            } catch (ignored: Exception) {

            }
        }

    }
}
