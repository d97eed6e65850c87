/*
 * Reverse-geocodes a coordinate into a postal code, asking the repository's Geocoder for up to
 * five addresses and returning the first non-null postal code found. Not finding one counts as
 * success with a null value, and only exceptions produce an ErrorState.
 */
package app.location2;

import android.location.Address;
import android.util.Log;

import app.auth.result.ErrorState;
import app.auth.result.SuccessState;

import bj.g_2;
import gj.p_2;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.e0_2;

import zi.e_2;

public final class ReverseGeocodePostalCodeAction extends g_2 implements p_2 {
    public final LocationRepository repository;
    public final double latitude;
    public final double longitude;

    public ReverseGeocodePostalCodeAction(LocationRepository locationRepository, double d, double d2, e_2 continuation) {
        super(2, continuation);
        this.repository = locationRepository;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        // Each continuation gets its own copy holding the same repository and coordinates.
        return new ReverseGeocodePostalCodeAction(this.repository, this.latitude, this.longitude, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReverseGeocodePostalCodeAction) create((e0_2) obj, (e_2) obj2)).invokeSuspend(vi.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.x(obj);
        try {
            // Up to five addresses are requested because the first match may not carry a postal
            // code.
            List<Address> fromLocation = this.repository.geocoder.getFromLocation(this.latitude, this.longitude, 5);
            if (fromLocation != null) {
                Iterator<Address> it2 = fromLocation.iterator();
                while (it2.hasNext()) {
                    Address address = it2.next();
                    // Only null is skipped here. An empty postal-code string is returned as is and
                    // ends the search.
                    if (address.getPostalCode() != null) {
                        return new SuccessState(address.getPostalCode());
                    }
                }
            }
            // A null list and a list with no postal code both land here, so callers must treat a
            // SuccessState holding null as "no code found" rather than as an error.
            return new SuccessState(null);
        } catch (Exception e) {
            Log.e("LocationRepository", "request failed", e);
            return new ErrorState(e);
        }
    }
}
