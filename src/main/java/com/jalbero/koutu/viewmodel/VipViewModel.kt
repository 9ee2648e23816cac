/*
 * Adds to AhzyVipViewModel a fixed config Pair(9, 1), an observable time starting at 0 and a
 * preference value read on first access, default 0.
 */
package com.jalbero.koutu.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import util.PreferenceHelper

class VipViewModel(app: Application) : AhzyVipViewModel(app) {
    val vipTime = MutableLiveData(0L)
    val lastVipTimeLazy: Lazy<Long> = lazy { PreferenceHelper.get(app, "lastVipTime", 0L) }

    override fun getVipConfig(): Pair<Int, Int>? = Pair(9, 1)
}
