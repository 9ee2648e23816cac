package com.welsalia.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import permissions.PermissionRequest

/**
 * Answer to a permission request: closes the rationale dialog; with everything granted it runs
 * [granted], otherwise it runs [first] and opens the app's settings page so the user can grant
 * them there. [host] is the asking Activity or Fragment.
 */
class PermissionCallback(
    private val first: () -> Unit,
    private val host: Any,
    private val granted: () -> Unit
) : PermissionRequest.Callback {

    override fun onResult(granted: List<String>, denied: List<String>) {
        PermissionDialogHolder.dialog?.dismissAllowingStateLoss()
        PermissionDialogHolder.dialog = null
        if (denied.isEmpty()) {
            this.granted()
            return
        }
        first()
        val context = if (host is Fragment) host.requireActivity() else host as Context
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
