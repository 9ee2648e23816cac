// Stand-in for the TopOn (AnyThink) ad SDK: a splash ad. loadAd() finishes after StandInAds.loadDelayMs on the
// main looper (onAdLoaded, or onNoAdError when StandInAds.fill is false); a load slower than fetchAdTimeout
// reports onAdLoadTimeout first and then onAdLoaded(true). show() adds a plain placeholder view to the container,
// reports onAdShow, and onAdDismiss after a short delay. Nothing real is loaded or shown.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAds;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private final int fetchAdTimeout;
    private boolean ready;
    private boolean timedOut;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public void loadAd() {
        timedOut = false;
        Runnable timeout = () -> {
            timedOut = true;
            listener.onAdLoadTimeout();
        };
        StandInAds.post(timeout, fetchAdTimeout);
        StandInAds.post(() -> {
            StandInAds.cancel(timeout);
            if (!StandInAds.fill) {
                listener.onNoAdError(StandInAds.noFill());
                return;
            }
            ready = true;
            listener.onAdLoaded(timedOut);
        }, StandInAds.loadDelayMs);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    public void show(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo) {
        if (!ready || container == null) {
            return;
        }
        ready = false;
        // Taps are not handled, so onAdClick never fires here, unlike the SDK.
        container.addView(StandInAds.placeholder(activity), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATAdInfo info = new ATAdInfo(placementId);
        listener.onAdShow(info);
        View skipView = skipInfo == null ? null : skipInfo.getSkipView();
        Runnable dismiss = new Runnable() {
            boolean done;

            @Override
            public void run() {
                if (done) {
                    return;
                }
                done = true;
                StandInAds.cancel(this);
                listener.onAdDismiss(info, new ATSplashAdExtraInfo(ATSplashAdExtraInfo.DISMISS_TYPE_TIMEOVER));
            }
        };
        if (skipView != null) {
            // A skip reports the timeover type here; the SDK gives skips their own type.
            skipView.setOnClickListener(v -> dismiss.run());
        }
        StandInAds.post(dismiss, StandInAds.SHOW_DURATION_MS);
    }
}
