/*
 * Builds a banner-sized AdMob view, lays it over the activity's content at the top centre, then
 * asks for an ad, all in the constructor.
 */
package com.mobile.device.admob;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mobile.device.chartboost.ChartboostContext;

/**
 * An AdMob banner at the top centre of the activity, clear of the keys at the bottom corners.
 */
public class ShowBanner {

    public ShowBanner(ChartboostContext act) {
        AdView adView = new AdView(act.getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_ID");
        // WRAP_CONTENT in both directions lets the banner's own measured size set its frame, which
        // for BANNER is 50 dp tall; addContentView adds it beside the content already there rather
        // than replacing it.
        act.getActivity().addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
