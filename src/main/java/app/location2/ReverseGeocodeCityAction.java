/*
 * Reverse-geocodes a coordinate into a display place name, asking the repository's Geocoder for up
 * to five addresses and choosing the text in three tiers. First it takes an address with a
 * locality, then one with a sub-admin area, and last one with an admin area. The name comes back
 * as a SuccessState, and any failure comes back as an ErrorState.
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
import java.util.NoSuchElementException;

import kotlinx.coroutines.e0_2;

import zi.e_2;

public final class ReverseGeocodeCityAction extends g_2 implements p_2 {
    public final LocationRepository repository;
    public final double latitude;
    public final double longitude;

    public ReverseGeocodeCityAction(LocationRepository locationRepository, double d, double d2, e_2 continuation) {
        super(2, continuation);
        this.repository = locationRepository;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        // Copies the repository and both coordinates into a new instance bound to the given
        // continuation.
        return new ReverseGeocodeCityAction(this.repository, this.latitude, this.longitude, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReverseGeocodeCityAction) create((e0_2) obj, (e_2) obj2)).invokeSuspend(vi.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Address localityMatch;
        LocationRepository locationRepository = this.repository;
        com.bumptech.glide.d_2.x(obj);
        try {
            // Up to five results are requested so that a later address can supply a field the
            // first one lacks.
            List<Address> fromLocation = locationRepository.geocoder.getFromLocation(this.latitude, this.longitude, 5);
            String str = null;
            // A null list ends at once as an ErrorState with a fixed message, not an exception.
            if (fromLocation == null) {
                return new ErrorState("Latitude/longitude request failed");
            }
            Address subAdminMatch = null;
            Iterator<Address> it2 = fromLocation.iterator();
            // The first tier scans the whole list before any fallback. If the first address lacks
            // a locality and the third has "Springfield", the third address is used.
            while (true) {
                if (!it2.hasNext()) {
                    localityMatch = null;
                    break;
                }
                localityMatch = it2.next();
                String locality = localityMatch.getLocality();
                if (locality != null && !oj.l_2.t0(locality)) {
                    break;
                }
            }
            Address address = localityMatch;
            if (address == null) {
                // The second tier runs only when no address has a usable locality, and it picks
                // the first address whose sub-admin area is non-null and passes the t0 check.
                Iterator<Address> it3 = fromLocation.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        subAdminMatch = null;
                        break;
                    }
                    Address next = it3.next();
                    String subAdminArea = next.getSubAdminArea();
                    if ((subAdminArea != null && !oj.l_2.t0(subAdminArea))) {
                        subAdminMatch = next;
                        break;
                    }
                }
                Address address2 = subAdminMatch;
                if (address2 == null) {
                    Iterator<Address> it4 = fromLocation.iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            // When no address has any of the three fields, this exception is
                            // thrown inside the try and comes back as an ErrorState through the
                            // catch below.
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        Address next2 = it4.next();
                        String adminArea = next2.getAdminArea();
                        if ((adminArea != null && !oj.l_2.t0(adminArea))) {
                            // The third tier returns the admin area on its own, with no second
                            // part added.
                            str = next2.getAdminArea();
                            break;
                        }
                    }
                } else {
                    // filterNonBlank drops a null or t0-matching admin area, so an address with
                    // sub-admin area "Cook County" and no admin area passes just ["Cook County"]
                    // to W.
                    str = wi.m_2.W(LocationRepository.filterNonBlank(locationRepository, address2.getSubAdminArea(), address2.getAdminArea()), ", ", null, null, 0, null, 62);
                }
            } else {
                // The same rule applies to the locality tier: locality "Springfield" with admin
                // area "IL" passes ["Springfield", "IL"] on, and with no admin area only the
                // locality is passed.
                str = wi.m_2.W(LocationRepository.filterNonBlank(locationRepository, address.getLocality(), address.getAdminArea()), ", ", null, null, 0, null, 62);
            }
            return new SuccessState(str);
        } catch (Exception e) {
            Log.e("LocationRepository", "Latitude/longitude request failed", e);
            return new ErrorState(e);
        }
    }
}
