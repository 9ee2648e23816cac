/*
 * Posts loading true, then sends the file as a one-element base64 list through the model's image
 * service, returning its reply.
 */
package com.jalbero.koutu.viewmodel

import com.jalbero.koutu.util.FileBase64Encoder

class OldPhotoRepairRequest(
    private val model: ImageResultViewModel,
    private val path: String
) {
    suspend operator fun invoke(): List<String>? {
        model.loadingState.postValue(true)
        val base64: String = FileBase64Encoder.imageConvertBase64(path)
        return model.imageService.repairOldPhoto(listOf(base64))
    }
}
