/*
 * Feeds synthetic touch events straight to CustomSwipeToRefresh.onInterceptTouchEvent and counts
 * how often the refresh listener fires. A downward pull must be intercepted and trigger a refresh.
 * A mostly sideways move must be declined, and the decision must hold for the rest of that gesture
 * until a fresh ACTION_DOWN.
 */
package com.t2s.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomSwipeToRefreshTest {

    private CustomSwipeToRefresh swipe;
    private int refreshes;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        // The layout wraps a ListView, and the refresh listener only counts calls, so each test
        // can assert how many refreshes a gesture caused.
        swipe = new CustomSwipeToRefresh(context, null);
        swipe.addView(new ListView(context));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        parent.addView(swipe);
        // Measuring and laying out the parent at 1000x1000 gives the layout and its child a real
        // size before any touch event arrives.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        parent.measure(size, size);
        parent.layout(0, 0, 1000, 1000);
    }

    private boolean intercept(int action, float x, float y) {
        // Down and event times are both 0 and the meta state is 0, so only the action and
        // coordinates vary.
        return swipe.onInterceptTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void downwardPullIsInterceptedAndRefreshes() {
        // Touches down at y 10; the move to y 400 below is 390 px straight down.
        intercept(MotionEvent.ACTION_DOWN, 100, 10);
        assertTrue(intercept(MotionEvent.ACTION_MOVE, 100, 400));
        assertEquals(1, refreshes);
    }

    @Test
    public void sidewaysGestureIsDeclinedUntilTheNextDown() {
        intercept(MotionEvent.ACTION_DOWN, 100, 10);
        // 200 px sideways with no vertical travel is declined.
        assertFalse(intercept(MotionEvent.ACTION_MOVE, 300, 10));
        // The same downward pull that refreshes in the previous test is still declined, because
        // the gesture was already judged sideways.
        assertFalse(intercept(MotionEvent.ACTION_MOVE, 100, 400));
        assertEquals(0, refreshes);

        // A new gesture starts over, and sideways travel within the slop does not decline it.
        intercept(MotionEvent.ACTION_DOWN, 100, 10);
        // 3 px of sideways travel next to 390 px down is still intercepted, and the count reaches
        // 1, since the first gesture caused no refresh.
        assertTrue(intercept(MotionEvent.ACTION_MOVE, 103, 400));
        assertEquals(1, refreshes);
    }
}
