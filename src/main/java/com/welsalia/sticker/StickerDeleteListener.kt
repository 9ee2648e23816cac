package com.welsalia.sticker

import android.view.MotionEvent
import sticker.StickerTouchListener

/** The delete icon: lifting the finger on it removes the selected sticker. */
class StickerDeleteListener : StickerTouchListener {
    /**
     * Down and move do nothing here; deletion waits for the finger to lift on the icon.
     */
    override fun onStickerTouchDown(stickerView: StickerView, event: MotionEvent) {
    }

    override fun onStickerMove(stickerView: StickerView, event: MotionEvent) {
    }

    override fun onStickerTouchUp(stickerView: StickerView, event: MotionEvent) {
        // StickerView calls this only on ACTION_UP, so a cancelled touch removes nothing.
        stickerView.removeCurrentSticker()
    }
}
