/*
 * Supplies view-model support for a ComponentActivity, with kind picking what invoke returns:
 * either the activity's own ViewModelStore or a new xk.a_2 built from the activity. Even kinds 0
 * to 10 and kind 13 build an xk.a_2. Odd kinds 1 to 11, kinds 12 and 14, and every other value
 * return the store. Both helper methods repeat one body across their cases, so kind matters only
 * through which helper invoke calls, plus kind 8's different second argument.
 */
package app.register.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends hj.h_2 implements gj.a_2 {
    /**
     * Example: kind 12 returns the store while kind 13 builds an xk.a_2, which breaks the even/odd
     * pattern of the lower kinds.
     */
    public final int kind;
    public final ComponentActivity owner;

    public ViewModelStoreProvider(ComponentActivity componentActivity, int i) {
        super(0);
        this.kind = i;
        this.owner = componentActivity;
    }

    /**
     * Every case, default included, returns owner.getViewModelStore(), so kind has no effect on
     * this result.
     */
    public final ViewModelStore getViewModelStore() {
        switch (kind) {
            case 1:
                ViewModelStore viewModelStore = owner.getViewModelStore();
                fb.p_2.l(viewModelStore, "viewModelStore");
                return viewModelStore;
            case 3:
                ViewModelStore viewModelStore2 = owner.getViewModelStore();
                fb.p_2.l(viewModelStore2, "viewModelStore");
                return viewModelStore2;
            case 5:
                ViewModelStore viewModelStore3 = owner.getViewModelStore();
                fb.p_2.l(viewModelStore3, "viewModelStore");
                return viewModelStore3;
            case 7:
                ViewModelStore viewModelStore4 = owner.getViewModelStore();
                fb.p_2.l(viewModelStore4, "viewModelStore");
                return viewModelStore4;
            case 9:
                ViewModelStore viewModelStore5 = owner.getViewModelStore();
                fb.p_2.l(viewModelStore5, "viewModelStore");
                return viewModelStore5;
            case 11:
                ViewModelStore viewModelStore6 = owner.getViewModelStore();
                fb.p_2.l(viewModelStore6, "viewModelStore");
                return viewModelStore6;
            case 12:
                ViewModelStore viewModelStore7 = owner.getViewModelStore();
                fb.p_2.l(viewModelStore7, "viewModelStore");
                return viewModelStore7;
            case 14:
                ViewModelStore viewModelStore8 = owner.getViewModelStore();
                fb.p_2.l(viewModelStore8, "viewModelStore");
                return viewModelStore8;
            case 15:
                ViewModelStore viewModelStore9 = owner.getViewModelStore();
                fb.p_2.l(viewModelStore9, "viewModelStore");
                return viewModelStore9;
            default:
                ViewModelStore viewModelStore10 = owner.getViewModelStore();
                fb.p_2.l(viewModelStore10, "viewModelStore");
                return viewModelStore10;
        }
    }

    // The owner also serves as the saved-state registry owner when it is one.
    public final xk.a_2 createStoreProvider() {
        ComponentActivity storeOwner;
        ComponentActivity registryOwner;
        switch (kind) {
            case 0:
                storeOwner = owner;
                // Example: an owner that is not a u1.e_2 yields new xk.a_2(owner, null).
                if (storeOwner instanceof u1.e_2) {
                    registryOwner = storeOwner;
                } else {
                    registryOwner = null;
                }
                fb.p_2.m(storeOwner, "storeOwner");
                return new xk.a_2(storeOwner, registryOwner);
            case 2:
                storeOwner = owner;
                if (storeOwner instanceof u1.e_2) {
                    registryOwner = storeOwner;
                } else {
                    registryOwner = null;
                }
                fb.p_2.m(storeOwner, "storeOwner");
                return new xk.a_2(storeOwner, registryOwner);
            case 4:
                storeOwner = owner;
                if (storeOwner instanceof u1.e_2) {
                    registryOwner = storeOwner;
                } else {
                    registryOwner = null;
                }
                fb.p_2.m(storeOwner, "storeOwner");
                return new xk.a_2(storeOwner, registryOwner);
            case 6:
                storeOwner = owner;
                if (storeOwner instanceof u1.e_2) {
                    registryOwner = storeOwner;
                } else {
                    registryOwner = null;
                }
                fb.p_2.m(storeOwner, "storeOwner");
                return new xk.a_2(storeOwner, registryOwner);
            // Kind 8 skips the instanceof test and passes owner in both positions, whatever its
            // type.
            case 8:
                storeOwner = owner;
                fb.p_2.m(storeOwner, "storeOwner");
                return new xk.a_2(storeOwner, storeOwner);
            case 10:
                storeOwner = owner;
                if (storeOwner instanceof u1.e_2) {
                    registryOwner = storeOwner;
                } else {
                    registryOwner = null;
                }
                fb.p_2.m(storeOwner, "storeOwner");
                return new xk.a_2(storeOwner, registryOwner);
            // The default covers kind 13 and any kind not listed, all with the conditional second
            // argument.
            default:
                storeOwner = owner;
                if (storeOwner instanceof u1.e_2) {
                    registryOwner = storeOwner;
                } else {
                    registryOwner = null;
                }
                fb.p_2.m(storeOwner, "storeOwner");
                return new xk.a_2(storeOwner, registryOwner);
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return createStoreProvider();
            case 1:
                return getViewModelStore();
            case 2:
                return createStoreProvider();
            case 3:
                return getViewModelStore();
            case 4:
                return createStoreProvider();
            case 5:
                return getViewModelStore();
            case 6:
                return createStoreProvider();
            case 7:
                return getViewModelStore();
            case 8:
                return createStoreProvider();
            case 9:
                return getViewModelStore();
            case 10:
                return createStoreProvider();
            case 11:
                return getViewModelStore();
            case 12:
                return getViewModelStore();
            // Kind 13 is the only value above 10 that builds an xk.a_2.
            case 13:
                return createStoreProvider();
            case 14:
                return getViewModelStore();
            // Kind 15 and any value outside 0 to 14, negatives included, return the store.
            default:
                return getViewModelStore();
        }
    }
}
