// Stand-in for the TopOn (AnyThink) ad SDK: an interstitial ad. load() finishes after a short delay on the main
// looper; show() lays a plain placeholder over the activity, reports onInterstitialAdShow, then removes it and
// reports onInterstitialAdClose after a short delay. Nothing real is loaded or shown.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAds;

import java.util.Map;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(android.content.Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /** Extra settings for the ad request (e.g. the ad's width); the stand-in has no use for them. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        StandInAds.post(() -> {
            if (!StandInAds.fill) {
                if (listener != null) listener.onInterstitialAdLoadFail(StandInAds.noFill());
                return;
            }
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        }, StandInAds.loadDelayMs);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View placeholder = StandInAds.placeholder(activity);
        content.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATAdInfo info = new ATAdInfo(placementId);
        if (listener != null) listener.onInterstitialAdShow(info);
        // Closes itself after SHOW_DURATION_MS here; the SDK's interstitial stays until the user
        // closes it.
        StandInAds.post(() -> {
            content.removeView(placeholder);
            if (listener != null) listener.onInterstitialAdClose(info);
        }, StandInAds.SHOW_DURATION_MS);
    }
}
