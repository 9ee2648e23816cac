/*
 * Turns a matting service JSON reply into a cached image file and reports the file's absolute
 * path, or an empty string on failure, through the callback.
 */
package com.jalbero.koutu.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.google.gson.Gson
import com.jalbero.koutu.entity.ImgResult
import logger.AppLogger

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class MattingResultSaver(
    private val onResult: (String) -> Unit,
    private val model: ImageMattingLoadingViewModel
) {
    // Decodes the base64 foreground of the result and writes it into the cache directory
    suspend operator fun invoke(result: String?) {
        // An empty or null reply is reported as failure without parsing.
        if (result.isNullOrEmpty()) {
            onResult("")
            return
        }
        val gson = Gson()
        val imgResult = gson.fromJson(result, ImgResult::class.java)
        val foreground = imgResult.foreground
        val imageBytes = Base64.decode(foreground, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        // Current epoch milliseconds in the name keep successive runs from reusing a file.
        val fileName = "imageMatting${Date().time}.jpg"
        val tmpFile = File(model.getContext().cacheDir, fileName)
        // Only writing sits inside runCatching: a failed decode hits the bitmap assertion here and
        // yields an empty path, while JSON or base64 errors above escape invoke.
        runCatching {
            BufferedOutputStream(FileOutputStream(tmpFile)).use { outputStream ->
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }
        }.onSuccess {
            AppLogger.log("抠图成功 tmpFile = ${tmpFile.absolutePath}")
            onResult(tmpFile.absolutePath)
        }.onFailure { e ->
            AppLogger.log("抠图失败 $e")
            onResult("")
        }
    }
}
