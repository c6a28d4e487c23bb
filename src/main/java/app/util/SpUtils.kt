/*
 * Wraps a private SharedPreferences file opened through the application context; getDefault opens
 * the file named after the package plus "_preferences".
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import com.elmevex.royalq.App

/**
 * 旧版 SharedPreferences 存储，只用于把旧数据迁移到 DataStore
 */
class SpUtils private constructor(private val sp: SharedPreferences) {

    fun getString(key: String): String? = sp.getString(key, null)

    fun putString(key: String, value: String) {
        // apply updates memory at once but writes to disk asynchronously, so this call returns
        // before the value is persisted.
        sp.edit().putString(key, value).apply()
    }

    companion object {
        fun getDefault(): SpUtils = getByName("${App.getContext().packageName}_preferences")

        fun getByName(name: String): SpUtils = SpUtils(App.getContext().getSharedPreferences(name, Context.MODE_PRIVATE))
    }
}
