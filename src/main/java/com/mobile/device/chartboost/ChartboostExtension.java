/*
 * Every createContext call returns a new ChartboostContext whatever the type; initialize and
 * dispose do nothing, so no state lives here.
 */
package com.mobile.device.chartboost;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The initializer the AIR runtime loads.
 */
public class ChartboostExtension implements FREExtension {

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String type) {
        return new ChartboostContext();
    }

    @Override
    public void dispose() {
    }
}
