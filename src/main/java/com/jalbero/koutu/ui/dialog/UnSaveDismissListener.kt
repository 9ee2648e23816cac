/*
 * A click listener that dismisses the given UnSaveDialog; the dialog uses it for its cancel
 * button.
 */
package com.jalbero.koutu.ui.dialog

import android.view.View

class UnSaveDismissListener(
    private val dialog: UnSaveDialog
) : View.OnClickListener {

    override fun onClick(v: View?) = dialog.dismiss()
}
