/*
 * Converts EmployerBrandingAssets to and from a JSON object with five keys: two strings, two
 * string lists and a list of CompanySocials. Each value is parsed through the adapter for its
 * type, which Moshi resolves once in the constructor and shares across calls. fromJson clears one
 * mask bit per key it reads. The mask either allows a direct five-argument constructor call or is
 * passed to a cached reflective default-argument constructor, so that absent keys take their
 * declared defaults. toJson writes all five keys in declaration order.
 */
package com.telrorix.app.jobDetails.data.models;

import java.io.IOException;

import com.squareup.moshi.Types;

import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.EmptySet;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class EmployerBrandingAssetsJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter stringListAdapter;
    public final JsonAdapter companySocialsListAdapter;
    public volatile Constructor<EmployerBrandingAssets> constructor;

    public EmployerBrandingAssetsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName indices follow this order: 0 overview, 1 overviewHeader, 2 overviewImages, 3
        // overviewVideos, 4 socialMedia.
        this.options = Options.of("overview", "overviewHeader", "overviewImages", "overviewVideos", "socialMedia");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "overview");
        // Types.newParameterizedType describes List<String>, so Moshi supplies a list adapter that
        // reads each element as a string. Both overviewImages and overviewVideos use it.
        this.stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "overviewImages");
        // The element type CompanySocials is resolved through the same Moshi instance, so each
        // list entry goes through whatever adapter Moshi has for that class.
        this.companySocialsListAdapter = moshi.adapter(Types.newParameterizedType(List.class, CompanySocials.class), EmptySet.INSTANCE, "socialMedia");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bits 0 to 4 stand for the five keys in options order and are cleared by &= -2, -3,
            // -5, -9 and -17 respectively. Clearing all five turns -1 into -32.
            int mask = -1;
            String overview = null;
            String overviewHeader = null;
            List overviewImages = null;
            List overviewVideos = null;
            List socialMedia = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Unknown keys are passed over with their values, whatever nesting those values
                // contain.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    overview = (String) this.stringAdapter.fromJson(reader);
                    mask &= -2;
                } else if (index == 1) {
                    overviewHeader = (String) this.stringAdapter.fromJson(reader);
                    mask &= -3;
                } else if (index == 2) {
                    // Only this branch and the overviewVideos branch share stringListAdapter; they
                    // differ only in which variable and mask bit they set.
                    overviewImages = (List) this.stringListAdapter.fromJson(reader);
                    mask &= -5;
                } else if (index == 3) {
                    overviewVideos = (List) this.stringListAdapter.fromJson(reader);
                    mask &= -9;
                } else if (index == 4) {
                    // A duplicate key replaces the earlier list entirely rather than merging with
                    // it.
                    socialMedia = (List) this.companySocialsListAdapter.fromJson(reader);
                    mask &= -17;
                }
            }
            reader.endObject();
            // -32 confirms that every key was read, so the plain constructor receives all five
            // values.
            if (mask == -32) {
                return new EmployerBrandingAssets(overview, overviewHeader, overviewImages, overviewVideos, socialMedia);
            }
            // Example: with socialMedia absent the mask is -1 & -2 & -3 & -5 & -9 = -16. Bit 4
            // (value 16) is still set, so the constructor below applies socialMedia's declared
            // default.
            Constructor<EmployerBrandingAssets> constructor = this.constructor;
            if (constructor == null) {
                // The signature has the five field types in order, then the int mask and the
                // marker class. It must stay in step with the model's constructor parameters, or
                // the lookup throws NoSuchMethodException.
                constructor = EmployerBrandingAssets.class.getDeclaredConstructor(String.class, String.class, List.class, List.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructor = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Missing keys arrive here as null, but their set mask bits make the constructor use
            // the defaults instead.
            EmployerBrandingAssets newInstance = constructor.newInstance(overview, overviewHeader, overviewImages, overviewVideos, socialMedia, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable e) {
            // Reflection failures, such as an InvocationTargetException from newInstance, are
            // rethrown without being declared or wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        EmployerBrandingAssets employerBrandingAssets = (EmployerBrandingAssets) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The object itself must not be null; individual field values are handed to their adapters
        // as they are.
        if (employerBrandingAssets == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("overview");
        this.stringAdapter.toJson(writer, employerBrandingAssets.getOverview());
        writer.name("overviewHeader");
        this.stringAdapter.toJson(writer, employerBrandingAssets.getOverviewHeader());
        writer.name("overviewImages");
        // Each list is serialised by the same adapter type that parsed it, so reading back the
        // output gives lists of the same element type.
        this.stringListAdapter.toJson(writer, employerBrandingAssets.getOverviewImages());
        writer.name("overviewVideos");
        this.stringListAdapter.toJson(writer, employerBrandingAssets.getOverviewVideos());
        writer.name("socialMedia");
        this.companySocialsListAdapter.toJson(writer, employerBrandingAssets.getSocialMedia());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(EmployerBrandingAssets)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
