/*
 * Serialises Position objects as JSON with four nullable strings (id, type, formattedLocation and
 * title) and a nested location. The nested object is read and written by whatever adapter the
 * given Moshi instance supplies for Location, so the conversion of nested values depends on that
 * instance. fromJson fills locals per recognised key, skips others and tracks found keys in a
 * bitmask. Full input goes to the plain constructor; partial input goes to a reflected
 * default-arguments constructor that is looked up once and cached. toJson writes the five names in
 * the same order as options.
 */
package com.telrorix.app.yourJobs.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class PositionJsonAdapter extends JsonAdapter {
    private final JsonAdapter nullableLocationAdapter;
    private final JsonAdapter nullableStringAdapter;
    private final JsonReader.Options options;
    /**
     * Cached after the first partial object; the volatile field lets other threads reuse the
     * stored handle.
     */
    private volatile Constructor<Position> constructorRef;

    public PositionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // fromJson's case numbers follow this order, with location at index 4.
        this.options = JsonReader.Options.of("id", "type", "formattedLocation", "title", "location");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        // Asking Moshi for the Location adapter at construction time means a nested lookup failure
        // surfaces when this adapter is built.
        this.nullableLocationAdapter = moshi.adapter(Location.class, EmptySet.INSTANCE, "location");
    }

    @Override
    public String toString() {
        // Capacity 30 equals the label's length.
        String text = new StringBuilder(30).append("GeneratedJsonAdapter(Position)").toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
        return text;
    }

    @Override
    public Position fromJson(JsonReader reader) {
        try {
            Position objectInstance;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            String id = null;
            String type = null;
            String formattedLocation = null;
            String title = null;
            Location location = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1: {
                        reader.skipName();
                        // Unknown keys and their values are dropped so the reader stays on the
                        // next name.
                        reader.skipValue();
                        continue;
                    }
                    case 0: {
                        id = (String) nullableStringAdapter.fromJson(reader);
                        // id clears bit value 1, and type, formattedLocation, title and location
                        // clear 2, 4, 8 and 16. Explicit nulls count as present.
                        mask &= -2;
                        continue;
                    }
                    case 1: {
                        type = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        continue;
                    }
                    case 2: {
                        formattedLocation = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                        continue;
                    }
                    case 3: {
                        title = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                        continue;
                    }
                    case 4: {
                        // An explicit JSON null, or a nested object, is passed on to the Location
                        // adapter; a nested failure propagates out of this call.
                        location = (Location) nullableLocationAdapter.fromJson(reader);
                        mask &= -17;
                        continue;
                    }
                }
            }
            reader.endObject();
            // -32 means all five bits were cleared. Example: only id and location present gives -1
            // & -2 & -17 = -18, leaving type, formattedLocation and title to defaults.
            if (mask == -32) {
                objectInstance = new Position(id, type, formattedLocation, title, location);
            } else {
                // Missing properties fall back to the Kotlin default-arguments constructor.
                Constructor<Position> constructorRef = this.constructorRef;
                if (constructorRef == null) {
                    // The signature is the five property types followed by the int mask and the
                    // marker class; it must track Position's constructor.
                    constructorRef = Position.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Location.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructorRef;
                    Intrinsics.checkNotNullExpressionValue(constructorRef, "Position::class.java.get\u2026his.constructorRef = it }");
                }
                // The trailing null fills the marker parameter; the mask selects which of the five
                // values the constructor replaces with defaults.
                objectInstance = constructorRef.newInstance(new Object[]{id, type, formattedLocation, title, location, mask, null});
                Intrinsics.checkNotNullExpressionValue(objectInstance, "localConstructor.newInst…torMarker */ null\n      )");
            }
            return objectInstance;
        } catch (Throwable thrown) {
            // Failures from the reader, the nested adapter or reflection propagate unchanged.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, Position position) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (position == null) {
            // Refuses null; nullSafe() must wrap this adapter when a null Position has to be
            // written.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.nullableStringAdapter.toJson(writer, position.getId());
        writer.name("type");
        this.nullableStringAdapter.toJson(writer, position.getType());
        writer.name("formattedLocation");
        this.nullableStringAdapter.toJson(writer, position.getFormattedLocation());
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, position.getTitle());
        writer.name("location");
        // The nested location is written by the Location adapter, producing a nested object or
        // null.
        this.nullableLocationAdapter.toJson(writer, position.getLocation());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Non-Position values fail on the cast before anything is written.
        toJson(writer, (Position) value);
    }

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
