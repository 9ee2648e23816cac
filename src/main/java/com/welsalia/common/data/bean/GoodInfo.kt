package com.welsalia.common.data.bean

import java.math.BigDecimal

/**
 * A VIP good of the back end. limitTimeSwitch marks a limited-time offer whose countdown runs
 * limitTime seconds; realPrice is the price paid, originalPrice the struck-through one.
 */
data class GoodInfo(
    val id: Long,
    val name: String?,
    val realPrice: BigDecimal,
    val originalPrice: BigDecimal,
    val vipDays: Int,
    val bottomCopy: String? = null,
    val limitTimeSwitch: Boolean? = false,
    val limitTime: Int? = null
)
