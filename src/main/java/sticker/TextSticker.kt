package sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/**
 * A sticker showing text over a background drawable; the drawable gives the size. Sizes are held in
 * px; textColor is a colour string such as "#FFFFFF".
 */
class TextSticker(@JvmField val context: Context, @JvmField val drawable: Drawable) : Sticker() {
    @JvmField
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    @JvmField
    var text: String? = null
    @JvmField
    var textSize: Float = spToPx(20f)
    @JvmField
    var maxTextSize: Float = spToPx(32f)
    @JvmField
    var alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER
    @JvmField
    var textColor: String = "#000000"
    /** A Typeface style (Typeface.NORMAL, BOLD, ...). */
    @JvmField
    var style: Int = Typeface.NORMAL
    /**
     * Null until refresh() first runs; until then drawContent draws only the background.
     */
    private var textLayout: StaticLayout? = null

    /**
     * scaledDensity includes the user's font scale: 20 sp at scaledDensity 3 gives 60 px.
     */
    fun spToPx(sp: Float): Float = sp * context.resources.displayMetrics.scaledDensity

    override fun getWidth() = drawable.intrinsicWidth

    override fun getHeight() = drawable.intrinsicHeight

    /** Lays the text out again with the current size, colour, style and alignment. */
    fun refresh() {
        textPaint.textSize = textSize
        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        textPaint.color = Color.parseColor(textColor)
        textPaint.typeface = Typeface.defaultFromStyle(style)
        val content = text ?: ""
        // A drawable without an intrinsic width reports -1. coerceAtLeast(1) keeps the layout
        // width positive.
        textLayout = StaticLayout.Builder.obtain(content, 0, content.length, textPaint, getWidth().coerceAtLeast(1))
            .setAlignment(alignment).build()
    }

    override fun drawContent(canvas: Canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight())
        drawable.draw(canvas)
        val layout = textLayout ?: return
        canvas.save()
        // This centres the text vertically: height 200 and a 60 px layout put the first line at
        // 70.
        canvas.translate(0f, (getHeight() - layout.height) / 2f)
        layout.draw(canvas)
        canvas.restore()
    }
}
