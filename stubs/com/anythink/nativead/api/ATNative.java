// Stand-in for the TopOn (AnyThink) ad SDK: a native ad loader. makeAdRequest() finishes after a short delay on
// the main looper; getNativeAd() then hands out one NativeAd. Nothing real is loaded.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.StandInAds;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private boolean ready;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        StandInAds.post(() -> {
            if (!StandInAds.fill) {
                if (listener != null) listener.onNativeAdLoadFail(StandInAds.noFill());
                return;
            }
            ready = true;
            if (listener != null) listener.onNativeAdLoaded();
        }, StandInAds.loadDelayMs);
    }

    public NativeAd getNativeAd() {
        if (!ready) {
            return null;
        }
        ready = false;
        return new NativeAd(placementId);
    }
}
