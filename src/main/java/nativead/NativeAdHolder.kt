/*
 * Requests a native ad for a placement. When the ad arrives, it is stored in nativeAds, its
 * impression is wired to the app-wide callback and it is rendered into the given view. Load
 * failures are logged and forwarded to the same callback. Nothing here removes ads from the list
 * or pauses, resumes or destroys them.
 */
package nativead

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.welsalia.topon.TopOnGlobalCallBack
import logging.AdLogger
import topon.TopOnHolder

/**
 * Loads native ads into an ATNativeAdView and keeps them, so the owner can pause, resume and destroy them.
 */
class NativeAdHolder(private val activity: Activity) {

    /**
     * Holds every ad loaded through this holder, in the order loaded. The list only grows.
     */
    val nativeAds = mutableListOf<NativeAd>()

    fun loadAd(placementId: String, atNativeAdView: ATNativeAdView) {
        // lateinit lets the listener, which is created inside the ATNative constructor call, read
        // atNative.nativeAd once loading completes.
        lateinit var atNative: ATNative
        atNative = ATNative(activity, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                // A null ad ends the callback with no rendering and no report.
                val ad = atNative.nativeAd ?: return
                nativeAds.add(ad)
                ad.setNativeEventListener(object : ATNativeEventListener {
                    override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                        AdLogger.log("native shown: $adInfo")
                        TopOnHolder.globalCallBack?.onAdShow(TopOnGlobalCallBack.AdType.NATIVE, adInfo)
                    }
                })
                ad.renderAdContainer(atNativeAdView)
            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                AdLogger.log("native load failed: ${adError?.fullErrorInfo}")
                TopOnHolder.globalCallBack?.onAdLoadFail(TopOnGlobalCallBack.AdType.NATIVE, adError)
            }
        })
        // Results arrive only through the listener passed above.
        atNative.makeAdRequest()
    }
}
