/*
 * Holds one observable Int, imgId, exposed through @JvmField as a plain Java field.
 */
package com.jalbero.koutu.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.welsalia.base.arch.BaseViewModel

class ImageExplainViewModel(app: Application) : BaseViewModel(app) {
    @JvmField val imgId = MutableLiveData<Int>()
}
