/*
 * Robolectric tests for MainActivity's three tabs and the entries on its home page. start() builds
 * and resumes the activity and drains the main looper; page() finds the ViewPager2 pages by the
 * "f<id>" tag FragmentStateAdapter gives them, and the tests use the position as the id. Lists are
 * compared against TemplateRepository queries, and a tapped template is read back from the intent
 * started for TemplatePreviewActivity. Home entries are found by text or content description and
 * clicked through their nearest ancestor with a click listener, and results of started pickers and
 * logins are fed back through the activity's shadow.
 */
package com.jalbero.koutu.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.jalbero.koutu.ui.activity.ImageExplainActivity
import com.jalbero.koutu.ui.activity.ImageMattingLoadingActivity
import com.jalbero.koutu.ui.activity.LoginActivity
import com.jalbero.koutu.ui.fragment.VipFragment
import com.welsalia.base.util.FragmentContainerActivity
import java.io.File
import android.os.Looper
import java.time.Duration
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalbero.koutu.R
import com.jalbero.koutu.entity.TemplateData
import com.jalbero.koutu.repository.TemplateRepository
import com.jalbero.koutu.ui.activity.MainActivity
import com.jalbero.koutu.ui.activity.TemplatePreviewActivity
import com.jalbero.koutu.ui.adapter.TemplateAdapter
import com.jalbero.koutu.ui.fragment.HomeFragment
import com.jalbero.koutu.ui.fragment.MineFragment
import com.jalbero.koutu.ui.fragment.TemplateFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The idle() after setup runs what the activity and its first page posted while starting.
     */
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** The ViewPager2 page fragment at [position] (FragmentStateAdapter tags them "f<id>"). */
    private fun page(activity: MainActivity, position: Int): Fragment =
        activity.supportFragmentManager.findFragmentByTag("f$position")!!

    /** Taps the item at [position] of [rv] and returns the template the started preview got. */
    private fun tapTemplate(activity: MainActivity, rv: RecyclerView, position: Int): TemplateData {
        // Measured unbounded and laid out 1080 x 4000 so the row at the wanted position has a view
        // holder; findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000); idle()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TemplatePreviewActivity::class.java.name, intent.component!!.className)
        // The preview receives the template as a Serializable extra.
        return intent.getSerializableExtra("templateData") as TemplateData
    }

    @Test
    fun tabsSwitchPages() {
        val luban = File(org.robolectric.RuntimeEnvironment.getApplication().externalCacheDir, "luban_disk_cache")
        // A file placed in luban_disk_cache before start; the assertion below expects the main
        // activity to delete it.
        val compressed = File(luban.apply { mkdirs() }, "old.jpg").apply { writeBytes(byteArrayOf(1)) }
        val activity = start()
        assertTrue("luban cache cleaned", !compressed.exists())
        val tabBar = activity.mViewBinding.ctlTab
        assertEquals(listOf("首页", "模板", "我的"), (0 until tabBar.tabCount).map { tabBar.getTitleView(it).text.toString() })
        // The tab views sit inside the tab bar's first child.
        val tabs = tabBar.getChildAt(0) as ViewGroup
        val pages = listOf(HomeFragment::class.java, TemplateFragment::class.java, MineFragment::class.java)
        // The order 1, 2, 0 makes every click change the page, ending with the return to the first
        // one.
        for (i in listOf(1, 2, 0)) {
            tabs.getChildAt(i).performClick()
            idle()
            assertEquals(i, activity.mViewBinding.vpMain.currentItem)
            assertEquals(pages[i], page(activity, i).javaClass)
            // Only the current page is expected to be resumed.
            assertTrue(page(activity, i).isResumed)
        }
    }

    @Test
    fun homeListsTappedCategoryAndOpensPreview() {
        val activity = start()
        val home = page(activity, 0) as HomeFragment
        val tab = home.mViewBinding.tab
        val repository = TemplateRepository()
        // Home's tab children are TextViews in the order of the repository's categories.
        assertEquals(repository.categories.map { it.name }, (0 until tab.childCount).map { (tab.getChildAt(it) as TextView).text.toString() })
        val adapter = home.mViewBinding.rvTemplate.adapter as TemplateAdapter
        // Before any tab is tapped, home lists the "all" templates.
        assertEquals(repository.queryTemplates("all"), adapter.data)

        tab.getChildAt(2).performClick() // 热门
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the indicator moves
        val remen = repository.queryTemplates("remen")
        assertEquals(remen, adapter.data)
        assertEquals(2, tab.currentItemIndex)
        // The selected tab takes text_color_000 and the others color_introduction_666.
        assertEquals(activity.resources.getColor(R.color.text_color_000), (tab.getChildAt(2) as TextView).currentTextColor)
        assertEquals(activity.resources.getColor(R.color.color_introduction_666), (tab.getChildAt(0) as TextView).currentTextColor)

        // The fourth template of the remen list opens the preview.
        assertEquals(remen[3], tapTemplate(activity, home.mViewBinding.rvTemplate, 3))
    }

    @Test
    fun homeScrolledPastTabsSwitchesToTemplateTab() {
        val activity = start()
        val home = page(activity, 0) as HomeFragment
        val nsv = home.mViewBinding.nsvHome
        // Scrolling a full viewport past the bottom of home's tab row must switch the main pager
        // and the tab bar to page 1.
        nsv.scrollTo(0, home.mViewBinding.tab.bottom + nsv.height)
        idle()
        assertEquals(1, activity.mViewBinding.vpMain.currentItem)
        assertEquals(1, activity.mViewBinding.ctlTab.currentTab)
    }

    @Test
    fun templateTabListsAllFirstAndOpensPreview() {
        val activity = start()
        (activity.mViewBinding.ctlTab.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        idle()
        val fragment = page(activity, 1) as TemplateFragment
        assertEquals("全部", (fragment.mViewBinding.tab.getChildAt(0) as TextView).text)
        val all = TemplateRepository().queryTemplates("all")
        // The template page starts on "all".
        assertEquals(all, fragment.adapter.data)
        assertEquals(all[0], tapTemplate(activity, fragment.mViewBinding.rvTemplate, 0))

        fragment.mViewBinding.tab.getChildAt(7).performClick() // 新年
        idle()
        assertEquals(TemplateRepository().queryTemplates("xinnian"), fragment.adapter.data)
    }

    /** Taps the clickable view holding [text] (as text or description) under [root]. */
    private fun tap(root: View, text: String) {
        val found = ArrayList<View>()
        // The matched view can be a child of the clickable one, so the loop below walks up the
        // parents to the first view with a click listener.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION or View.FIND_VIEWS_WITH_TEXT)
        // first() throws if nothing under root shows the text, and the !! below throws if no
        // ancestor is clickable; either fails the test.
        var v: View? = found.first()
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /**
     * Looks the text up with the fragment's getString, so the tap follows the string resource.
     */
    private fun HomeFragment.tapEntry(resId: Int) = tap(mViewBinding.root, getString(resId))

    @Test
    fun homeMattingPicksPhotoAndMattsItOntoListedTemplate() {
        val activity = start()
        val home = page(activity, 0) as HomeFragment
        // Selecting this category first makes its first template the one that goes with the photo.
        home.mViewBinding.tab.getChildAt(3).performClick() // 春天
        idle()
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        home.tapEntry(R.string.home_matting)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Only three bytes, not an image; the flow passes the path on, and the test checks it
        // arrives unchanged.
        val photo = File(activity.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        val matting = shadowOf(activity).nextStartedActivity
        assertEquals(ImageMattingLoadingActivity::class.java.name, matting.component!!.className)
        assertEquals(photo.absolutePath, matting.getStringExtra("imagePath"))
        // The matting page gets the first template of the category selected on home.
        assertEquals(TemplateRepository().queryTemplates("chuntian")[0], matting.getSerializableExtra("templateData"))
    }

    @Test
    fun homeEffectsOpenTheirExplainPages() {
        val activity = start()
        val home = page(activity, 0) as HomeFragment
        // Each effect string is paired with the imageType its explain page must receive.
        for ((resId, type) in listOf(R.string.effect_fix to 1, R.string.effect_younger to 2, R.string.effect_older to 3)) {
            home.tapEntry(resId)
            // nextStartedActivity takes the intent off the queue, so each pass reads the one its
            // tap started.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(ImageExplainActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getIntExtra("imageType", 0))
        }
    }

    @Test
    fun homeVipAsksForLoginThenOpensVipPage() {
        val activity = start()
        val home = page(activity, 0) as HomeFragment
        home.tapEntry(R.string.home_vip)
        // Without a login, the VIP entry starts LoginActivity for a result.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, request.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, request).setup().get()
        // ivCheckbox is clicked before the login button is tapped.
        login.mViewBinding.ivCheckbox.performClick()
        tap(login.mViewBinding.root, "微信登录")
        // Feeds RESULT_OK back to the main activity as the login's answer.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        idle()
        // Other activities may be started on the way, so started intents are drained until the
        // FragmentContainerActivity one; the sequence ends at null, and first() then throws.
        val vip = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component!!.className == FragmentContainerActivity::class.java.name }
        assertEquals(VipFragment::class.java.name, vip.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS))
    }
}
