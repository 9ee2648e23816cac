/*
 * Stores and reads single values in one private preferences file, app_preferences. The runtime
 * class of the default or value picks the getter or putter, and any other type throws
 * IllegalArgumentException.
 */
package util

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes single values in the app's shared preferences; the type of the default (or of
 * the value) picks the preference type.
 */
object PreferenceHelper {

    private const val NAME = "app_preferences"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(context: Context, key: String, default: T): T {
        val prefs = prefs(context)
        // The cast back to T is unchecked. A key stored under one type and read with a default of
        // another makes the SharedPreferences getter throw ClassCastException.
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is String -> prefs.getString(key, default)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        } as T
    }

    @JvmStatic
    fun <T> put(context: Context, key: String, value: T) {
        val editor = prefs(context).edit()
        // A null value matches no branch and throws, so put cannot remove a key.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        }
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        editor.apply()
    }
}
