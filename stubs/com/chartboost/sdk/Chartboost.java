// Stand-in for the Chartboost ad SDK: start and caching are only logged; it fetches and shows no ad.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.i("Chartboost", "started " + appId);
    }

    public static void cacheInterstitial(String location) {
        Log.i("Chartboost", "interstitial cached for " + location);
    }

    /** True only when an ad on screen was closed; this stand-in never puts one there. */
    public static boolean onBackPressed() {
        return false;
    }
}
