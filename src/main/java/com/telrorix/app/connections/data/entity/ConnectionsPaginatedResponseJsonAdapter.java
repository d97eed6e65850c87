/*
 * Converts ConnectionsPaginatedResponse between JSON and objects with Moshi. It delegates the
 * connections array to a List<Connection> adapter and the meta object to a ConnectionsMeta
 * adapter, both obtained from the same Moshi instance. fromJson notes in a two-bit mask which of
 * the two names appeared. It uses the public constructor when both did and a cached reflected
 * defaults constructor otherwise. toJson writes both names in a fixed order.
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

public final class ConnectionsPaginatedResponseJsonAdapter extends JsonAdapter {

    /**
     * The order of names sets the selectName indexes: 0 for connections and 1 for meta.
     */
    public final Options options;
    public final JsonAdapter connectionsAdapter;
    public final JsonAdapter metaAdapter;
    public volatile Constructor<ConnectionsPaginatedResponse> cachedConstructor;

    public ConnectionsPaginatedResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("connections", "meta");
        // Types.newParameterizedType builds the List<Connection> type, so Moshi returns a list
        // adapter that decodes each element as a Connection.
        this.connectionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Connection.class), EmptySet.INSTANCE, "connections");
        // A nested meta object is decoded by whichever adapter Moshi resolves for ConnectionsMeta.
        this.metaAdapter = moshi.adapter(ConnectionsMeta.class, EmptySet.INSTANCE, "meta");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            List<Connection> connections = null;
            ConnectionsMeta connectionsMeta = null;
            // Each property read from JSON clears its bit; missing ones take their defaults.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // A JSON null here is accepted and still counts as present, so it clears
                        // the bit and is not replaced by a default.
                        connections = (List<Connection>) this.connectionsAdapter.fromJson(reader);
                        mask &= -2;
                    } else if (index == 1) {
                        connectionsMeta = (ConnectionsMeta) this.metaAdapter.fromJson(reader);
                        mask &= -3;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -4 has bits 0 and 1 both cleared. Example: a body with only connections leaves mask
            // -1 & -2 = -2, so this test fails and meta takes the constructor's default through
            // reflection.
            if (mask == -4) {
                return new ConnectionsPaginatedResponse(connections, connectionsMeta);
            }
            Constructor<ConnectionsPaginatedResponse> constructor = this.cachedConstructor;
            if (constructor == null) {
                // The signature must match exactly: List, ConnectionsMeta, the int mask and then
                // the marker type.
                constructor = ConnectionsPaginatedResponse.class.getDeclaredConstructor(List.class, ConnectionsMeta.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.cachedConstructor = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // A set bit in the mask makes the constructor use the default for that parameter, and
            // null fills the marker slot.
            ConnectionsPaginatedResponse newInstance = constructor.newInstance(connections, connectionsMeta, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Any throwable, including IOException from the reader, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ConnectionsPaginatedResponse connectionsPaginatedResponse = (ConnectionsPaginatedResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (connectionsPaginatedResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("connections");
        this.connectionsAdapter.toJson(writer, connectionsPaginatedResponse.getConnections());
        writer.name("meta");
        this.metaAdapter.toJson(writer, connectionsPaginatedResponse.getMeta());
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(ConnectionsPaginatedResponse)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves as-is and the method never returns
        // normally.
        throw (T) thrown;
    }
}
