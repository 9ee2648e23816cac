package com.jalbero.koutu.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.welsalia.base.arch.BaseViewModel

class ImageMattingLoadingViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Starts false so observers begin in the idle state.
     */
    val loading = MutableLiveData(false)
}
