/*
 * Reacts to single-pointer vertical flings on the web activity: a move of more than 5 pixels up
 * calls f on the support action bar, and a move of more than 5 pixels down calls t. It returns
 * false in every case, so the fling is never consumed.
 */
package app.dashboard;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telrorix.app.homeView.DashBoardWebActivity;
import com.telrorix.app.jobs.custom.CustomWebView;

import app.tasks.p_2;

import app.instanceid.BenefitItemBinding;

public final class DashboardGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DashBoardWebActivity activity;

    public DashboardGestureListener(DashBoardWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        // Gestures that involve more than one pointer are ignored entirely.
        if (event1.getPointerCount() <= 1 && event2.getPointerCount() <= 1) {
            try {
                // Start minus end, so a positive value means the finger moved up. For example,
                // start 300 and end 250 give 50, which is above 5 and leads to f.
                float diffY = event1.getY() - event2.getY();
                if (diffY > 5) {
                    g.b_2 actionBar = activity.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.f();
                    }
                    return false;
                } else if (event2.getY() - event1.getY() > 5) {
                    g.b_2 actionBar = activity.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.t();
                    }
                    return false;
                }
            } catch (Exception e) {
                BenefitItemBinding binding = activity.binding;
                if (binding != null) {
                    ((CustomWebView) binding.content).invalidate();
                } else {
                    p_2.Q("binding");
                    throw null;
                }
            }
        }
        // Returning false leaves the event to other handlers.
        return false;
    }
}
