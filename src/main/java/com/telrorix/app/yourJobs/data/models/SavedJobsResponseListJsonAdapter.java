/*
 * Maps JSON objects with the keys totalNumberOfItems and items to and from SavedJobsResponseList.
 * totalNumberOfItems is read through an Integer adapter and items through an adapter for a List of
 * SavedJob. fromJson tracks each key read in a bit mask. It picks the plain constructor only when
 * both keys were read, and otherwise a reflectively found constructor that fills defaults for the
 * missing ones; that constructor is kept in constructorRef. toJson has a typed overload, and the
 * Object override forwards to it.
 */
package com.telrorix.app.yourJobs.data.models;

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

public final class SavedJobsResponseListJsonAdapter extends JsonAdapter {

    private final Options options;

    private final JsonAdapter nullableIntAdapter;

    private final JsonAdapter nullableListOfSavedJobAdapter;

    /**
     * Holds the default-argument constructor after its first lookup. It is volatile so other
     * threads see it once stored, though concurrent first calls may each perform the lookup.
     */
    private volatile Constructor<SavedJobsResponseList> constructorRef;

    public SavedJobsResponseListJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is totalNumberOfItems and index 1 is items, the values fromJson's branches
        // check.
        this.options = Options.of("totalNumberOfItems", "items");
        this.nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "totalNumberOfItems");
        this.nullableListOfSavedJobAdapter = moshi.adapter(Types.newParameterizedType(List.class, SavedJob.class), EmptySet.INSTANCE, "items");
    }

    @Override
    public SavedJobsResponseList fromJson(JsonReader reader) throws IOException {
        SavedJobsResponseList result;
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // All bits start set: totalNumberOfItems clears bit 0 and items clears bit 1, so -1
            // turns into -2 and then -4. A key present with a value read as null still clears its
            // bit.
            int mask = -1;
            Integer totalNumberOfItems = null;
            List items = null;
            while (true) {
                // Loops until the object has no more names; unmatched keys are skipped, and a
                // repeated key overwrites its earlier value.
                if (!reader.hasNext()) break;
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            items = (List) this.nullableListOfSavedJobAdapter.fromJson(reader);
                            mask &= -3;
                        }
                    } else {
                        totalNumberOfItems = (Integer) this.nullableIntAdapter.fromJson(reader);
                        mask &= -2;
                    }
                } else {
                    // After selectName returns -1 the name is still unread, so it is skipped
                    // before the value.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -4 means both keys were present. An object with only items gives mask = -3, which goes
            // to the reflective constructor with that mask.
            if (mask == -4) {
                result = new SavedJobsResponseList(totalNumberOfItems, items);
            } else {
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    // This constructor takes the two fields, then the mask and the marker type, as
                    // Kotlin's default-argument constructors do. A set bit means that parameter
                    // gets its default.
                    constructor = SavedJobsResponseList.class.getDeclaredConstructor(new Class[]{Integer.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // With neither key present the mask is -1, so both fields come from the
                // constructor's defaults. null is passed for the marker slot.
                Object newInstance = constructor.newInstance(new Object[]{totalNumberOfItems, items, Integer.valueOf(mask), null});
                Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                result = (SavedJobsResponseList) newInstance;
            }
            return result;
        } catch (Throwable th) {
            // Rethrows without wrapping, so reflection and reader exceptions reach the caller as
            // they are.
            throw rethrow(th);
        }
    }

    public void toJson(JsonWriter writer, SavedJobsResponseList savedJobsResponseList) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Both fields are written even when their getters return null; the nullable adapters
        // decide how null is written.
        if (savedJobsResponseList != null) {
            writer.beginObject();
            writer.name("totalNumberOfItems");
            this.nullableIntAdapter.toJson(writer, savedJobsResponseList.getTotalNumberOfItems());
            writer.name("items");
            this.nullableListOfSavedJobAdapter.toJson(writer, savedJobsResponseList.getItems());
            writer.endObject();
            return;
        }
        // Only the response object itself may not be null; a null one is refused here.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A null value passes through the cast and is then refused by the typed overload. A value
        // of any other type fails the cast with ClassCastException.
        toJson(writer, (SavedJobsResponseList) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SavedJobsResponseList)";
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
