package com.jalbero.koutu.viewmodel

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.util.ConfigUtil
import api.ImageService
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageResultViewModel(
    app: Application,
    val imageService: ImageService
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

    val title = MutableLiveData<String>()

    /** True while the result is shown over the original. */
    val useEffects = MutableLiveData(true)

    /** Shows the photo and runs the effect of [type] on it. */
    fun start(type: Int, path: String) {
        selectedIndex = type
        title.value = when (type) {
            1 -> "老照片修复"
            2 -> "回到童年"
            3 -> "未来的你"
            else -> "未知类型"
        }
        resultUrl.value = path
        requestEffects(type, path)
    }

    /** Sends the photo to the image service by type; the answer goes to resultBitmap, a failure to a toast. */
    fun requestEffects(type: Int, path: String) {
        useEffects.value = true
        viewModelScope.launch {
            when (type) {
                1 -> try {
                    imageTypeOneSuccess(withContext(Dispatchers.IO) { ImageUploadCoroutine(this@ImageResultViewModel, path)() })
                } catch (e: Exception) {
                    imageTypeOneError(e)
                }
                // The ImageTypeThree* functions are the younger effect (回到童年), ImageTypeTwo* the older (未来的你).
                2 -> try {
                    imageTypeThreeSuccess(withContext(Dispatchers.IO) { imageTypeThreeProcessor(path) })
                } catch (e: Exception) {
                    imageTypeThreeError(e)
                }
                3 -> try {
                    imageTypeTwoSuccess(withContext(Dispatchers.IO) { imageTypeTwoProcessor(path) })
                } catch (e: Exception) {
                    imageTypeTwoError(e)
                }
            }
            hasResult = resultBitmap.value != null
        }
    }
}
