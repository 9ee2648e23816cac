/*
 * Shows the result bitmap, then after a delay sets the result container to the image view's full
 * width.
 */
package com.jalbero.koutu.ui.activity

import android.graphics.Bitmap
import android.util.Log

class ResultBitmapHandler(val activity: ImageResultActivity) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        activity.mViewBinding.ivResult.setImageBitmap(bitmap)
        activity.mViewBinding.sbQuality.postDelayed(Runnable {
            activity.mViewBinding.flResult.measure(0, 0)
            val imageViewWidth: Int = activity.mViewBinding.ivResult.width
            Log.w("mmty","imageViewWidth:$imageViewWidth")
            // A width of zero, for example before layout, leaves the container unchanged.
            if (imageViewWidth>0){
                // A percentage of 100 makes the container exactly imageViewWidth wide.
                activity.mViewBinding.sbQuality.postDelayed(ResultWidthRunnable(activity,100,imageViewWidth),5L)
            }
        }, 200)
    }
}
