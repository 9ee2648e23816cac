package helper

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View

/** Window and status bar set-up shared by the app's screens. */
object ActivityHelper {

    /** Keeps the screen in portrait. */
    @JvmStatic
    fun setup(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /** The app's style: dark status bar icons on a light page. */
    @JvmStatic
    fun applyStyle(activity: Activity?) {
        // A null activity is ignored.
        activity ?: return
        initStatusBar(activity)
    }

    /** Lays the content out behind a transparent status bar. */
    @JvmStatic
    fun initWindow(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        // The flags are ORed into the current ones so flags set elsewhere stay. LAYOUT_FULLSCREEN
        // puts content under the status bar, and LAYOUT_STABLE keeps the insets steady.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Dark status bar icons, for light pages. */
    @JvmStatic
    fun initStatusBar(activity: Activity) {
        val decor = activity.window.decorView
        // This only adds the light-status-bar flag and never clears it.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
