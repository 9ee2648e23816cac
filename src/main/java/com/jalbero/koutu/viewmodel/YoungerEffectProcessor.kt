/*
 * Turns loading on, then passes the Base64 of the image at imagePath to imageService.applyEffect
 * under "5".
 */
package com.jalbero.koutu.viewmodel

import com.jalbero.koutu.util.FileBase64Encoder

// 处理逻辑
internal suspend fun ImageResultViewModel.youngerEffectProcessor(imagePath: String): List<String>? {
    loadingState.postValue(true)
    return imageService.applyEffect("5", listOf(FileBase64Encoder.imageConvertBase64(imagePath)))
}
