/*
 * Forwards a click to the fragment's presenter via handleClick, throwing Kotlin's
 * uninitialized-property exception when the fragment's presenter field is still null.
 */
package annotation;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DoneClickListener implements View.OnClickListener {
    public final AnnotationFragment fragment;

    public DoneClickListener(AnnotationFragment annotationFragment) {
        fragment = annotationFragment;
    }

    @Override
    public final void onClick(View v) {
        AnnotationPresenter annotationPresenter = fragment.presenter;
        if (annotationPresenter != null) {
            annotationPresenter.handleClick();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}
