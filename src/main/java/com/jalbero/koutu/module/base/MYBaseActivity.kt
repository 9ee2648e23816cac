package com.jalbero.koutu.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.topon.module.common.PageState
import helper.ActivityHelper

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    init {
        val state = PageState.FOREGROUND
    }

    /**
     * Final, so subclasses cannot skip these steps. Helper setup runs before the style is applied,
     * and both run after super.onCreate.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setup(this)
        ActivityHelper.applyStyle(this)
    }

    final override fun onResume() {
        super.onResume()
        val state = PageState.FOREGROUND
    }

    final override fun onPause() {
        super.onPause()
        val state = PageState.FOREGROUND
    }

}
