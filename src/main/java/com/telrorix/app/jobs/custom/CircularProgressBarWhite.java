/*
 * Draws a ProgressBar as a ring with optional centred text. The ring is a transparent full-circle
 * track under a red arc that starts at the top and sweeps progress/max of 360 degrees. init reads
 * the shadow, title, subtitle and stroke width from XML attributes, replaces the width by screen
 * density bucket, and prepares four paints. onMeasure forces a square size and stores
 * mCircleBounds, which every onDraw reuses. setProgress invalidates so each new value is redrawn.
 */
package com.telrorix.app.jobs.custom;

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
import android.widget.ProgressBar;

import com.telrorix.app.jobs.R;

public class CircularProgressBarWhite extends ProgressBar {

    /**
     * Empty rather than null so the isEmpty checks in onDraw skip text when no attribute is given.
     */
    private String mTitle = "";
    private String mSubTitle = "";
    /**
     * Starts at the attribute value (default 9), then the density switch in init may replace it
     * with 2 to 12.
     */
    private int mStrokeWidth = 9;
    private final RectF mCircleBounds = new RectF();
    private final Paint mProgressColorPaint = new Paint();
    private final Paint mBackgroundColorPaint = new Paint();
    private final Paint mTitlePaint = new Paint();
    private final Paint mSubtitlePaint = new Paint();

    /**
     * Fixed 9 px used as the attribute default and, in onMeasure, as the inset of the ring on
     * every side, whatever mStrokeWidth ends up as.
     */
    private static final int STROKE_WIDTH = 9;
    private boolean mHasShadow = true;
    private int mShadowColor = Color.BLACK;


    public CircularProgressBarWhite(Context context) {
        super(context);
        init(null, 0);
    }

