/*
 * Supplies three drawable ids in a list built on first access, and a leadToVip setting read from
 * ConfigUtil at construction, 0 when absent.
 */
package com.jalbero.koutu.viewmodel

import android.app.Application

import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.util.ConfigUtil
import com.jalbero.koutu.R

class LeadViewModel(app: Application) : BaseViewModel(app) {

    val leadImages: Lazy<MutableList<Int>> = lazy {
        mutableListOf(R.drawable.ic_lead_0, R.drawable.ic_lead_1, R.drawable.ic_lead_2)
    }
    val leadToVip = ConfigUtil.getIntConfig("leadToVip")?.toInt() ?: 0
}
