/*
 * Building the object alone starts the caching; the object keeps no state.
 */
package com.mobile.device.chartboost;

import com.chartboost.sdk.Chartboost;

/**
 * Caches a Chartboost interstitial for the game-over location.
 */
public class GameOver {

    public GameOver(ChartboostContext act) {
        Chartboost.cacheInterstitial("Game Over");
    }
}
