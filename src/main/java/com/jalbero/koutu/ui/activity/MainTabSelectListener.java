package com.jalbero.koutu.ui.activity;

import com.jalbero.koutu.databinding.ActivityMainBinding;

import tab.OnTabChangeListener;

final public class MainTabSelectListener implements OnTabChangeListener {

    public final MainActivity activity;

    public MainTabSelectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onTabReset() {
    }

    /**
     * Switches pages without smooth scrolling, so picking a distant tab jumps straight there
     * instead of animating through every page in between.
     */
    @Override
    public final void onTabSelected(int index) {
        ((ActivityMainBinding) this.activity.k()).vpMain.setCurrentItem(index, false);
    }
}
