/*
 * Stand-in for billing (WeChat pay / Alipay): answers unpaid. Only a test's own call to
 * setPaid(true) makes it report a payment, which the back-end stand-in then records as VIP.
 */
package com.welsalia.backend

import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.User

object Billing {

    /** For tests only. */
    @JvmStatic
    fun setPaid(paid: Boolean) {
        Backend.paid = paid
    }

    /** Pays for the good; true only when paid. */
    @JvmStatic
    fun pay(user: User, good: GoodInfo): Boolean {
        if (Backend.paid) Backend.grantVip(user, good.vipDays)
        return Backend.paid
    }
}
