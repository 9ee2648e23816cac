/*
 * Collects extras and flags, then startActivity resolves a context from the caller. A Fragment
 * target is wrapped in FragmentContainerActivity, and the launch runs through the fragment or the
 * context.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Starts an activity from an Activity, a Fragment or a Context with the extras and flags set on it.
 * A Fragment class is hosted in FragmentContainerActivity.
 */
class ActivityStarter(private val caller: Any) {

    var flags: Int = 0

    private val extras = Bundle()

    fun putExtra(key: String, value: String?) = apply { extras.putString(key, value) }

    fun putExtra(key: String, value: Int) = apply { extras.putInt(key, value) }

    fun putExtra(key: String, value: Boolean) = apply { extras.putBoolean(key, value) }

    fun putExtra(key: String, value: Serializable?) = apply { extras.putSerializable(key, value) }

    fun startActivity(cls: Class<*>, options: Bundle? = null) {
        // Any other caller type fails here, when startActivity runs, not when the starter is
        // built.
        val context: Context = when (caller) {
            is Fragment -> caller.requireContext()
            is Context -> caller
            else -> throw IllegalArgumentException("ActivityStarter needs an Activity, a Fragment or a Context")
        }
        // A Fragment target opens in the container, which reads the class name and passes the same
        // extras to the fragment as arguments.
        val intent = if (Fragment::class.java.isAssignableFrom(cls)) {
            Intent(context, FragmentContainerActivity::class.java)
                .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS, cls.name)
        } else {
            Intent(context, cls)
        }
        intent.putExtras(extras)
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a context that is not an
        // activity, such as the application context. Fragment and activity callers keep the flags
        // as set.
        intent.flags = if (caller is Fragment || context is Activity) flags else flags or Intent.FLAG_ACTIVITY_NEW_TASK
        if (caller is Fragment) caller.startActivity(intent, options) else context.startActivity(intent, options)
    }
}
