/*
 * Loads the image at the given path into the original-image view with Glide.
 */
package com.jalbero.koutu.ui.activity

import com.bumptech.glide.Glide

class OriginalImageLoader(val activity: ImageResultActivity) : (String?) -> Unit {
    override fun invoke(path: String?) {
        Glide.with(activity.mViewBinding.ivOriginal)
            .load(path)
            .into(activity.mViewBinding.ivOriginal)
    }
}
