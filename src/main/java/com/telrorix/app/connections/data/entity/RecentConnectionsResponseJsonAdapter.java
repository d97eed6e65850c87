/*
 * Converts RecentConnectionsResponse, which has one connections list, between JSON and objects
 * with Moshi. fromJson records in a one-bit mask whether the connections key appeared. If it did,
 * the public constructor is called. If it did not, a reflected defaults constructor, looked up
 * once and cached, supplies the list's default. toJson always writes the connections key.
 */
package com.telrorix.app.connections.data.entity;

import java.io.IOException;

import com.squareup.moshi.Types;

import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

public final class RecentConnectionsResponseJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter connectionsAdapter;
    /**
     * Set on the first object that lacks connections. Volatile so other threads see the stored
     * value; a racing thread at worst repeats the lookup.
     */
    public volatile Constructor<RecentConnectionsResponse> cachedConstructor;

    public RecentConnectionsResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("connections");
        // The parameterised List<Connection> type makes Moshi decode each element as a Connection.
        this.connectionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Connection.class), EmptySet.INSTANCE, "connections");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            List<Connection> connections = null;
            // Each property read from JSON clears its bit; missing ones take their defaults.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        connections = (List<Connection>) this.connectionsAdapter.fromJson(reader);
                        // A JSON null still clears the bit, so an explicit null is passed on as
                        // null rather than replaced by the default.
                        mask &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // With one field, -2 is the only value that means the key was seen. An empty object {}
            // leaves mask at -1 and goes to reflection.
            if (mask == -2) {
                return new RecentConnectionsResponse(connections);
            }
            Constructor<RecentConnectionsResponse> constructor = this.cachedConstructor;
            if (constructor == null) {
                // The signature must match exactly: List, the int mask and then the marker type.
                constructor = RecentConnectionsResponse.class.getDeclaredConstructor(List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.cachedConstructor = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // When mask is -1, bit 0 is set, so the constructor uses its default for connections;
            // null fills the marker.
            RecentConnectionsResponse newInstance = constructor.newInstance(connections, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Any throwable, including IOException from the reader, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        RecentConnectionsResponse recentConnectionsResponse = (RecentConnectionsResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (recentConnectionsResponse == null) {
            // A null value is rejected instead of being written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("connections");
        this.connectionsAdapter.toJson(writer, recentConnectionsResponse.getConnections());
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(RecentConnectionsResponse)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves as-is; the return type only lets
        // the caller write throw.
        throw (T) thrown;
    }
}
