package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * App-wide listener for ad events of every type; set it in topon.TopOnHolder.globalCallBack.
 */
interface TopOnGlobalCallBack {

    /**
     * Tells the listener which kind of ad raised the event.
     */
    enum class AdType { SPLASH, INTERSTITIAL, NATIVE }

    /**
     * adInfo and error may be null, so implementations must accept that.
     */
    fun onAdShow(adType: AdType, adInfo: ATAdInfo?)

    fun onAdClick(adType: AdType, adInfo: ATAdInfo?)

    fun onAdLoadFail(adType: AdType, error: AdError?)

    fun onAdDismiss(adType: AdType, adInfo: ATAdInfo?)
}
