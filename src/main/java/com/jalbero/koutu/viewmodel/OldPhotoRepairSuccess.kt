/*
 * Clears loading, then turns a non-empty response into the result bitmap and enables saving and
 * sharing; null or empty responses are logged and toasted as a failure.
 */
package com.jalbero.koutu.viewmodel

import android.graphics.BitmapFactory
import android.util.Base64
import logger.AppLogger
import toast.ToastUtil

// 处理成功
internal suspend fun ImageResultViewModel.oldPhotoRepairSuccess(response: List<String>?) {
    loadingState.postValue(false)
    if (response != null && response.isNotEmpty()) {
        // Only the first string is used, decoded from Base64 text.
        val imageBytes = Base64.decode(response[0], Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        resultBitmap.setValue(bitmap)
        saveEnabled.setValue(true)
        shareEnabled.setValue(true)
    } else {
        AppLogger.e("修复老照片失败 " + "未获取到数据")
        ToastUtil.show(getContext(), "修复老照片失败")
        shareEnabled.setValue(false)
    }
}
