package com.jalbero.koutu.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Adapts plain values to CustomTabEntity. The icons are drawable resource ids for the selected and
 * unselected states.
 */
class TabEntity(private val title: String, private val selectedIcon: Int, private val unSelectedIcon: Int) : CustomTabEntity {

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }

}
