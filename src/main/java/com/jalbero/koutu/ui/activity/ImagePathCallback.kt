/*
 * Handles the path that the matting step returns. An empty path shows an error toast. Any other
 * path opens the result screen with the path and the activity's template data as extras.
 */
package com.jalbero.koutu.ui.activity

import android.content.Intent
import com.welsalia.base.util.ActivityStarter
import com.jalbero.koutu.entity.TemplateData
import toast.ToastUtil

class ImagePathCallback(private val activity: ImageMattingLoadingActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        if (path.isEmpty()) {
            ToastUtil.show(activity, "识别人像错误")
        } else {
            val templateData = activity.templateData
            ActivityStarter(activity)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("imagePath", path)
                    putExtra("templateData", templateData)
                }
                .startActivity(ImageMattingResultActivity::class.java, null)
        }
        // Runs on both branches, so the loading screen closes whether or not matting succeeded.
        activity.finish()
    }
}
