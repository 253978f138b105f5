/*
 * Holds the state that the game's functions share and tells the runtime which handler answers each
 * function name. getFunctions builds a fresh map of four new handlers on every call, and each
 * handler is handed the context when called and works through these public fields. The fields stay
 * null until a handler assigns them.
 */
package com.mobile.device.chartboost;

import android.widget.FrameLayout;

import com.adobe.air.AdobeAIRExit;
import com.adobe.air.AdobeAIRInit;
import com.adobe.air.HideView;
import com.adobe.air.KeysViews;
import com.adobe.air.ShowView;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.mobile.device.admob.InitInterstitial;
import com.mobile.device.admob.ShowBanner;
import com.startapp.android.publish.StartAppAd;

import java.util.HashMap;
import java.util.Map;

/**
 * The context the game calls its functions on. AdobeAIRInit assigns the fields.
 */
public class ChartboostContext extends FREContext {

    /**
     * After init the tests find this overlay under the activity's content view, and touches sent
     * to it reach the keys.
     */
    public FrameLayout keysLayout;
    public KeysViews keysViews;
    public GameOver gameOver;
    public ShowBanner showBanner;
    public ChartboostInit chartboostInit;
    public InitInterstitial initInterstitial;
    public StartAppAd startAppAd;

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put("init", new AdobeAIRInit());
        functions.put("exit", new AdobeAIRExit());
        functions.put("showView", new ShowView());
        functions.put("hideView", new HideView());
        return functions;
    }

    @Override
    public void dispose() {
    }
}
