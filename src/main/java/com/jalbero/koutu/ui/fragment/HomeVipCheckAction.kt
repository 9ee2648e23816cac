/*
 * Opens the VIP screen from the home fragment only when the login manager reports that the user is
 * not VIP.
 */
package com.jalbero.koutu.ui.fragment

import com.welsalia.common.LoginManager

class HomeVipCheckAction(val homeFragment: HomeFragment) : (() -> Unit) {
    override fun invoke() {
        val context = homeFragment.requireContext()
        if (!LoginManager.isVip(context)) {
            VipFragment.start(homeFragment, "")
        }
    }
}
