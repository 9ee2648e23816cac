package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultRegistry
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.common.LoginManager
import com.welsalia.common.util.ResultLauncherLifecycleObserver

/**
 * The framework's login page: closes with RESULT_OK once its view model has signed a user in.
 * The app's subclass (found in the manifest) is what LoginLauncher starts.
 */
abstract class AhzyLoginActivity<VB : ViewDataBinding, VM : WeChatLoginViewModel> : BaseVMActivity<VB, VM>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Any value posted to loginUser, null included, closes the page with RESULT_OK. The
        // launcher checks for a stored user itself.
        getViewModel().loginUser.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun onClickBack(view: View) {
        finish()
    }

    /** Launches the login page for a result; add it to a lifecycle first. */
    class LoginResultLauncherLifecycleObserver(registry: ActivityResultRegistry) : ResultLauncherLifecycleObserver(registry)

    object LoginLauncher {
        /**
         * Runs onSuccess at once for a signed-in user, else after the login page closes with a
         * signed-in user. code is the caller's request code.
         */
        fun launch(observer: LoginResultLauncherLifecycleObserver, context: Context, onSuccess: () -> Unit, code: Int = LOGIN_CODE) {
            if (LoginManager.isLogin(context)) {
                onSuccess()
                return
            }
            // The code travels only as an extra. The result launcher does not use request codes.
            val intent = Intent(context, loginActivityClass(context)).putExtra(EXTRA_CODE, code)
            observer.launch(intent) {
                // Both checks must pass. A cancel, or an OK with no stored user, does not run
                // onSuccess.
                if (it.resultCode == Activity.RESULT_OK && LoginManager.isLogin(context)) onSuccess()
            }
        }

        /**
         * Loads each activity class declared in the manifest and takes the first AhzyLoginActivity
         * subclass. first throws NoSuchElementException when none is declared.
         */
        private fun loginActivityClass(context: Context): Class<*> =
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities
                .map { Class.forName(it.name) }
                .first { AhzyLoginActivity::class.java.isAssignableFrom(it) }
    }

    companion object {
        const val LOGIN_CODE = 1001
        const val EXTRA_CODE = "login_code"
    }
}
