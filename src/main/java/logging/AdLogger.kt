package logging

import android.util.Log

/** Log of the ad helpers' events (tag "AdLogger"). */
object AdLogger {
    fun log(msg: String) {
        // Debug level, filterable by the tag "AdLogger".
        Log.d("AdLogger", msg)
    }
}
