package permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks the system for runtime permissions through the activity's result registry and reports which
 * were granted and which refused. Permissions already held are answered without asking.
 */
class PermissionRequest(private val activity: FragmentActivity?) {

    fun interface Callback {
        fun onResult(granted: List<String>, denied: List<String>)
    }

    private var permissions: List<String> = emptyList()

    fun permissions(permissions: List<String>): PermissionRequest {
        this.permissions = permissions
        return this
    }

    /** Does nothing without an activity. */
    fun request(callback: Callback) {
        val activity = activity ?: return
        // Copied at request time, so a later permissions() call does not change this request's
        // answer.
        val asked = permissions
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // The SEQUENCE number makes the key unique per request, so requests in a row never share a
        // registry entry.
        launcher = activity.activityResultRegistry.register(
            "permissions.PermissionRequest#" + SEQUENCE.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            // A permission missing from the result counts as refused.
            val granted = asked.filter { result[it] == true }
            // Denied keeps the asked order: asked [A, B, C] with granted [B] gives denied [A, C].
            callback.onResult(granted, asked - granted)
        }
        launcher.launch(asked.toTypedArray())
    }

    private companion object {
        val SEQUENCE = AtomicInteger()
    }
}