    public CircularProgressBarWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CircularProgressBarWhite(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Runs once from each constructor; attrs may be null from the code-only constructor, and then
     * every attribute falls back to its default.
     */
    public void init(AttributeSet attrs, int defStyle) {

        // Gives this view a software layer, which shadow layers drawn on shapes need under
        // hardware acceleration on older platform versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CircularProgressBar, defStyle, 0);

        // The shadow is on unless the layout sets hasShadow to false.
        mHasShadow = a.getBoolean(
                R.styleable.CircularProgressBar_hasShadow,
                true);

        mProgressColorPaint.setColor(Color.parseColor("#ff0000"));

        mBackgroundColorPaint.setColor(0);//Colour is intentionally left to transparent



        // Extract the text if it is set
        String titleText = a.getString(R.styleable.CircularProgressBar_titleText);
        if (titleText != null) {
            mTitle = titleText;
        }

        String subtitleText = a.getString(R.styleable.CircularProgressBar_subtitleText);
        if(subtitleText != null) {
            mSubTitle = subtitleText;
        }

        // Extract the stroke width
        mStrokeWidth = a.getInt(R.styleable.CircularProgressBar_stroke_width, STROKE_WIDTH);

        // Releases the TypedArray; every attribute must be read before this line.
        a.recycle();

        // The switch below matches only the exact bucket constants, so densities between them,
        // such as 420 or 560 dpi, keep the attribute width or 9.
        int density = getResources().getDisplayMetrics().densityDpi;

        //Make sure we use Dp's instead of pixels
        switch(density) {
            case DisplayMetrics.DENSITY_LOW:
                mStrokeWidth = 2;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                mStrokeWidth = 4;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                mStrokeWidth = 6;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                mStrokeWidth = 8;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                mStrokeWidth = 10;
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                mStrokeWidth = 12;
        }
        // Set up the paints!
        // 1. Progress
        mProgressColorPaint.setAntiAlias(true);
        mProgressColorPaint.setStyle(Paint.Style.STROKE);
        // Track and progress share one width so the red arc lies exactly over the track.
        mProgressColorPaint.setStrokeWidth(mStrokeWidth);

        // 2. Background
        mBackgroundColorPaint.setAntiAlias(true);
        mBackgroundColorPaint.setStyle(Paint.Style.STROKE);
        mBackgroundColorPaint.setStrokeWidth(mStrokeWidth);

        // 3. Text
        mTitlePaint.setTextSize(60);
        mTitlePaint.setStyle(Paint.Style.FILL);
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setTypeface(Typeface.create("Roboto-Thin", Typeface.NORMAL));
        // Gives only the title text a faint grey shadow one pixel below it; text sizes 60 and 20
        // above are raw pixels.
        mTitlePaint.setShadowLayer(0.1f, 0f, 1f, Color.GRAY);

        // 4. Text
        mSubtitlePaint.setTextSize(20);
        mSubtitlePaint.setStyle(Paint.Style.FILL);
        mSubtitlePaint.setAntiAlias(true);
        mSubtitlePaint.setTypeface(Typeface.create("Roboto-Thin", Typeface.BOLD));

    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Draw the background arc
        canvas.drawArc(mCircleBounds, 0, 360, false, mBackgroundColorPaint);
        // Draw the arc with progress color according to current progress
        int progress = getProgress();
        // Stays 0 when max is 0 so no division by zero occurs; for example progress 25 of max 100
        // gives 0.25 × 360 = 90 degrees.
        float sweepAngle = 0;
        if (getMax() > 0) {
            sweepAngle = (float) progress / getMax() * 360;
        }


        // Set on every draw while shadows are enabled.
        if(mHasShadow)
            mProgressColorPaint.setShadowLayer(3, 0, 1, mShadowColor);

        // Angle 270 is the top of the circle, since Android angles run clockwise from 3 o'clock,
        // so progress fills clockwise from 12 o'clock.
        canvas.drawArc(mCircleBounds, 270, sweepAngle, false, mProgressColorPaint);

        // Draw the title and subtitles texts
        if(!TextUtils.isEmpty(mTitle)) {

            // Centres the title: for a width of 200 and a title 80 px wide, x = 100 − 40 = 60.
            int xPos = (int) ((getMeasuredWidth() / 2) - (mTitlePaint.measureText(mTitle) / 2.0f));
            int yPos = getMeasuredHeight() / 2;

            // Ascent is negative and descent positive, so for ascent −55 and descent 15 this gives
            // 40, the height above the baseline less the part below it.
            float textHeight = Math.abs(mTitlePaint.descent() + mTitlePaint.ascent());

            // With no subtitle the baseline drops by half the title height so the title sits at
            // the vertical centre; otherwise the title baseline stays at the centre and the
            // subtitle goes below.
            yPos = TextUtils.isEmpty(mSubTitle) ? (int) (yPos + textHeight / 2) : yPos;

            canvas.drawText(mTitle, xPos, yPos, mTitlePaint);

            xPos = (int) ((getMeasuredWidth()/2) - (mSubtitlePaint.measureText(mSubTitle) / 2.0F));
            // The subtitle baseline sits one title height below the title baseline.
            yPos = (int) (yPos + textHeight);

            canvas.drawText(mSubTitle, xPos, yPos, mSubtitlePaint);

        }

        // Lets the base ProgressBar draw its own drawable after the ring and text.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //Make sure the progreess bar is square or circle, it can't be an ellipse.
        int desiredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int desiredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // The smaller side sets the diameter, so a 300 × 400 allowance yields a 300 px circle.
        desiredHeight = Math.min(desiredWidth, desiredHeight);

        // Adds 9 px on each side: in the example the view measures 318 × 318, which can be larger
        // than the size the parent offered.
        setMeasuredDimension(STROKE_WIDTH*2 + desiredHeight, STROKE_WIDTH*2 + desiredHeight);

        // For the 300 px example the ring spans 9 to 309 on both axes.
        mCircleBounds.set(STROKE_WIDTH, STROKE_WIDTH, desiredHeight + STROKE_WIDTH, desiredHeight + STROKE_WIDTH);

    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Forces onDraw to run again so the arc reflects the new value.
        invalidate();
    }
}
