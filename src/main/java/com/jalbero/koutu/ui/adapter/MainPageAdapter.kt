/*
 * Supplies ViewPager2 pages from a fixed list of fragments, one page per list entry, in list
 * order.
 */
package com.jalbero.koutu.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPageAdapter(fragmentActivity: FragmentActivity, val fragmentList: ArrayList<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int) = fragmentList[position]
    override fun getItemCount() = fragmentList.size
}
