/*
 * Adds to AhzyViewModel one ConfigUtil.isEnabled flag, read on first access to debugFlagLazy and
 * then cached.
 */
package com.jalbero.koutu.viewmodel

import android.app.Application

import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.util.ConfigUtil

class HomeViewModel(app: Application) : AhzyViewModel(app) {
    val debugFlagLazy: Lazy<Boolean> = lazy { ConfigUtil.isEnabled() }
}
