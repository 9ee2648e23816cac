/*
 * Watches the home scroll view, and once the tab strip has scrolled fully out of sight, switches
 * the main activity to its second page and tab, then scrolls home back to the top.
 */
package com.jalbero.koutu.ui.fragment

import android.graphics.Rect
import android.view.View
import com.jalbero.koutu.databinding.ActivityMainBinding
import com.jalbero.koutu.databinding.FragmentHomeBinding
import com.jalbero.koutu.ui.activity.MainActivity

class HomeScrollChangeListener(private val homeFragment: HomeFragment) :
    View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        // getLocalVisibleRect returns false when no part of the tab view is on screen.
        val isVisible =
            homeFragment.mViewBinding.tab.getLocalVisibleRect(Rect())
        if (!isVisible) {
            homeFragment.activity?.let {
                if (it is MainActivity) {
                    it.mViewBinding.vpMain.setCurrentItem(1, false)
                    it.mViewBinding.ctlTab.setCurrentTab(1)
                    homeFragment.mViewBinding.nsvHome.scrollTo(0, 0)
                }
            }
        }
    }
}
