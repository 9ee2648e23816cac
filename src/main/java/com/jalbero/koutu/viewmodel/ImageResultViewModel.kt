package com.jalbero.koutu.viewmodel

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.util.ConfigUtil
import service.ImageMattingService

class ImageResultViewModel(
    app: Application,
    val imageService: ImageMattingService
) : BaseViewModel(app) {

    val resultUrl = MutableLiveData<String>()
    val loadingState = MutableLiveData(false)
    val statusText = MutableLiveData("")
    val saveEnabled = MutableLiveData(false)
    val resultBitmap = MutableLiveData<Bitmap>()
    var hasResult = false

    val debugEnabled = ConfigUtil.isEnabled()

    /**
     * -1 means nothing is selected.
     */
    var selectedIndex = -1

    fun updateSaveEnabled(enabled: Boolean) {
        // Posts only on change, so observers are not re-notified with the same value.
        if (saveEnabled.value != enabled) {
            saveEnabled.value = enabled
        }
    }

    val shareEnabled = MutableLiveData<Boolean>()
}
