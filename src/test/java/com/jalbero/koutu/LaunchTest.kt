/*
 * A Robolectric test that follows the launch chain from the package's launcher intent through each
 * activity it starts, up to five. It checks that the chain ends on MainActivity with three tabs
 * titled in order. Koin is stopped after the test so its global context does not carry over.
 */
package com.jalbero.koutu

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.flyco.tablayout.CommonTabLayout
import com.jalbero.koutu.ui.activity.MainActivity
import com.welsalia.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    @Test
    fun launcherReachesMainWithThreeTabs() {
        // The shipped settings send a first launch to the lead pages; this launch goes straight on.
        Backend.set("leadToVip", "0")
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        var hops = 0
        // hops++ < 5 caps the chain at five activities. The loop also ends as soon as an activity
        // starts nothing.
        while (intent != null && hops++ < 5) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            screen = Robolectric.buildActivity(cls, intent).setup().get()
            // Idling the main looper for three seconds of virtual time runs posted and delayed
            // work before the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            intent = shadowOf(screen).nextStartedActivity
        }
        assertEquals(MainActivity::class.java, screen!!.javaClass)
        // findTabBar searches the view tree depth first and returns the first CommonTabLayout it
        // meets.
        val tabs = findTabBar(screen.window.decorView)!!
        assertEquals(listOf("首页", "模板", "我的"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
    }

    private fun findTabBar(view: View): CommonTabLayout? = when (view) {
        is CommonTabLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findTabBar(view.getChildAt(it)) }
        else -> null
    }
}
