package com.welsalia.base.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/** Saves pictures where the gallery sees them. */
object BitmapUtil {

    /**
     * Writes [bitmap] as a PNG named [name] into the pictures folder [dir] (e.g. "/Pictures/"):
     * through MediaStore from Android 10 on, as a file in the public Pictures directory before.
     * Returns the picture's Uri, or null when it could not be written.
     */
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap, context: Context, dir: String, name: String): Uri? {
        // "cat" becomes "cat.png" and "cat.png" stays as is. The check is case-sensitive, so
        // "cat.PNG" becomes "cat.PNG.png".
        val fileName = if (name.endsWith(".png")) name else "$name.png"
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    // "/Pictures/" becomes "Pictures/". An empty or all-slash dir falls back to
                    // the standard Pictures directory.
                    put(MediaStore.Images.Media.RELATIVE_PATH, dir.trim('/').ifEmpty { Environment.DIRECTORY_PICTURES } + "/")
                }
                val resolver = context.contentResolver
                // insert gives null when the provider refuses the row, and nothing is written
                // then.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                val written = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
                // A failed write deletes the inserted row, so no empty entry stays in the gallery.
                if (written) uri else { resolver.delete(uri, null, null); null }
            } else {
                @Suppress("DEPRECATION")
                val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // If the folder cannot be made, FileOutputStream throws and the catch below
                // returns null.
                folder.mkdirs()
                val file = File(folder, fileName)
                val written = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                if (written) Uri.fromFile(file) else null
            }
        } catch (e: Exception) {
            // Any exception, whether from I/O or permissions, becomes a null result instead of
            // propagating.
            null
        }
    }
}
