package sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/** A sticker showing a drawable at its intrinsic size. */
class ImageSticker(@JvmField val drawable: Drawable) : Sticker() {

    /**
     * These are the intrinsic sizes, which are -1 for a drawable that has none, such as a plain
     * colour.
     */
    override fun getWidth() = drawable.intrinsicWidth

    override fun getHeight() = drawable.intrinsicHeight

    override fun drawContent(canvas: Canvas) {
        // Bounds are set to the sticker's own box on every draw, and the canvas matrix places it
        // on the view.
        drawable.setBounds(0, 0, getWidth(), getHeight())
        drawable.draw(canvas)
    }
}
