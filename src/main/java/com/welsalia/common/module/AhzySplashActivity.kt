package com.welsalia.common.module

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.splash.SplashAdCallback
import app.splash.SplashAdHost
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.nativead.api.ATNative
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.jalbero.koutu.R
import com.welsalia.common.util.AdConfig
import com.welsalia.topon.TopOnGlobalCallBack
import logging.AdLogger

/**
 * The framework's splash screen: shows getLayoutId(), preloads each unit of getAdUnitList() whose switches are
 * all on, shows the splash ad in the layout's `splash_container`, and calls jumpToNext() once, when the splash
 * is done: the ad was dismissed, there was no ad (or its switch is off), or the load timed out.
 */
abstract class AhzySplashActivity : AppCompatActivity() {

    class AdUnitConfig(
        val placementId: String,
        val adType: TopOnGlobalCallBack.AdType,
        val switchKeys: Array<String>
    )

    /** True when started with EXTRA_SKIP_NAVIGATION: the splash shows its ad and closes without routing. */
    protected var skipNavigation = false
        private set

    private var splashShown = false
    private var splashDone = false
    private var splashHost: SplashAdHost? = null

    abstract fun getLayoutId(): Int

    abstract fun getAdUnitList(): List<AdUnitConfig>

    abstract fun jumpToNext()

    /** Runs once the layout is shown, before the ads start. */
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initData, so subclasses can use it there and in jumpToNext.
        skipNavigation = intent.getBooleanExtra(EXTRA_SKIP_NAVIGATION, false)
        setContentView(getLayoutId())
        initData()
        var splashUnit: AdUnitConfig? = null
        for (unit in getAdUnitList()) {
            // A unit needs every one of its switch keys on. An empty key array counts as all on.
            if (!unit.switchKeys.all { AdConfig.isSwitchOn(it) }) continue
            AdLogger.log("preload ${unit.adType}: ${unit.placementId}")
            when (unit.adType) {
                // Only the last enabled SPLASH unit is kept. Interstitial and native units are
                // only loaded here, not shown.
                TopOnGlobalCallBack.AdType.SPLASH -> splashUnit = unit
                TopOnGlobalCallBack.AdType.INTERSTITIAL -> ATInterstitial(this, unit.placementId).load()
                TopOnGlobalCallBack.AdType.NATIVE -> ATNative(this, unit.placementId, null).makeAdRequest()
            }
        }
        if (splashUnit == null) {
            // Posted rather than called, so jumpToNext runs after onCreate has returned, not from
            // inside it.
            Handler(Looper.getMainLooper()).post { onSplashDone() }
            return
        }
        val host = SplashAdHost(
            this, this, findViewById<ViewGroup>(R.id.splash_container), splashUnit.placementId,
            FETCH_AD_TIMEOUT_MS, true, null, SplashCallback()
        )
        splashHost = host
        host.load()
    }

    private fun onSplashDone() {
        // Load, dismiss, no-ad and timeout can each report the end. This guard lets jumpToNext run
        // only once.
        if (splashDone) return
        splashDone = true
        jumpToNext()
    }

    private inner class SplashCallback : SplashAdCallback {
        /** Loaded but not shown (not ready, or not to be shown on load): nothing more will come. */
        override fun onAdLoaded(isTimeout: Boolean) {
            // Once the ad has shown, the end comes from onAdDismiss instead.
            if (!splashShown) onSplashDone()
        }

        override fun onAdShow(adInfo: ATAdInfo?) {
            splashShown = true
        }

        override fun onAdClick(adInfo: ATAdInfo?) {
        }

        override fun onAdDismiss(adInfo: ATAdInfo?, extras: ATSplashAdExtraInfo?) = onSplashDone()

        override fun onNoAdError(error: AdError?) = onSplashDone()

        override fun onAdLoadTimeout() = onSplashDone()
    }

    companion object {
        const val EXTRA_SKIP_NAVIGATION = "skipNavigation"
        /**
         * Milliseconds passed to SplashAdHost: 5000 ms is 5 s.
         */
        const val FETCH_AD_TIMEOUT_MS = 5000
    }
}
