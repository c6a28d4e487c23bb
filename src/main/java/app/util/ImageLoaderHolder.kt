/*
 * Switches the app between day, night and follow-system themes. Each setter applies its mode
 * through AppCompatDelegate and saves the mode name under SP_THEME_MODE, and applyNightMode
 * re-applies the saved name.
 */
package app.util

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

import com.netease.yunxin.kit.chatkit.ui.common.SharedPreferencesHelper
import com.elmevex.royalq.App

object ImageLoaderHolder {


    fun setDayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        saveThemeMode("day")
    }

    fun setNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        saveThemeMode("night")
    }

    fun setSystemMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        saveThemeMode("system")
    }

    /**
     * Returns system when nothing has been saved yet.
     */
    fun getThemeMode(): String {
        return SharedPreferencesHelper(App.getContext()).getString("SP_THEME_MODE", "system")
    }

    fun applyNightMode() {
        val mode = getThemeMode()
        // Any unrecognised saved name falls back to following the system.
        val nightMode = when (mode) {
            "day" -> AppCompatDelegate.MODE_NIGHT_NO
            "night" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    /**
     * 判断是否为夜间模式
     */
    fun isNightMode(context: Context): Boolean {
        // For system, reads the night bits from the given context's configuration; uiMode
        // containing UI_MODE_NIGHT_YES gives true.
        val mode = getThemeMode()
        return if (mode == "system") {
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        } else {
            mode == "night"
        }
    }

    /**
     * Saves only the name without changing the active mode; call applyNightMode afterwards to
     * apply it.
     */
    fun saveThemeMode(mode: String) {
        SharedPreferencesHelper(App.getContext()).saveString("SP_THEME_MODE", mode)
    }
}
