package com.adobe.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mobile.device.chartboost.ChartboostContext;

/**
 * 
 * joystick pad
 *
 */
public class ShowView implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		ChartboostContext _ctx = (ChartboostContext) arg0;
      // Only the context is checked; AdobeAIRInit assigns keysViews. Showing twice does nothing.
      if(_ctx != null)
        _ctx.keysViews.ShowKeys();
		return null;
	}

}
