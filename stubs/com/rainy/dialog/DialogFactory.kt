/*
 * Stand-in for the rainy dialog library (com.rainy.dialog), which no registry here serves: only
 * what the permission rationale dialog uses (a titled message dialog built from a config lambda,
 * shown on an Activity or Fragment and dismissed).
 */
package com.rainy.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object DialogFactory {
    /** A new dialog, filled in by [config]. */
    @JvmStatic
    fun create(config: (CommonDialog) -> Unit): CommonDialog = CommonDialog().apply(config)
}

class CommonDialog : DialogFragment() {
    var title: CharSequence? = null
    var message: CharSequence? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message).create()

    /** [host] is a FragmentActivity or a Fragment. */
    fun show(host: Any) {
        val manager = if (host is Fragment) host.childFragmentManager else (host as FragmentActivity).supportFragmentManager
        show(manager, "CommonDialog")
    }
}
