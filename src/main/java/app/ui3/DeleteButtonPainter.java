/*
 * Sizes a red "Delete" button for the given activity: the text size is 14 scaled by screen
 * density, and the width is the measured bold text plus fixed padding on both sides. The
 * constructor leaves bounds null.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.fragment.app.FragmentActivity;

public final class DeleteButtonPainter {
    public final String text = "Delete";
    public final int color = android.R.color.holo_red_light;
    public final Context context;
    public final float textSize;
    public final float padding;
    public final float buttonWidth;
    public final DeleteActionListener listener;
    public RectF bounds;

    public DeleteButtonPainter(FragmentActivity activity, ActionTarget actionTargetAdapter) {
        this.context = activity;
        this.listener = actionTargetAdapter;
        // At density 2.0 this gives 28 pixels.
        this.textSize = 14.0f * activity.getResources().getDisplayMetrics().density;
        this.padding = 50.0f;
        Paint paint = new Paint();
        paint.setTextSize(this.textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect = new Rect();
        paint.getTextBounds(this.text, 0, 6, rect);
        // Padding counts twice, so text measured at 120 pixels wide yields a width of 2 * 50 + 120
        // = 220.
        this.buttonWidth = 2.0f * this.padding + ((float) rect.width());
    }
}
