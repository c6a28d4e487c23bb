/*
 * Keeps app settings as typed key-value pairs in one preferences DataStore and offers blocking
 * calls to code outside coroutines. Each getter reads the first snapshot of the data flow and
 * falls back to the caller's default when the key is missing. Each putter runs one edit
 * transaction. The generic get and put choose a typed method from the runtime class of the value
 * they are given.
 */
package com.elmevex.royalq.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.elmevex.royalq.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The delegate hands back the same DataStore for the file named preferences on every access, so
 * all helpers below share one store.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "preferences")

object DataStoreHelper {
    // Resolved on first access to the object, so App.getContext() must already be usable by then.
    private val dataStore = getDataStore(App.getContext())

    // Dispatch follows the default's runtime class: get("count", 0L) goes to getLong and
    // get("count", 0) to getInt, so the literal's type decides which key is read. A null default
    // or any other class reaches the else branch and throws.
    fun <T>get(key: String, value: T): T {
        return  when (value) {
            is String -> getString(key, value) as T
            is Int -> getInt(key, value) as T
            is Long -> getLong(key, value) as T
            is Float -> getFloat(key, value) as T
            is Double -> getDouble(key, value) as T
            is Boolean -> getBoolean(key, value) as T
            else -> throw Exception("DataStore get unknown value")
        }
    }

    // Uses the same dispatch as get, so the value's runtime class decides the key type. A value
    // stored with put("x", 1.0f) must be read back with a Float default.
    fun <T>put(key: String, value: T) {
        runBlocking {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Double -> putDouble(key, value)
                is Boolean -> putBoolean(key, value)
                else -> throw Exception("DataStore write unknown value")
            }
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // runBlocking holds the calling thread until the store has loaded and the first snapshot
        // arrives, so a call on the main thread waits for disk I/O.
        return runBlocking {
            dataStore.data.map { preferences ->
                // No type safety.
                preferences[booleanPreferencesKey(key)] ?: defaultValue
            }.first()
        }
    }

    private fun getDataStore(context: Context): DataStore<Preferences> {
        return context.dataStore
    }

    // Double and Float are separate branches, so a Float default never routes here.
    fun getDouble(key: String, defaultValue: Double): Double {
        return runBlocking {
            dataStore.data.map { preferences ->
                // No type safety.
                preferences[doublePreferencesKey(key)] ?: defaultValue
            }.first()
        }
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return runBlocking {
            dataStore.data.map { preferences ->
                // No type safety.
                preferences[floatPreferencesKey(key)] ?: defaultValue
            }.first()
        }
    }

    // With a missing key this returns the default unchanged, so getInt("n", -1) gives -1 for a
    // fresh install.
    fun getInt(key: String, defaultValue: Int): Int {
        return runBlocking {
            dataStore.data.map { preferences ->
                // No type safety.
                preferences[intPreferencesKey(key)] ?: defaultValue
            }.first()
        }
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return runBlocking {
            dataStore.data.map { preferences ->
                // No type safety.
                preferences[longPreferencesKey(key)] ?: defaultValue
            }.first()
        }
    }

    fun getString(key: String, defaultValue: String): String {
        return runBlocking {
            dataStore.data.map { preferences ->
                // No type safety.
                preferences[stringPreferencesKey(key)] ?: defaultValue
            }.first()
        }
    }

    // edit suspends until the change is written, and runBlocking makes the caller wait for that
    // write. The returned Preferences is the snapshot after the edit.
    fun putBoolean(key: String, value: Boolean): Preferences = runBlocking {
        dataStore.edit { settings ->
            settings[booleanPreferencesKey(key)] = value
        }
    }

    fun putDouble(key: String, value: Double): Preferences = runBlocking {
        dataStore.edit { settings ->
            settings[doublePreferencesKey(key)] = value
        }
    }

    fun putFloat(key: String, value: Float): Preferences = runBlocking {
        dataStore.edit { settings ->
            settings[floatPreferencesKey(key)] = value
        }
    }

    // Int and Long keys are built by different factories, so the caller has to pick the same width
    // on read and write.
    fun putInt(key: String, value: Int): Preferences = runBlocking {
        dataStore.edit { settings ->
            settings[intPreferencesKey(key)] = value
        }
    }

    fun putLong(key: String, value: Long): Preferences = runBlocking {
        dataStore.edit { settings ->
            settings[longPreferencesKey(key)] = value
        }
    }

    // Like every putter, this replaces any earlier value stored under the same key.
    fun putString(key: String, value: String): Preferences = runBlocking {
        dataStore.edit { settings ->
            settings[stringPreferencesKey(key)] = value
        }
    }
}
