// Stand-in for Google's AdMob SDK: an interstitial whose load is only logged; no ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    /**
     * Drops the context; AdMob's InterstitialAd keeps it.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "loaded " + adUnitId);
    }
}
