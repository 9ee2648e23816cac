/*
 * Builds the loading dialog's binding from the dialog's own layout inflater, for use as a lazy
 * initializer.
 */
package com.jalbero.koutu.ui.dialog

import com.jalbero.koutu.databinding.DialogLoadingBinding

class LoadingBindingFactory(
    private val dialog: LoadingDialog
) : () -> DialogLoadingBinding {

    override fun invoke(): DialogLoadingBinding = DialogLoadingBinding.inflate(dialog.layoutInflater)
}
