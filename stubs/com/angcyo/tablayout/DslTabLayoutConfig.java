package com.angcyo.tablayout;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in for the unserved DslTabLayout library (com.angcyo.tablayout): the tab style settings
 * (selected / deselected text colour and size, bold selected text) and the selection callback.
 */
public class DslTabLayoutConfig {

    private boolean tabEnableGradientTextSize = false;
    private boolean tabEnableGradientColor = false;
    private boolean tabEnableTextBold = false;
    /** Null until set: a tab keeps its own text colour. */
    private Integer tabSelectColor = null;
    private Integer tabDeselectColor = null;
    private float tabTextMinSize = -1f;
    private float tabTextMaxSize = -1f;

    /** (fromIndex, selectIndexList, reselect, fromUser) */
    private Function4<Integer, List<Integer>, Boolean, Boolean, Unit> onSelectIndexChange = null;

    /** Applies the style of a selected or deselected tab to a tab child. */
    void applyStyle(View child, boolean selected) {
        if (!(child instanceof TextView)) return;
        TextView tv = (TextView) child;
        Integer color = selected ? tabSelectColor : tabDeselectColor;
        if (color != null) tv.setTextColor(color);
        float size = selected ? tabTextMaxSize : tabTextMinSize;
        if (tabEnableGradientTextSize && size > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        if (tabEnableTextBold) {
            tv.setTypeface(Typeface.create(tv.getTypeface(), selected ? Typeface.BOLD : Typeface.NORMAL));
            tv.getPaint().setFakeBoldText(selected);
        }
    }

    /** Whether both text colours were set, so they can be blended while the indicator moves. */
    boolean blendsColor() { return tabEnableGradientColor && tabSelectColor != null && tabDeselectColor != null; }

    /** Text colour part way between deselected (0) and selected (1), used while the indicator moves. */
    int blendColor(float fraction) {
        int a = getTabDeselectColor(), b = getTabSelectColor();
        return Color.argb(
                (int) (Color.alpha(a) + (Color.alpha(b) - Color.alpha(a)) * fraction),
                (int) (Color.red(a) + (Color.red(b) - Color.red(a)) * fraction),
                (int) (Color.green(a) + (Color.green(b) - Color.green(a)) * fraction),
                (int) (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * fraction));
    }

    public boolean getTabEnableGradientTextSize() { return tabEnableGradientTextSize; }
    public void setTabEnableGradientTextSize(boolean value) { tabEnableGradientTextSize = value; }

    public boolean getTabEnableGradientColor() { return tabEnableGradientColor; }
    public void setTabEnableGradientColor(boolean value) { tabEnableGradientColor = value; }

    public boolean getTabEnableTextBold() { return tabEnableTextBold; }
    public void setTabEnableTextBold(boolean value) { tabEnableTextBold = value; }

    public int getTabSelectColor() { return tabSelectColor != null ? tabSelectColor : Color.WHITE; }
    public void setTabSelectColor(int value) { tabSelectColor = value; }

    public int getTabDeselectColor() { return tabDeselectColor != null ? tabDeselectColor : Color.GRAY; }
    public void setTabDeselectColor(int value) { tabDeselectColor = value; }

    public float getTabTextMinSize() { return tabTextMinSize; }
    public void setTabTextMinSize(float value) { tabTextMinSize = value; }

    public float getTabTextMaxSize() { return tabTextMaxSize; }
    public void setTabTextMaxSize(float value) { tabTextMaxSize = value; }

    public Function4<Integer, List<Integer>, Boolean, Boolean, Unit> getOnSelectIndexChange() { return onSelectIndexChange; }
    public void setOnSelectIndexChange(Function4<Integer, List<Integer>, Boolean, Boolean, Unit> value) { onSelectIndexChange = value; }
}
