package com.jalbero.koutu.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.welsalia.base.arch.BaseViewModel

class ImageMattingLoadingViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Starts false so observers begin in the idle state.
     */
    val mattingFinished = MutableLiveData(false)

    /**
     * Posts the photo to the matting service and saves the foreground off the main thread, then
     * sets [mattingFinished] and hands the cutout path, or "" on any failure, to [onResult] on the
     * main thread.
     */
    fun autoMatting(path: String, onResult: (String) -> Unit) {
        viewModelScope.launch {
            var cutout = ""
            val keep: (String) -> Unit = { cutout = it }
            try {
                withContext(Dispatchers.IO) {
                    MattingResultSaver(keep, this@ImageMattingLoadingViewModel)(MattingRequest(path)())
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                MattingErrorHandler(keep)(e)
            }
            mattingFinished.value = true
            onResult(cutout)
        }
    }
}
