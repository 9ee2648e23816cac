/*
 * Changes an AppBarLayout's scrolling so that a fling halts once the bar is fully expanded or
 * fully collapsed. The check runs both before the scrolling child consumes movement and after it
 * does.
 */
package com.jalbero.koutu.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixedListWithHeaderDelayBehavior extends AppBarLayout.Behavior {

    public FixedListWithHeaderDelayBehavior() {
    }

    /**
     * This constructor lets the behavior be created from a layout_behavior attribute in XML.
     */
    public FixedListWithHeaderDelayBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        // The parent runs first, so the offset read below already includes this step's movement.
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        // On non-touch (fling) scrolling, once the bar is fully expanded (offset 0) and the
        // fling goes up, or fully collapsed (offset equals minus the total range) and it goes
        // down, the fling is stopped.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currentOffset = getTopAndBottomOffset();
            // Example: with a total scroll range of 300, an offset of -300 and dy greater than 0,
            // the bar is collapsed and the fling stops.
            if ((dy < 0 && currentOffset == 0) || (dy > 0 && currentOffset == -appBarLayout.getTotalScrollRange())) {
                // Only the fling's non-touch scroll is stopped, so a finger drag is never
                // interrupted.
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currentOffset = getTopAndBottomOffset();
            // The same edge test is applied to the amount the child consumed, which catches a bar
            // that reached its limit during this pass.
            if ((dyConsumed < 0 && currentOffset == 0) || (dyConsumed > 0 && currentOffset == -appBarLayout.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
