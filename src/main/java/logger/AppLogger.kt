package logger

import android.util.Log

/** The app's log lines, under one tag. */
object AppLogger {

    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(msg: String) {
        // Debug level; e() writes under the same tag at error level.
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
