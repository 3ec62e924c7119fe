package com.norvodor.norvodor.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView that never scrolls to bring a focused child into view and
 * intercepts touch moves whose vertical distance exceeds the touch slop.
 */

public class MyScrollView extends ScrollView {

    /**
     * touchSlop is the system's distance a touch may move before it counts as a scroll.
     */
    private int lastRawX, lastRawY, touchSlop;

    public MyScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning 0 stops the view from scrolling itself when a child gains focus, e.g. when an
        // input field is tapped.
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = (int) ev.getRawX();
                lastRawY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = (int) ev.getRawY() - lastRawY;
                // Only vertical distance is checked; lastRawX is stored but horizontal moves never
                // cause interception.
                if (Math.abs(deltaY) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
