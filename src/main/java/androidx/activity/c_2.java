/*
 * Supplies a saved-state Bundle on request, choosing by the code a which owner call produces it:
 * codes 0 and 1 use static helpers on their owner types, and any other code calls X on the held
 * object.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.a1_2;
import androidx.fragment.app.e0_2;

import savedstate.BundleProvider;

public final class c_2 implements BundleProvider {
    public final int a;
    public final Object b;

    public c_2(int i, Object o) {
        this.a = i;
        this.b = o;
    }

    @Override
    public final Bundle saveState() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return j_2.e((j_2) obj);
            case 1:
                return e0_2.h((e0_2) obj);
            default:
                return ((a1_2) obj).X();
        }
    }
}
