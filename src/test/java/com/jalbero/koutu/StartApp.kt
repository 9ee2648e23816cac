package com.jalbero.koutu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.welsalia.common.util.ConfigUtil
import server.ImageEffectsServer
import server.MattingServer
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import java.time.Duration

/**
 * Starts the app as a phone would, under Robolectric: the launcher activity from the package
 * manager, then each activity it starts in turn, until the screen settles. Prints the texts on
 * that screen and keeps a PNG of it in target/start-screen.png. Run with
 * `mvn -q test-compile exec:java` (see README); not a test, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The stand-in servers listen where the app's settings point.
        val matting = MattingServer.start(URI(ConfigUtil.getString("matting_url")).port)
        val effects = ImageEffectsServer.start(URI(ConfigUtil.getString("image_api_url")).port)
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var screen: Activity? = null
        var hops = 0
        // At most five hops, so a chain of activities that keeps starting another still stops.
        while (intent != null && hops++ < 5) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            println("started ${cls.simpleName}")
            // Six seconds of looper time let delayed starts, such as a splash timer, fire before
            // nextStartedActivity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            screen = activity
            intent = shadowOf(activity).nextStartedActivity
        }
        // Glide and the interstitial's delay run on real background threads: give them real time,
        // then run what they post, until the ad placeholder has come and gone.
        repeat(10) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        val decor = screen!!.window.decorView
        // A fixed 1080 x 1920 layout matches the bitmap below, so the drawing fills it exactly.
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        decor.layout(0, 0, 1080, 1920)
        println("screen: ${screen.javaClass.simpleName}")
        printTexts(decor)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The path is relative to the working directory. If target/ is absent, FileOutputStream
        // throws FileNotFoundException.
        val png = File("target/start-screen.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
        matting.stop()
        effects.stop()
    }

    private fun printTexts(view: View) {
        // Hidden subtrees are skipped, so only texts a user could see are printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
