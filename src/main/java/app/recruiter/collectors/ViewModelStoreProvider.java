/*
 * Supplies a ViewModelStore on demand by resolving the stored owner through h3_2.a and asking it
 * for its store. invoke delegates to getViewModelStore. All kind branches do the same thing, so
 * kind does not change the result.
 */
package app.recruiter.collectors;

import androidx.lifecycle.ViewModelStore;

import com.google.android.gms.internal.measurement.h3_2;

public final class ViewModelStoreProvider extends hj.h_2 implements gj.a_2 {
    public final int kind;
    public final vi.e_2 owner;

    public ViewModelStoreProvider(vi.e_2 owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The owner is resolved on every call and nothing is cached, so the store returned is the
     * owner's store at call time.
     */
    public final ViewModelStore getViewModelStore() {
        int kind = this.kind;
        vi.e_2 owner = this.owner;
        switch (kind) {
            case 0:
                ViewModelStore viewModelStore = h3_2.a(owner).getViewModelStore();
                return viewModelStore;
            case 1:
                ViewModelStore viewModelStore2 = h3_2.a(owner).getViewModelStore();
                return viewModelStore2;
            default:
                ViewModelStore viewModelStore3 = h3_2.a(owner).getViewModelStore();
                return viewModelStore3;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModelStore();
            default:
                return getViewModelStore();
        }
    }
}
