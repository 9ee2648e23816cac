package sticker

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable

/**
 * A round button drawn at one corner of the selected sticker; gravity names the corner
 * (0 left top, 1 right top, 2 left bottom, 3 right bottom). The listener says what a touch does.
 */
class StickerIcon(val drawable: Drawable?, val gravity: Int) {
    /**
     * Null until assigned; a touch on an icon with no listener has nothing to call.
     */
    var listener: StickerTouchListener? = null
    var radius = 30f
    var x = 0f
    var y = 0f

    fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawCircle(x, y, radius, paint)
        // The bounds are set again on every draw because x and y move with the sticker.
        drawable?.setBounds((x - radius).toInt(), (y - radius).toInt(), (x + radius).toInt(), (y + radius).toInt())
        drawable?.draw(canvas)
    }

    fun contains(px: Float, py: Float): Boolean {
        val dx = px - x
        val dy = py - y
        // The touch area is a circle of twice the drawn radius: radius 30 draws 60 px wide but
        // takes touches up to 60 px from the centre.
        return dx * dx + dy * dy <= radius * radius * 4
    }

    companion object {
        const val LEFT_TOP = 0
        const val RIGHT_TOP = 1
        const val LEFT_BOTTOM = 2
        const val RIGHT_BOTTOM = 3
    }
}
