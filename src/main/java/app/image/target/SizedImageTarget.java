/*
 * An ImageViewTarget that also keeps a fixed int size given at construction.
 */
package app.image.target;

import android.widget.ImageView;

public final class SizedImageTarget extends ImageViewTarget {
    public final int size;

    public SizedImageTarget(ImageView view, int size) {
        super(view);
        this.size = size;
    }
}
