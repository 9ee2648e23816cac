/*
 * Clears loading, then turns a non-empty response into the result bitmap and enables saving and
 * sharing; a null or empty response is logged and toasted as a failure.
 */
package com.jalbero.koutu.viewmodel

import android.graphics.BitmapFactory
import android.util.Base64
import logger.AppLogger
import toast.ToastUtil

// 处理成功
internal suspend fun ImageResultViewModel.olderEffectSuccess(response: List<String>?) {
    loadingState.postValue(false)
    if (response != null && response.isNotEmpty()) {
        // Only the first string is used, decoded from Base64 text.
        val imageBytes = Base64.decode(response[0], Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        resultBitmap.setValue(bitmap)
        saveEnabled.setValue(true)
        shareEnabled.setValue(true)
    } else {
        AppLogger.e("未来的你 " + "未获取到数据")
        ToastUtil.show(getContext(), "获取未来的你照片失败")
        shareEnabled.setValue(false)
    }
}
