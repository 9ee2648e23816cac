package com.welsalia.common.util

import com.welsalia.backend.Backend

/**
 * Switches and settings from the back end ("1"/"true" is on).
 */
object ConfigUtil {

    @JvmStatic
    fun getString(key: String): String? = Backend.get(key)

    /**
     * The value is trimmed and "true" matches in any case, so " TRUE " is on, while null, "0" or
     * "yes" are off.
     */
    @JvmStatic
    fun getConfig(key: String): Boolean = getString(key)?.trim().let { it == "1" || it.equals("true", true) }

    /**
     * Null when the key is missing or not a whole number: "12 " gives 12, "1.5" gives null.
     */
    @JvmStatic
    fun getIntConfig(key: String): Int? = getString(key)?.trim()?.toIntOrNull()

    @JvmStatic
    fun isEnabled(): Boolean = getConfig("debugEnabled")
}
