/*
 * Reads and writes primitive values in one private SharedPreferences file, with every write
 * committed asynchronously through apply().
 */
package com.netease.yunxin.kit.chatkit.ui.common

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesHelper(context: Context) {
  /**
   * Every instance opens the same "MySharedPreferences" file, so keys are shared by all callers
   * whichever Context is passed.
   */
  private val sharedPreferences: SharedPreferences =
      context.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE)

  fun saveString(key: String, value: String) {
    // apply() updates the in-memory values at once and writes to disk in the background without
    // reporting failure.
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.putString(key, value)
    editor.apply()
  }

  fun saveInt(key: String, value: Int) {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.putInt(key, value)
    editor.apply()
  }

  fun saveBoolean(key: String, value: Boolean) {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.putBoolean(key, value)
    editor.apply()
  }

  fun getString(key: String, defaultValue: String = ""): String {
    // The elvis fallback keeps the result non-null, and reading a key stored with another type
    // throws ClassCastException.
    return sharedPreferences.getString(key, defaultValue) ?: defaultValue
  }

  fun getInt(key: String, defaultValue: Int = 0): Int {
    return sharedPreferences.getInt(key, defaultValue)
  }

  fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
    return sharedPreferences.getBoolean(key, defaultValue)
  }

  fun removeKey(key: String) {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.remove(key)
    editor.apply()
  }

  fun clearAll() {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.clear()
    editor.apply()
  }
}
