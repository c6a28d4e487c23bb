/*
 * Builds SDK options carrying only the given app key; every other field keeps SDKOptions' default.
 */
package imkit

import android.content.Context
import com.netease.nimlib.sdk.SDKOptions

/**
 * 云信 IM SDK 的初始化参数
 */
object IMOptionsFactory {
    fun createOptions(context: Context, appKey: String?): SDKOptions {
        val options = SDKOptions()
        options.appKey = appKey
        return options
    }
}
