package com.welsalia.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import permissions.PermissionRequest

/**
 * Answer to a permission request: closes the rationale dialog; with everything granted it runs
 * [onGranted], otherwise it runs [onDenied] and opens the app's settings page so the user can grant
 * them there. [host] is the asking Activity or Fragment.
 */
class PermissionCallback(
    private val onDenied: () -> Unit,
    private val host: Any,
    private val onGranted: () -> Unit
) : PermissionRequest.Callback {

    override fun onResult(granted: List<String>, denied: List<String>) {
        // The rationale dialog closes whatever the answer. Allowing state loss lets it close even
        // after the host has saved its state.
        PermissionDialogHolder.dialog?.dismissAllowingStateLoss()
        PermissionDialogHolder.dialog = null
        // An empty denied list counts as all granted, and that includes a request for no
        // permissions.
        if (denied.isEmpty()) {
            onGranted()
            return
        }
        onDenied()
        // host must be a Fragment or a Context; anything else fails the cast with
        // ClassCastException.
        val context = if (host is Fragment) host.requireActivity() else host as Context
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
