package sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF

/**
 * A picture placed on a StickerView. It has its own size (getWidth x getHeight) and a matrix that
 * moves, scales and turns it on the view.
 */
abstract class Sticker {
    /**
     * Every move, scale and turn goes into this matrix; the width and height themselves do not
     * change.
     */
    @JvmField
    val matrix = Matrix()

    abstract fun getWidth(): Int

    abstract fun getHeight(): Int

    /** Draws the sticker in its own 0..width, 0..height box; the matrix is applied here. */
    fun draw(canvas: Canvas) {
        canvas.save()
        // concat adds the sticker's matrix to the canvas's transform, and restore removes it
        // before the next sticker draws.
        canvas.concat(matrix)
        drawContent(canvas)
        canvas.restore()
    }

    protected abstract fun drawContent(canvas: Canvas)

    fun setMatrixValues(values: FloatArray) {
        matrix.setValues(values)
    }

    /** The corners on the view: left top, right top, left bottom, right bottom (x, y each). */
    fun getMappedCorners(): FloatArray {
        val w = getWidth().toFloat()
        val h = getHeight().toFloat()
        // The order matters: StickerView draws the border and places the icons by these indices.
        val points = floatArrayOf(0f, 0f, w, 0f, 0f, h, w, h)
        matrix.mapPoints(points)
        return points
    }

    fun getMappedCenter(): PointF {
        // A 200x100 sticker moved by (50, 30) has its centre at (150, 80).
        val point = floatArrayOf(getWidth() / 2f, getHeight() / 2f)
        matrix.mapPoints(point)
        return PointF(point[0], point[1])
    }

    /** True when the view point (x, y) lies on the sticker. */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        // A matrix scaled to zero cannot be inverted, so such a sticker is never hit.
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        // The test runs in the sticker's own box, so a turned or scaled sticker is hit on its
        // exact shape, and points on the edges count.
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight()
    }
}
