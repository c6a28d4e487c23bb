/*
 * Wraps PermissionX requests for an activity or a fragment, showing localized rationale and
 * go-to-settings dialogs and handing the final grant result to the caller's RequestCallback. Both
 * overloads build the same chain and differ only in how they check that the host screen is still
 * alive.
 */
package com.netease.yunxin.kit.chatkit.ui.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.netease.yunxin.kit.chatkit.ui.R
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

object PermissionUtil {
  fun requestPermission(
      activity: FragmentActivity,
      callback: RequestCallback,
      vararg permissions: String?
  ) {
    // Null entries in the vararg are dropped before requesting. Both dialogs are skipped while the
    // activity is finishing or destroyed, and the result lambda passes allGranted and both lists
    // to the callback unchanged.
    PermissionX.init(activity)
        .permissions(permissions.filterNotNull())
        .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
          if (!(activity.isFinishing || activity.isDestroyed)) {
            // Dialog texts come from the app's string resources, so they follow the device locale.
            val message: String = activity.getString(R.string.permission_rationale)
            val positiveText: String = activity.getString(R.string.allow)
            val negativeText: String = activity.getString(R.string.deny)
            scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
          }
        }
        .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
          if (!(activity.isFinishing || activity.isDestroyed)) {
            // Used for permissions PermissionX hands to its forward-to-settings step, reusing the
            // allow and deny labels with a different message.
            val message: String = activity.getString(R.string.permission_always_failed)
            val positiveText: String = activity.getString(R.string.allow)
            val negativeText: String = activity.getString(R.string.deny)
            scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText)
          }
        }
        .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
          callback.onResult(allGranted, grantedList, deniedList)
        }
  }

  fun requestPermission(
      fragment: Fragment,
      callback: RequestCallback,
      vararg permissions: String?
  ) {
    // Same flow as the activity overload, with strings read through the fragment. The liveness
    // checks test activity for null before calling requireActivity(), which throws
    // IllegalStateException when the fragment is not attached.
    PermissionX.init(fragment)
        .permissions(permissions.filterNotNull())
        .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
          if (fragment.activity != null &&
              !fragment.requireActivity().isFinishing &&
              !fragment.requireActivity().isDestroyed) {
            val message: String = fragment.getString(R.string.permission_rationale)
            val positiveText: String = fragment.getString(R.string.allow)
            val negativeText: String = fragment.getString(R.string.deny)
            scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
          }
        }
        .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
          if (fragment.activity != null &&
              !fragment.requireActivity().isFinishing &&
              !fragment.requireActivity().isDestroyed) {
            val message: String = fragment.getString(R.string.permission_always_failed)
            val positiveText: String = fragment.getString(R.string.allow)
            val negativeText: String = fragment.getString(R.string.deny)
            scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText)
          }
        }
        .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
          callback.onResult(allGranted, grantedList, deniedList)
        }
  }
}
