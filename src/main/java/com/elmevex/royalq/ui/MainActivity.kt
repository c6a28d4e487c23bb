/*
 * Hosts the app's five bottom-navigation pages and coordinates the work that runs around them.
 * onCreate restores any fragments the FragmentManager kept under their tags, commits page 0, and
 * then routes a launching push or notification intent. The BaseActivity hooks initView, initEvents
 * and initData set up the PIN check, the tab clicks and the view model's loading calls. showPage
 * keeps one lazily created fragment per tab and hides the others in the same transaction, while
 * currentPage records the visible index. Event-bus messages drive logout, PIN locking and
 * market-data sync, which chooses a view-model subscribe or fetch call per exchange key and asset
 * type.
 */
package com.elmevex.royalq.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import app.event.EventMessage
import util.ToastUtil
import app.util.ActivityStack
import app.util.DeviceInfo
import app.util.VersionComparator
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.mixpush.MixPushService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig
import com.netease.yunxin.kit.chatkit.ui.IChatInputMenu
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.netease.yunxin.kit.chatkit.ui.`fun`.view.FunChatView
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenuAction
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu
import com.netease.yunxin.kit.common.ui.action.ActionItem
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityMainBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.floatwindow.FloatWindowTickerService
import com.elmevex.royalq.ui.home.CircleHomeFragment
import com.elmevex.royalq.ui.home.HomeFragment
import com.elmevex.royalq.ui.home.MessageFragment
import com.elmevex.royalq.ui.home.MineFragment
import com.elmevex.royalq.ui.home.NotificationActivity
import com.elmevex.royalq.ui.home.StrategyHomeFragment
import com.elmevex.royalq.ui.market.NoticeHistoryActivity
import com.elmevex.royalq.ui.member.CommentMeActivity
import com.elmevex.royalq.ui.member.LikeMeActivity
import com.elmevex.royalq.ui.member.LoginActivity
import com.elmevex.royalq.ui.member.NewVersionActivity
import com.elmevex.royalq.ui.member.PinLockActivity
import com.elmevex.royalq.ui.member.model.UserBean
import com.elmevex.royalq.ui.vm.MainActivityViewModel

/**
 * The activity is its own click listener, so all five navigation containers share one onClick that
 * maps each container to a page index.
 */
class MainActivity : BaseActivity<MainActivityViewModel, ActivityMainBinding>(), View.OnClickListener {
    /**
     * Main-looper handler created in initView; showPageDelayed posts to it, and because it is
     * lateinit, any post made before initView has run throws instead of being queued.
     */
    private lateinit var mHandler: Handler

    /**
     * Tab icons in page-index order 0 to 4; selectMenuItem indexes this list with currentPage, so
     * the order must match the index used by onClick and by the branches in showPage.
     */
    private val menuImageViews by lazy {
        listOf(
            vb.navigation.ivMenuHome,
            vb.navigation.ivMenuStrategy,
            vb.navigation.ivMenuCircle,
            vb.navigation.ivMenuMessage,
            vb.navigation.ivMenuMine
        )
    }

    /**
     * Tab labels in the same index order as menuImageViews, so a single position selects both the
     * icon and its label.
     */
    private val menuTextViews by lazy {
        listOf(
            vb.navigation.tvMenuHome,
            vb.navigation.tvMenuStrategy,
            vb.navigation.tvMenuCircle,
            vb.navigation.tvMenuMessage,
            vb.navigation.tvMenuMine
        )
    }

    // Fragment instances
    private var homeFragment: HomeFragment? = null
    /**
     * Each fragment field stays null until its tab is first shown or until restoreFragments finds
     * it by tag; showPage uses null to decide between adding a new fragment and showing the kept
     * one.
     */
    private var strategyHomeFragment: StrategyHomeFragment? = null
    private var circleHomeFragment: CircleHomeFragment? = null
    private var messageFragment: MessageFragment? = null
    private var mineFragment: MineFragment? = null

    /**
     * Index of the visible tab, always within 0..4 once showPage has clamped it; showPageDelayed
     * compares against it to skip a switch to the page that is already on screen.
     */
    private var currentPage = 0

