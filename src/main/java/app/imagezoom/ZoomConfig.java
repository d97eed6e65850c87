/*
 * A mutable settings holder; ZoomTouchListener reads its sizes and its margin, which defaults to
 * 400.
 */
package app.imagezoom;

import com.facebook.b0_2;

public final class ZoomConfig {
    public b0_2 pipeline;
    public CacheSizes sizes;
    public int targetWidth;
    public int targetHeight;
    public int margin = 400;
}
