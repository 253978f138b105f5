/*
 * Drives the extension in the order the runtime would: create and initialize the extension, make a
 * context, give it an activity, fetch the function map, then call init and showView. It presses
 * and releases the third view in the key list by sending touch events to the overlay at that key's
 * centre, printing each status event as it is queued, then hides the keys, exits and disposes.
 * Nothing is asserted; the printed lines are the result to read.
 */
package com.mobile.device.chartboost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the AIR runtime that loads the extension: run it by name, as the README shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

    @Test
    public void run() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChartboostExtension extension = new ChartboostExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        context.setActivity(activity);
        Map<String, FREFunction> functions = context.getFunctions();
        functions.get("init").call(context, null);
        functions.get("showView").call(context, null);
        // Runs the main looper's pending work so the views from showView are in place before their
        // positions are read.
        shadowOf(Looper.getMainLooper()).idle();

        View overlay = ((ChartboostContext) context).keysLayout;
        View space = ((ChartboostContext) context).keysViews.mKeyList.get(2);
        float x = space.getLeft() + space.getWidth() / 2f, y = space.getTop() + space.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // poll waits up to five seconds and prints null when no event came.
        System.out.println("status event: " + context.statusEvents.poll(5, TimeUnit.SECONDS));
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        System.out.println("status event: " + context.statusEvents.poll(5, TimeUnit.SECONDS));

        functions.get("hideView").call(context, null);
        functions.get("exit").call(context, null);
        System.out.println("activity finishing: " + activity.isFinishing());
        extension.dispose();
    }
}
