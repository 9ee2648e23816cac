package com.google.gson.internal

import com.welsalia.common.util.ConfigUtil

/**
 * The app's hidden matting address: nothing is decoded here, the address is the "matting_url"
 * setting.
 */
object j_2 {
    /**
     * Returns an empty string, never null, when the setting is absent.
     */
    @JvmStatic
    fun j(): String = ConfigUtil.getString("matting_url").orEmpty()
}
