package com.welsalia.common.data.bean

/**
 * The signed-in user as the back end returns it; mStatus is true while the user is VIP, expireTime
 * is the VIP expiry date.
 */
data class User(
    val id: String,
    val nickName: String?,
    val avatarUrl: String?,
    val mStatus: Boolean = false,
    val expireTime: String? = null
)
