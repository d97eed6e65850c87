/*
 * Reacts to a context becoming available by handing the stored owner to one of two static
 * callbacks picked by a; the supplied context itself is never read.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.e0_2;

import contextready.ContextListener;

public final class d_2 implements ContextListener {
    public final int a;
    public final j_2 b;

    public d_2(j_2 owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int i = this.a;
        j_2 owner = this.b;
        switch (i) {
            case 0:
                j_2.d(owner);
                return;
            default:
                // Any code other than 0 casts the owner to e0_2, so it must be an instance of that
                // type.
                e0_2.g((e0_2) owner);
                return;
        }
    }
}
