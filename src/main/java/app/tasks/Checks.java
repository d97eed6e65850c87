package app.tasks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import java.io.File;
import java.util.Arrays;

/**
 * Small helpers: the null-argument message and its stack trimming, dp to pixels, a tinted
 * drawable, and files in the cache directory.
 */
public final class Checks {
    private Checks() {
    }

    // Messages.

    public static String nullArgumentMessage(String name) {
        return "Parameter specified as non-null is null: parameter " + name;
    }

    /** Drops the stack frames up to and including the last one of the named class. */
    public static void trimStackTrace(String className, Throwable throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
    }

    // Small view and file helpers.

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static Drawable tintedDrawable(Context context, int drawableResId, int color) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableResId)).mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public static File resolveFile(Context context, String fileName) {
        return new File(context.getCacheDir(), fileName);
    }

    public static File createImageFile(Context context, String fileName) {
        File directory = context.getCacheDir();
        directory.mkdirs();
        return new File(directory, fileName);
    }
}
