package com.jalbero.koutu.ui.activity

import android.view.View

class ResultVisibilityLambda(val activity: ImageResultActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift.
        if (it){
            activity.mViewBinding.ivResult.visibility=View.VISIBLE
        }else{
            activity.mViewBinding.ivResult.visibility=View.INVISIBLE
        }
    }
}
