/*
 * A callback that does nothing, used as UnSaveDialog's default confirm action.
 */
package com.jalbero.koutu.ui.dialog

object NoOpUnitCallback : () -> Unit {
    override fun invoke() = Unit
}
