package com.welsalia.common.util

/**
 * Ad and flow switches, read from the same settings as ConfigUtil.
 */
object AdConfig {

    /**
     * Same rule as ConfigUtil.getConfig: only "1" or "true" count as on, and a missing key is off.
     */
    @JvmStatic
    fun isSwitchOn(key: String): Boolean = ConfigUtil.getConfig(key)
}
