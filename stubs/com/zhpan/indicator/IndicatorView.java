// Stand-in for IndicatorView (com.zhpan.indicator): draws one dot per page of a ViewPager and highlights the
// current page; only setupWithViewPager and the page state it keeps.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageSize;
    private int currentPosition;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Takes the page count from the pager's adapter and follows its page changes. */
    public void setupWithViewPager(ViewPager viewPager) {
        pageSize = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        currentPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageSize == 0) {
            return;
        }
        float radius = getHeight() / 2f;
        float step = radius * 3;
        float start = (getWidth() - step * (pageSize - 1)) / 2f;
        for (int i = 0; i < pageSize; i++) {
            // Colours are fixed here as white for the current page and gray for the others, while
            // the library lets callers set its slider colours.
            paint.setColor(i == currentPosition ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(start + i * step, radius, radius, paint);
        }
    }
}
