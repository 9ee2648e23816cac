/*
 * Base fragment over BaseVMFragment that applies the ActivityHelper style to the host activity
 * once it is created. Resume and pause are sealed and only call the parent.
 */
package com.jalbero.koutu.module.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import helper.ActivityHelper

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.applyStyle(activity)
    }

    /**
     * Left open, unlike the other hooks, so subclasses can wire their views after the parent's
     * setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun onResume() {
        super.onResume()
    }


    final override fun onPause() {
        super.onPause()
    }

}
