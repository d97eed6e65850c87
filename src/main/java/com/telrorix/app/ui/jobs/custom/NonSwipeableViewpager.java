package com.telrorix.app.ui.jobs.custom;

import androidx.viewpager.widget.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import helpers.FixedSpeedScroller;

import java.lang.reflect.Field;

public class NonSwipeableViewpager extends ViewPager {

    public NonSwipeableViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swaps the inherited private field mScroller for a FixedSpeedScroller with deceleration. On
        // failure the error is only printed and the inherited scroller stays.
        try {
            Field viewPager = ViewPager.class.getDeclaredField("mScroller");
            viewPager.setAccessible(true);
            viewPager.set(this, new FixedSpeedScroller(getContext(), new DecelerateInterpolator()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Touches are neither intercepted nor consumed, so the page changes only from code.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }
}
