/*
 * Sets up the process-wide application state. On creation it stores itself and a main-thread
 * Handler in the companion so other code can reach a context and post events, registers a
 * lifecycle tracker, sets the default pull-to-refresh header and footer, applies night mode to
 * image loading and initializes the IM kit. The tracker counts started activities. When that count
 * leaves zero outside a configuration change and a PIN is stored, it posts a PIN_LOCK event
 * through the Handler to the default event holder.
 */
package com.elmevex.royalq

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.multidex.MultiDex
import app.imconfig.ImKitConfig
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.utils.Utils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import app.event.DefaultHolder
import app.event.EventMessage
import imkit.IMOptionsFactory
import app.util.ImageLoaderHolder
import app.util.LanguageManager

class App : Application() {

    private val activityTracker = ActivityTracker()

    companion object {
        // lateinit, so getContext throws UninitializedPropertyAccessException if it is called
        // before onCreate assigns this.
        lateinit var instance: App
        var mainHandler: Handler? = null
        // Number of activities between onStart and onStop across the whole app; zero means none is
        // visible.
        var activityCount: Int = 0

        fun getContext(): Context {
            return instance.applicationContext
        }

        fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return MaterialHeader(context)
        }

        fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            return ClassicsFooter(context)
        }

        fun post(eventMessage: EventMessage) {
            // The event is delivered later on the main thread; while mainHandler is still null the
            // safe call drops it without posting.
            mainHandler?.post { dispatchEvent(eventMessage) }
        }

        private fun dispatchEvent(eventMessage: EventMessage) {
            DefaultHolder.default.post(eventMessage)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can be
        // loaded by everything that onCreate initializes.
        MultiDex.install(this)
    }

    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Set on each stop to whether that activity was stopping for a configuration change such
         * as rotation, so the restart that follows is not treated as a return from the background.
         */
        private var changingConfigurations = false
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // The locale is applied per activity only below Android 13.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                LanguageManager.applyLocale(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            // Example: the app is backgrounded, so the count is 0 and the flag is false; the next
            // start triggers the lock check. On rotation, onStop leaves the count at 0 and the
            // flag true, so the new instance skips the check and then resets the flag.
            if (activityCount == 0 && !changingConfigurations) {
                //If the pin code is not empty, display the pin code lock interface
                val pin = DataStoreHelper.getString("SP_PIN_PASSCODE", "")
                if (pin.isNotEmpty()) {
                    post(EventMessage(EventCode.PIN_LOCK))
                }
            }

            // Incremented after the check so that the check sees the count from before this start.
            activityCount++
            changingConfigurations = false
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            activityCount--
            changingConfigurations = activity.isChangingConfigurations
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        instance = this
        // Created before the tracker is registered, so a PIN_LOCK posted from the first
        // onActivityStarted is not dropped.
        mainHandler = Handler(Looper.getMainLooper())

        registerActivityLifecycleCallbacks(activityTracker)

        initSmartRefresh()
        ImageLoaderHolder.applyNightMode()
        initImKit()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, never on production devices.
        activityCount = 0
    }

    private fun initSmartRefresh() {
        // These creators supply the header and footer for every SmartRefreshLayout that does not
        // set its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator { context, layout ->
            return@DefaultRefreshHeaderCreator createRefreshHeader(context, layout)
        })
        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator { context, layout ->
            return@DefaultRefreshFooterCreator createRefreshFooter(context, layout)
        })
    }

    fun initImKit() {
        IMKitClient.init(this, null, IMOptionsFactory.createOptions(this, ImKitConfig.getAppKey(this)))
    }
}
