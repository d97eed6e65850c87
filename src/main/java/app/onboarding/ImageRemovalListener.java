/*
 * Cleans up after a floating image's animation ends. It frees the image's index in the parade's
 * usedImages, removes the view from the parade, and asks the parade to refill when a refill is
 * pending. The start, cancel and repeat callbacks only check their argument.
 */
package app.onboarding;

import android.animation.Animator;
import android.widget.ImageView;

import com.telrorix.app.jobs.activities.onboarding.FloatingParade;

import kotlin.jvm.internal.Intrinsics;
import app.parade.FloatingImage;

public final class ImageRemovalListener implements Animator.AnimatorListener {
    public final FloatingParade parade;
    public final FloatingImage imageInfo;

    public final ImageView imageView;

    public ImageRemovalListener(FloatingParade floatingParade, FloatingImage floatingImageInfo, ImageView imageView) {
        this.parade = floatingParade;
        this.imageInfo = floatingImageInfo;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        var usedImages = parade.usedImages;
        // A null usedImages throws UninitializedPropertyAccessException instead of continuing.
        if (usedImages == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usedImages");
            throw null;
        }
        // Boxing selects remove(Object), so the index is removed by value rather than used as a
        // position.
        usedImages.remove(Integer.valueOf(imageInfo.index));
        parade.removeView(imageView);
        // Refill runs only after this image's index and view are gone.
        if (parade.pendingRefill) {
            parade.refill();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
