/*
 * A single shared registry holding at most one XPopup loading popup per Activity. getLoadingPopup
 * creates the popup on first request and returns the same one afterwards. Each entry stays in the
 * map, keeping its Activity referenced, until removeLoadingPopup is called for that Activity.
 */
package com.elmevex.royalq.ui.dialog

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import java.util.HashMap

class LoadingDialog private constructor() {

    companion object{
        /**
         * The instance is built once, on first access, under synchronized lazy initialization.
         */
        val INSTANCE: LoadingDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoadingDialog() }
    }

    private var loadingPopups = HashMap<Activity, LoadingPopupView>()

    fun getLoadingPopup(activity: Activity): LoadingPopupView {
        var loadingPopup = loadingPopups[activity]
        if (loadingPopup == null) {
            // A popup is built only for an Activity with no entry yet, so repeated calls for that
            // Activity reuse the cached one.
            loadingPopup = XPopup.Builder(activity).asLoading()
            loadingPopups[activity] = loadingPopup
        }
        return loadingPopup!!
    }

    fun removeLoadingPopup(activity: Activity) {
        loadingPopups.remove(activity)
    }
}
