package com.telrorix.app.companyProfile.data.entity;

import app.tasks.o_2;
import app.tasks.p_2;

import java.lang.reflect.Constructor;

import mf.h0_2;
import mf.n_2;
import mf.r_2;
import mf.t_2;
import mf.z_2;

import nf.f_2;

import wi.q_2;

/**
 * Reads and writes LocationsDisplay as a JSON object with the keys location, latitude and
 * longitude.
 */
public final class LocationsDisplayJsonAdapter extends n_2 {
    public volatile Constructor<LocationsDisplay> constructorRef;
    public final r_2 options;
    public final n_2 locationAdapter;
    public final n_2 doubleAdapter;

    public LocationsDisplayJsonAdapter(h0_2 moshi) {
        p_2.m(moshi, "moshi");
        // Key order fixes the case numbers in fromJson: location is 0, latitude 1, longitude 2.
        // Reordering the names without the switch would put values in the wrong fields.
        options = r_2.a("location", "latitude", "longitude");
        
        // Initialize adapters
        locationAdapter = moshi.b(Locations.class, q_2.x, "location");
        // This one adapter reads and writes both latitude and longitude.
        doubleAdapter = moshi.b(Double.class, q_2.x, "latitude");
    }

    @Override
    public final Object fromJson(t_2 reader) {
        try {
            p_2.m(reader, "reader");
            
            reader.c();
            
            Locations tempLocation = null;
            Double tempLatitude = null;
            Double tempLongitude = null;

            // A bit is cleared for each property read; all cleared means no defaults are needed.
            int mask0 = -1;

            while (reader.j()) {
                switch (reader.f0(options)) {
                    case 0:
                        tempLocation = (Locations) locationAdapter.fromJson(reader);
                        
                        // The bit is cleared even when the JSON value is null, so an explicit null
                        // counts as present and is passed on rather than replaced by a default.
                        mask0 = mask0 & ~1;
                        break;
                    case 1:
                        tempLatitude = (Double) doubleAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~2;
                        break;
                    case 2:
                        tempLongitude = (Double) doubleAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~4;
                        break;
                    case -1:
                        reader.n0();
                        reader.r0();
                        break;
                }
            }

            reader.e();

            // All three bits cleared gives -1 & ~1 & ~2 & ~4 = 0xfffffff8. If longitude is absent,
            // the mask stays 0xfffffffc and the reflective path below runs.
            if (mask0 == 0xfffffff8) {
                return new LocationsDisplay(
                    tempLocation, 
                    tempLatitude, 
                    tempLongitude
                );
            } else {
                // The volatile field keeps the lookup to about once per adapter and makes the
                // stored constructor visible to other threads.
                Constructor<LocationsDisplay> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = (Constructor<LocationsDisplay>) LocationsDisplay.class.getDeclaredConstructor(
                        Locations.class,
                        Double.class,
                        Double.class,
                        int.class,
                        f_2.c
                    );
                    this.constructorRef = localConstructor;
                    p_2.l(localConstructor, "LocationsDisplay::class.\u2026his.constructorRef = it }");
                }
                // The mask tells the constructor which arguments were absent (their bits are still
                // set). The last argument is always null.
                LocationsDisplay result = localConstructor.newInstance(
                    tempLocation, 
                    tempLatitude, 
                    tempLongitude, 
                    mask0,
                    null
                );
                p_2.l(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return result;
            }
        } catch (Throwable thrown) {
            // Failures, including checked ones from the reflective lookup and call, leave here
            // with their original type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(z_2 writer, Object o) {
        LocationsDisplay value_ = (LocationsDisplay) o;
        p_2.m(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        
        writer.c();
        writer.x("location");
        locationAdapter.toJson(writer, value_.location);
        
        writer.x("latitude");
        doubleAdapter.toJson(writer, value_.latitude);
        
        writer.x("longitude");
        doubleAdapter.toJson(writer, value_.longitude);
        
        writer.j();
    }

    /**
     * 38 is the length of the text that follows.
     */
    @Override
    public final String toString() {
        return o_2.i(38, "GeneratedJsonAdapter(LocationsDisplay)", "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
