/*
 * Draws five square on-screen keys in a full-screen FrameLayout and turns touches on them into
 * key-down and key-up status events for the AIR context. ShowKeys and HideKeys attach and detach
 * the keys and keep mKeyList equal to what is attached. onTouchEvent hit-tests touches against
 * that list and marks each pressed key with the id of the pointer holding it. Each press or
 * release goes through KeyView.updateView, which resizes the key and queues the event on one
 * background thread, so events leave in order.
 */
package com.adobe.air;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.mobile.device.chartboost.ChartboostContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class KeysViews {
    /**
     * Codes a KeyView sends, as a decimal string, as the level of its status events.
     */
    public static final class KEY {
        public static final int KEYCODE_UP      = 38;
        public static final int KEYCODE_DOWN    = 40;
        public static final int KEYCODE_LEFT    = 37;
        public static final int KEYCODE_RIGHT   = 39;
        public static final int KEYCODE_SPACE   = 32;
        public static final int KEYCODE_A       = 65;
        public static final int KEYCODE_W       = 87;
        public static final int KEYCODE_S       = 83;


    }

    /**
     * True while the keys are attached, so repeated ShowKeys or HideKeys calls do nothing.
     */
    public boolean isEnable = false;

    /**
     * Builds each KeyView once and reads the display height once, and ShowKeys sizes every key
     * from that height.
     */
    public KeysViews(ChartboostContext act, FrameLayout layout) {
        _ctx = act;
        mLayout = layout;

        // Icons are looked up by drawable name in the application's package. getIdentifier returns
        // 0 for a missing name, and a 0 background resource leaves the key without a background.
        mUp = new KeyView(_ctx.getActivity().getApplicationContext(), KEY.KEYCODE_UP
                ,_ctx.getActivity().getApplicationContext().getResources
                ().getIdentifier("ic_up", "drawable", _ctx.getActivity().getApplicationContext().getPackageName()));
        mDown = new KeyView(_ctx.getActivity().getApplicationContext(), KEY.KEYCODE_DOWN
                ,_ctx.getActivity().getApplicationContext().getResources
                ().getIdentifier("ic_down", "drawable", _ctx.getActivity().getApplicationContext().getPackageName()));
        mSpace = new KeyView(_ctx.getActivity().getApplicationContext(), KEY.KEYCODE_SPACE
                ,_ctx.getActivity().getApplicationContext().getResources
                ().getIdentifier("ic_sp", "drawable", _ctx.getActivity().getApplicationContext().getPackageName()));
        mLeft = new KeyView(_ctx.getActivity().getApplicationContext(), KEY.KEYCODE_LEFT
                ,_ctx.getActivity().getApplicationContext().getResources
                ().getIdentifier("ic_left", "drawable", _ctx.getActivity().getApplicationContext().getPackageName()));
        mRight = new KeyView(_ctx.getActivity().getApplicationContext(), KEY.KEYCODE_RIGHT
                ,_ctx.getActivity().getApplicationContext().getResources
                ().getIdentifier("ic_right", "drawable", _ctx.getActivity().getApplicationContext().getPackageName()));

        // heightPixels is the display height in pixels at construction, and it is the only input
        // for key size and spacing.
        WindowManager wManager  = (WindowManager) _ctx.getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wManager.getDefaultDisplay().getMetrics(dm);
        screen_h = dm.heightPixels;

    }

    /**
     * Keys currently attached, in the order ShowKeys added them. onTouchEvent walks only this
     * list, so hidden keys get no touches.
     */
    public List<KeyView> mKeyList = new ArrayList<KeyView>();

    /**
     * The isEnable guard matters because adding a view that already has a parent throws
     * IllegalStateException.
     */
    public void ShowKeys(){
        if(!isEnable){
            mKeyList.clear();

            // With screen_h 1080, key_w is 180 and key_gap is 43 (1080/25 truncated), so one step,
            // key_w+key_gap, is 223 pixels.
            int key_w   = screen_h/6;
            int key_gap = screen_h/25;

            // Up sits 10 px from the right edge and one step above Down, so in the example its
            // bottom margin is 233.
            mLayout.addView(mUp, RightBottomParams(key_w,key_w,10,10+ (key_w+key_gap)*1));
            mKeyList.add(mUp);

            mLayout.addView(mDown, RightBottomParams(key_w,key_w,10,10));
            mKeyList.add(mDown);

            // Space and Left share the left column with Space one step higher. Right sits one step
            // right of Left, at left margin 233 in the example.
            mLayout.addView(mSpace, LeftBottomParams(key_w,key_w,10, 10 + (key_w+key_gap)*1));
            mKeyList.add(mSpace);

            mLayout.addView(mLeft, LeftBottomParams(key_w,key_w,10,10));
            mKeyList.add(mLeft);
            mLayout.addView(mRight, LeftBottomParams(key_w,key_w,10+ (key_w+key_gap)*1,10));
            mKeyList.add(mRight);


            isEnable = true;
        }
    }

    public void HideKeys(){
        if(isEnable){
            isEnable = false;

            // isEnable is cleared first and the list emptied after, so a later ShowKeys adds
            // all five keys again.
            for (int j = 0; j < mKeyList.size(); j++){
                mLayout.removeView(mKeyList.get(j));
            }
            mKeyList.clear();
            return;
        }
    }


    /**
     * Bottom-centred placement with coordinateY as the bottom margin.
     */
    public static FrameLayout.LayoutParams CenterBottomParams(int width, int height,int coordinateX,int coordinateY){
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(width, height);
        mLayoutParams.bottomMargin = coordinateY;
        mLayoutParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        return mLayoutParams;
    }

    /**
     * Margins count from the left and bottom edges: coordinateX grows rightward and coordinateY
     * grows upward.
     */
    public static FrameLayout.LayoutParams LeftBottomParams(int width, int height,int coordinateX,int coordinateY){
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(width, height);
        mLayoutParams.leftMargin   = coordinateX;
        mLayoutParams.bottomMargin = coordinateY;
        mLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        return mLayoutParams;
    }

    /**
     * Mirror of LeftBottomParams, where coordinateX is the distance from the right edge, so larger
     * values move the view left.
     */
    public static FrameLayout.LayoutParams RightBottomParams(int width, int height,int coordinateX,int coordinateY){
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(width, height);
        mLayoutParams.rightMargin = coordinateX;
        mLayoutParams.bottomMargin = coordinateY;
        mLayoutParams.gravity = Gravity.RIGHT|Gravity.BOTTOM;
        return mLayoutParams;
    }

    /**
     * The result is what the overlay's touch listener returns: true only when some key reacted to
     * this event, false when the listener left it unconsumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean return_result = false;
        int action = event.getAction();
        // pointer index of the action
        int point_index = action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Keeps getX, getY and getPointerId from being asked for an index this event does not
        // carry.
        if (point_index < event.getPointerCount()) {
            return_result = false;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                {
                    // Event coordinates are relative to the overlay, and getLeft and getTop are
                    // relative to the key's parent, which is the same overlay, so the two compare
                    // directly. The bounds are strict, so a touch exactly on an edge misses.
                    int point_x = (int) event.getX(point_index);
                    int point_y = (int) event.getY(point_index);
                    for (int j = 0; j < mKeyList.size(); j++) {
                        KeyView mV = mKeyList.get(j);
                        if (point_x > mV.getLeft()
                                && point_x < mV.getRight()
                                && point_y > mV.getTop()
                                && point_y < mV.getBottom()) {
                            // The first key hit wins. Its pointer id is stored so a later release
                            // can find it.
                            mV.setClick(true);
                            mV.touchpart_x = point_x;
                            mV.touchpart_y = point_y;
                            mV.point_Id = event.getPointerId(point_index);
                            mV.updateView();
                            return_result = true;
                            break;
                        }
                    }
                }
                break;
                // MOVE only reports whether pointer 0 is over a key. It neither presses nor
                // releases, so sliding off a key keeps it held until the pointer lifts.
                case MotionEvent.ACTION_MOVE: {
                    int point_x = (int) event.getX(point_index);
                    int point_y = (int) event.getY(point_index);
                    for (int j = 0; j < mKeyList.size(); j++) {
                        KeyView mV = mKeyList.get(j);
                        if (point_x > mV.getLeft()
                                && point_x < mV.getRight()
                                && point_y > mV.getTop()
                                && point_y < mV.getBottom()) {
                            return_result = true;
                            break;
                        }
                    }
                }
                break;
                case MotionEvent.ACTION_UP:
                {
                    // UP carries no stored id to match, so it releases the first key in list order
                    // whose point_Id is set, then stops.
                    for (int j = 0; j < mKeyList.size(); j++) {
                        KeyView mV = mKeyList.get(j);
                        if (mV.point_Id != -1) {
                            mV.setClick(false);
                            mV.updateView();
                            mV.point_Id = -1;
                            return_result = true;
                            break;
                        }
                    }
                }
                break;
                case MotionEvent.ACTION_POINTER_UP: {
                    for (int j = 0; j < mKeyList.size(); j++) {
                        KeyView mV = mKeyList.get(j);
                        // Matches the pointer id that was stored when the key was pressed.
                        if (mV.point_Id == event.getPointerId(point_index)) {
                            // point_Id is reset after updateView so the key no longer matches this
                            // or a later pointer with the same id.
                            mV.setClick(false);
                            mV.updateView();
                            mV.point_Id = -1;
                            return_result = true;
                            break;
                        }
                    }
                }
                break;
                // The gesture was cancelled: release every key still held.
                case MotionEvent.ACTION_CANCEL: {
                    // Unlike UP this loop has no break, so every held key sends its own key-up.
                    for (int j = 0; j < mKeyList.size(); j++) {
                        KeyView mV = mKeyList.get(j);
                        if (mV.point_Id != -1) {
                            mV.setClick(false);
                            mV.updateView();
                            mV.point_Id = -1;
                            return_result = true;
                        }
                    }
                }
                break;
            }
        }
        return return_result;
    }

    private FrameLayout mLayout = null;
    private KeyView mUp = null;
    private KeyView mDown = null;
    private KeyView mSpace = null;
    private KeyView mLeft = null;
    private KeyView mRight = null;
    /**
     * Display height in pixels, set by the constructor.
     */
    private int screen_h = 0;
    /** Sends the key events one at a time, in the order of the presses and releases. */
    private final ExecutorService mEvents = Executors.newSingleThreadExecutor();
    /**
     * One on-screen key: a FrameLayout whose background is its icon, with press state held in
     * isClick and point_Id.
     */
    public class KeyView extends FrameLayout {

        /**
         * Set by setClick and read by the next updateView, which clears a true value after using
         * it.
         */
        private boolean isClick = false;
        public float touchpart_x=0;
        public float touchpart_y=0;
        /**
         * The id of the pointer that holds this key; -1 means none.
         */
        public int point_Id = -1;
        /**
         * Sent as a decimal string in each status event, and -1 only until the constructor sets
         * it.
         */
        public int mKeyCode = -1;
        public int mKeyIcon = -1;
        public KeyView(Context context,int keycode,int keyIcon) {
            super(context);
            mKeyCode = keycode;
            mKeyIcon = keyIcon;
            super.setBackgroundResource(mKeyIcon);
        }
        public void setClick(boolean flag) {
            isClick = flag;
        }

        /**
         * Press and release are told apart only by isClick. True grows the key by 4 px in each
         * dimension and queues KeyDownEvent. False shrinks it by 4 and queues KeyUpEvent, so a 180
         * px key goes to 184 and back, and presses and releases must alternate to keep the size
         * steady.
         */
        public void updateView() {
            int Inflate_pixels = 4;
            // Captured here for use inside the event tasks.
            final String strkeyCode =  String.valueOf(mKeyCode);
            if(isClick) {
                // The cast relies on the key being a child of the FrameLayout that ShowKeys added
                // it to. setLayoutParams then lays the key out again at the new size.
                LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
                layoutParams.width   += Inflate_pixels;
                layoutParams.height  += Inflate_pixels;
                this.setLayoutParams(layoutParams);
                //KEYDOWN
                if(_ctx!=null){
                    // dispatchStatusEventAsync sends a StatusEvent with code KeyDownEvent and the
                    // key code as level to the ActionScript side. Running it on the single
                    // executor keeps downs and ups in press order off the touch thread.
                    mEvents.execute(new Runnable(){
                        @Override
                        public void run() {
                            //mKeyCode:KEYDOWN
                            _ctx.dispatchStatusEventAsync("KeyDownEvent", strkeyCode);
                            Log.i("key event ","mKeyCode: KEYDOWN " + mKeyCode);
                        }
                    });
                }else
                Log.i("key event ","Get the FREContext Error");
                // Clearing the flag makes the next updateView without setClick(true) count as a
                // release.
                isClick = false;
            } else {
                LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
                layoutParams.width   -= Inflate_pixels;
                layoutParams.height  -= Inflate_pixels;
                this.setLayoutParams(layoutParams);
                //KEYUP
                if(_ctx!=null){
                    // The key-up goes through the same executor, so it cannot overtake the
                    // matching key-down.
                    mEvents.execute(new Runnable(){
                        @Override
                        public void run() {
                            _ctx.dispatchStatusEventAsync("KeyUpEvent", strkeyCode);
                        }
                    });
                }
            }
        }
    }

    /**
     * The context that receives the status events and owns keysViews and keysLayout.
     */
    protected ChartboostContext _ctx;
}
