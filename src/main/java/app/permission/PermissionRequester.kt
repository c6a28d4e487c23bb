/*
 * Sorts requested permission names into normal runtime and PermissionX special groups, then hands
 * both sets to a PermissionBuilder bound to the activity or fragment given at construction.
 */
package app.permission

import android.os.Build

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.request.PermissionBuilder

class PermissionRequester {
    /**
     * Only one of activity and fragment is set, by whichever constructor ran; createRequest reads
     * the target SDK from that one.
     */
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun createRequest(vararg permissions: String): PermissionBuilder {
        return this.createRequest(permissions.toList())
    }

    /**
     * LinkedHashSet keeps the first-request order and drops duplicates, so two CAMERA entries
     * become one.
     */
    fun createRequest(permissions: List<String>): PermissionBuilder {
        val ungranted = LinkedHashSet<String>()
        val special = LinkedHashSet<String>()
        val sdk = Build.VERSION.SDK_INT
        val targetSdk =
            if (activity != null) activity!!.applicationInfo.targetSdkVersion else fragment!!.requireContext().applicationInfo.targetSdkVersion

        for (p in permissions) {
            // Permissions on PermissionX's special list take their own flow; all others go to the
            // normal runtime request.
            if (allSpecialPermissions.contains(p)) special.add(p)
            else ungranted.add(p)
        }
        // Because && binds tighter than ||, this reads as Android 10, or Android 11 with a target
        // below 11; there, background location is requested like a normal permission.
        if (special.contains("android.permission.ACCESS_BACKGROUND_LOCATION") &&
            (sdk == Build.VERSION_CODES.Q || sdk == Build.VERSION_CODES.R && targetSdk < Build.VERSION_CODES.R
                    )
        ) {
            special.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
            ungranted.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        }

        // Notification permission moves to the normal group only when both the device and the
        // target SDK are 13 or above; otherwise it stays special.
        if (special.contains("android.permission.POST_NOTIFICATIONS") && sdk >= Build.VERSION_CODES.TIRAMISU && targetSdk >= Build.VERSION_CODES.TIRAMISU) {
            special.remove("android.permission.POST_NOTIFICATIONS")
            ungranted.add("android.permission.POST_NOTIFICATIONS")
        }

        return PermissionBuilder(
            activity,
            fragment,
            ungranted,
            special
        )
    }

}
