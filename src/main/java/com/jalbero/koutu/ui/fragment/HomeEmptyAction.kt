/*
 * Supplies a do-nothing callback wherever a no-argument action is required.
 */
package com.jalbero.koutu.ui.fragment

object HomeEmptyAction : (() -> Unit) {
    override fun invoke() {

    }
}