    override fun createViewModel(): MainActivityViewModel {
        return MainActivityViewModel()
    }

    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments are restored and a first page committed before the intent is checked for push
        // or notification content, so any screen opened from the intent starts after the tab
        // container already has content.
        restoreFragments(savedInstanceState)
        parseNotifyIntent(intent)
    }

    override fun initView() {
        mHandler = Handler(Looper.getMainLooper())
        // 进入app，检测是否需要进入 Pin lock 模式
        val passcode = DataStoreHelper.get("SP_PIN_PASSCODE", "") as String
        val lockActivity = ActivityStack.findActivity(PinLockActivity::class.java)
        // The ActivityStack lookup stops a second lock screen from opening when one is already on
        // the stack; onMessage uses the same guard for PIN_LOCK.
        if(passcode.isNotEmpty() && lockActivity == null) {
            PinLockActivity.start(this, "TYPE_PIN_VERIFY")
        }
    }

    override fun initEvents() {
        vb.navigation.llMenuHome.setOnClickListener(this)
        vb.navigation.llMenuStrategy.setOnClickListener(this)
        vb.navigation.llMenuCircle.setOnClickListener(this)
        vb.navigation.llMenuMessage.setOnClickListener(this)
        vb.navigation.llMenuMine.setOnClickListener(this)
    }

    override fun initData() {
        // 请求权限
        requestNotificationPermission()
        // 检测 apis
        val apis = UserDataCenter.getInstance().exchangeApis
        // The exchange API list is only requested when the cached value is null or empty.
        if (apis.isNullOrEmpty()) {
            viewModel.loadExchangeApis()
        }
        // 检测用户会员等级信息
        if (UserDataCenter.getInstance().user?.userLevel == null || UserDataCenter.getInstance().user?.isMembershipExpired() == true) {
            // Reached when the level is missing, when there is no user at all (the safe call then
            // yields null), or when the membership has expired.
            viewModel.loadUserLevel()
        }
        // 没有邀请人 IM 账号时请求邀请人信息
        if (UserDataCenter.getInstance().user?.inviterImUsername.isNullOrEmpty()) {
            // isNullOrEmpty also holds when user is null, so a missing user triggers the inviter
            // request as well.
            viewModel.loadInviterInfo()
        }
        // Market-data sync is started here on every launch and again on each REFRESH_EXCHANGE
        // event.
        syncExchangeData()
        // 请求系统配置信息
        viewModel.loadAppConfig()
        if (!UserDataCenter.getInstance().isTokenEmpty()) {
            // Guest config is requested only when a token is present, while app config above is
            // always requested.
            viewModel.loadGuestConfig()
        }
        viewModel.loadPendingTasks()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent so that showPageWithExtras, which reads
        // intent.extras when its delayed post runs, sees this new intent and not the launching
        // one.
        setIntent(intent)
        // A page request takes priority: an intent carrying EXTRA_PAGE is never parsed for push or
        // notification content on this path.
        if (intent?.hasExtra("EXTRA_PAGE") == true) {
            showPageDelayed(intent.getIntExtra("EXTRA_PAGE", 0))
        } else {
            parseNotifyIntent(intent)
        }

    }

    override fun onClick(v: View?) {
        // The when compares the clicked view against each binding container; a click on any other
        // view matches no branch and is ignored.
        when (v) {
            vb.navigation.llMenuHome -> {
                showPage(0)
            }

            vb.navigation.llMenuStrategy -> {
                showPage(1)
            }

            vb.navigation.llMenuCircle -> {
                showPage(2)
            }

            vb.navigation.llMenuMessage -> {
                showPage(3)
            }

            vb.navigation.llMenuMine -> {
                showPage(4)
            }
        }
    }

    override fun onDestroy() {
        viewModel.release()
        super.onDestroy()
    }

    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        // On an expired token, user data is cleared and the activity stack finished before
        // LoginActivity starts, and this activity also finishes itself.
        if (msg.code == EventCode.TOKEN_EXPIRED) {
            // 接收到登录失效的事件消息，退出登录
            ToastUtil.show(this, this.getString(R.string.plz_relogin))
            UserDataCenter.getInstance().clearUserData()
            ActivityStack.finishAll()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else if (msg.code == EventCode.PIN_LOCK) {
            // 接收到 PIN锁定信息 只有未打开 pin lock 页面才打开
            val lockActivity = ActivityStack.findActivity(PinLockActivity::class.java)
            if(lockActivity == null) {
                PinLockActivity.start(this, "TYPE_PIN_VERIFY")
            }
        } else if (msg.code == EventCode.REFRESH_EXCHANGE) {
            syncExchangeData()
        } else if (msg.code == EventCode.REQUEST_EXCHANGE_INFO) {
            // The payload is cast to String unchecked, so an event with this code must carry the
            // exchange key; only spot is checked, and isSub false is sent only when no spot
            // symbols are cached yet.
            val exchange = msg.payload as String
            val symbols = ExchangeDataCenter.instance.getSupportedSymbolList(exchange, "spot")
            if (symbols.isNullOrEmpty()) {
                updateExchangeSubscription(exchange, "spot", false)
            }
        } else if (msg.code == EventCode.REFRESH_EXCHANGE_NODE) {
            // 刷新指定的 exchange
            val payload = msg.payload as Bundle?
            val exchange = payload?.getString("exchange") ?: "binance"
            // A null bundle or a missing exchange key falls back to the default key, an asset
            // value other than the two handled is ignored, and futures data loads only when
            // isFuturesSupported allows it.
            val type = payload?.getString("asset")
            when (type) {
                "spot" -> {
                    loadExchangeData(exchange, "spot")
                }

                "ufutures" -> {
                    if (isFuturesSupported(exchange)) {
                        loadExchangeData(exchange, "ufutures")
                    }
                }
            }
        }
    }

    /**
     * 检测是否需要更新版本
     */
    fun checkAppVersion() {
        val config: JsonObject? = AppDataCenter.getInstance().versionConfig
        val currentVersion = DeviceInfo.getAppVersion()
        // let turns a null or empty min value into 1.0.0, so a missing config still gives
        // compareVersions two version strings.
        val minVersion = config?.get("min")?.asString.let { if (it.isNullOrEmpty()) "1.0.0" else it }
        var latestVersion = "1.0.0"
        val version = config?.get("version")?.asString
        if (!version.isNullOrEmpty()) {
            latestVersion = version
        }
        // A missing force flag counts as false, which disables the latest-version prompt entirely.
        val isForce = config?.get("force")?.asBoolean ?: false
        // The min check is tested first, and when compareVersions returns 1 against min the update
        // screen opens on every call with no once-per-version record; otherwise the latest-version
        // branch needs the same result against latestVersion and force set.
        if (VersionComparator.compareVersions(currentVersion, minVersion) == 1) {
            startActivity(Intent(this, NewVersionActivity::class.java))
        } else if (VersionComparator.compareVersions(currentVersion, latestVersion) == 1 && isForce) {
            // 每个版本只提示一次
            if ((DataStoreHelper.get(latestVersion, "") as CharSequence).isEmpty()) {
                DataStoreHelper.put(latestVersion, Gson().toJson(config))
                startActivity(Intent(this, NewVersionActivity::class.java))
            }
        }
    }

    /**
     * 交易所是否支持 U 本位合约
     */
    private fun isFuturesSupported(exchange: String): Boolean {
        // With no supported-exchange list available, a fixed set of four exchange keys counts as
        // futures-capable; with a list, the answer comes from Exchange.isUfuturesEnabled on that
        // exchange's entry, and an exchange missing from the list yields false.
        val list = AppDataCenter.getInstance().filterSupportedExchanges()
        if (list.isNullOrEmpty()) {
            return when (exchange) {
                "binance" -> {
                    true
                }

                "okx" -> {
                    true
                }

                "bybit" -> {
                    true
                }

                "huobi" -> {
                    true
                }

                else -> {
                    false
                }
            }
        } else {
            return list.firstOrNull { item -> item.exchange == exchange }?.let { info ->
                Exchange.isUfuturesEnabled(info)
            } ?: false
        }
    }

    /**
     * 同步 exchange 数据
     */
    private fun syncExchangeData() {
        // The same rule applies to each asset type: an empty cached symbol list sends isSub true,
        // while a non-empty list triggers a data fetch first and then sends isSub false; futures
        // are handled only when isFuturesSupported allows them.
        val exchange = AppDataCenter.getInstance().exchange

        // spot
        val symbols = ExchangeDataCenter.instance.getSupportedSymbolList(exchange, "spot")
        if (symbols.isNullOrEmpty()) {
            updateExchangeSubscription(exchange, "spot", true)
        } else {
            loadExchangeData(exchange, "spot")
            updateExchangeSubscription(exchange, "spot", false)
        }
        if (isFuturesSupported(exchange)) {
            val symbols2 = ExchangeDataCenter.instance.getSupportedSymbolList(exchange, "ufutures")
            if (symbols2.isNullOrEmpty()) {
                updateExchangeSubscription(exchange, "ufutures", true)
            } else {
                loadExchangeData(exchange, "ufutures")
                updateExchangeSubscription(exchange, "ufutures", false)
            }
        }
    }

    /**
     * 检测是否需要 显示 float 窗口
     */
    fun checkFloatWindow() {
        // The key is scoped to the user id, and with no user the string template inserts the text
        // null, so every logged-out state shares one key.
        val floatDisplayKey = "${UserDataCenter.getInstance().user?.id}_SP_FLOAT_DISPLAY"
        val isDisplay = DataStoreHelper.get(floatDisplayKey, false) as Boolean
        if (isDisplay) {
            val floatSymbols = UserDataCenter.getInstance().floatSymbols
            // The display flag alone is not enough; the service starts only when at least one
            // float symbol is saved.
            if (floatSymbols.isNotEmpty()) {
                //如果有 float 数据，就打开 float view
                val startFloat = Intent(this, FloatWindowTickerService::class.java)
                // The service is told what to do through this action string, not through extras.
                startFloat.action = "action_float_show"
                startService(startFloat)
            }
        }

    }

    /**
     * 按交易所和资产类型分发到对应的 ViewModel 方法
     */
    private fun updateExchangeSubscription(exchange: String, type: String, isSub: Boolean) {
        // Exchange keys not listed match no branch and do nothing; the exchanges without a futures
        // branch ignore type, so a ufutures call for them reaches their single subscribe method.
        when (exchange) {
            "kraken" -> {
                viewModel.subscribeKraken(isSub)
            }

            "kucoin" -> {
                viewModel.subscribeKucoin(isSub)
                // This branch alone follows the subscribe call with a refresh, whatever isSub is.
                viewModel.refreshKucoinSubscription()
            }

            "coinbasepro" -> {
                viewModel.subscribeCoinbase(isSub)
            }

            "binance" -> {
                if (type == "ufutures") {
                    viewModel.subscribeBinanceFutures(isSub)
                } else {
                    viewModel.subscribeBinanceSpot(isSub)
                }
            }

            "okx" -> {
                if (type == "ufutures") {
                    viewModel.subscribeOkxFutures(isSub)
                } else {
                    viewModel.subscribeOkxSpot(isSub)
                }
            }

            "mexc" -> {
                viewModel.subscribeMexc(isSub)
            }

            "bybit" -> {
                if (type == "ufutures") {
                    viewModel.subscribeBybitFutures(isSub)
                } else {
                    viewModel.subscribeBybitSpot(isSub)
                }
            }

            "huobi" -> {
                if (type == "ufutures") {
                    viewModel.subscribeHuobiFutures(isSub)
                } else {
                    viewModel.subscribeHuobiSpot(isSub)
                }
            }

            "obnetec" -> {
                viewModel.subscribeObnetec(isSub)
            }
        }
    }

    /**
     * 加载指定交易所和资产类型的数据
     */
    fun loadExchangeData(exchange: String, asset: String) {
        // Same dispatch shape as updateExchangeSubscription but calling fetch methods; exchange
        // keys not listed do nothing, and exchanges without a futures branch ignore asset.
        when (exchange) {
            "kraken" -> {
                val symbols = ArrayList<String>()
                // This branch alone passes a symbol list, built from the spot symbols
                // AppDataCenter lists for the exchange, whatever asset was requested.
                for (item in AppDataCenter.getInstance().listSupportSymbols(exchange, "spot", null)) {
                    symbols.add(item.symbol)
                }
                viewModel.fetchKraken(symbols)
            }

            "kucoin" -> {
                viewModel.fetchKucoin()
            }

            "coinbasepro" -> {
                viewModel.fetchCoinbase()
            }

            "binance" -> {
                if (asset == "ufutures") {
                    viewModel.fetchBinanceFutures()
                } else {
                    viewModel.fetchBinanceSpot()
                }
            }

            "okx" -> {
                if (asset == "ufutures") {
                    viewModel.fetchOkxFutures()
                } else {
                    viewModel.fetchOkxSpot()
                }
            }

            "mexc" -> {
                viewModel.fetchMexc()
            }

            "bybit" -> {
                if (asset == "ufutures") {
                    viewModel.fetchBybitFutures()
                } else {
                    viewModel.fetchBybitSpot()
                }
            }

            "huobi" -> {
                if (asset == "ufutures") {
                    viewModel.fetchHuobiFutures()
                } else {
                    viewModel.fetchHuobiSpot()
                }
            }

            "obnetec" -> {
                viewModel.fetchObnetec()
            }
        }
    }

    /**
     * 恢复 Fragment 并显示初始页面
     */
    private fun restoreFragments(savedInstanceState: Bundle?) {
        // 恢复 Fragment 实例（如果存在）
        if (savedInstanceState != null) {
            // 应用因回收而重新创建，恢复之前的 Fragment 引用
            homeFragment = supportFragmentManager.findFragmentByTag("HomeFragment")
                    as HomeFragment?
            strategyHomeFragment = supportFragmentManager.findFragmentByTag("StrategyHomeFragment")
                    as StrategyHomeFragment?
            circleHomeFragment = supportFragmentManager.findFragmentByTag("CircleHomeFragment")
                    as CircleHomeFragment?
            messageFragment = supportFragmentManager.findFragmentByTag("MessageFragment")
                    as MessageFragment?
            mineFragment = supportFragmentManager.findFragmentByTag("MineFragment")
                    as MineFragment?
            // 隐藏所有 Fragment
            supportFragmentManager.beginTransaction().apply { hideAllFragments(this) }
        }
        // Page 0 is committed on every create, including after recreation, so a tab that was
        // showing before recreation is not reselected here.
        showPage(0)
        intent?.let {
            // 解析Intent中的页面信息
            if (it.hasExtra("EXTRA_PAGE")) {
                // The requested page is posted with a 100 ms delay; because currentPage is already
                // 0 at this point, EXTRA_PAGE 0 is skipped by showPageDelayed, and its extras are
                // then never passed on.
                showPageDelayed(intent.getIntExtra("EXTRA_PAGE", 0))
            }
        }
    }

    /**
     * 清除菜单选中状态
     */
    private fun clearMenuSelection() {
        // All five icons and labels are cleared so that exactly one tab is selected after
        // selectMenuItem runs.
        menuImageViews.forEach { imageView ->
            imageView.isSelected = false
        }
        menuTextViews.forEach { textView ->
            textView.isSelected = false
        }
    }

    /**
     * 选择 Menu Item
     */
    private fun selectMenuItem(position: Int) {
        // position must be within 0..4 or the list lookup throws IndexOutOfBoundsException;
        // showPage passes the clamped currentPage, but a direct caller must keep to that range.
        menuImageViews[position].isSelected = true
        menuTextViews[position].isSelected = true
    }

    /**
     * 显示指定页面
     * @param position 页面位置：0-首页，1-策略，2-币圈，3-消息，4-我的，其它值显示首页
     */
    fun showPage(position: Int) {
        clearMenuSelection()
        // One transaction hides every existing fragment and adds or shows the target, so the
        // switch is applied as a single commit.
        val transaction = supportFragmentManager.beginTransaction()
        // 隐藏所有已存在的 Fragment
        hideAllFragments(transaction)
        // 当前 menu
        currentPage = if (position in 1..4) position else 0
        // 根据位置显示对应的 fragment
        when (currentPage) {
            // Out-of-range input lands here: for example showPage(7) or showPage(-1) clamps
            // currentPage to 0, exactly like a click on the home tab.
            0 -> {
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance()
                    // The tag passed to add is the string restoreFragments looks up after
                    // recreation, so the two must stay identical for a kept fragment to be found
                    // again.
                    transaction.add(vb.contentFrame.id, homeFragment!!, "HomeFragment")
                } else {
                    transaction.show(homeFragment!!)
                }
            }

            1 -> {
                if (strategyHomeFragment == null) {
                    strategyHomeFragment = StrategyHomeFragment.newInstance()
                    transaction.add(
                        vb.contentFrame.id,
                        strategyHomeFragment!!,
                        "StrategyHomeFragment"
                    )
                } else {
                    transaction.show(strategyHomeFragment!!)
                }
            }

            2 -> {
                if (circleHomeFragment == null) {
                    circleHomeFragment = CircleHomeFragment.newInstance()
                    transaction.add(
                        vb.contentFrame.id,
                        circleHomeFragment!!,
                        "CircleHomeFragment"
                    )
                } else {
                    transaction.show(circleHomeFragment!!)
                }
            }

            3 -> {
                if (messageFragment == null) {
                    messageFragment = MessageFragment.newInstance()
                    transaction.add(vb.contentFrame.id, messageFragment!!, "MessageFragment")
                } else {
                    transaction.show(messageFragment!!)
                }
            }

            4 -> {
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance()
                    transaction.add(vb.contentFrame.id, mineFragment!!, "MineFragment")
                } else {
                    transaction.show(mineFragment!!)
                }
            }
        }
        // 更新底部导航选中状态
        selectMenuItem(currentPage)
        // 提交事务
        transaction.commitAllowingStateLoss()
    }

    /**
     * 延迟显示指定页面，然后extra 跳转到指定页面
     */
    fun showPageDelayed(position: Int) {
        // The early return compares against the page shown now, not against posts still pending,
        // so two quick calls for different pages both run in order and the later one wins; with
        // currentPage 0, position 9 still posts and showPage then clamps it back to 0.
        if (position == currentPage) {
            return
        }
        // After 100 ms on the main looper, the page switch and the extras hand-off run together.
        mHandler.postDelayed({
            showPageWithExtras(position)
        }, 100)
    }

    private fun showPageWithExtras(position: Int) {
        // Extras from the stored intent reach only the strategy fragment, and only if it exists;
        // showPage(1) creates it, but other target pages leave it null on a first visit.
        showPage(position)
        // 处理 Intent 扩展数据
        intent.extras?.let { extras ->
            strategyHomeFragment?.handleExtras(extras)
        }
    }


    private fun hideAllFragments(transaction: FragmentTransaction) {
        // Null fragments are skipped, so hiding before any tab has been created does nothing.
        homeFragment?.let { transaction.hide(it) }
        strategyHomeFragment?.let { transaction.hide(it) }
        circleHomeFragment?.let { transaction.hide(it) }
        messageFragment?.let { transaction.hide(it) }
        mineFragment?.let { transaction.hide(it) }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS became a runtime permission at API 33, and the empty callback ignores
        // the outcome of the request.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.requestPermission(
                this,
                { _, _, _ -> }, Manifest.permission.POST_NOTIFICATIONS
            )
        }
    }

    /**
     * 更新 message badge
     */
    fun updateMessageBadge(count: Int) {
        // Only the dot's visibility changes: any positive count shows it, zero or a negative count
        // hides it, and the number itself is never displayed.
        if (count > 0) {
            vb.navigation.ivUnreadMsg.visibility = View.VISIBLE
        } else {
            vb.navigation.ivUnreadMsg.visibility = View.GONE
        }
    }

    companion object {

        /**
         * 使用PopMenuCustomizer，可以自定义 IChatPopMenu
         */
        class PopMenuCustomizer : IChatPopMenu {

            override fun customizePopMenu(
                actionItemList: MutableList<ChatPopMenuAction>?,
                messageBean: ChatMessageBean?
            ): List<ChatPopMenuAction> {
                // Only copy, recall and transmit actions survive, in their original order; a null
                // input list yields an empty list, which is passed to the default implementation.
                val defaultActionList: MutableList<ChatPopMenuAction> = ArrayList()
                for (item in actionItemList ?: emptyList()) {
                    if ("POP_ACTION_COPY" == item.getAction()
                        || "POP_ACTION_RECALL" == item.getAction()
                        || "POP_ACTION_TRANSMIT" == item.getAction()
                    ) {
                        defaultActionList.add(item)
                    }
                }
                return super.customizePopMenu(defaultActionList, messageBean)
            }

            override fun showDefaultPopMenu(): Boolean {
                return super.showDefaultPopMenu()
            }
        }

        /**
         * Two TypeToken subclasses capture Map<String, String> for Gson: one parses the outer push
         * payload, the other parses the JSON string stored under its nim key.
         */
        private class NimPayloadMapType : TypeToken<Map<String, String>>()
        private class NimExtraMapType : TypeToken<Map<String, String>>()

        /**
         * 使用InputMenuCustomizer，可以自定义底部输入菜单。
         */
        class InputMenuCustomizer : IChatInputMenu {
            override fun customizeInputMore(actionItemList: MutableList<ActionItem>?): List<ActionItem> {
                // Only image and video entries are kept for the more panel; any other entry from
                // the kit is dropped before the default implementation sees the list.
                val filterActionList: MutableList<ActionItem> = ArrayList()
                for (item in actionItemList ?: emptyList()) {
                    if ("ACTION_TYPE_IMAGE" == item.action || "ACTION_TYPE_VIDEO" == item.action) {
                        filterActionList.add(item)
                    }
                }
                return super.customizeInputMore(filterActionList)
            }

            override fun customizeInputBar(actionItemList: MutableList<ActionItem>?): List<ActionItem> {
                // The incoming bar actions are discarded, and an empty list is passed to the
                // default implementation in their place.
                val list: MutableList<ActionItem> = ArrayList()
                return super.customizeInputBar(list)
            }

            override fun onCustomInputClick(
                context: Context?,
                container: View?,
                action: String?
            ): Boolean {
                return super.onCustomInputClick(context, container, action)
            }

            override fun onInputClick(context: Context?, container: View?, action: String?): Boolean {
                return super.onInputClick(context, container, action)
            }
        }

        /**
         * 非会员隐藏输入栏，显示未订阅提示
         */
        private fun customizeChatView(activity: MainActivity, chatView: IChatView) {
            // 如果当前没有有效会员
            val user: UserBean? = UserDataCenter.getInstance().user
            // The flag is false both when there is no user and when isMembershipValid returns
            // false; in that case the unsubscribed layout is appended below the chat body and the
            // bottom input area is hidden, and an IChatView of any other type is left unchanged.
            val isExpire = user?.isMembershipValid() ?: false
            if (!isExpire) {
                if (chatView is ChatView) {
                    val chatBodyBottomLayout = chatView.getChatBodyBottomLayout()
                    // Inflating with a null parent means the root's XML layout params are not
                    // applied, so addView uses the container's default params.
                    chatBodyBottomLayout.addView(LayoutInflater.from(activity).inflate(R.layout.layout_unsubscribed_view, null))
                    chatView.getChatBottomLayout().visibility = View.GONE
                } else if (chatView is FunChatView) {
                    val chatBodyBottomLayout = chatView.getChatBodyBottomLayout()
                    chatBodyBottomLayout.addView(LayoutInflater.from(activity).inflate(R.layout.layout_unsubscribed_view, null))
                    chatView.getChatBottomLayout().visibility = View.GONE
                }
            }
        }
    }

    /**
     * 配置 ChatKit UI 参数
     */
    private fun setupChatUi() {
        // Read status is switched off, then a fresh ChatUIConfig is built and installed through
        // ChatKitClient, so each call replaces whatever config was set before.
        SettingRepo.setShowReadStatus(false)
        val chatUIConfig = ChatUIConfig()
        chatUIConfig.messageProperties = MessageProperties()
        chatUIConfig.messageProperties.titleBarBackRes = R.drawable.ic_return_w
        chatUIConfig.messageProperties.titleBarBackTintColor =
            ContextCompat.getColor(this, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
        chatUIConfig.messageProperties.titleBarTitleColor =
            ContextCompat.getColor(this, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
        chatUIConfig.messageProperties.titleBarBackground =
            ColorDrawable(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.bg_3))
        chatUIConfig.messageProperties.chatViewBackground =
            ColorDrawable(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.background))
        // The callback keeps a reference to this activity, and customizeChatView uses it only to
        // obtain a LayoutInflater.
        chatUIConfig.chatViewCustom = { chatView -> customizeChatView(this, chatView) }

        // 设置ChatPopMenu，可以自定义查看气泡menu
        val chatPopMenu = PopMenuCustomizer()
        chatUIConfig.chatPopMenu = chatPopMenu
        // 设置ChatInputMenu，可以自定义底部输入菜单。
        val chatInputMenu = InputMenuCustomizer()
        chatUIConfig.chatInputMenu = chatInputMenu
        ChatKitClient.setChatUIConfig(chatUIConfig)
    }

    private fun handleNimMessage(imMessage: IMMessage) {
        // Team messages open team chat and P2P messages open one-to-one chat, both deferred
        // through runWhenReady; unlike parseNotifyIntent, this path does not call setupChatUi
        // before navigating, and any other session type does nothing.
        if(imMessage.getSessionType() == SessionTypeEnum.Team) {
            viewModel.runWhenReady {
                // Team 类型消息通知，即群消息
                XKitRouter.withKey("imkit://chat/teamChat.page")
                    .withParam("chat_account_id", imMessage.sessionId)
                    .withContext(this).navigate()
            }
        } else if (imMessage.sessionType == SessionTypeEnum.P2P) {
            // Two P2P session ids built with withPrefix stand for system senders and open the like
            // and comment screens directly, without waiting on runWhenReady.
            if(imMessage.sessionId == AppDataCenter.getInstance().withPrefix("like")) {
                startActivity(Intent(this, LikeMeActivity::class.java))
            } else if(imMessage.sessionId == AppDataCenter.getInstance().withPrefix("comment")) {
                startActivity(Intent(this, CommentMeActivity::class.java))
            } else {
                viewModel.runWhenReady {
                    // 默认是  p2p 类型
                    XKitRouter.withKey("imkit://chat/p2pChat.page")
                        .withParam("chat_account_id",  imMessage.sessionId)
                        .withContext(this).navigate()
                }
            }
        }
    }

    private fun parseNotifyIntent(data: Intent?) {
        // Three intent shapes are tried in order: a push payload parsed through MixPushService,
        // then a msgType extra, then the SDK notification extra; only the first match is handled.
        val payload: String? = NIMClient.getService(MixPushService::class.java).parseFCMPayload(data)
        if (payload != null && payload.isNotEmpty()) {

            // Gson errors are turned into null at each step, so malformed JSON opens nothing and
            // raises no error.
            val payloadMap: Map<String, String>? = try {
                Gson().fromJson(payload, NimPayloadMapType().type)
            } catch (e: Exception) {
                null
            }
            val extraMap: Map<String, String>? = try {
                val raw = payloadMap?.get("nim")
                // If payloadMap is null or has no nim key, raw is null, and Gson.fromJson with a
                // null string returns null, so extraMap becomes null without reaching the catch.
                Gson().fromJson(raw, NimExtraMapType().type)
            } catch (e: Exception) {
                null
            }

            val sessionType = extraMap?.get("sessionType")
            // The keys are read exactly as sessionType and sessionID, and the type is compared
            // below against each enum's numeric value converted to a string.
            val sessionId = extraMap?.get("sessionID")

            if (sessionType != null && sessionId != null) {
                if (sessionType == SessionTypeEnum.Team.value.toString()) {
                    // setupChatUi runs inside the deferred block just before navigation, so the
                    // chat config is installed by the time the chat page opens.
                    viewModel.runWhenReady {
                        // Team 类型消息通知，即群消息
                        setupChatUi()
                        XKitRouter.withKey("imkit://chat/teamChat.page")
                            .withParam("chat_account_id",  sessionId)
                            .withContext(this).navigate()
                    }
                } else if (sessionType == SessionTypeEnum.P2P.value.toString()) {
                    viewModel.runWhenReady {
                        // 默认是  p2p 类型
                        setupChatUi()
                        XKitRouter.withKey("imkit://chat/p2pChat.page")
                            .withParam("chat_account_id",  sessionId)
                            .withContext(this).navigate()
                    }
                }
            }
        } else if (data?.hasExtra("msgType") == true) {
            val msgType = data.getStringExtra("msgType")
            // admin and trade both open NotificationActivity with the type as its argument; an
            // unknown type or a null extra starts nothing.
            val intent = msgType?.let {
                when (it) {
                    "admin" -> {
                        NotificationActivity.createIntent(this, it)
                    }
                    "trade" -> {
                        NotificationActivity.createIntent(this, it)
                    }
                    "price" -> {
                        // 价格提醒跳转到提醒列表
                        Intent(this, NoticeHistoryActivity::class.java)
                    }
                    "comment" -> {
                        Intent(this, CommentMeActivity::class.java)
                    }
                    "like" -> {
                        Intent(this, LikeMeActivity::class.java)
                    }
                    else -> { null }
                }
            }
            intent?.let {
                startActivity(it)
            }
        } else if (data?.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") == true) {
            // On API 33+ the extra is read as any Serializable, since a typed read as IMMessage gives
            // null for a list. The extra may instead hold a list of messages, and then the cast
            // throws. The catch block treats it as a list and opens only its first message.
            try {
                val imMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", java.io.Serializable::class.java) as IMMessage?
                } else {
                    data.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as IMMessage?
                }
                imMessage?.let {
                    handleNimMessage(it)
                }

            }catch(e: Exception) {
                // 通知内容为消息列表
                val messageList = data.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as ArrayList<*>?

                if (!messageList.isNullOrEmpty()) {
                    // 取第一条消息
                    val imMessage = messageList[0] as IMMessage
                    handleNimMessage(imMessage)
                }
            }

        }
    }
}
