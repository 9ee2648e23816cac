/*
 * Tests the profile page, login and VIP purchase screens by driving the real views. The texts
 * helper collects visible TextView strings from a window. The click helper finds a visible view by
 * its exact text, climbs to the nearest ancestor with a click listener, clicks it and idles.
 * Fragment screens are hosted in FragmentContainerActivity, whose intent is taken from the
 * started-activity queue of the application or host activity. User and VIP state are read back
 * through LoginManager, Billing.setPaid decides the purchase outcome, and Koin is stopped after
 * each test.
 */
package com.jalbero.koutu.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalbero.koutu.databinding.ItemVipBinding
import com.jalbero.koutu.ui.activity.LoginActivity
import com.jalbero.koutu.ui.activity.MainActivity
import com.jalbero.koutu.ui.adapter.VipAdapter
import com.jalbero.koutu.ui.fragment.MineFragment
import com.jalbero.koutu.ui.fragment.VipFragment
import com.welsalia.backend.Backend
import com.welsalia.backend.Billing
import com.welsalia.backend.SignIn
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.LoginManager
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.LoginChannel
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineLoginVipTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    /** Runs the main looper past the next frame (bindings rebind on a frame). */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 100))

    private fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, so hidden
        // labels never count as shown.
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun Activity.texts() = texts(window.decorView)

    /** Clicks the nearest clickable view holding the text, as a finger would. */
    private fun Activity.click(text: String) {
        // A depth-first search in child order that returns the first visible TextView whose text
        // matches exactly.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.visibility == View.VISIBLE) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // On failure, the message lists every visible text to show what the screen held.
        var v: View? = find(window.decorView) ?: throw AssertionError("no '$text' in ${texts()}")
        // Climbs from the matched text to the first ancestor with a click listener; if none has
        // one, v ends as null and the !! below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    private fun host(intent: Intent): FragmentContainerActivity =
        Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get().also { idle() }

    private fun openVipPage(): FragmentContainerActivity {
        // Started from the application context, so the intent is recorded on the application's
        // shadow rather than on an activity's.
        VipFragment.start(app, "")
        return host(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun mineShowsLoginThenNicknameAfterSignIn() {
        val mine = host(Intent(app, FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS, MineFragment::class.java.name))
        // With no user signed in, the profile page shows the login label.
        assertTrue(mine.texts().contains("登录/注册"))

        mine.click("登录/注册")
        val request = shadowOf(mine).nextStartedActivityForResult.intent
        val login = Robolectric.buildActivity(LoginActivity::class.java, request).setup().get()
        // Ticks the agreement checkbox first, because loginWithoutAgreementIsRefused shows that
        // signing in is refused without it.
        login.mViewBinding.ivCheckbox.performClick()
        login.click("微信登录")
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)

        // The login result is delivered to the profile host by hand, since Robolectric does not
        // route it between the two activities.
        shadowOf(mine).receiveResult(request, Activity.RESULT_OK, null)
        idle()
        assertTrue(mine.texts().toString(), mine.texts().contains("微信用户"))
        assertFalse(mine.texts().contains("登录/注册"))
    }

    @Test
    fun loginWithoutAgreementIsRefused() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click("微信登录")
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertNull(LoginManager.getUser(app))
    }

    @Test
    fun vipPageListsGoodsWithPricesAndCountdown() {
        val vip = openVipPage()
        val texts = vip.texts()
        // The countdown starts at one hour, and two seconds of looper time later it must read
        // 00:59:58.
        assertTrue(texts.toString(), texts.containsAll(listOf("月度会员", "19.9", "年度会员", "68", "限时优惠 01:00:00")))
        idle(2)
        assertTrue(vip.texts().toString(), vip.texts().contains("限时优惠 00:59:58"))
    }

    @Test
    fun countdownPastTheLimitHidesIt() {
        val adapter = VipAdapter()
        // One item in the list, so position 0 used by Countdown below exists.
        adapter.submitList(listOf(GoodInfoWrap(Backend.goods(9)[0])))
        val binding = ItemVipBinding.inflate(LayoutInflater.from(app))
        // The argument counts elapsed seconds: 3599 leaves 00:00:01 of the hour, and 3601 is past
        // it, so the label is hidden rather than showing a negative time.
        adapter.Countdown(0, binding).invoke(3599)
        assertEquals("限时优惠 00:00:01", binding.tvCountDownTime.text.toString())
        adapter.Countdown(0, binding).invoke(3601)
        assertEquals(View.INVISIBLE, binding.tvCountDownTime.visibility)
    }

    @Test
    fun buyingWithUnpaidBillingLeavesUserNonVip() {
        // A signed-in user with billing not set to paid in this test, so the purchase must not
        // complete.
        LoginManager.saveUser(app, SignIn.login(LoginChannel.QQ))
        val vip = openVipPage()
        vip.click("立即开通")
        assertEquals("支付未完成，未开通会员", ShadowToast.getTextOfLatestToast())
        assertFalse(LoginManager.isVip(app))
        assertFalse(vip.isFinishing)
    }

    @Test
    fun paidBillingMakesVipAndHomeVipButtonNoLongerOpensVipPage() {
        LoginManager.saveUser(app, SignIn.login(LoginChannel.WECHAT))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.click("开通会员，解锁全部模板")
        // While the user is not VIP, the home button must open the VIP page.
        assertEquals(VipFragment::class.java.name,
            shadowOf(main).nextStartedActivity?.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS))

        // With billing paid, the purchase makes the user VIP and the VIP page closes.
        Billing.setPaid(true)
        val vip = openVipPage()
        vip.click("立即开通")
        assertTrue(LoginManager.isVip(app))
        assertTrue(vip.isFinishing)

        main.click("开通会员，解锁全部模板")
        // After becoming VIP, the same home button starts nothing.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
