package com.welsalia.common

import android.content.Context
import com.google.gson.Gson
import com.welsalia.common.data.bean.User

/**
 * Keeps the signed-in user (as JSON in SharedPreferences) and answers login and VIP questions.
 */
object LoginManager {

    private const val PREFS = "welsalia_common_user"
    private const val KEY_USER = "user"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getUser(context: Context): User? =
        prefs(context).getString(KEY_USER, null)?.let { Gson().fromJson(it, User::class.java) }

    @JvmStatic
    fun saveUser(context: Context, user: User) {
        // apply writes to disk later, but SharedPreferences updates its memory at once, so an
        // immediate getUser already sees the new user.
        prefs(context).edit().putString(KEY_USER, Gson().toJson(user)).apply()
    }

    @JvmStatic
    fun isLogin(context: Context): Boolean = getUser(context) != null

    /** VIP only as the back end last reported it for the signed-in user. */
    @JvmStatic
    fun isVip(context: Context): Boolean = getUser(context)?.mStatus == true

    @JvmStatic
    fun logout(context: Context) {
        prefs(context).edit().remove(KEY_USER).apply()
    }
}
