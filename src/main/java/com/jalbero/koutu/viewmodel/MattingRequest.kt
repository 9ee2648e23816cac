package com.jalbero.koutu.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.jalbero.koutu.util.BitmapBase64Util
import network.HttpPoster

import java.net.URLEncoder

class MattingRequest(private val path: String) {
    /**
     * Exceptions inside the try are printed and come back as an empty result string.
     */
    suspend operator fun invoke(): String {
        // decodeFile returns null for an unreadable path; the post below then fails inside the try.
        val bitmap: Bitmap? = BitmapFactory.decodeFile(path)
        return try {
            val base64Str = BitmapBase64Util.bitmapToBase64(bitmap)
            // The base64 text is URL-encoded because '+', '/' and '=' would otherwise corrupt the
            // form body.
            val postData = "image=" + URLEncoder.encode(base64Str, "UTF-8")
            HttpPoster.post(com.google.gson.internal.j_2.j(), postData)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
