/*
 * Turns a free-text address into a latitude/longitude pair by way of the repository's Geocoder.
 * Its result is either a SuccessState wrapping the coordinates or an ErrorState, so callers check
 * the state type instead of catching exceptions.
 */
package app.location2;

import android.location.Address;
import android.util.Log;

import app.auth.result.ErrorState;
import app.auth.result.SuccessState;

import bj.g_2;
import gj.p_2;

import java.util.List;

import kotlinx.coroutines.e0_2;

import zi.e_2;

public final class GeocodeAddressAction extends g_2 implements p_2 {
    public final LocationRepository repository;
    public final String address;

    public GeocodeAddressAction(LocationRepository locationRepository, String str, e_2 continuation) {
        super(2, continuation);
        this.repository = locationRepository;
        this.address = str;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        // Builds a fresh instance with the same repository and address for each continuation, so
        // one run never reuses another's state.
        return new GeocodeAddressAction(this.repository, this.address, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GeocodeAddressAction) create((e0_2) obj, (e_2) obj2)).invokeSuspend(vi.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.x(obj);
        try {
            // The maximum of 1 asks the Geocoder for at most one match. That single match is
            // handed to wi.m_2.R.
            List<Address> fromLocationName = this.repository.geocoder.getFromLocationName(this.address, 1);
            Address address;
            if (fromLocationName != null) {
                address = (Address) wi.m_2.R(fromLocationName);
            } else {
                address = null;
            }
            // A null list from the Geocoder and a null pick both end here as an ErrorState with a
            // fixed message.
            if (address == null) {
                return new ErrorState("Couldn't fetch Address");
            }
            // Latitude comes first and longitude second in the pair.
            return new SuccessState(new vi.f_2(new Double(address.getLatitude()), new Double(address.getLongitude())));
        } catch (Exception e) {
            Log.e("LocationRepository", "Latitude/longitude request failed", e);
            return new ErrorState(e);
        }
    }
}
