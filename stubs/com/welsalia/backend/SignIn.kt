/*
 * Stand-in for WeChat / QQ sign-in: answers at once with a user for the channel.
 */
package com.welsalia.backend

import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User

object SignIn {

    @JvmStatic
    fun login(channel: LoginChannel): User = when (channel) {
        LoginChannel.WECHAT -> User("wx_10001", "微信用户", null)
        LoginChannel.QQ -> User("qq_10001", "QQ用户", null)
    }
}
