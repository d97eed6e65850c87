/*
 * Computes byte budgets for a memory cache, a bitmap pool and a reserved block. The
 * SizeCalculatorInput constructor derives them from the device memory class, the low-RAM flag and
 * the screen area, and shrinks the two cache targets in proportion when they exceed the usable
 * share. The other constructors set the three fields directly or leave them at zero.
 */
package app.imagezoom;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import digest.SizeCalculatorInput;

public final class CacheSizes {
    private static final int BYTES_PER_MEGABYTE = 1024 * 1024;

    public int memoryCacheSize = 0;
    public int bitmapPoolSize = 0;
    public int reservedSize = 0;

    public CacheSizes(int memoryCacheSize, int bitmapPoolSize, int reservedSize) {
        this.memoryCacheSize = memoryCacheSize;
        this.bitmapPoolSize = bitmapPoolSize;
        this.reservedSize = reservedSize;
    }

    public CacheSizes(SizeCalculatorInput input) {
        Context context = input.context;
        ActivityManager activityManager = input.activityManager;

        // The reserve is 2 MB on low-RAM devices and 4 MB otherwise.
        int reservedSize = activityManager.isLowRamDevice() ? BYTES_PER_MEGABYTE * 2 : BYTES_PER_MEGABYTE * 4;
        this.reservedSize = reservedSize;

        // The ceiling is 33% of the memory class on low-RAM devices and 40% otherwise, in bytes;
        // for example, a 192 MB class on a normal device gives about 76.8 MB.
        int maxSize = Math.round((float) (BYTES_PER_MEGABYTE * activityManager.getMemoryClass())
                * (activityManager.isLowRamDevice() ? 0.33F : 0.4F));
        DisplayMetrics metrics = (DisplayMetrics) input.displayHolder.value;
        // This is the bytes for one full-screen frame at 4 bytes per pixel; for example, 1080x1920
        // gives 8,294,400.
        int screenSize = metrics.widthPixels * metrics.heightPixels * 4;
        int targetMemoryCache = Math.round((float) screenSize * input.multiplier);
        int targetBitmapSize = Math.round((float) (screenSize * 2));
        int availableSize = maxSize - reservedSize;

        if (targetMemoryCache + targetBitmapSize <= availableSize) {
            this.memoryCacheSize = targetMemoryCache;
            this.bitmapPoolSize = targetBitmapSize;
        } else {
            // Split the available space in proportion to the requested sizes
            float part = (float) availableSize / (float) (input.multiplier + 2.0F);

            // This keeps the multiplier:2 ratio of the targets; for example, with 60 MB available
            // and a multiplier of 2, part is 15 MB, giving 30 MB to each.
            this.memoryCacheSize = Math.round((float) part * input.multiplier);
            this.bitmapPoolSize = Math.round((float) (part * 2.0F));
        }

        if (Log.isLoggable("MemorySizeCalculator", Log.DEBUG)) {
            Formatter.formatFileSize(context, this.bitmapPoolSize);
            Formatter.formatFileSize(context, this.memoryCacheSize);
            Formatter.formatFileSize(context, reservedSize);
            Formatter.formatFileSize(context, maxSize);
            activityManager.getMemoryClass();
            activityManager.isLowRamDevice();
        }
    }

    /**
     * Leaves all three sizes at zero.
     */
    public CacheSizes() {
    }
}
