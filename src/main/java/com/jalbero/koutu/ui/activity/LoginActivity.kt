package com.jalbero.koutu.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.jalbero.koutu.databinding.ActivityLoginBinding
import helper.ActivityHelper

/**
 * Login page: agreement check box, WeChat and QQ sign-in, back.
 */
class LoginActivity : AhzyLoginActivity<ActivityLoginBinding, WeChatLoginViewModel>() {

    // With this activity's own Application (AndroidViewModelFactory.getInstance keeps the first one it met)
    private val loginViewModel: WeChatLoginViewModel by viewModels { ViewModelProvider.AndroidViewModelFactory(application) }

    override fun getViewModel(): WeChatLoginViewModel = loginViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // The base login setup runs before this binding gets its variables.
        super.initView(savedInstanceState)
        ActivityHelper.applyStyle(this)
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = loginViewModel
        // Layout click handlers are resolved on this activity.
        mViewBinding.onClickListener = this
    }
}
