/*
 * Base activity for view-binding screens with a BaseViewModel: after the parent's onCreate it runs
 * ActivityHelper setup and styling, and subclasses cannot override onCreate, onResume or onPause.
 */
package com.jalbero.koutu.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import helper.ActivityHelper

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup runs before styling and both run after the parent's onCreate.
        ActivityHelper.setup(this)
        ActivityHelper.applyStyle(this)
    }

    final override fun onResume() {
        super.onResume()
    }

    final override fun onPause() {
        super.onPause()
    }

}
