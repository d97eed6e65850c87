/*
 * Receives location updates but does nothing with them beyond checking the result is not null.
 */
package app.location2;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateCallback extends LocationCallback {
    public LocationUpdateCallback() {
    }

    @Override
    public final void onLocationResult(final LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
    }
}
