package app.splash;

import android.view.ViewGroup;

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
 * Bridges splash SDK events to the optional caller callback and to the optional global callback.
 */
final public class SplashAdListener implements ATSplashAdListener {
    public final SplashAdHost splashHost;

    public final SplashAdCallback listener;

    public SplashAdListener(SplashAdHost splashHost, SplashAdCallback listener) {
        this.splashHost = splashHost;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(boolean isTimeout) {
        AdLogger.INSTANCE.log("onAdLoaded, isTimeout: " + isTimeout);
        // A timed-out load returns here without showing, without any callback and without
        // onLoadFinished. Timeout reporting is left to onAdLoadTimeout.
        if (isTimeout) {
            return;
        }
        // The ad is shown only while the host is at least RESUMED. Otherwise the load is reported
        // as a dismissal with null info, so the caller can move on without an ad.
        if (this.splashHost.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (this.splashHost.splashAd.isAdReady()) {
                // If the ad is not ready or showOnLoad is false, nothing is shown, but
                // onAdLoaded(false) is still reported.
                if (this.splashHost.showOnLoad) {
                    if (this.splashHost.skipInfo != null) {
                        this.splashHost.splashAd.show(this.splashHost.activity, this.splashHost.container, this.splashHost.skipInfo);
                    } else {
                        this.splashHost.splashAd.show(this.splashHost.activity, this.splashHost.container);
                    }
                }
            }
            SplashAdCallback splashAdCallback = this.listener;
            if (splashAdCallback != null) {
                splashAdCallback.onAdLoaded(false);
            }
        } else {
            SplashAdCallback splashAdCallback2 = this.listener;
            if (splashAdCallback2 != null) {
                splashAdCallback2.onAdDismiss(null, null);
            }
        }
        // Runs on every load that did not time out, whether or not the ad was shown.
        this.splashHost.onLoadFinished();
    }

    @Override
    public final void onAdShow(@Nullable ATAdInfo entity) {
        AdLogger.INSTANCE.log("onAdShow, p0: " + entity);
        SplashAdCallback splashAdCallback = this.listener;
        if (splashAdCallback != null) {
            splashAdCallback.onAdShow(entity);
        }
        // The global callback is static and optional, and is skipped when unset.
        TopOnGlobalCallBack topOnGlobalCallBack = TopOnHolder.globalCallBack;
        if (topOnGlobalCallBack != null) {
            topOnGlobalCallBack.b(TopOnGlobalCallBack.AdType.SPLASH, entity);
        }
    }

    @Override
    public final void onAdClick(@Nullable ATAdInfo entity) {
        AdLogger.INSTANCE.log("onAdClick, p0: " + entity);
        SplashAdCallback splashAdCallback = this.listener;
        if (splashAdCallback != null) {
            splashAdCallback.onAdClick(entity);
        }
        TopOnGlobalCallBack topOnGlobalCallBack = TopOnHolder.globalCallBack;
        if (topOnGlobalCallBack != null) {
            topOnGlobalCallBack.c(TopOnGlobalCallBack.AdType.SPLASH, entity);
        }
    }

    @Override
    public final void onAdDismiss(@Nullable ATAdInfo entity, @Nullable ATSplashAdExtraInfo extras) {
        AdLogger.INSTANCE.log("onAdDismiss, p0: " + entity + ", p1: " + extras);
        // The container is cleared before the callbacks run, so listeners see it already empty.
        ViewGroup viewGroup = this.splashHost.container;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        SplashAdCallback splashAdCallback = this.listener;
        if (splashAdCallback != null) {
            splashAdCallback.onAdDismiss(entity, extras);
        }
        TopOnGlobalCallBack topOnGlobalCallBack = TopOnHolder.globalCallBack;
        if (topOnGlobalCallBack != null) {
            topOnGlobalCallBack.h(TopOnGlobalCallBack.AdType.SPLASH, entity);
        }
    }

    @Override
    public final void onNoAdError(@Nullable AdError error) {
        String errMsg;
        StringBuilder sb = new StringBuilder("onNoAdError, p0: ");
        if (error == null) {
            errMsg = null;
        } else {
            errMsg = error.getFullErrorInfo();
        }
        sb.append(errMsg);
        AdLogger.INSTANCE.log(sb.toString());
        // The error path finishes the load before notifying anyone, the reverse of the order in
        // onAdLoaded.
        this.splashHost.onLoadFinished();
        SplashAdCallback splashAdCallback = this.listener;
        if (splashAdCallback != null) {
            splashAdCallback.onNoAdError(error);
        }
        TopOnGlobalCallBack topOnGlobalCallBack = TopOnHolder.globalCallBack;
        if (topOnGlobalCallBack != null) {
            topOnGlobalCallBack.g(TopOnGlobalCallBack.AdType.SPLASH, error);
        }
    }

    @Override
    public final void onAdLoadTimeout() {
        AdLogger.INSTANCE.log("onAdLoadTimeout");
        SplashAdCallback splashAdCallback = this.listener;
        if (splashAdCallback != null) {
            splashAdCallback.onAdLoadTimeout();
        }
    }
}
