/*
 * Selection state lives in currentItemIndex, indicatorFrom and indicatorFraction. setCurrentItem
 * updates them, and animateIndicator runs a 240 ms animator that moves the fraction from 0 to 1
 * while blending the text colours of the old and new tab. onDraw hands these three values to
 * tabIndicator on every frame. Measurement gives each visible tab its natural width, and every
 * scroll, whether a drag or the OverScroller centring the chosen tab, is clamped to maxScrollX.
 */
package com.angcyo.tablayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller

/**
 * Stand-in for the unserved DslTabLayout library (com.angcyo.tablayout): a horizontal tab strip.
 * Children (the tabs) are laid out in one row that scrolls sideways when wider than the strip;
 * a tap on a child selects it, the [tabIndicator] is drawn under the selected tab (moving, and
 * stretching with indicatorEnableFlow), the [DslTabLayoutConfig] colours, sizes and bold are
 * applied to TextView tabs, and the config's onSelectIndexChange(fromIndex, selectIndexList,
 * reselect, fromUser) is called. The first tab is selected when it is added, without a callback.
 */
open class DslTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val tabIndicator = DslTabIndicator(this)

    var tabLayoutConfig: DslTabLayoutConfig? = null
        private set

    /** Index of the selected tab, -1 before any tab exists. */
    var currentItemIndex: Int = -1
        private set

    private var indicatorFrom = -1
    private var indicatorFraction = 1f
    private var animator: ValueAnimator? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scroller = OverScroller(context)
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    init {
        setWillNotDraw(false)
    }

    /** Creates the config on first use and runs [doIt] on it; later calls change the same config. */
    fun setTabLayoutConfig(doIt: DslTabLayoutConfig.() -> Unit) {
        val config = tabLayoutConfig ?: DslTabLayoutConfig().also { tabLayoutConfig = it }
        config.doIt()
        updateTabStyles()
    }

    /** Selects tab [index]; [notify] calls onSelectIndexChange. */
    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index < 0 || index >= childCount) return
        val from = currentItemIndex
        val reselect = from == index
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        if (!reselect) animateIndicator(if (from < 0) index else from, index)
        updateTabStyles()
        scrollToTab(index)
        if (notify) tabLayoutConfig?.onSelectIndexChange?.invoke(from, listOf(index), reselect, fromUser)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { v -> setCurrentItem(indexOfChild(v), notify = true, fromUser = true) }
        if (currentItemIndex < 0) {
            currentItemIndex = 0
            indicatorFrom = 0
            child.isSelected = true
        }
        tabLayoutConfig?.applyStyle(child, indexOfChild(child) == currentItemIndex)
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (currentItemIndex >= childCount) currentItemIndex = childCount - 1
    }

    private fun updateTabStyles() {
        val config = tabLayoutConfig ?: return
        for (i in 0 until childCount) config.applyStyle(getChildAt(i), i == currentItemIndex)
    }

    private fun animateIndicator(from: Int, to: Int) {
        animator?.cancel()
        indicatorFrom = from
        if (from == to || !isLaidOut) {
            indicatorFrom = to
            indicatorFraction = 1f
            invalidate()
            return
        }
        indicatorFraction = 0f
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 240
            addUpdateListener {
                indicatorFraction = it.animatedValue as Float
                val config = tabLayoutConfig
                if (config != null && config.blendsColor() && indicatorFraction < 1f) {
                    (getChildAt(from) as? android.widget.TextView)?.setTextColor(config.blendColor(1 - indicatorFraction))
                    (getChildAt(to) as? android.widget.TextView)?.setTextColor(config.blendColor(indicatorFraction))
                }
                if (indicatorFraction >= 1f) updateTabStyles()
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var contentWidth = paddingLeft + paddingRight
        var maxHeight = 0
        val childHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, LayoutParams.WRAP_CONTENT)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams
            val hSpec = if (lp.height == LayoutParams.MATCH_PARENT)
                getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height) else childHeightSpec
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), hSpec)
            contentWidth += child.measuredWidth
            maxHeight = maxOf(maxHeight, child.measuredHeight)
        }
        val height = maxHeight + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(maxOf(contentWidth, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(maxOf(height, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        val innerHeight = height - paddingTop - paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val w = child.measuredWidth
            val top = paddingTop + (innerHeight - child.measuredHeight) / 2
            child.layout(x, top, x + w, top + child.measuredHeight)
            x += w
        }
        scrollTo(scrollX.coerceIn(0, maxScrollX()), 0)
    }

    private fun maxScrollX(): Int {
        val last = (childCount - 1 downTo 0).map { getChildAt(it) }.firstOrNull { it.visibility != GONE } ?: return 0
        return (last.right + paddingRight - width).coerceAtLeast(0)
    }

    /** Scrolls so that tab [index] sits in the middle of the strip where possible. */
    private fun scrollToTab(index: Int) {
        val child = getChildAt(index) ?: return
        if (!isLaidOut) return
        val target = (child.left + child.width / 2 - width / 2).coerceIn(0, maxScrollX())
        scroller.startScroll(scrollX, 0, target - scrollX, 0, 240)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x; lastX = ev.x; dragging = false
                if (!scroller.isFinished) scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> if (maxScrollX() > 0 && kotlin.math.abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; lastX = event.x; return true }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && maxScrollX() > 0 && kotlin.math.abs(event.x - downX) > touchSlop) dragging = true
                if (dragging) scrollTo((scrollX + (lastX - event.x)).toInt().coerceIn(0, maxScrollX()), 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        tabIndicator.draw(canvas, if (indicatorFrom < 0) currentItemIndex else indicatorFrom, currentItemIndex, indicatorFraction)
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = LayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p != null
}
