/*
 * Starts the Chartboost SDK for the context's activity on construction and keeps the context, so
 * onBackPressed can later finish that same activity.
 */
package com.mobile.device.chartboost;

import com.chartboost.sdk.Chartboost;

public class ChartboostInit {

    public ChartboostInit(ChartboostContext act) {
        _ctx = act;
        Chartboost.startWithAppId(_ctx.getActivity(), "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
    }

    /**
     * Chartboost closes an ad that is on screen; when there is none, the game exits.
     */
    public void onBackPressed() {
        if (!Chartboost.onBackPressed())
            _ctx.getActivity().finish();
    }

    protected ChartboostContext _ctx;
}
