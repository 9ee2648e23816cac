/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each changed value straight to it.
 */
package com.jalbero.koutu.ui.fragment

import androidx.lifecycle.Observer

class Function1Observer(private val callback: (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        callback.invoke(it)
    }
}
