/*
 * A FrameLayout that keeps an ordered list of stickers, where the last one is on top. It draws
 * them after its children, plus a border and corner icons around the selected one.
 * onInterceptTouchEvent takes a down that lands on an icon or a sticker away from the children. On
 * ACTION_DOWN, onTouchEvent picks icon mode, recording the sticker's centre, the finger's distance
 * and angle and its matrix, or drag mode. Moves rebuild the matrix from that recorded state, and
 * up or cancel resets the mode. Icon listeners receive the events and may call
 * zoomAndRotateCurrentSticker or removeCurrentSticker, which rely on what the down recorded.
 */
package com.welsalia.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import sticker.Sticker
import sticker.StickerIcon
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * A FrameLayout that draws stickers over its children (the template picture). A touch selects the
 * topmost sticker under the finger and shows its border and icons at the corners; dragging moves
 * it; the icons' listeners copy, delete or scale/rotate it. While locked, touches go to the children.
 * With constrained on, a sticker's centre stays inside the view.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val stickers = ArrayList<Sticker>()
    private val icons = ArrayList<StickerIcon>()

    /**
     * The setter redraws, so a change of selection shows or hides the border at once.
     */
    var currentSticker: Sticker? = null
        set(value) {
            field = value
            invalidate()
        }
    /**
     * While locked, no border or icons are drawn, no touch is intercepted, and onTouchEvent defers
     * to FrameLayout.
     */
    var locked = false
    var constrained = false

    val stickerCount: Int
        get() = stickers.size

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 2f
    }
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /**
     * Holds one of the MODE_ constants. It is set on down and reset to MODE_NONE on up or cancel.
     */
    private var mode = MODE_NONE
    private var currentIcon: StickerIcon? = null
    /**
     * The sticker's matrix as it was at finger down. Every move rebuilds the matrix from this plus
     * the total offset, instead of adding each event's delta, so small errors do not pile up.
     */
    private val downMatrix = Matrix()
    private var downX = 0f
    private var downY = 0f
    /**
     * midPoint, oldDistance and oldRotation are only recorded on a down over an icon.
     * zoomAndRotateCurrentSticker measures against them.
     */
    private var midPoint = PointF()
    private var oldDistance = 0f
    private var oldRotation = 0f

    init {
        setWillNotDraw(false)
    }

    fun setIcons(icons: List<StickerIcon>) {
        this.icons.clear()
        this.icons.addAll(icons)
        invalidate()
    }

    /**
     * Adds the sticker on top and selects it. A sticker with an untouched matrix is centred (once the
     * view has its size); one that already carries a position keeps it.
     */
    fun addSticker(sticker: Sticker) {
        // An identity matrix means the sticker was never placed. Before the first layout the width
        // is 0, so centring waits for a post. Example: a 1080 px wide view and a 200 px wide
        // sticker give a shift of 440 px.
        if (sticker.matrix.isIdentity) {
            if (width > 0) center(sticker) else post { center(sticker) }
        }
        stickers.add(sticker)
        currentSticker = sticker
    }

    fun removeCurrentSticker(): Boolean {
        // This returns false with nothing selected, or when the selected sticker is not in the
        // list.
        val removed = stickers.remove(currentSticker ?: return false)
        currentSticker = null
        return removed
    }

    private fun center(sticker: Sticker) {
        sticker.matrix.postTranslate((width - sticker.getWidth()) / 2f, (height - sticker.getHeight()) / 2f)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Stickers are drawn in list order, so later ones cover earlier ones, which matches
        // findSticker's lastOrNull.
        stickers.forEach { it.draw(canvas) }
        val sticker = currentSticker ?: return
        if (locked) return
        // The corners come in x,y pairs. Pair 0 joins pairs 1 and 2, and pair 3 joins them too, so
        // the four lines trace the outline with pairs 0 and 3 opposite each other.
        val c = sticker.getMappedCorners()
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint)
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint)
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint)
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint)
        placeIcons(sticker)
        icons.forEach { it.draw(canvas, iconPaint) }
    }

    private fun placeIcons(sticker: Sticker) {
        val c = sticker.getMappedCorners()
        icons.forEach {
            // Gravity is clamped to the LEFT_TOP..RIGHT_BOTTOM range and doubled to index a
            // corner's x, with its y right after it. A gravity outside that range snaps to the
            // nearest end.
            val i = it.gravity.coerceIn(StickerIcon.LEFT_TOP, StickerIcon.RIGHT_BOTTOM) * 2
            it.x = c[i]
            it.y = c[i + 1]
        }
    }

    private fun findIcon(x: Float, y: Float): StickerIcon? {
        val sticker = currentSticker ?: return null
        // Icons are otherwise placed only while drawing, so they are moved to the current matrix
        // before the hit test.
        placeIcons(sticker)
        return icons.firstOrNull { it.contains(x, y) }
    }

    private fun findSticker(x: Float, y: Float): Sticker? = stickers.lastOrNull { it.contains(x, y) }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!locked && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Icons are tested before stickers. Returning true takes the whole gesture from the
            // children, while false leaves it with them.
            return findIcon(ev.x, ev.y) != null || findSticker(ev.x, ev.y) != null
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // findIcon returns null when nothing is selected, so an icon is only found while
                // currentSticker is set.
                currentIcon = findIcon(event.x, event.y)
                val icon = currentIcon
                if (icon != null) {
                    val sticker = currentSticker!!
                    mode = MODE_ICON
                    midPoint = sticker.getMappedCenter()
                    oldDistance = hypot(event.x - midPoint.x, event.y - midPoint.y)
                    oldRotation = angle(event.x, event.y)
                    downMatrix.set(sticker.matrix)
                    icon.listener?.onStickerTouchDown(this, event)
                } else {
                    // A down on empty space deselects, and returning false means the rest of this
                    // gesture is not delivered here.
                    currentSticker = findSticker(event.x, event.y)
                    val sticker = currentSticker ?: return false
                    mode = MODE_DRAG
                    downMatrix.set(sticker.matrix)
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val sticker = currentSticker
                if (mode == MODE_DRAG && sticker != null) {
                    sticker.matrix.set(downMatrix)
                    // Example: a down at (100,100) and a move to (130,90) shift the sticker by
                    // (30,-10) from its matrix at down.
                    sticker.matrix.postTranslate(event.x - downX, event.y - downY)
                    if (constrained) constrain(sticker)
                } else if (mode == MODE_ICON && sticker != null) {
                    // What an icon's move does depends entirely on its listener, for example
                    // scaling through zoomAndRotateCurrentSticker.
                    currentIcon?.listener?.onStickerMove(this, event)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A cancel resets without calling onStickerTouchUp, so a cancelled touch on the
                // delete icon removes nothing.
                if (mode == MODE_ICON && currentSticker != null && event.actionMasked == MotionEvent.ACTION_UP) {
                    currentIcon?.listener?.onStickerTouchUp(this, event)
                }
                mode = MODE_NONE
                currentIcon = null
                invalidate()
            }
        }
        return true
    }

    /** Scales and turns the selected sticker around its centre by the finger's distance and angle. */
    fun zoomAndRotateCurrentSticker(event: MotionEvent) {
        val sticker = currentSticker ?: return
        val distance = hypot(event.x - midPoint.x, event.y - midPoint.y)
        // A zero distance would make the ratio divide by zero or scale the sticker to nothing, so
        // the event is ignored.
        if (oldDistance == 0f || distance == 0f) return
        // Example: a finger 100 px from the centre at down and 150 px now gives a scale of 1.5.
        // Moving from 0° to 90° around the centre turns the sticker 90° with it.
        val scale = distance / oldDistance
        sticker.matrix.set(downMatrix)
        sticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y)
        sticker.matrix.postRotate(angle(event.x, event.y) - oldRotation, midPoint.x, midPoint.y)
        invalidate()
    }

    /**
     * This gives degrees in (-180, 180]. Screen y grows downward, so growing angles turn
     * clockwise. A jump from 170 to -170 rotates by -340, which looks the same as 20.
     */
    private fun angle(x: Float, y: Float) =
        Math.toDegrees(atan2((y - midPoint.y).toDouble(), (x - midPoint.x).toDouble())).toFloat()

    /** Moves the sticker back so that its centre lies inside the view. */
    private fun constrain(sticker: Sticker) {
        // Example: a centre at x = -30 moves right by 30; in a 1080 px wide view, a centre at 1100
        // moves left by 20. Each axis is corrected on its own.
        val c = sticker.getMappedCenter()
        val dx = when {
            c.x < 0 -> -c.x
            c.x > width -> width - c.x
            else -> 0f
        }
        val dy = when {
            c.y < 0 -> -c.y
            c.y > height -> height - c.y
            else -> 0f
        }
        sticker.matrix.postTranslate(dx, dy)
    }

    companion object {
        private const val MODE_NONE = 0
        private const val MODE_DRAG = 1
        private const val MODE_ICON = 2
    }
}
