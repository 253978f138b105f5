// Stand-in for the StartApp ad SDK: an ad of an activity that is only logged when resumed; no ad is fetched.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void onResume() {
        Log.i("StartAppAd", "resumed in " + context);
    }
}
