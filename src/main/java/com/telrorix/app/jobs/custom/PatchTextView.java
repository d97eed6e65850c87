package com.telrorix.app.jobs.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for HTML job descriptions with clickable links. A touch that the link movement method
 * maps past the end of the text throws IndexOutOfBoundsException; that touch is dropped instead.
 */
public class PatchTextView extends AppCompatTextView {

    public PatchTextView(Context context) {
        super(context);
    }

    public PatchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
    }
}
