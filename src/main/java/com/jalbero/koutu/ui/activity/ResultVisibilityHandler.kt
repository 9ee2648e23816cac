/*
 * Shows or hides the result image view; hiding uses INVISIBLE, so the view keeps its layout space.
 */
package com.jalbero.koutu.ui.activity

import android.view.View

class ResultVisibilityHandler(val activity: ImageResultActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible){
            activity.mViewBinding.ivResult.visibility=View.VISIBLE
        }else{
            activity.mViewBinding.ivResult.visibility=View.INVISIBLE
        }
    }
}
