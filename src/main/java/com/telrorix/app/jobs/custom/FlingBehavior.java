/*
 * Adjusts the app bar's fling handling using the direction of the latest nested scroll.
 * onNestedPreScroll records whether the last dy was positive. onNestedFling then forces the fling
 * velocity's sign to match that direction. For RecyclerView targets flinging with negative
 * velocity, it passes consumed as true only when the first visible row's adapter position is above
 * 3.
 */
package com.telrorix.app.jobs.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Custom behavior extending {@link AppBarLayout.Behavior} to handle fling events.
 */

public class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * First-row adapter position above which a negative-velocity fling from a RecyclerView is
     * reported as consumed.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    /**
     * Written by every onNestedPreScroll and read by the next onNestedFling.
     */
    private boolean isPositive;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                 float velocityX, float velocityY, boolean consumed) {
        // Makes velocity agree with the last scroll: after dy = 5, a velocity of −800 becomes 800.
        if (velocityY > 0 && !isPositive || velocityY < 0 && isPositive) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Rows 0 to 3 give false and row 4 or later gives true, overriding the value the
            // caller passed.
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                  int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Recorded after the base class has handled the pre-scroll.
        isPositive = dy > 0;
    }
}
