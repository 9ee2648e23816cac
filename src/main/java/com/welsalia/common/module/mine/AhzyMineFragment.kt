/*
 * The Mine page's base: when its view is created it adds a login result observer to the fragment
 * lifecycle and fills in the version text, then it re-reads the stored user into the view model on
 * every resume, after a login and after signing out. The layout's rows call the click handlers,
 * which open the subclass's VIP page, show texts from assets in dialogs, hand a feedback subject
 * to the system share chooser, or sign out. Login goes through AhzyLoginActivity.LoginLauncher,
 * which calls back at once when a user is already stored.
 */
package com.welsalia.common.module.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.LoginManager
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.util.TextDialog
import toast.ToastUtil

/**
 * The framework's Mine page: user card, version text and the rows the layout binds
 * (onClickLogin, onClickVip, onClickUpdate, onClickContact, onClickAgreement, onClickPolicy,
 * onClickFeedback, onClickAccountSetting).
 */
abstract class AhzyMineFragment<VB : ViewDataBinding> : BaseVMFragment<VB, BaseViewModel>() {

    abstract fun openVipPage()

    abstract fun getVersionTextView(): TextView

    /**
     * This is lazy because requireActivity only works once the fragment is attached. It is first
     * touched in onViewCreated, and adding it to the already created lifecycle replays ON_CREATE,
     * which registers the launcher before any click can launch it.
     */
    private val loginObserver by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    private val versionName: String
        get() = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(loginObserver)
        getVersionTextView().text = "版本号 V$versionName"
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here picks up a login or VIP change made on another page as soon as this page
        // returns.
        refreshUser()
    }

    /**
     * Nothing happens when the subclass's view model is not an AhzyMineViewModel.
     */
    private fun refreshUser() {
        (getViewModel() as? AhzyMineViewModel)?.refreshUser()
    }

    fun onClickLogin(view: View) {
        // With a stored user, refreshUser runs at once. Otherwise it runs only when the login page
        // closes with RESULT_OK and a user is stored.
        AhzyLoginActivity.LoginLauncher.launch(loginObserver, requireContext(), { refreshUser() }, AhzyLoginActivity.LOGIN_CODE)
    }

    fun onClickVip(view: View) {
        openVipPage()
    }

    fun onClickUpdate(view: View) {
        ToastUtil.show(requireContext(), "当前已是最新版本 V$versionName")
    }

    fun onClickContact(view: View) {
        TextDialog.show(requireContext(), "联系我们", "contact.txt")
    }

    fun onClickAgreement(view: View) {
        TextDialog.show(requireContext(), "用户协议", "user_agreement.txt")
    }

    fun onClickPolicy(view: View) {
        TextDialog.show(requireContext(), "隐私政策", "privacy_policy.txt")
    }

    fun onClickFeedback(view: View) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "意见反馈")
        startActivity(Intent.createChooser(send, "意见反馈"))
    }

    fun onClickAccountSetting(view: View) {
        // Account setting only signs the user out: the stored user is removed and the card
        // re-reads the now empty state.
        if (!LoginManager.isLogin(requireContext())) {
            ToastUtil.show(requireContext(), "您还未登录")
            return
        }
        LoginManager.logout(requireContext())
        refreshUser()
        ToastUtil.show(requireContext(), "已退出登录")
    }
}
