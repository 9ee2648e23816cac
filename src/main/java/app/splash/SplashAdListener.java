/*
 * Relays the ad SDK's splash events to the host and the optional per-ad callback, and most of them
 * also to the shared global callback. When a load completes, it shows the ad only if the screen is
 * at least RESUMED, the ad is ready and the host asked to show on load. If the screen is not
 * resumed, the caller is sent a dismiss instead of a load. onLoadFinished on the host runs after a
 * non-timeout load and after a load error, but not on either timeout path.
 */
package app.splash;

import androidx.lifecycle.Lifecycle;

import com.welsalia.topon.TopOnGlobalCallBack;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import org.jetbrains.annotations.Nullable;

import topon.TopOnHolder;
import logging.AdLogger;

/**
 * callback may be null; every use is null-checked, while splashHost is dereferenced unchecked.
 */
final public class SplashAdListener implements ATSplashAdListener {
    public final SplashAdHost splashHost;

    public final SplashAdCallback callback;

    public SplashAdListener(SplashAdHost splashHost, SplashAdCallback callback) {
        this.splashHost = splashHost;
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded(boolean isTimeout) {
        AdLogger.INSTANCE.log("onAdLoaded, isTimeout: " + isTimeout);
        // A load flagged as timed out is dropped here: no show, no callback, and no onLoadFinished
        // call.
        if (isTimeout) {
            return;
        }
        // The lifecycle check keeps the ad from being shown over a screen the user has already
        // left.
        if (this.splashHost.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (this.splashHost.splashAd.isAdReady()) {
                // A ready ad that the host did not ask to show on load stays unshown here, but the
                // caller still gets onAdLoaded(false).
                if (this.splashHost.showOnLoad) {
                    // A non-null skipInfo selects the show overload that takes a custom skip view.
                    if (this.splashHost.skipInfo != null) {
                        this.splashHost.splashAd.show(this.splashHost.activity, this.splashHost.container, this.splashHost.skipInfo);
                    } else {
                        this.splashHost.splashAd.show(this.splashHost.activity, this.splashHost.container);
                    }
                }
            }
            if (this.callback != null) {
                this.callback.onAdLoaded(false);
            }
        } else {
            if (this.callback != null) {
                this.callback.onAdDismiss(null, null);
            }
        }
        this.splashHost.onLoadFinished();
    }

    @Override
    public final void onAdShow(@Nullable ATAdInfo adInfo) {
        AdLogger.INSTANCE.log("onAdShow, p0: " + adInfo);
        if (this.callback != null) {
            this.callback.onAdShow(adInfo);
        }
        // Reading the static into a local means the null check and the call use the same
        // reference.
        TopOnGlobalCallBack topOnGlobalCallBack = TopOnHolder.globalCallBack;
        if (topOnGlobalCallBack != null) {
            topOnGlobalCallBack.onAdShow(TopOnGlobalCallBack.AdType.SPLASH, adInfo);
        }
    }

    @Override
    public final void onAdClick(@Nullable ATAdInfo adInfo) {
        AdLogger.INSTANCE.log("onAdClick, p0: " + adInfo);
        if (this.callback != null) {
            this.callback.onAdClick(adInfo);
        }
        TopOnGlobalCallBack topOnGlobalCallBack = TopOnHolder.globalCallBack;
        if (topOnGlobalCallBack != null) {
            topOnGlobalCallBack.onAdClick(TopOnGlobalCallBack.AdType.SPLASH, adInfo);
        }
    }

    @Override
    public final void onAdDismiss(@Nullable ATAdInfo adInfo, @Nullable ATSplashAdExtraInfo extras) {
        AdLogger.INSTANCE.log("onAdDismiss, p0: " + adInfo + ", p1: " + extras);
        // Clearing the container takes the dismissed ad's views off screen before anyone is told.
        if (this.splashHost.container != null) {
            this.splashHost.container.removeAllViews();
        }
        if (this.callback != null) {
            this.callback.onAdDismiss(adInfo, extras);
        }
        TopOnGlobalCallBack topOnGlobalCallBack = TopOnHolder.globalCallBack;
        if (topOnGlobalCallBack != null) {
            topOnGlobalCallBack.onAdDismiss(TopOnGlobalCallBack.AdType.SPLASH, adInfo);
        }
    }

    @Override
    public final void onNoAdError(@Nullable AdError error) {
        AdLogger.INSTANCE.log("onNoAdError, p0: " + (error == null ? null : error.getFullErrorInfo()));
        // On failure the host is notified first, then the per-ad callback, then the global one as
        // onAdLoadFail.
        this.splashHost.onLoadFinished();
        if (this.callback != null) {
            this.callback.onNoAdError(error);
        }
        TopOnGlobalCallBack topOnGlobalCallBack = TopOnHolder.globalCallBack;
        if (topOnGlobalCallBack != null) {
            topOnGlobalCallBack.onAdLoadFail(TopOnGlobalCallBack.AdType.SPLASH, error);
        }
    }

    @Override
    public final void onAdLoadTimeout() {
        // A timeout goes only to the per-ad callback; the global callback and the host are not
        // notified.
        AdLogger.INSTANCE.log("onAdLoadTimeout");
        if (this.callback != null) {
            this.callback.onAdLoadTimeout();
        }
    }
}
