package com.welsalia.permission

import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.CommonDialog
import com.rainy.dialog.DialogFactory
import permissions.PermissionChecker
import permissions.PermissionRequest

/**
 * Asks for runtime permissions with a rationale dialog on screen while any is missing.
 */
object PermissionDialogHolder {

    /** The rationale dialog now on screen; the request's answer closes it. */
    var dialog: CommonDialog? = null

    /**
     * All granted -> [onGranted]; any refused -> [onDenied], then the app's settings page.
     */
    fun request(activity: FragmentActivity, permissions: List<String>, onDenied: () -> Unit, onGranted: () -> Unit) {
        // The rationale dialog shows only while some permission is missing, but the request below
        // runs either way.
        if (!PermissionChecker.isGranted(activity, permissions)) {
            val rationaleDialog = DialogFactory.create(PermissionRationaleDialogConfig(activity))
            dialog = rationaleDialog
            rationaleDialog.show(activity)
        }
        // The activity is passed as the host, so on refusal the settings page opens from it.
        PermissionRequest(activity)
            .permissions(permissions)
            .request(PermissionCallback(onDenied, activity, onGranted))
    }
}
