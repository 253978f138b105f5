// Stand-in for the Umeng analytics service: a session resume is only logged; nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onResume(Context context) {
        Log.i("MobclickAgent", "session resumed for app key " + AnalyticsConfig.appkey);
    }
}
