// Stand-in for the Adobe AIR runtime's Java API (FREContext), with the members this extension calls
// and, as the runtime's side, setActivity and statusEvents for the host that loads the extension.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class FREContext {

    /** Each dispatched status event as "code level", in the order it arrived from any thread. */
    public final BlockingQueue<String> statusEvents = new LinkedBlockingQueue<String>();

    private Activity activity;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        // Queues a string for the host to poll; AIR instead delivers a StatusEvent to
        // ActionScript.
        statusEvents.add(code + " " + level);
    }
}
