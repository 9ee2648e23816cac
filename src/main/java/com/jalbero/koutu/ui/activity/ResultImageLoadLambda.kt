package com.jalbero.koutu.ui.activity

import com.bumptech.glide.Glide

class ResultImageLoadLambda(val activity: ImageResultActivity) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // A null path still goes to Glide, which clears or shows its placeholder.
        Glide.with(activity.mViewBinding.ivOriginal)
            .load(it)
            .into(activity.mViewBinding.ivOriginal)
    }
}
