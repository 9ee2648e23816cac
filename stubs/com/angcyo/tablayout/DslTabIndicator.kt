package com.angcyo.tablayout

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

/**
 * Stand-in for the unserved DslTabLayout library (com.angcyo.tablayout): the tab indicator, a
 * rounded bar of [indicatorWidth] x [indicatorHeight] px under (style 2), over (style 1) or behind
 * (style 4) the selected tab, in [indicatorColor]. With [indicatorEnableFlow] the bar stretches
 * from the old tab to the new one while it moves.
 */
class DslTabIndicator(private val tabLayout: DslTabLayout) {

    /** Width in px; a value <= 0 takes the selected tab's width. */
    var indicatorWidth: Int = 0
        set(value) { field = value; tabLayout.invalidate() }

    var indicatorHeight: Int = 0
        set(value) { field = value; tabLayout.invalidate() }

    var indicatorEnableFlow: Boolean = false

    var indicatorStyle: Int = INDICATOR_STYLE_NONE
        set(value) { field = value; tabLayout.invalidate() }

    var indicatorColor: Int = Color.WHITE
        set(value) { field = value; paint.color = value; tabLayout.invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = indicatorColor }
    private val rect = RectF()

    /** The bar's bounds between tab [from] and tab [to], [fraction] (0..1) of the way. */
    fun bounds(from: Int, to: Int, fraction: Float): RectF? {
        val target = tabLayout.getChildAt(to) ?: return null
        val source = tabLayout.getChildAt(from) ?: target
        fun left(i: android.view.View) = i.left + (i.width - widthOf(i)) / 2f
        val toLeft = left(target)
        val fromLeft = left(source)
        var l: Float
        var r: Float
        if (indicatorEnableFlow && source !== target) {
            // first half: the leading edge runs to the new tab; second half: the trailing edge follows
            val lead = (fraction * 2).coerceAtMost(1f)
            val trail = ((fraction - 0.5f) * 2).coerceIn(0f, 1f)
            if (toLeft > fromLeft) {
                l = fromLeft + (toLeft - fromLeft) * trail
                r = fromLeft + widthOf(source) + (toLeft + widthOf(target) - fromLeft - widthOf(source)) * lead
            } else {
                l = fromLeft + (toLeft - fromLeft) * lead
                r = fromLeft + widthOf(source) + (toLeft + widthOf(target) - fromLeft - widthOf(source)) * trail
            }
        } else {
            l = fromLeft + (toLeft - fromLeft) * fraction
            r = l + widthOf(source) + (widthOf(target) - widthOf(source)) * fraction
        }
        val h = if (indicatorHeight > 0) indicatorHeight else 0
        val bottomEdge = (tabLayout.height - tabLayout.paddingBottom).toFloat()
        when (indicatorStyle) {
            INDICATOR_STYLE_TOP -> rect.set(l, tabLayout.paddingTop.toFloat(), r, (tabLayout.paddingTop + h).toFloat())
            INDICATOR_STYLE_CENTER -> rect.set(l, target.top.toFloat(), r, target.bottom.toFloat())
            else -> rect.set(l, bottomEdge - h, r, bottomEdge)
        }
        return rect
    }

    private fun widthOf(child: android.view.View): Int = if (indicatorWidth > 0) indicatorWidth else child.width

    fun draw(canvas: Canvas, from: Int, to: Int, fraction: Float) {
        if (indicatorStyle == INDICATOR_STYLE_NONE || to < 0) return
        val r = bounds(from, to, fraction) ?: return
        val radius = r.height() / 2
        canvas.drawRoundRect(r, radius, radius, paint)
    }

    companion object {
        const val INDICATOR_STYLE_NONE = 0
        const val INDICATOR_STYLE_TOP = 1
        const val INDICATOR_STYLE_BOTTOM = 2
        const val INDICATOR_STYLE_CENTER = 4
    }
}
