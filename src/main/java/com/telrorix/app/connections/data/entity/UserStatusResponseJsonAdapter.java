/*
 * Converts UserStatusResponse between JSON and objects with Moshi, using a single String adapter
 * for both status and activeTime. fromJson records in a two-bit mask which keys appeared. When
 * both did, it calls the public constructor. Otherwise it calls a reflected defaults constructor,
 * cached after the first lookup, so absent fields get their defaults. toJson writes both keys in a
 * fixed order through the same adapter.
 */
package com.telrorix.app.connections.data.entity;

import java.io.IOException;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

public final class UserStatusResponseJsonAdapter extends JsonAdapter {

    public final Options options;
    /**
     * This adapter serves both string fields, status and activeTime, in both directions.
     */
    public final JsonAdapter statusAdapter;
    public volatile Constructor<UserStatusResponse> cachedConstructor;

    public UserStatusResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is status and index 1 is activeTime, matching the branches in fromJson.
        this.options = Options.of("status", "activeTime");
        this.statusAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "status");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String status = null;
            String activeTime = null;
            // Each property read from JSON clears its bit; missing ones take their defaults.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        status = (String) this.statusAdapter.fromJson(reader);
                        // A JSON null is accepted here and still clears the bit, so the field
                        // stays null rather than taking its default.
                        mask &= -2;
                    } else if (index == 1) {
                        // Clearing bit 1 marks activeTime as present.
                        activeTime = (String) this.statusAdapter.fromJson(reader);
                        mask &= -3;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -4 has both bits cleared. Example: a body with only status gives -1 & -2 = -2, so
            // bit 1 stays set and reflection supplies activeTime's default.
            if (mask == -4) {
                return new UserStatusResponse(status, activeTime);
            }
            Constructor<UserStatusResponse> constructor = this.cachedConstructor;
            if (constructor == null) {
                // The signature must match exactly: two String parameters, the int mask and then
                // the marker type.
                constructor = UserStatusResponse.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.cachedConstructor = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Each set bit in the mask tells the constructor to use that parameter's default, and
            // null fills the marker.
            UserStatusResponse newInstance = constructor.newInstance(status, activeTime, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Any throwable, including IOException from the reader, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        UserStatusResponse userStatusResponse = (UserStatusResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (userStatusResponse == null) {
            // A null value is rejected instead of being written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("status");
        this.statusAdapter.toJson(writer, userStatusResponse.getStatus());
        writer.name("activeTime");
        this.statusAdapter.toJson(writer, userStatusResponse.getActiveTime());
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(UserStatusResponse)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable propagates as-is and the method never
        // returns normally.
        throw (T) thrown;
    }
}
