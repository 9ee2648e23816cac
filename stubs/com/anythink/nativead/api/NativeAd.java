// Stand-in for the TopOn (AnyThink) ad SDK: a loaded native ad. renderAdContainer() puts a plain placeholder
// view into the ATNativeAdView and reports onAdImpressed; destory() (the SDK's spelling) empties the view.
package com.anythink.nativead.api;

import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAds;

public class NativeAd {
    private final String placementId;
    private ATNativeEventListener eventListener;
    private ATNativeAdView adView;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void renderAdContainer(ATNativeAdView view) {
        adView = view;
        view.removeAllViews();
        int height = (int) (100 * view.getResources().getDisplayMetrics().density);
        view.addView(StandInAds.placeholder(view.getContext()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Fired at once here; the SDK waits until the ad is on screen.
        if (eventListener != null) eventListener.onAdImpressed(view, new ATAdInfo(placementId));
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destory() {
        if (adView != null) adView.removeAllViews();
        adView = null;
        eventListener = null;
    }
}
