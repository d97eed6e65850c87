/*
 * Supplies the CreationExtras used when a ViewModel is created. The stored owner is resolved
 * through h3_2.a into a ViewModelStoreOwner. When that owner also implements
 * HasDefaultViewModelProviderFactory, its default creation extras are returned; otherwise the
 * empty set is returned. invoke is the overridden entry point and only delegates to
 * getCreationExtras. The kind value is stored, but every branch does the same work, so any kind
 * gives the same result.
 */
package app.recruiter.collectors;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.internal.measurement.h3_2;

public final class CreationExtrasProvider extends hj.h_2 implements gj.a_2 {
    /**
     * Chooses a branch in getCreationExtras and invoke, but branches 0, 1 and the default are
     * identical, so the value never changes the outcome.
     */
    public final int kind;
    public final vi.e_2 owner;

    /**
     * The owner is only stored here; it is resolved lazily on each call to getCreationExtras.
     */
    public CreationExtrasProvider(vi.e_2 owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final CreationExtras getCreationExtras() {
        int kind = this.kind;
        CreationExtras extras = null;
        vi.e_2 owner = this.owner;
        switch (kind) {
            case 0:
                // The owner is resolved again on every call, so the extras reflect the owner at
                // call time rather than at construction.
                ViewModelStoreOwner storeOwner = h3_2.a(owner);
                HasDefaultViewModelProviderFactory defaultOwner;
                // An owner that lacks a default factory yields no extras, and the resulting null
                // falls through to the Empty fallback below.
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    defaultOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    defaultOwner = null;
                }
                if (defaultOwner != null) {
                    extras = defaultOwner.getDefaultViewModelCreationExtras();
                }
                // Never returns null: a missing default factory and a null extras object both map
                // to CreationExtras.Empty.INSTANCE.
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            case 1:
                ViewModelStoreOwner storeOwner2 = h3_2.a(owner);
                HasDefaultViewModelProviderFactory defaultOwner2;
                if (storeOwner2 instanceof HasDefaultViewModelProviderFactory) {
                    defaultOwner2 = (HasDefaultViewModelProviderFactory) storeOwner2;
                } else {
                    defaultOwner2 = null;
                }
                if (defaultOwner2 != null) {
                    extras = defaultOwner2.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            default:
                ViewModelStoreOwner storeOwner3 = h3_2.a(owner);
                HasDefaultViewModelProviderFactory defaultOwner3;
                if (storeOwner3 instanceof HasDefaultViewModelProviderFactory) {
                    defaultOwner3 = (HasDefaultViewModelProviderFactory) storeOwner3;
                } else {
                    defaultOwner3 = null;
                }
                if (defaultOwner3 != null) {
                    extras = defaultOwner3.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getCreationExtras();
            case 1:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }
}
