/*
 * Supplies a ViewModelFactory built from a fragment's context, as a no-argument Kotlin function
 * that FacetSearchFragment uses for both of its view models.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.t1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.jobs.viewmodel.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final int kind;
    public final FacetSearchFragment fragment;

    public ViewModelFactoryLambda(FacetSearchFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Both kinds build the same factory; requireContext throws IllegalStateException if the
     * fragment is not attached, so this must not run before attachment.
     */
    public final t1_2 createFactory() {
        FacetSearchFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                return new ViewModelFactory(requireContext);
            default:
                Context requireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                return new ViewModelFactory(requireContext2);
        }
    }

    /**
     * Kind 0 and every other kind alike return a fresh factory on each call.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return createFactory();
            default:
                return createFactory();
        }
    }
}
