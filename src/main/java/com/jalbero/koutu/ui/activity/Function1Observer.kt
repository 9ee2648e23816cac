/*
 * Wraps a Kotlin lambda as a LiveData Observer and hands each changed value straight to it.
 */
package com.jalbero.koutu.ui.activity

import androidx.lifecycle.Observer

class Function1Observer(
    private val callback: (path: Any?) -> kotlin.Unit
) : Observer<Any?> {
    override fun onChanged(path: Any?) {
        val context = this
        context.callback(path)
    }
}
