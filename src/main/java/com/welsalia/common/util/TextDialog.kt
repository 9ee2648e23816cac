package com.welsalia.common.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Shows a text that ships with the app (a file in assets) in a dialog.
 */
object TextDialog {

    @JvmStatic
    fun show(context: Context, title: String, assetName: String): AlertDialog {
        // Reads the whole asset before building the dialog, so a missing asset throws IOException
        // and no dialog appears.
        val text = context.assets.open(assetName).bufferedReader().use { it.readText() }
        return AlertDialog.Builder(context).setTitle(title).setMessage(text).setPositiveButton("确定", null).show()
    }
}
