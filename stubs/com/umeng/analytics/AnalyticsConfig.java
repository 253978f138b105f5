// Stand-in for the Umeng analytics service: keeps the app key; nothing is sent.
package com.umeng.analytics;

public class AnalyticsConfig {
    static String appkey;

    public static void setAppkey(String key) {
        appkey = key;
    }
}
