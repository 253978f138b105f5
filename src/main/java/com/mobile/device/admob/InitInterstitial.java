/*
 * Starts loading an AdMob interstitial while the object is being built, so the context must
 * already have its activity.
 */
package com.mobile.device.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mobile.device.chartboost.ChartboostContext;

public class InitInterstitial {

    public InitInterstitial(ChartboostContext act) {
        InterstitialAd interstitial = new InterstitialAd(act.getActivity());
        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
