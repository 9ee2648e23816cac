/*
 * Stand-in for the maker's back end: switches/settings, user, goods, VIP.
 * Settings come from the app's assets/app_config.properties; tests and runs change them with set(key, value).
 * VIP is recorded only after the billing stand-in reports a payment. State lives per Application
 * (Robolectric starts a new one for each test).
 */
package com.welsalia.backend

import android.content.Context
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.User
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Properties

object Backend {

    private var app: Context? = null
    private val settings = Properties()

    /** VIP expiry (ms) by user id. */
    private val vipUntil = HashMap<String, Long>()

    /** Paid state of the billing stand-in: only a test's own call may set it. */
    private var paidFlag = false
    internal var paid: Boolean
        get() = current().let { paidFlag }
        set(value) { current(); paidFlag = value }

    private fun current(): Properties {
        val ctx = runCatching { org.koin.core.context.GlobalContext.get().get<Context>() }.getOrNull()
        if (ctx != null && ctx !== app) {
            app = ctx
            settings.clear()
            vipUntil.clear()
            paidFlag = false
            ctx.assets.open("app_config.properties").use { settings.load(it) }
        }
        return settings
    }

    @JvmStatic
    fun get(key: String): String? = current().getProperty(key)

    @JvmStatic
    fun set(key: String, value: String?) {
        if (value == null) current().remove(key) else current().setProperty(key, value)
    }

    /** The goods of one group; the first is a limited-time offer. */
    @JvmStatic
    fun goods(group: Int): List<GoodInfo> = listOf(
        GoodInfo(group * 100L + 1, "月度会员", BigDecimal("19.9"), BigDecimal("39.9"), 31, "限时特惠", true, 3600),
        GoodInfo(group * 100L + 2, "年度会员", BigDecimal("68"), BigDecimal("198"), 365, "低至0.19元/天"),
        GoodInfo(group * 100L + 3, "永久会员", BigDecimal("128"), BigDecimal("398"), 36500, "一次购买永久使用")
    )

    /** The user as the back end knows it now, with its VIP state. */
    @JvmStatic
    fun queryUser(user: User): User {
        current()
        val until = vipUntil[user.id]
        return if (until != null && until > System.currentTimeMillis()) {
            user.copy(mStatus = true, expireTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(until)))
        } else {
            user.copy(mStatus = false, expireTime = null)
        }
    }

    internal fun grantVip(user: User, days: Int) {
        current()
        val from = maxOf(vipUntil[user.id] ?: 0L, System.currentTimeMillis())
        vipUntil[user.id] = from + days * 24L * 3600 * 1000
    }
}
