// Stand-in for the SwipeLayout view library (com.daimajia.swipe), which no registry here serves.
// Only what the profile's skill rows call: a row whose drag view (the actions behind it) is shown
// when the row is opened, by a leftward swipe or open(), and hidden again by close() or a swipe back.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode { LayDown, PullOut }

    public enum DragEdge { Left, Top, Right, Bottom }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private View dragView;
    private boolean opened;
    private float downX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMode(ShowMode mode) {
    }

    public void addDrag(DragEdge edge, View view) {
        dragView = view;
        if (view != null) {
            view.setVisibility(opened ? VISIBLE : GONE);
        }
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void open() {
        open(true, true);
    }

    /** Shows the drag view; with notify false the listeners are not told. */
    public void open(boolean smooth, boolean notify) {
        if (notify) {
            for (SwipeListener listener : new ArrayList<>(listeners)) listener.onStartOpen(this);
        }
        opened = true;
        if (dragView != null) dragView.setVisibility(VISIBLE);
        if (notify) {
            for (SwipeListener listener : new ArrayList<>(listeners)) listener.onOpen(this);
        }
    }

    public void close() {
        if (!opened) return;
        for (SwipeListener listener : new ArrayList<>(listeners)) listener.onStartClose(this);
        opened = false;
        if (dragView != null) dragView.setVisibility(GONE);
        for (SwipeListener listener : new ArrayList<>(listeners)) listener.onClose(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            for (SwipeListener listener : new ArrayList<>(listeners)) listener.onHandRelease(this, dx, 0f);
            if (dx < -getWidth() / 4f) {
                open();
            } else if (dx > getWidth() / 4f) {
                close();
            } else {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
