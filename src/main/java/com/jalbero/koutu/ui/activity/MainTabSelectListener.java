/*
 * Switches the main pager to the tapped tab's page.
 */
package com.jalbero.koutu.ui.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

final public class MainTabSelectListener implements OnTabSelectListener {

    public final MainActivity activity;

    public MainTabSelectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onTabReselect(int index) {
    }

    @Override
    public final void onTabSelect(int index) {
        // Passing false jumps straight to the page without the smooth-scroll animation;
        // reselecting a tab does nothing.
        this.activity.getMViewBinding().vpMain.setCurrentItem(index, false);
    }
}
