/*
 * Integer live data whose k override clamps every non-null value into 5..100 before handing it to
 * the parent's k.
 */
package app.jobs.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.measurement.h3_2;

public final class BoundedIntLiveData extends MutableLiveData {
    public BoundedIntLiveData(int i) {
        super(Integer.valueOf(i));
    }

    // Keeps values within 5..100; null falls back to the default
    @Override
    public final void k(Object obj) {
        Integer num = (Integer) obj;
        if (num == null) {
            num = h3_2.i;
        } else {
            // Lower bound is checked first, then upper: 3 becomes 5, 250 becomes 100, and 40
            // passes unchanged.
            if (((Number) num).intValue() < 5) {
                num = 5;
            }
            if (((Number) num).intValue() > 100) {
                num = 100;
            }
        }
        super.k(num);
    }
}
