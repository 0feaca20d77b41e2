/*
 * ScrollView that intercepts a touch only when its own interception and a gesture detector built
 * on ScrollGestureListener both agree; each ACTION_UP sets scrollEnabled back to true.
 */
package com.example.new_demo_car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView{

    private GestureDetector gestureDetector;
    boolean scrollEnabled = true;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(new ScrollGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) scrollEnabled = true;
        // The && short-circuits, so the detector sees only the events the ScrollView would
        // intercept.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }
}
