/*
 * Ties one activity-result launcher to a lifecycle. On ON_CREATE it registers with the registry
 * under a key made of the class name and the identity hash, so each instance gets its own entry.
 * The registry drops that entry again when the owner is destroyed. launch stores one pending
 * callback and starts the intent; the result hands that callback over exactly once.
 */
package com.welsalia.common.util

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Registers an activity-result launcher with the registry when its lifecycle is created; launch
 * starts an intent and hands its result to the given callback.
 */
open class ResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : LifecycleEventObserver {

    /**
     * This stays null until the observer has seen ON_CREATE.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Only one callback is held. A second launch before the first result arrives replaces the
     * first, so the first callback is never called.
     */
    private var onResult: ((ActivityResult) -> Unit)? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            launcher = registry.register(
                javaClass.name + "@" + System.identityHashCode(this), source,
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                val callback = onResult
                // The callback is cleared before it runs, so a result reaches each callback at
                // most once.
                onResult = null
                callback?.invoke(result)
            }
        }
    }

    fun launch(intent: Intent, onResult: (ActivityResult) -> Unit) {
        this.onResult = onResult
        // Launching before the observer has been added to a lifecycle throws IllegalStateException
        // with this message.
        checkNotNull(launcher) { "add the observer to a lifecycle before launching" }.launch(intent)
    }
}
