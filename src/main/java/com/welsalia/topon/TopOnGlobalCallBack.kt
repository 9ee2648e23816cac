package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * App-wide listener for ad events of every type; set it in topon.TopOnHolder.globalCallBack.
 * b = shown, c = clicked, g = failed to load, h = dismissed/closed.
 */
interface TopOnGlobalCallBack {

    enum class AdType { SPLASH, INTERSTITIAL, NATIVE }

    fun b(adType: AdType, adInfo: ATAdInfo?)

    fun c(adType: AdType, adInfo: ATAdInfo?)

    fun g(adType: AdType, error: AdError?)

    fun h(adType: AdType, adInfo: ATAdInfo?)
}
