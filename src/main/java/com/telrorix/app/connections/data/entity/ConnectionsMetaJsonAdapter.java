/*
 * Converts ConnectionsMeta's five paging counters between JSON and objects with Moshi, sharing one
 * Integer adapter for all of them. fromJson reads the object once and records in a bitmask which
 * of the five names appeared. When all five appeared it calls the public constructor. Otherwise it
 * calls a reflected defaults constructor, which is looked up once and then cached. toJson always
 * writes all five names in a fixed order.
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

public final class ConnectionsMetaJsonAdapter extends JsonAdapter {

    /**
     * selectName returns the position of a name in this list, and the branches in fromJson test
     * those indexes 0 to 4, so reordering these names must be matched there.
     */
    public final Options options;
    public final JsonAdapter intAdapter;
    /**
     * Filled on the first object that lacks a field. Volatile so a value stored by one thread is
     * seen by others; a racing thread at worst repeats the lookup and stores a constructor for the
     * same signature.
     */
    public volatile Constructor<ConnectionsMeta> cachedConstructor;

    public ConnectionsMetaJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("currentPage", "pageSize", "pageCount", "itemCount", "totalResults");
        this.intAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "currentPage");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer currentPage = null;
            Integer pageSize = null;
            Integer pageCount = null;
            Integer itemCount = null;
            Integer totalResults = null;
            // Each property read from JSON clears its bit; missing ones take their defaults.
            int mask = -1;
            while (reader.hasNext()) {
                // An unknown name gives -1 and is skipped together with its value, so extra keys
                // in the payload do not fail the parse.
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        currentPage = (Integer) this.intAdapter.fromJson(reader);
                        // An explicit JSON null also lands here and still clears the bit, so the
                        // field is passed as null rather than replaced by its default; no null
                        // check is made in this adapter.
                        mask &= -2;
                    } else if (index == 1) {
                        pageSize = (Integer) this.intAdapter.fromJson(reader);
                        mask &= -3;
                    } else if (index == 2) {
                        pageCount = (Integer) this.intAdapter.fromJson(reader);
                        mask &= -5;
                    } else if (index == 3) {
                        itemCount = (Integer) this.intAdapter.fromJson(reader);
                        mask &= -9;
                    } else if (index == 4) {
                        totalResults = (Integer) this.intAdapter.fromJson(reader);
                        mask &= -17;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -32 has the five low bits cleared, meaning every field was seen. Example: if only
            // currentPage and pageSize arrive, mask is -1 & -2 & -3 = -4, so bits 2 to 4 stay set
            // and the reflected constructor fills pageCount, itemCount and totalResults with their
            // defaults.
            if (mask == -32) {
                return new ConnectionsMeta(currentPage, pageSize, pageCount, itemCount, totalResults);
            }
            Constructor<ConnectionsMeta> constructor = this.cachedConstructor;
            if (constructor == null) {
                // The signature must match exactly: five Integer parameters, then the mask as a
                // primitive int, then the marker type, or the lookup throws NoSuchMethodException.
                constructor = ConnectionsMeta.class.getDeclaredConstructor(Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.cachedConstructor = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The mask tells the constructor which parameters to default, and the trailing null
            // fills the marker parameter.
            ConnectionsMeta newInstance = constructor.newInstance(currentPage, pageSize, pageCount, itemCount, totalResults, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ConnectionsMeta connectionsMeta = (ConnectionsMeta) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected instead of being written as JSON null.
        if (connectionsMeta == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Each field is written whatever its value, so the output always carries all five names.
        writer.name("currentPage");
        this.intAdapter.toJson(writer, connectionsMeta.getCurrentPage());
        writer.name("pageSize");
        this.intAdapter.toJson(writer, connectionsMeta.getPageSize());
        writer.name("pageCount");
        this.intAdapter.toJson(writer, connectionsMeta.getPageCount());
        writer.name("itemCount");
        this.intAdapter.toJson(writer, connectionsMeta.getItemCount());
        writer.name("totalResults");
        this.intAdapter.toJson(writer, connectionsMeta.getTotalResults());
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(ConnectionsMeta)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as-is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // branch ends.
        throw (T) thrown;
    }
}
