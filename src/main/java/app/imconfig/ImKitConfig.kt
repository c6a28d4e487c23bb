/*
 * Reads the server setting from shared preferences and the matching app key from the manifest
 * metadata, caching both in memory for the life of the process.
 */
package app.imconfig

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

object ImKitConfig {
    private var cachedAppKey: String? = null
    /**
     * -1 means not yet loaded; the first read stores the saved value, default 0, and it is not
     * re-read afterwards.
     */
    private var serverConfig = -1

    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("imkit_config_info", Context.MODE_MULTI_PROCESS)
    }

    fun getServerConfig(context: Context): Int {
        if (serverConfig < 0) {
            serverConfig =
                getPreferences(context).getInt("imkit_server_config", 0)
        }
        return serverConfig
    }

    /**
     * A cached key is returned even when context is null; if the lookup throws or the metadata
     * lacks the key, null stays cached and the next call tries again.
     */
    fun getAppKey(context: Context?): String? {
        if (cachedAppKey != null) {
            return cachedAppKey
        }
        if (context != null) {
            try {
                val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                // 服务器配置为 0 时使用国内 appKey，否则使用海外 appKey
                val keyName = if (getServerConfig(context) == 0) "com.netease.nim.appKey" else "com.netease.nim.oversea.appKey"
                cachedAppKey = appInfo.metaData.getString(keyName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return cachedAppKey
    }
}
