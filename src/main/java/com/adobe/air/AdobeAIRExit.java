package com.adobe.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mobile.device.chartboost.ChartboostContext;

public class AdobeAIRExit implements FREFunction {

    @Override
    public FREObject call(FREContext arg0, FREObject[] arg1) {
        // Fails if the context is not a ChartboostContext, and chartboostInit stays null until
        // AdobeAIRInit has run.
        ChartboostContext _ctx = (ChartboostContext) arg0;
        _ctx.chartboostInit.onBackPressed();
        return null;
    }

}
