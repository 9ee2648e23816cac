package com.jalbero.koutu.ui.activity

import android.graphics.Bitmap
import android.util.Log

class ResultBitmapLambda(val activity: ImageResultActivity) : (Bitmap?) -> Unit {
    override fun invoke(it: Bitmap?) {
        activity.k().ivResult.setImageBitmap(it)
        // The 200 ms delay gives the new bitmap time to lay out, so the width is nonzero.
        activity.k().sbQuality.postDelayed(Runnable {
            activity.k().flResult.measure(0, 0)
            val imageViewWidth: Int = activity.k().ivResult.width
            Log.w("mmty","imageViewWidth:$imageViewWidth")
            // A zero width means layout has not happened yet, so resizing is skipped.
            if (imageViewWidth>0){
                activity.k().sbQuality.postDelayed(ResultWidthRunnable(activity,100,imageViewWidth),5L)
            }
        }, 200)
    }
}
