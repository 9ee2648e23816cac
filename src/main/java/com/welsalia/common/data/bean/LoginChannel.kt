package com.welsalia.common.data.bean

/** Sign-in channels offered on the login page. */
enum class LoginChannel { WECHAT, QQ }
