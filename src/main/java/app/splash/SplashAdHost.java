package app.splash;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashSkipInfo;

/**
 * Owns one splash ad and what SplashAdListener needs to show it: the activity, its lifecycle, the container,
 * whether to show as soon as it loads, and the optional skip view.
 */
public class SplashAdHost {
    public final Activity activity;

    public final LifecycleOwner lifecycleOwner;

    public final ViewGroup container;

    public final boolean showOnLoad;

    public final ATSplashSkipInfo skipInfo;

    public final ATSplashAd splashAd;

    private boolean loading;

    /**
     * fetchAdTimeout is passed straight to the SDK. The host makes no timing decisions itself.
     */
    public SplashAdHost(Activity activity, LifecycleOwner lifecycleOwner, ViewGroup container, String placementId,
                        int fetchAdTimeout, boolean showOnLoad, ATSplashSkipInfo skipInfo, SplashAdCallback callback) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.container = container;
        this.showOnLoad = showOnLoad;
        this.skipInfo = skipInfo;
        // The ad is built last so the listener, which already holds this host, sees every other
        // field set.
        this.splashAd = new ATSplashAd(activity, placementId, new SplashAdListener(this, callback), fetchAdTimeout);
    }

    /** Starts a load unless one is already running. */
    public void load() {
        // Repeated calls are dropped while loading. onLoadFinished must run on every outcome, or
        // no later load can ever start.
        if (loading) {
            return;
        }
        loading = true;
        splashAd.loadAd();
    }

    /** Called by SplashAdListener when a load has ended, with or without an ad. */
    public void onLoadFinished() {
        loading = false;
    }
}
