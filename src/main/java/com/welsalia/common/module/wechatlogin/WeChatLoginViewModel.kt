package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.welsalia.backend.Backend
import com.welsalia.backend.SignIn
import com.welsalia.common.LoginManager
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel
import toast.ToastUtil

/**
 * Login page model: the agreement check box and sign-in through WeChat or QQ.
 */
open class WeChatLoginViewModel(app: Application) : AhzyViewModel(app) {

    /**
     * Starts unchecked, and login will not sign in until the user ticks the agreement box.
     */
    val oIsAgree = MutableLiveData(false)

    /** The user once signed in; the login page closes on it. */
    val loginUser = MutableLiveData<User>()

    fun onAgreeClick(view: View) {
        // A null value counts as unchecked, so the first tap always sets it to true.
        oIsAgree.value = oIsAgree.value != true
    }

    fun login(channel: LoginChannel) {
        // Without agreement the user only gets a toast, and no sign-in call is made.
        if (oIsAgree.value != true) {
            ToastUtil.show(getContext(), "请先阅读并同意《用户协议》和《隐私政策》")
            return
        }
        val user = Backend.queryUser(SignIn.login(channel))
        // The user is saved before loginUser is set, so the page that closes on it finds the user
        // already stored.
        LoginManager.saveUser(getContext(), user)
        loginUser.value = user
    }

    companion object {
        /** Marks the check box view as checked or not. */
        @JvmStatic
        fun bindAgree(view: View, agree: Boolean) {
            view.isSelected = agree
        }
    }
}
