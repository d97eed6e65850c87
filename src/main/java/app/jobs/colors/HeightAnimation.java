/*
 * Animates a view's layout height in proportion to the animation's interpolated time. Mode 0
 * shrinks the view from targetHeight to zero and hides it at the end; any other mode grows it from
 * zero to targetHeight. Each frame writes the height into the layout params and requests a layout.
 * willChangeBounds returning true tells the framework that the view's bounds change.
 */
package app.jobs.colors;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class HeightAnimation extends Animation {
    public final int mode;
    public final View view;
    /**
     * Height in pixels that the view starts from when collapsing and ends at when expanding.
     */
    public final int targetHeight;

    public HeightAnimation(View view, int targetHeight, int mode) {
        super();
        this.mode = mode;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation t) {
        boolean expandFinished;
        boolean collapseFinished;
        switch (this.mode) {
            case 0:
                // Collapse, then hide the view at the end
                Intrinsics.checkNotNullParameter(t, "t");
                // On the last frame the view becomes GONE; its height keeps the value from the
                // previous frame.
                if (f == 1.0f) {
                    collapseFinished = true;
                } else {
                    collapseFinished = false;
                }
                if (collapseFinished) {
                    this.view.setVisibility(View.GONE);
                    return;
                }
                // Example: with targetHeight 200 and f 0.25, the height is 200 - 50 = 150.
                this.view.getLayoutParams().height = this.targetHeight - ((int) (this.targetHeight * f));
                this.view.requestLayout();
                return;
            default:
                // Expand up to the target height
                Intrinsics.checkNotNullParameter(t, "t");
                ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
                if (f == 1.0f) {
                    expandFinished = true;
                } else {
                    expandFinished = false;
                }
                // The last frame sets the exact target. Without it, truncation can fall short: 200
                // * 0.999 = 199.8 becomes 199.
                layoutParams.height = expandFinished ? this.targetHeight : (int) (this.targetHeight * f);
                this.view.requestLayout();
                return;
        }
    }

    @Override // android.view.animation.Animation
    public final boolean willChangeBounds() {
        return true;
    }
}
