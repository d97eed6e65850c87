package app.location2;

import com.google.android.gms.location.LocationResult;

/**
 * Location results reach this callback but are not stored or passed on.
 */
public final class LocationUpdateCallback extends xa.d_2 {
    public LocationUpdateCallback() {
    }

    @Override
    public final void a(final LocationResult locationResult) {
        fb.p_2.m(locationResult, "locationResult");
    }
}
