// Stand-in for the TopOn (AnyThink) ad SDK: a custom skip view for a splash ad.
package com.anythink.splashad.api;

import android.view.View;

public class ATSplashSkipInfo {
    private final View skipView;

    public ATSplashSkipInfo(View skipView) {
        this.skipView = skipView;
    }

    public View getSkipView() {
        return skipView;
    }
}
