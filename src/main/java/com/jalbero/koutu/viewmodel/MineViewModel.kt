/*
 * Extends AhzyMineViewModel with a flag read once from ConfigUtil.isEnabled at construction.
 */
package com.jalbero.koutu.viewmodel

import android.app.Application

import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.util.ConfigUtil

class MineViewModel(app: Application) : AhzyMineViewModel(app) {
    val debugEnabled = ConfigUtil.isEnabled()
}
