// Stand-in for the StartApp ad SDK: initialisation is only logged; no ad is fetched.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String developerId, String appId) {
        Log.i("StartAppSDK", "init " + developerId + " " + appId);
    }
}
