package com.jalbero.koutu.ui.fragment

import navigation.PermissionSettingsNavigator

/**
 * Hands the fragment's result callback to the permission settings navigator.
 */
class HomeLoginAction(val homeFragment: HomeFragment) : (() -> Unit) {
    override fun invoke() {
        (PermissionSettingsNavigator.navigate(
            homeFragment.requireActivity(), androidx.activity.result.b(homeFragment)
        ))
    }
}
