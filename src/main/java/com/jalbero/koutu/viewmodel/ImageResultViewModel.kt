/*
 * Runs one of three photo effects and exposes the result as LiveData: start sets the type, title
 * and original path, then requestEffects does the work on the IO dispatcher and passes the outcome
 * to a per-type success or error method on the main thread.
 */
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

    val originalPath = MutableLiveData<String>()
    val loadingState = MutableLiveData(false)
    val statusText = MutableLiveData("")
    val saveEnabled = MutableLiveData(false)
    val resultBitmap = MutableLiveData<Bitmap>()
    var hasResult = false

    val debugEnabled = ConfigUtil.isEnabled()

    /**
     * Holds -1 until start stores the requested type in it.
     */
    var selectedIndex = -1

    fun updateSaveEnabled(enabled: Boolean) {
        // Skips equal values so observers are not notified again for an unchanged state.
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
        // Types other than 1 to 3 get the fallback title, and requestEffects then matches no
        // branch, so nothing is sent.
        title.value = when (type) {
            1 -> "老照片修复"
            2 -> "回到童年"
            3 -> "未来的你"
            else -> "未知类型"
        }
        originalPath.value = path
        requestEffects(type, path)
    }

    /** Sends the photo to the image service by type; the answer goes to resultBitmap, a failure to a toast. */
    fun requestEffects(type: Int, path: String) {
        // Reset to true on each request, before the coroutine starts.
        useEffects.value = true
        viewModelScope.launch {
            when (type) {
                1 -> try {
                    oldPhotoRepairSuccess(withContext(Dispatchers.IO) { OldPhotoRepairRequest(this@ImageResultViewModel, path)() })
                } catch (e: Exception) {
                    oldPhotoRepairError(e)
                }
                2 -> try {
                    youngerEffectSuccess(withContext(Dispatchers.IO) { youngerEffectProcessor(path) })
                } catch (e: Exception) {
                    youngerEffectError(e)
                }
                3 -> try {
                    olderEffectSuccess(withContext(Dispatchers.IO) { olderEffectProcessor(path) })
                } catch (e: Exception) {
                    olderEffectError(e)
                }
            }
            // Runs after whichever branch finished, error handler included, so hasResult tracks
            // resultBitmap once the request settles.
            hasResult = resultBitmap.value != null
        }
    }
}
