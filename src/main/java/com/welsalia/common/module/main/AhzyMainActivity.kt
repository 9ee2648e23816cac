package com.welsalia.common.module.main

import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel

/**
 * The framework's base for the app's main (tab) screen: a BaseVMActivity whose binding VB the
 * subclass names; its view model is any BaseViewModel.
 */
abstract class AhzyMainActivity<VB : ViewBinding> : BaseVMActivity<VB, BaseViewModel>()
