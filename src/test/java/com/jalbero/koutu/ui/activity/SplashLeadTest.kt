/*
 * Covers the launch sequence from the manifest's launcher activity through the lead pages or
 * splash ad to MainActivity. launch() installs a global TopOn callback that records each ad event
 * as "<event> <type>" in events, then builds the launcher activity. Each test sets the Backend
 * switches leadToVip and splash_ad, the "isFirst" preference and the StandInAds fill and load
 * delay. It then advances the main looper clock with idle and reads the next started activity.
 * tearDown restores a 300 ms filled ad, clears the callback and stops Koin, so no setting carries
 * into the next test.
 */
package com.jalbero.koutu.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.core.api.StandInAds
import com.jalbero.koutu.R
import com.jalbero.koutu.ui.fragment.VipFragment
import com.welsalia.backend.Backend
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.topon.TopOnGlobalCallBack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import topon.TopOnHolder
import util.PreferenceHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashLeadTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * An ordered log compared against exact lists, so extra, missing or reordered events all fail.
     */
    private val events = mutableListOf<String>()

    @After
    fun tearDown() {
        StandInAds.fill = true
        StandInAds.loadDelayMs = 300
        TopOnHolder.globalCallBack = null
        org.koin.core.context.stopKoin()
    }

    /** Starts the manifest's launcher as a user does and returns it with the ad events recorded from then on. */
    private fun launch(): Activity {
        // Installed before the activity is built so that no ad event raised during setup is
        // missed.
        TopOnHolder.globalCallBack = object : TopOnGlobalCallBack {
            override fun onAdShow(adType: TopOnGlobalCallBack.AdType, adInfo: ATAdInfo?) { events += "show $adType" }
            override fun onAdClick(adType: TopOnGlobalCallBack.AdType, adInfo: ATAdInfo?) { events += "click $adType" }
            override fun onAdLoadFail(adType: TopOnGlobalCallBack.AdType, error: AdError?) { events += "error $adType" }
            override fun onAdDismiss(adType: TopOnGlobalCallBack.AdType, adInfo: ATAdInfo?) { events += "dismiss $adType" }
        }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class is looked up from the launcher intent, so the test follows whatever activity
        // the manifest declares as the launcher.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun firstLaunchWithLeadToVipGoesThroughLeadToVipPage() {
        Backend.set("leadToVip", "1")
        val splash = launch()
        // Advances enough looper time for the first-launch path to hand over to the lead pages.
        idle(3000)
        val toLead = next(splash)!!
        assertEquals(LeadActivity::class.java.name, toLead.component!!.className)
        assertTrue(splash.isFinishing)
        // The first launch must store "isFirst" as false.
        assertFalse(PreferenceHelper.get(app, "isFirst", true))

        val lead = Robolectric.buildActivity(LeadActivity::class.java, toLead).setup().get()
        idle(100)
        val binding = lead.mViewBinding
        binding.btNext.performClick()
        binding.btNext.performClick()
        // Two clicks move from page 0 to page 2, the third page, without leaving yet.
        assertEquals(2, binding.vpLead.currentItem)
        assertNull(next(lead))
        // A third click on the last page leaves the lead pages for the VIP page, tagged with where
        // it came from.
        binding.btNext.performClick()
        val toVip = next(lead)!!
        assertEquals(FragmentContainerActivity::class.java.name, toVip.component!!.className)
        assertEquals(VipFragment::class.java.name, toVip.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS))
        assertEquals("leadToVip", toVip.getStringExtra("intent_vip_from"))
        assertTrue(lead.isFinishing)
    }

    @Test
    fun leadWithoutLeadToVipEndsOnMain() {
        Backend.set("leadToVip", "0")
        val lead = Robolectric.buildActivity(LeadActivity::class.java).setup().get()
        idle(100)
        // Three clicks pass the last page, and with leadToVip "0" the lead pages end on
        // MainActivity.
        repeat(3) { lead.mViewBinding.btNext.performClick() }
        assertEquals(MainActivity::class.java.name, next(lead)!!.component!!.className)
    }

    @Test
    fun secondLaunchShowsSplashAdThenGoesStraightToMain() {
        PreferenceHelper.put(app, "isFirst", false)
        val splash = launch()
        // 500 ms is past the 300 ms ad load delay restored by tearDown, so the ad is loaded and
        // placed in the container as its only child.
        idle(500)
        val container = splash.findViewById<ViewGroup>(R.id.splash_container)
        assertEquals(1, container.childCount)
        assertEquals(listOf("show SPLASH"), events)
        assertNull(next(splash))
        // By 2000 ms in all, the ad must have been dismissed and removed, and only then is
        // MainActivity started.
        idle(1500)
        assertEquals(0, container.childCount)
        assertEquals(listOf("show SPLASH", "dismiss SPLASH"), events)
        assertEquals(MainActivity::class.java.name, next(splash)!!.component!!.className)
    }

    @Test
    fun splashWithNoAdStillReachesMain() {
        Backend.set("leadToVip", "0")
        // Without fill the ad load fails, which must be logged once as an error while the launch
        // still reaches MainActivity.
        StandInAds.fill = false
        val splash = launch()
        idle(1000)
        assertEquals(listOf("error SPLASH"), events)
        assertEquals(MainActivity::class.java.name, next(splash)!!.component!!.className)
        // The first-launch flag is still cleared when the ad fails.
        assertFalse(PreferenceHelper.get(app, "isFirst", true))
    }

    @Test
    fun splashSwitchedOffOrTimedOutStillReachesMain() {
        PreferenceHelper.put(app, "isFirst", false)
        // With the splash ad switched off, MainActivity must follow within 100 ms.
        Backend.set("splash_ad", "0")
        val switchedOff = launch()
        idle(100)
        assertEquals(MainActivity::class.java.name, next(switchedOff)!!.component!!.className)

        Backend.set("splash_ad", "1")
        // The ad takes 60 s to load, so only a timeout can move on: nothing is started at 4 s, and
        // MainActivity is started by 6 s.
        StandInAds.loadDelayMs = 60_000
        val slow = launch()
        idle(4000)
        assertNull(next(slow))
        idle(2000)
        assertEquals(MainActivity::class.java.name, next(slow)!!.component!!.className)
        // Neither launch raises an ad event, since the ad was never requested in one and never
        // loaded or failed in the other.
        assertTrue(events.isEmpty())
    }
}
