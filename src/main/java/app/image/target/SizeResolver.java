/*
 * Works out the pixel width and height to ask for when loading an image into a view. getWidth and
 * getHeight each pass the view's current size, the matching layout param and the summed padding to
 * getDimension. getDimension prefers the layout param, then the measured size, then a screen-sized
 * fallback for a laid-out wrap_content view. The screen size is cached in a static field shared by
 * every instance.
 */
package app.image.target;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

import app.listener.TargetListener;

public final class SizeResolver {
    public static Integer SCREEN_DIMENSION;

    public final View view;
    public final ArrayList callbacks = new ArrayList<>();
    public TargetListener listener;

    public SizeResolver(View view) {
        this.view = view;
    }

    public final int getWidth() {
        View view = this.view;
        int paddingAndMargins = view.getPaddingLeft() + view.getPaddingRight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params counts as 0 here, which getDimension treats like an unset
        // param and skips.
        int layoutParamSize = params != null ? params.width : 0;
        return getDimension(view.getWidth(), layoutParamSize, paddingAndMargins);
    }

    public final int getHeight() {
        View view = this.view;
        int padding = view.getPaddingTop() + view.getPaddingBottom();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int layoutParamSize = params != null ? params.height : 0;
        return getDimension(view.getHeight(), layoutParamSize, padding);
    }

    /**
     * Each source is taken net of padding and used only if positive, so a param of 300 with 20
     * padding gives 280; MATCH_PARENT and WRAP_CONTENT are negative and always fall through to the
     * view size.
     */
    public final int getDimension(int viewSize, int paramSize, int padding) {
        final int adjustedLayoutParamSize = paramSize - padding;
        if (adjustedLayoutParamSize > 0) {
            return adjustedLayoutParamSize;
        }

        final int adjustedViewSize = viewSize - padding;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }

        // A laid-out wrap_content view falls back to the larger screen dimension.
        if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (Log.isLoggable("ViewTarget", Log.INFO)) {
                Log.i("ViewTarget", "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size"
                        + " of this device's screen dimensions. If you want to load the original image and are"
                        + " ok with the corresponding memory cost and OOMs (depending on the input size), use"
                        + " override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set"
                        + " layout_width and layout_height to fixed dimension, or use .override() with fixed"
                        + " dimensions.");
            }
            Context context = view.getContext();
            // Measured once per process and reused by all instances, taking the longer display
            // side.
            if (SCREEN_DIMENSION == null) {
                final WindowManager windowManager =
                        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                com.bumptech.glide.c_2.p(windowManager);
                final Display display = windowManager.getDefaultDisplay();
                final Point displayDimensions = new Point();
                display.getSize(displayDimensions);
                SCREEN_DIMENSION = Math.max(displayDimensions.x, displayDimensions.y);
            }
            return SCREEN_DIMENSION;
        }

        // Reached when neither size is positive and the view is not a laid-out wrap_content view,
        // such as a MATCH_PARENT view before its first layout.
        return 0;
    }
}
