/*
 * Holds the location services shared by the location actions: a PlacesClient, a ua.f_2 client
 * built from the context, and a Geocoder for the default locale. Each public suspend-style method
 * packages its work in an action object and hands it to w3_2.J with o0_2.c. The action classes
 * read the Geocoder and call filterNonBlank on the repository.
 */
package app.location2;

import android.content.Context;
import android.location.Geocoder;

import app.auth.result.ErrorState;
import app.companyprofile.args.FormatEncoderHub;

import bb.w3_2;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Locale;

import kotlinx.coroutines.o0_2;

import zi.e_2;

public final class LocationRepository implements SearchConfig {
    /**
     * Volatile so that a write from one thread is seen by reads on other threads.
     */
    public static volatile LocationRepository instance;

    public final PlacesClient placesClient;
    public final ua.f_2 locationClient;
    public final Geocoder geocoder;

    public static final FormatEncoderHub companion = new FormatEncoderHub(3, 0);

    public LocationRepository(PlacesClient placesClient, Context context) {
        fb.p_2.m(context, "context");
        this.placesClient = placesClient;
        da.e_2 defaultSettings = xa.g_2.a;
        this.locationClient = new ua.f_2(context);
        // Geocoder results come back in the device's default locale at construction time. A later
        // locale change does not affect this instance.
        this.geocoder = new Geocoder(context, Locale.getDefault());
    }

    /**
     * Keeps the non-null arguments for which t0 is false, in their original order. For example,
     * ("Springfield", null, "IL") gives ["Springfield", "IL"].
     */
    public static final ArrayList filterNonBlank(LocationRepository locationRepository, String... strArr) {
        locationRepository.getClass();
        ArrayList arrayList = new ArrayList();
        for (String str : strArr) {
            if (str != null && !oj.l_2.t0(str)) {
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    public final Object fetchLastLocation(Context context, e_2 continuation) {
        // The last-location work is dispatched only when the coarse-location check returns 0.
        // Otherwise an ErrorState comes back directly, with no dispatch.
        if ((d0.g_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
            return w3_2.J(o0_2.c, new LastLocationFetcher(this), continuation);
        }
        return new ErrorState("Permission Not Granted");
    }

    public final Object getCityName(double d, double d2, e_2 continuation) {
        // The action receives null as its continuation and is dispatched as is.
        return w3_2.J(o0_2.c, new ReverseGeocodeCityAction(this, d, d2, null), continuation);
    }

    public final Object searchPlaces(String str, boolean z, e_2 continuation) {
        return w3_2.J(o0_2.c, new AutocompleteFetcher(str, z, this), continuation);
    }
}
