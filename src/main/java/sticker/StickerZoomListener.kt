package sticker

import android.view.MotionEvent
import com.welsalia.sticker.StickerView

/** The scale icon: dragging it scales and turns the selected sticker around its centre. */
class StickerZoomListener : StickerTouchListener {
    override fun onStickerTouchDown(stickerView: StickerView, event: MotionEvent) {
    }

    override fun onStickerMove(stickerView: StickerView, event: MotionEvent) {
        // The view does all the geometry from the event position. Dragging the icon twice as far
        // from the centre doubles the sticker.
        stickerView.zoomAndRotateCurrentSticker(event)
    }

    override fun onStickerTouchUp(stickerView: StickerView, event: MotionEvent) {
    }
}
