package com.welsalia.common.util

/**
 * Ad placement options, read from the same settings as ConfigUtil.
 */
object AdOptionUtil {

    /**
     * Off unless the setting reads "1" or "true" in any case; a missing key is off.
     */
    @JvmStatic
    fun isAdEnabled(key: String): Boolean = ConfigUtil.getConfig(key)
}
