/*
 * Sets the result container to a percentage of maxWidth while keeping the result image at
 * maxWidth.
 */
package com.jalbero.koutu.ui.activity

class ResultWidthRunnable(val activity: ImageResultActivity,private val widthPercent: Int,private val maxWidth: Int) : Runnable {
    override fun run() {
        val params = activity.mViewBinding.flResult.layoutParams
        when(widthPercent){
            0 -> {
                params.width = 0
            }

            100 -> {
                params.width = maxWidth
            }

            else -> {
                // Integer maths truncates: 33 percent of 1000 gives 330, and 33 percent of 101
                // gives 33.
                params.width = maxWidth*widthPercent/100
            }
        }

        activity.mViewBinding.flResult.layoutParams =params


        val imageParams = activity.mViewBinding.ivResult.layoutParams
        // The image stays at full width whatever the percentage.
        imageParams.width = maxWidth
        activity.mViewBinding.ivResult.layoutParams =imageParams
    }
}
