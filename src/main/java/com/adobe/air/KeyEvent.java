/*
 * Attaches the on-screen key overlay to the activity. It builds KeysViews on the context's
 * keysLayout, makes the layout transparent and focusable, forwards each touch on it to
 * keysViews.onTouchEvent, and adds it to the activity's content view. keysLayout must already be
 * set on the context.
 */
package com.adobe.air;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.mobile.device.chartboost.ChartboostContext;

/**
 * 
 * key event 
 *
 */
public class KeyEvent {

    /**
     * Construction does all the work: it assigns keysViews and attaches keysLayout to the activity.
     */
    public KeyEvent(ChartboostContext act) {
        _ctx = act;
        KeyViewInit();
    }

    public void KeyViewInit() {

        // keysViews is assigned before the overlay is attached, because touches on the overlay go
        // straight to it.
        _ctx.keysViews = new KeysViews(_ctx, _ctx.keysLayout);
        _ctx.keysLayout.setBackgroundColor(Color.TRANSPARENT);
        _ctx.keysLayout.setFocusable(true);
        _ctx.keysLayout.setFocusableInTouchMode(true);

        // The listener reads _ctx.keysViews at each touch rather than keeping its own copy.
        _ctx.keysLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                return _ctx.keysViews.onTouchEvent(event);
            }
        });

        // The content frame uses only the MATCH_PARENT width and height from these parameters, so
        // the overlay fills the content area above the views added before it.
        _ctx.getActivity().addContentView(_ctx.keysLayout, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                0, 0,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.RGBA_8888));

    }

    protected ChartboostContext _ctx;
}
