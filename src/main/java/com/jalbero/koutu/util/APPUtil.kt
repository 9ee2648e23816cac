/*
 * Groups a fragment and an enum. Once its activity is created, the fragment adds login and VIP
 * result observers, built on the hosting activity's result registry, to its own lifecycle. The
 * enum names whether a check failed at login or at VIP.
 */
package com.jalbero.koutu.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity

class APPUtil {

    /**
     * 承载登录和Vip结果回调的观察者
     */
    class CheckLoginAndVipFragment : Fragment() {

        companion object {

            val emptyAction = CheckLoginEmptyAction
        }

        /**
         * Lazy because requireActivity() works only after the fragment is attached; both values
         * are first read in onActivityCreated.
         */
        val loginObserver = lazy { AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }
        val vipObserver = lazy { AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            lifecycle.addObserver(loginObserver.value)
            lifecycle.addObserver(vipObserver.value)

        }

        object CheckLoginEmptyAction : (() -> Unit) {
            override fun invoke() {

            }
        }
    }

    enum class CheckLoginAndVipFailType {
        failOnLogin, failOnVip
    }
}
