/*
 * Reports facts about the device and the app: a brand-model-release label, the installed app's
 * version name, and a device identifier. getDeviceId prefers a value stored in shared preferences,
 * then the Android ID, then DeviceIdProvider.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import com.elmevex.royalq.App

object DeviceInfo {
    fun getDeviceInfo(): String {
        // A null part becomes empty, so a null model gives a label like "brand--android14".
        return "${getBrand() ?: ""}-${getModel() ?: ""}-android${getRelease() ?: ""}"
    }

    fun getRelease(): String? {
        return android.os.Build.VERSION.RELEASE
    }

    fun getModel(): String? {
        return android.os.Build.MODEL
    }

    fun getBrand(): String? {
        return android.os.Build.BRAND
    }

    fun getAppVersion(): String {
        return getAppVersionName(App.instance.packageName)
    }

    fun getAppVersionName(packageName: String?): String {
        // This fallback is returned when the package name is null or empty, the package is not
        // found, or it has no version name.
        val vn = "1.0.0"
        if (packageName.isNullOrEmpty()) return vn

        try {
            val pm: PackageManager? = App.instance.packageManager

            // Android 13 (TIRAMISU) and later take a PackageInfoFlags object; older releases use
            // the deprecated overload that takes int flags.
            val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm?.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                pm?.getPackageInfo(packageName, 0)
            }

            return pi?.versionName ?: vn
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return vn
    }

    fun getAndroidId(context: Context): String? {
        return Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getDeviceId(context: Context): String {
        var deviceId = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE)
            .getString("device_id", "") ?: ""
        val androidId = getAndroidId(context)
        // A non-empty stored value wins; the Android ID and DeviceIdProvider are used only as
        // fallbacks, in that order.
        if (deviceId.isEmpty()) {
            deviceId = if (androidId != null && androidId.isNotEmpty()) {
                androidId
            } else {
                DeviceIdProvider.getDeviceId(context)
            }
        }
        return deviceId
    }
}
