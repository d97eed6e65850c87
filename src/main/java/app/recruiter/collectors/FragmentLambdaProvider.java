/*
 * Zero-argument provider whose result is chosen by kind and feeds view-model lookup for a
 * fragment. Kind 0 returns the fragment itself, kinds 2 and 4 return the hosting activity's
 * ViewModelStore, and kinds 1, 6 and any other value, including 3 and 5, return a ViewModelParams
 * built from the fragment. The two helper methods do that work, and invoke only dispatches to
 * them. Kinds 2 and 4 need the fragment attached, since requireActivity throws
 * IllegalStateException otherwise.
 */
package app.recruiter.collectors;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import app.state.SavedStateOwner;
import app.viewmodel.ViewModelParams;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentLambdaProvider extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentLambdaProvider(Fragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * Both branches return the same thing, the activity-scoped store, so view models kept in it
     * are shared by every fragment of that activity.
     */
    public final ViewModelStore getViewModelStore4() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 2: {
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            default: {
                ViewModelStore viewModelStore2 = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "requireActivity().viewModelStore");
                return viewModelStore2;
            }
        }
    }

    public final ViewModelParams createStoreOwnerHolder() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 1: {
                // The fragment is always the store owner. It is passed again as the saved-state
                // owner only if it implements SavedStateOwner; otherwise that slot is null.
                Fragment stateOwner = fragment instanceof SavedStateOwner ? fragment : null;
                Intrinsics.checkNotNullParameter(fragment, "storeOwner");
                return new ViewModelParams(fragment, stateOwner);
            }
            case 6: {
                Fragment stateOwner = fragment instanceof SavedStateOwner ? fragment : null;
                Intrinsics.checkNotNullParameter(fragment, "storeOwner");
                return new ViewModelParams(fragment, stateOwner);
            }
            default: {
                Fragment stateOwner = fragment instanceof SavedStateOwner ? fragment : null;
                Intrinsics.checkNotNullParameter(fragment, "storeOwner");
                return new ViewModelParams(fragment, stateOwner);
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment;
            case 1:
                return createStoreOwnerHolder();
            case 2:
                return getViewModelStore4();
            case 4:
                return getViewModelStore4();
            case 6:
                return createStoreOwnerHolder();
            default:
                return createStoreOwnerHolder();
        }
    }
}
