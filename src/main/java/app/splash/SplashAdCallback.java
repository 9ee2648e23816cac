package app.splash;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;

/**
 * The caller's view of a splash ad's events, passed on by SplashAdListener.
 */
public interface SplashAdCallback {
    /**
     * Every implementation must supply each method here, so a method added here must be handled by
     * every callback.
     */
    void onAdLoaded(boolean isTimeout);

    void onAdShow(ATAdInfo adInfo);

    void onAdClick(ATAdInfo adInfo);

    void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extras);

    void onNoAdError(AdError error);

    void onAdLoadTimeout();
}
