package com.adobe.air;

import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mobile.device.admob.InitInterstitial;
import com.mobile.device.admob.ShowBanner;
import com.mobile.device.chartboost.ChartboostContext;
import com.mobile.device.chartboost.ChartboostInit;
import com.mobile.device.chartboost.GameOver;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * Sets up analytics, ads and the on-screen key overlay. AdobeAIRExit, ShowView and HideView read
 * the fields assigned here.
 */
public class AdobeAIRInit implements FREFunction {

    protected ChartboostContext _ctx;

    @Override
    public FREObject call(FREContext arg0, FREObject[] arg1) {
        // Each call builds new helpers and attaches another overlay, so run it once per context.
        // keysLayout must exist before KeyEvent, which attaches it and assigns keysViews.
        _ctx = (ChartboostContext) arg0;

        // umeng init
        AnalyticsConfig.setAppkey("YOUR_UMENG_APP_KEY");

        //键盘下
        _ctx.keysLayout = new FrameLayout(_ctx.getActivity());

        // star up init
        //initialize the Start.io
        StartAppSDK.init(_ctx.getActivity(), "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
        _ctx.startAppAd = new StartAppAd(_ctx.getActivity());

        _ctx.gameOver = new GameOver(_ctx);
        _ctx.showBanner = new ShowBanner(_ctx);
        _ctx.chartboostInit = new ChartboostInit(_ctx);
        _ctx.initInterstitial = new InitInterstitial(_ctx);


        //initialize the view
        new KeyEvent(_ctx);
        //umeng init
        MobclickAgent.onResume(_ctx.getActivity());

        //StartApp init
        _ctx.startAppAd.onResume();
        return null;
    }

}
