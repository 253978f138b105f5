/*
 * Each test starts from the same fixture: a Robolectric activity, a context from a fresh
 * extension, its function map and a finished init call. Helpers call a function and idle the main
 * looper, build multi-pointer MotionEvents aimed at the key overlay, find a key view by its code
 * or its centre, and take the next status event from the context's queue. The tests cover the
 * function set, banner placement, exit, key layout, press sizing and pointer tracking.
 */
package com.mobile.device.chartboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.air.KeysViews;
import com.adobe.fre.FREFunction;
import com.google.android.gms.ads.AdView;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each job through the extension's start and the context's functions, as the AIR runtime calls them. */
@RunWith(RobolectricTestRunner.class)
public class ChartboostExtensionTest {

    private Activity activity;
    private ChartboostContext ctx;
    private Map<String, FREFunction> functions;

    @Before
    public void init() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChartboostExtension extension = new ChartboostExtension();
        extension.initialize();
        ctx = (ChartboostContext) extension.createContext("");
        ctx.setActivity(activity);
        functions = ctx.getFunctions();
        call("init");
    }

    private void call(String name) {
        functions.get(name).call(ctx, null);
        // Idles the main looper after every call so work the function posts, such as adding or
        // laying out views, is finished before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Pointer ids start at 0, as in a fresh gesture.
     */
    private boolean touch(int action, float... xy) {
        return touch(action, 0, xy);
    }

    /**
     * xy holds one x,y pair per pointer, and ids count up from firstId; after the finger with id 0
     * lifts, passing firstId 1 keeps ids 1 and 2 for the fingers still down.
     */
    private boolean touch(int action, int firstId, float... xy) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int p = 0; p < ids.length; p++) {
            ids[p] = new MotionEvent.PointerProperties();
            ids[p].id = firstId + p;
            coords[p] = new MotionEvent.PointerCoords();
            coords[p].x = xy[2 * p];
            coords[p].y = xy[2 * p + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down and event time are the same; the ones are x and y precision, and the remaining
        // zeros are meta, button, device, edge, source and flags. The result is whether the
        // overlay consumed the touch.
        boolean taken = ctx.keysLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, ids.length, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    private float[] centre(int key) {
        View v = keyView(key);
        // Left and top are relative to the overlay, the same frame the touches are dispatched in,
        // so this point lands inside the key.
        return new float[] {v.getLeft() + v.getWidth() / 2f, v.getTop() + v.getHeight() / 2f};
    }

    private View keyView(int code) {
        for (KeysViews.KeyView v : ctx.keysViews.mKeyList)
            if (v.mKeyCode == code)
                return v;
        // Fails the test when showView made no key with this code.
        throw new AssertionError("no key " + code);
    }

    private String event() throws InterruptedException {
        // Gives null after five seconds with no event, which then fails the string comparisons.
        return ctx.statusEvents.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void contextOffersTheFourFunctionsAndInitAttachesTheOverlay() {
        assertEquals(Set.of("init", "exit", "showView", "hideView"), functions.keySet());
        // The overlay is attached by init alone, before any showView.
        assertSame(content(), ctx.keysLayout.getParent());
    }

    @Test
    public void initAddsTheBannerAtTheTopCentre() {
        View banner = content().getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // TOP gravity puts the banner flush with the top of the content.
        assertEquals(0, banner.getTop());
        // At Robolectric's default density of 1, the 50 dp banner height measures 50 px.
        assertEquals(50, banner.getHeight());
    }

    @Test
    public void exitFinishesTheActivityWhenNoAdIsOnScreen() {
        assertFalse(activity.isFinishing());
        call("exit");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showViewPutsFiveKeysAtTheBottomCornersOnceAndHideViewRemovesThem() {
        call("showView");
        call("showView");
        // Keys are squares of side h/6 inset 10 px from the overlay edges; for h = 600, w = 100
        // and up = 10 + 100 + 24 = 134, so key 39 starts 134 px in, 24 px right of key 37, and the
        // top row ends 24 px above the bottom row.
        int h = activity.getResources().getDisplayMetrics().heightPixels, w = h / 6, up = 10 + w + h / 25;
        int right = ctx.keysLayout.getWidth() - 10 - w, bottom = ctx.keysLayout.getHeight() - 10 - w, top = ctx.keysLayout.getHeight() - up - w;
        // Each row is key code, expected left, expected top: 38 and 40 form the right column, 32
        // and 37 the left, and 39 sits beside 37 on the bottom row.
        int[][] expected = {{38, right, top}, {40, right, bottom}, {37, 10, bottom}, {32, 10, top}, {39, up, bottom}};
        // Still five children after two showView calls, so a repeat call adds no second set.
        assertEquals(5, ctx.keysLayout.getChildCount());
        for (int[] key : expected) {
            View v = keyView(key[0]);
            assertEquals(key[0] + " left", key[1], v.getLeft());
            assertEquals(key[0] + " top", key[2], v.getTop());
            assertEquals(w, v.getWidth());
            assertEquals(w, v.getHeight());
            assertNotNull(v.getBackground());
        }
        call("hideView");
        call("hideView");
        // A second hideView on an empty overlay leaves it empty, and the following showView puts
        // all five keys back.
        assertEquals(0, ctx.keysLayout.getChildCount());
        call("showView");
        assertEquals(5, ctx.keysLayout.getChildCount());
    }

    @Test
    public void eachKeySendsKeyDownGrowingAndKeyUpShrinkingBack() throws InterruptedException {
        call("showView");
        int w = keyView(38).getWidth();
        for (int code : new int[] {38, 40, 37, 39, 32}) {
            assertTrue(touch(MotionEvent.ACTION_DOWN, centre(code)));
            assertEquals("KeyDownEvent " + code, event());
            // A held key grows 4 px wider and shrinks back to the shared width w when released.
            assertEquals(w + 4, keyView(code).getWidth());
            assertTrue(touch(MotionEvent.ACTION_UP, centre(code)));
            assertEquals("KeyUpEvent " + code, event());
            assertEquals(w, keyView(code).getWidth());
        }
        // Point (1, 1) lies inside the 10 px margin, off every key, so the touch is not consumed
        // and no event follows within 200 ms.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 1f, 1f));
        assertNull(ctx.statusEvents.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void eachFingerLiftsItsOwnKeyAfterAnEarlierFingerLifts() throws InterruptedException {
        call("showView");
        float[] left = centre(37), up = centre(38), down = centre(40);
        touch(MotionEvent.ACTION_DOWN, left);
        assertEquals("KeyDownEvent 37", event());
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, left[0], left[1], up[0], up[1]);
        assertEquals("KeyDownEvent 38", event());
        touch(MotionEvent.ACTION_POINTER_DOWN | 2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, left[0], left[1], up[0], up[1], down[0], down[1]);
        assertEquals("KeyDownEvent 40", event());
        // With no index in the action, pointer index 0 lifts, which is id 0 on key 37.
        touch(MotionEvent.ACTION_POINTER_UP, left[0], left[1], up[0], up[1], down[0], down[1]);
        assertEquals("KeyUpEvent 37", event());
        // Index 1 of the remaining pointers is id 2 on key 40, so KeyUp 40 shows keys are matched
        // by pointer id, not by index.
        touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 1, up[0], up[1], down[0], down[1]);
        assertEquals("KeyUpEvent 40", event());
        touch(MotionEvent.ACTION_UP, 1, up);
        assertEquals("KeyUpEvent 38", event());
    }

    @Test
    public void aCancelledGestureReleasesEveryHeldKey() throws InterruptedException {
        call("showView");
        float[] left = centre(37), up = centre(38);
        touch(MotionEvent.ACTION_DOWN, left);
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, left[0], left[1], up[0], up[1]);
        // Two keys go down in one gesture, so the events are compared as a set and their order
        // does not matter.
        assertEquals(Set.of("KeyDownEvent 37", "KeyDownEvent 38"), Set.of(event(), event()));
        touch(MotionEvent.ACTION_CANCEL, left[0], left[1], up[0], up[1]);
        assertEquals(Set.of("KeyUpEvent 37", "KeyUpEvent 38"), Set.of(event(), event()));
        // The released key is back at the width of untouched key 39.
        assertEquals(keyView(39).getWidth(), keyView(37).getWidth());
    }
}
