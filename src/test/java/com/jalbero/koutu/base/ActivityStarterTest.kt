/*
 * Robolectric tests of ActivityStarter and the base activity and fragment classes, using minimal
 * subclasses. The first test starts a fragment class from the application context. It checks that
 * the fragment lands in FragmentContainerActivity with FLAG_ACTIVITY_NEW_TASK, that the extras
 * become its arguments, and that back handling is left to the fragment. The second test starts an
 * activity from an activity. It checks that flags and extras pass through unchanged and that the
 * top bar's back button finishes the host.
 */
package com.jalbero.koutu.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.ActivityStarter
import com.welsalia.base.util.FragmentContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A ViewBinding over a bare FrameLayout. The three-argument inflate ignores parent and attach and
 * returns the same kind of binding as the one-argument form.
 */
class TinyBinding(private val view: FrameLayout) : ViewBinding {
    override fun getRoot(): View = view

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TinyBinding = TinyBinding(FrameLayout(inflater.context))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TinyBinding = inflate(inflater)
    }
}

class TinyFragment : BaseVMFragment<TinyBinding, BaseViewModel>() {
    /**
     * onBackPressed returns this value. The first test flips it to check that true keeps the
     * container open and false lets it finish.
     */
    var consumeBack = false
    override fun getViewModel() = BaseViewModel(requireActivity().application)
    override fun onBackPressed(): Boolean = consumeBack
}

class TinyActivity : BaseVMActivity<TinyBinding, BaseViewModel>() {
    var initViewCalled = false
    override fun getViewModel() = BaseViewModel(application)
    /**
     * The second test expects mTopBar to exist when this returns true, and initView sets its
     * title.
     */
    override fun showTopBar() = true
    override fun initView(savedInstanceState: Bundle?) {
        initViewCalled = true
        mTopBar?.setTitle("Tiny")
    }
}

@RunWith(RobolectricTestRunner::class)
class ActivityStarterTest {

    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    @Test
    fun fragmentClassIsHostedInContainerThatAsksFragmentOnBack() {
        val app = RuntimeEnvironment.getApplication()
        // The application context is not an activity, so the started intent is expected to carry
        // FLAG_ACTIVITY_NEW_TASK.
        ActivityStarter(app).apply { putExtra("from", "test") }.startActivity(TinyFragment::class.java)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FragmentContainerActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val container = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        // single() fails if the container added no fragment or more than one.
        val fragment = container.supportFragmentManager.fragments.single() as TinyFragment
        assertEquals("test", fragment.requireArguments().getString("from"))
        assertTrue(fragment.mViewBinding.root.isAttachedToWindow)

        fragment.consumeBack = true
        // With consumeBack true, the fragment takes the back press, so the container must not be
        // finishing afterwards.
        container.onBackPressed()
        assertFalse(container.isFinishing)
        fragment.consumeBack = false
        container.onBackPressed()
        assertTrue(container.isFinishing)
    }

    @Test
    fun activityStartKeepsFlagsAndExtrasWithoutNewTask() {
        val host = Robolectric.buildActivity(TinyActivity::class.java).setup().get()
        assertTrue(host.initViewCalled)
        assertNotNull(host.mTopBar)
        // The top bar and the binding root share a parent, so both sit in the same container.
        assertEquals(host.mTopBar!!.parent, host.mViewBinding.root.parent)

        ActivityStarter(host).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("n", 3)
        }.startActivity(TinyActivity::class.java)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(TinyActivity::class.java.name, intent.component!!.className)
        // Comparing the whole flags value checks that nothing, NEW_TASK included, is added to
        // CLEAR_TOP when starting from an activity.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.flags)
        assertEquals(3, intent.getIntExtra("n", 0))

        // Clicking the top bar's left back item is expected to finish the host.
        host.mTopBar!!.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(host.isFinishing)
    }
}
