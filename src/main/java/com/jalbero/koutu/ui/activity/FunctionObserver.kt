/*
 * Adapts a plain function to a LiveData Observer, passing each changed value straight through.
 */
package com.jalbero.koutu.ui.activity

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T)->Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
