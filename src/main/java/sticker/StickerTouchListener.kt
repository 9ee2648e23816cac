package sticker

import android.view.MotionEvent
import com.welsalia.sticker.StickerView

/** What a sticker icon does: the view calls these as the finger lands on the icon, moves and lifts. */
interface StickerTouchListener {
    /**
     * Implementations may leave down and up empty, as the scale icon does.
     */
    fun onStickerTouchDown(stickerView: StickerView, event: MotionEvent)

    fun onStickerMove(stickerView: StickerView, event: MotionEvent)

    fun onStickerTouchUp(stickerView: StickerView, event: MotionEvent)
}
