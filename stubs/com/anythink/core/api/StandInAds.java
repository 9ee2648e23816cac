// Stand-in for the TopOn (AnyThink) ad SDK: shared state of the stand-in. Ads load after a short delay on the
// main looper; `fill` says whether a load finds an ad (true by default; set it to false for "no fill"),
// `loadDelayMs` how long a load takes.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class StandInAds {
    public static final long SHOW_DURATION_MS = 1000;

    public static volatile boolean fill = true;
    public static volatile long loadDelayMs = 300;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    public static void post(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    public static void cancel(Runnable r) {
        MAIN.removeCallbacks(r);
    }

    public static AdError noFill() {
        return new AdError("4001", "No fill (ad SDK stand-in)");
    }

    /** The plain placeholder the stand-in shows in place of an ad. */
    public static View placeholder(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setContentDescription("ad placeholder");
        return view;
    }
}
