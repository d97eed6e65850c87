/*
 * Smooth scroller whose speed is a fixed number of milliseconds per inch, scaled by the screen
 * density.
 */
package app.onboarding;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class DpiSmoothScroller extends LinearSmoothScroller {


    public final float millisecondsPerInch;

    public DpiSmoothScroller(float f, Context context) {
        super(context);
        this.millisecondsPerInch = f;
    }

    @Override
    protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Milliseconds per pixel: for example, 8000 per inch on a 320 dpi screen gives 25, so
        // larger values scroll slower.
        return this.millisecondsPerInch / ((float) displayMetrics.densityDpi);
    }
}
