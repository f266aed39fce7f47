/*
 * Swipe-to-refresh layout that lets sideways drags pass through to its children. Once a gesture
 * moves horizontally past the system touch slop, it stops intercepting until the next ACTION_DOWN.
 */
package com.t2s.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * custom swipe to refresh that stops intercepting touches once a horizontal drag
 * exceeds the touch slop
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {
    private float prevX;
    /**
     * Set by the first sideways move past the slop and kept for the rest of the gesture, so later
     * small moves are not intercepted either.
     */
    private boolean declined;

    private int touchSlop;

    public CustomSwipeToRefresh(final Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration vc = ViewConfiguration.get(context);
        // The slop is scaled to screen density.
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                prevX = event.getX();
                declined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float eventX = event.getX();
                float xDiff = Math.abs(eventX - prevX);
                // Only x is checked, so vertical pulls go to super. With a slop of 16 and a press
                // at x=100, a move to x=120 gives xDiff 20, which is above 16, so the layout
                // declines.
                if (declined || xDiff > touchSlop) {
                    declined = true;
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
