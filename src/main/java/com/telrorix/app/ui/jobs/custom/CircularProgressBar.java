/*
 * Draws a circular progress ring: a full background circle, then an arc from the top whose sweep
 * is progress over max, with optional title and subtitle text centered inside. The constructor
 * reads the styled attributes and sets up four paints. onMeasure fixes a square size and the arc
 * bounds that onDraw uses, so measuring must happen before drawing. setProgress redraws on every
 * change, and animateProgressTo drives it frame by frame through a ValueAnimator.
 */
package com.telrorix.app.ui.jobs.custom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.telrorix.app.jobs.R;

public class CircularProgressBar extends ProgressBar {

    public String centerText = "";
    public String subText = "";

    public int strokeWidth = 9;
    public final RectF arcBounds = new RectF();

    public final Paint progressPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint centerTextPaint = new Paint();
    public final Paint subTextPaint = new Paint();

    public boolean shadowEnabled = true;
    public final int shadowColor = Color.BLACK;

   public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Software layer so the shadow layers set on the paints are drawn for the arc shapes as
        // well as for text.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircularProgressBar, 0, 0);

        shadowEnabled = ta.getBoolean(R.styleable.CircularProgressBar_hasShadow, true);
        progressPaint.setColor(Color.parseColor("#73BE46"));
        backgroundPaint.setColor(Color.TRANSPARENT);

        String tmpCenterText = ta.getString(R.styleable.CircularProgressBar_titleText);
        if (tmpCenterText != null) centerText = tmpCenterText;

        String tmpSubText = ta.getString(R.styleable.CircularProgressBar_subtitleText);
        if (tmpSubText != null) subText = tmpSubText;

        // The attribute default is the field's 9. The density switch below replaces this value for
        // the six listed densities, so the attribute only takes effect on other densities such as
        // tvdpi.
        strokeWidth = ta.getInt(R.styleable.CircularProgressBar_stroke_width, strokeWidth);
        ta.recycle();

       int density = getResources().getDisplayMetrics().densityDpi;


        switch (density){
            case (DisplayMetrics.DENSITY_LOW):
                strokeWidth = 2;
                break;
            case (DisplayMetrics.DENSITY_MEDIUM):
                strokeWidth = 4;
                break;
            case (DisplayMetrics.DENSITY_HIGH):
                strokeWidth = 6;
                break;
            case (DisplayMetrics.DENSITY_XHIGH):
                strokeWidth = 8;
                break;
            case (DisplayMetrics.DENSITY_XXHIGH):
                strokeWidth = 14;
                break;
            case (DisplayMetrics.DENSITY_XXXHIGH):
                strokeWidth = 16;
                break;
        }

        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        // Text sizes are raw pixels and are not scaled by density, unlike the stroke width.
        centerTextPaint.setTextSize(60);
        centerTextPaint.setStyle(Paint.Style.FILL);
        centerTextPaint.setAntiAlias(true);
        centerTextPaint.setTypeface(Typeface.create("Roboto-Thin", Typeface.NORMAL));
        centerTextPaint.setShadowLayer(0.1f, 0, 1f, Color.GRAY);

        subTextPaint.setTextSize(20);
        subTextPaint.setStyle(Paint.Style.FILL);
        subTextPaint.setAntiAlias(true);
        subTextPaint.setTypeface(Typeface.create("Roboto-Thin", Typeface.BOLD));
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);

        int progress = getProgress();
        float sweep = 0;
        // Guards against dividing by zero, so with max 0 the sweep stays 0. Example: progress 25
        // of max 100 gives 0.25 * 360 = 90 degrees.
        if (getMax() > 0) {
            sweep = ((float) progress / getMax()) * 360;
        }
        if (shadowEnabled) {
            progressPaint.setShadowLayer(3, 0, 1f, shadowColor);
        }
        // In Canvas angles 270 degrees is the top of the circle, so the arc starts at twelve
        // o'clock and grows clockwise.
        canvas.drawArc(arcBounds, 270, sweep, false, progressPaint);

        if (!TextUtils.isEmpty(centerText)) {
            int xPos = (int) ((getMeasuredWidth() / 2) - centerTextPaint.measureText(centerText) / 2);
            int yPos = getMeasuredHeight() / 2;
            // ascent is negative, so the absolute sum approximates the glyph height. With no
            // subtitle the title baseline drops by half of that height to look vertically
            // centered. Otherwise the title sits on the centerline and the subtitle baseline goes
            // one text height below it.
            float heightText = Math.abs(centerTextPaint.descent() + centerTextPaint.ascent());
            if (TextUtils.isEmpty(subText)) {
                yPos = (int) (yPos + heightText / 2);
            }
            canvas.drawText(centerText, xPos, yPos, centerTextPaint);
            xPos = (int) ((getMeasuredWidth() / 2) - subTextPaint.measureText(subText) / 2);
            yPos += heightText;

            canvas.drawText(subText, xPos, yPos, subTextPaint);
        }

        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // The smaller side sets the ring size, and 18 pixels are added so the 9-pixel inset on
        // each side of arcBounds leaves room around the stroke. Example: a 200 by 300 spec gives a
        // 218 by 218 view with bounds from 9 to 209.
        int heightSize = Math.min(width, height);
        setMeasuredDimension(heightSize + 18, heightSize + 18);

        arcBounds.set(9, 9, heightSize + 9, heightSize + 9);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Invalidates so that each new value, including each animation frame, triggers onDraw.
        invalidate();
    }

    /**
     * Animates the ring from start to end over 500 ms; the listener, if any, hears the animation.
     */
    public void animateProgressTo(int start, int end, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> setProgress((Integer) animation.getAnimatedValue()));
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
