/*
 * Swaps ViewPager's private scroller by reflection for one that always uses the given duration,
 * with deceleration, and lets swiping be turned off. setScrollDuration affects page changes made
 * after it is called. If the field cannot be reached, the error is printed and the stock scroller
 * stays. Turning paging off makes the pager refuse touches; programmatic page changes still work.
 */
package valbetro.easysignage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

// A ViewPager whose page change takes a set time and whose swiping can be turned off
public class SmoothViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public SmoothViewPager(Context context) {
        super(context);
    }

    public SmoothViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollDuration(final int duration) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    // The duration ViewPager computes is ignored, so every animated page change
                    // takes exactly duration ms.
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When paging is off, the pager neither intercepts nor handles touches, so swipes never
        // move pages while children still receive their events.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
