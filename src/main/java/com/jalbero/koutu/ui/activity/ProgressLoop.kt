package com.jalbero.koutu.ui.activity

import com.jalbero.koutu.databinding.ActivityImageMattingLoadingBinding
import com.jalbero.koutu.viewmodel.ImageMattingLoadingViewModel
import kotlinx.coroutines.delay

// Steps the progress bar from 1 to 99 every 20 ms; jumps to 100% once the view model reports done.
suspend fun runProgressLoop(activity: ImageMattingLoadingActivity) {
    var done = false
    // At most 98 further steps of 20 ms, about two seconds, before the loop stops at 99%.
    var progress = 1
    delay(20)
    while (true) {
        // The flag stops the loop before a pass could draw over the 100% written below.
        if (done) break
        activity.mViewBinding.pbProgress.setProgress(
            progress
        )
        activity.mViewBinding.tvProgress.setText("$progress%")
        // Checked after each step is drawn, so the done signal overwrites that step at once.
        if (activity.getViewModel().mattingFinished.value == true) {
            activity.mViewBinding.pbProgress.setProgress(100)
            activity.mViewBinding.tvProgress.setText("100%")
            done = true
        }
        progress++
        if (progress < 100) {
            delay(20)
            continue
        }
        // Reaching 100 without a done signal leaves the bar at 99%.
        break
    }
}
