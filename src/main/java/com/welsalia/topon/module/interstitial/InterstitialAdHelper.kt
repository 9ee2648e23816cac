/*
 * Builds one interstitial per call and registers a listener that logs each event and forwards load
 * failure, show and close to the app-wide callback in TopOnHolder. Only then does it start the
 * load. Once the ad has loaded, a coroutine tied to the lifecycle owner waits SHOW_DELAY_MS while
 * the owner is resumed, then shows the ad if it is still ready.
 */
package com.welsalia.topon.module.interstitial

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.welsalia.topon.TopOnGlobalCallBack
import kotlinx.coroutines.delay
import logging.AdLogger
import topon.TopOnHolder

/**
 * Loads an interstitial ad and shows it a moment after it is ready, while the owner is resumed.
 */
class InterstitialAdHelper(private val activity: Activity, private val lifecycleOwner: LifecycleOwner) {

    fun loadAndShowDelayed(placementId: String, width: Int) {
        val ad = ATInterstitial(activity, placementId)
        // Extras are set before load() so that they go with the request.
        ad.setLocalExtra(mapOf<String, Any>("key_width" to width))
        ad.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                AdLogger.log("interstitial loaded: $placementId")
                // launchWhenResumed suspends the block while the owner is below RESUMED, so the
                // wait and the show never run while the screen is paused. lifecycleScope cancels
                // the block when the owner is destroyed.
                lifecycleOwner.lifecycleScope.launchWhenResumed {
                    delay(SHOW_DELAY_MS)
                    // Readiness is checked again after the wait. If the ad is no longer ready,
                    // nothing is shown and nothing is reported.
                    if (ad.isAdReady) ad.show(activity)
                }
            }

            override fun onInterstitialAdLoadFail(adError: AdError?) {
                AdLogger.log("interstitial load failed: ${adError?.fullErrorInfo}")
                TopOnHolder.globalCallBack?.onAdLoadFail(TopOnGlobalCallBack.AdType.INTERSTITIAL, adError)
            }

            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                AdLogger.log("interstitial shown: $adInfo")
                TopOnHolder.globalCallBack?.onAdShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
            }

            override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                AdLogger.log("interstitial closed: $adInfo")
                TopOnHolder.globalCallBack?.onAdDismiss(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
            }
        })
        // The listener is set before load() so that the loaded and failed callbacks reach it.
        ad.load()
    }

    companion object {
        const val SHOW_DELAY_MS = 1000L
    }
}
