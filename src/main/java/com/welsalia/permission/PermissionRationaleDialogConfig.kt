package com.welsalia.permission

import android.content.Context
import androidx.fragment.app.Fragment
import com.rainy.dialog.CommonDialog

/**
 * Fills the rationale dialog shown while the system asks for the storage and camera permissions.
 * [host] is the asking Activity or Fragment; its app name goes into the text.
 */
class PermissionRationaleDialogConfig(private val host: Any) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        // A Fragment host must be attached or requireContext throws; any other host must be a
        // Context.
        val context = if (host is Fragment) host.requireContext() else host as Context
        // The label as set for the application, which is the name users see.
        val appName = context.applicationInfo.loadLabel(context.packageManager)
        dialog.title = "权限使用说明"
        dialog.message = "「$appName」需要存储和相机权限，用于从相册选择照片、拍照和保存图片。"
    }
}
