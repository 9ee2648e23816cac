package com.jalbero.koutu.viewmodel

import com.jalbero.koutu.util.FileBase64Encoder

// 处理逻辑
internal suspend fun ImageResultViewModel.imageTypeThreeProcessor(imagePath: String): List<String>? {
    // Set before encoding, so the indicator also covers reading the file.
    loadingState.postValue(true)
    val base64Image: String = FileBase64Encoder.imageConvertBase64(imagePath)
    val params = listOf(base64Image)
    return imageService.matting("5", params)
}
