/*
 * Sets a CircularProgressBar to a fixed progress value when an animation ends; start, repeat and
 * cancel events are ignored.
 */
package app.jobs.colors;

import android.animation.Animator;

import com.telrorix.app.ui.jobs.custom.CircularProgressBar;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {

    public final CircularProgressBar progressBar;

    public final int progress;

    public ProgressAnimatorListener(CircularProgressBar progressBar, int progress) {
        this.progressBar = progressBar;
        this.progress = progress;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so the final value is applied either
        // way.
        this.progressBar.setProgress(this.progress);
    }
}
